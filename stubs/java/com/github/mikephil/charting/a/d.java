// Stand-in for MPAndroidChart 1.x's ChartData (com.github.mikephil.charting.data.ChartData), a
// library no Maven registry serves, under the obfuscated name the app calls it (a.d): the x labels
// and the data sets of a chart.
package com.github.mikephil.charting.a;

import java.util.ArrayList;

public abstract class d<T> {

    public final ArrayList<String> xVals;
    public final ArrayList<T> dataSets;

    protected d(ArrayList<String> xVals, ArrayList<T> dataSets) {
        this.xVals = xVals;
        this.dataSets = dataSets;
    }
}
