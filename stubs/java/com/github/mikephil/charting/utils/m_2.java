// Stand-in for MPAndroidChart 1.x's YLabels (com.github.mikephil.charting.utils.YLabels), a
// library no Maven registry serves, under the obfuscated names the app calls (utils.m_2 and its
// setters): how a chart's y labels are drawn.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/** The fields are read by LineChart when it draws. */
public class m_2 {

    public int labelCount = 6;
    public int textColor = Color.BLACK;

    /** setLabelCount */
    public void b(int count) {
        labelCount = count;
    }

    /** setTextColor */
    public void a(int color) {
        textColor = color;
    }
}
