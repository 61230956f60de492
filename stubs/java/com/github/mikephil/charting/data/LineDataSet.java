// Stand-in for MPAndroidChart 1.x's LineDataSet (com.github.mikephil.charting.data.LineDataSet), a
// library no Maven registry serves: a labelled series of entries and how its line is drawn.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;

/** The fields are read by LineChart when it draws; widths and sizes are in dp. */
public class LineDataSet {

    public final ArrayList<Entry> entries;
    public final String label;
    public float lineWidth = 1f;
    public float circleSize = 4f;
    public int circleColor = Color.DKGRAY;
    public int color = Color.DKGRAY;
    public boolean drawFilled;
    public boolean drawCircles = true;

    public LineDataSet(ArrayList<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public void setCircleSize(float size) {
        circleSize = size;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /** Fills the area under the line. */
    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    /** Marks each entry with a circle. */
    public void setDrawCircles(boolean circles) {
        drawCircles = circles;
    }
}
