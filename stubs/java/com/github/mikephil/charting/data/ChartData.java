// Stand-in for MPAndroidChart 1.x's ChartData (com.github.mikephil.charting.data.ChartData), a
// library no Maven registry serves: the x labels and the data sets of a chart.
package com.github.mikephil.charting.data;

import java.util.ArrayList;

public abstract class ChartData<T> {

    public final ArrayList<String> xVals;
    public final ArrayList<T> dataSets;

    protected ChartData(ArrayList<String> xVals, ArrayList<T> dataSets) {
        this.xVals = xVals;
        this.dataSets = dataSets;
    }
}
