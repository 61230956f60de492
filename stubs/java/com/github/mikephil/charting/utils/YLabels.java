// Stand-in for MPAndroidChart 1.x's YLabels (com.github.mikephil.charting.utils.YLabels), a
// library no Maven registry serves: how a chart's y labels are drawn.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/** The fields are read by LineChart when it draws. */
public class YLabels {

    public int labelCount = 6;
    public int textColor = Color.BLACK;

    public void setLabelCount(int count) {
        labelCount = count;
    }

    public void setTextColor(int color) {
        textColor = color;
    }
}
