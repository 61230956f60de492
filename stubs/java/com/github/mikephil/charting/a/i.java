// Stand-in for MPAndroidChart 1.x's LineDataSet (com.github.mikephil.charting.data.LineDataSet), a
// library no Maven registry serves, under the obfuscated names the app calls (a.i and its setters):
// a labelled series of entries and how its line is drawn.
package com.github.mikephil.charting.a;

import android.graphics.Color;

import java.util.ArrayList;

/** The fields are read by LineChart when it draws; widths and sizes are in dp. */
public class i {

    public final ArrayList<g> entries;
    public final String label;
    public float lineWidth = 1f;
    public float circleSize = 4f;
    public int circleColor = Color.DKGRAY;
    public int color = Color.DKGRAY;
    public boolean drawFilled;
    public boolean drawCircles = true;

    public i(ArrayList<g> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    /** setLineWidth */
    public void a(float width) {
        lineWidth = width;
    }

    /** setCircleSize */
    public void b(float size) {
        circleSize = size;
    }

    /** setCircleColor */
    public void e(int color) {
        circleColor = color;
    }

    /** setColor */
    public void c(int color) {
        this.color = color;
    }

    /** setDrawFilled: fill the area under the line */
    public void a(boolean filled) {
        drawFilled = filled;
    }

    /** setDrawCircles: mark each entry with a circle */
    public void b(boolean circles) {
        drawCircles = circles;
    }
}
