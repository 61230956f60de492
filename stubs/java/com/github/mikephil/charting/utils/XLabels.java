// Stand-in for MPAndroidChart 1.x's XLabels (com.github.mikephil.charting.utils.XLabels), a
// library no Maven registry serves: how a chart's x labels are drawn.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/** The fields are read by LineChart when it draws. */
public class XLabels {

    /** Where the x labels go. */
    public enum XLabelPosition {
        TOP, BOTTOM
    }

    public boolean adjustXLabels = true;
    public XLabelPosition position = XLabelPosition.TOP;
    public int textColor = Color.BLACK;

    /** When true, labels are skipped so that the drawn ones do not overlap. */
    public void setAdjustXLabels(boolean adjust) {
        adjustXLabels = adjust;
    }

    public void setPosition(XLabelPosition position) {
        this.position = position;
    }

    public void setTextColor(int color) {
        textColor = color;
    }
}
