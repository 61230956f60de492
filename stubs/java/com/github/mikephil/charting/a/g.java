// Stand-in for MPAndroidChart 1.x's Entry (com.github.mikephil.charting.data.Entry), a library no
// Maven registry serves, under the obfuscated name the app calls it (a.g): one value at an x index.
package com.github.mikephil.charting.a;

public class g {

    private final float val;
    private final int xIndex;

    public g(float val, int xIndex) {
        this.val = val;
        this.xIndex = xIndex;
    }

    public float getVal() {
        return val;
    }

    public int getXIndex() {
        return xIndex;
    }
}
