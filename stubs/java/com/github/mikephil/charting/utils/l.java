// Stand-in for MPAndroidChart 1.x's XLabels.XLabelPosition
// (com.github.mikephil.charting.utils.XLabels.XLabelPosition), a library no Maven registry serves,
// under the obfuscated name the app calls it (utils.l): where the x labels go.
package com.github.mikephil.charting.utils;

public enum l {
    TOP, BOTTOM
}
