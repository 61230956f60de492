// Stand-in for MPAndroidChart 1.x's LineData (com.github.mikephil.charting.data.LineData), a
// library no Maven registry serves, under the obfuscated name the app calls it (a.h): the data of
// a line chart.
package com.github.mikephil.charting.a;

import java.util.ArrayList;

public class h extends d<i> {

    public h(ArrayList<String> xVals, ArrayList<i> dataSets) {
        super(xVals, dataSets);
    }
}
