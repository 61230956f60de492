/*
 * LineChart subclass with only the constructor used for inflation from XML.
 */
package com.quavanor.maimaifang.freedom.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;

/**
 * 微店统计的折线图 (布局里使用的图表库 LineChart).
 */
public class CustomerLineChart extends LineChart {

	/**
	 * This two-argument constructor is the one the layout inflater calls.
	 */
	public CustomerLineChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
