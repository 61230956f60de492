// Stand-in for MPAndroidChart 1.x's XLabels (com.github.mikephil.charting.utils.XLabels), a
// library no Maven registry serves, under the obfuscated names the app calls (utils.k and its
// setters): how a chart's x labels are drawn.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/** The fields are read by LineChart when it draws. */
public class k {

    public boolean adjustXLabels = true;
    public l position = l.TOP;
    public int textColor = Color.BLACK;

    /** setAdjustXLabels: when true, labels are skipped so that the drawn ones do not overlap */
    public void a(boolean adjust) {
        adjustXLabels = adjust;
    }

    /** setPosition */
    public void a(l position) {
        this.position = position;
    }

    /** setTextColor */
    public void a(int color) {
        textColor = color;
    }
}
