// Stand-in for MPAndroidChart 1.x's LineChart (com.github.mikephil.charting.charts.LineChart), a
// library no Maven registry serves: the members the app's chart calls, holding its data and
// drawing a plain line chart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.XLabels;
import com.github.mikephil.charting.utils.YLabels;

import java.text.DecimalFormat;

/**
 * The data is drawn inside the view less its offsets: y from 0 (or the lowest value, if below)
 * to the highest value, with a grid line and label at each y label, and one column per x label.
 */
public class LineChart extends View {

    private final float dp;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final XLabels xLabels = new XLabels();
    private final YLabels yLabels = new YLabels();
    private LineData data;
    private boolean drawYValues = true;
    private String description = "";
    private boolean drawVerticalGrid = true;
    private boolean drawGridBackground = true;
    private int gridColor = Color.LTGRAY;
    private String noDataText = "";
    private boolean drawLegend = true;
    private boolean drawBorder = true;
    private float offsetLeft, offsetTop, offsetRight, offsetBottom;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        dp = getResources().getDisplayMetrics().density;
        offsetLeft = offsetTop = offsetRight = offsetBottom = 20 * dp;
        paint.setTextSize(10 * dp);
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    /** The chart is drawn whole at once. */
    public void animateX(int durationMillis) {
        // The duration is ignored, whereas MPAndroidChart's animateX reveals the chart along the x
        // axis over that many milliseconds.
        invalidate();
    }

    public void setDrawYValues(boolean enabled) {
        drawYValues = enabled;
        invalidate();
    }

    public void setDescription(String description) {
        this.description = description;
        invalidate();
    }

    public void setDrawVerticalGrid(boolean enabled) {
        drawVerticalGrid = enabled;
        invalidate();
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
        invalidate();
    }

    public void setGridColor(int color) {
        gridColor = color;
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    public void setDrawLegend(boolean enabled) {
        drawLegend = enabled;
        invalidate();
    }

    public void setDrawBorder(boolean enabled) {
        drawBorder = enabled;
        invalidate();
    }

    /** In pixels. */
    public void setOffsets(float left, float top, float right, float bottom) {
        offsetLeft = left;
        offsetTop = top;
        offsetRight = right;
        offsetBottom = bottom;
        invalidate();
    }

    public XLabels getXLabels() {
        return xLabels;
    }

    public YLabels getYLabels() {
        return yLabels;
    }

    /**
     * This view only draws and handles no touch, so unlike MPAndroidChart's LineChart, the chart
     * cannot be zoomed, dragged or tapped to highlight a value.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(dp);
        if (data == null || data.dataSets.isEmpty()) {
            paint.setColor(Color.GRAY);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        RectF r = new RectF(offsetLeft, offsetTop, getWidth() - offsetRight, getHeight() - offsetBottom);
        float min = 0, max = 0;
        for (LineDataSet set : data.dataSets) {
            for (Entry e : set.entries) {
                min = Math.min(min, e.getVal());
                max = Math.max(max, e.getVal());
            }
        }
        if (max == min) {
            max = min + 1;
        }
        DecimalFormat format = new DecimalFormat("#.#");
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(r, paint);
        }

        int rows = Math.max(1, yLabels.labelCount - 1);
        paint.setTextAlign(Paint.Align.LEFT);
        for (int n = 0; n <= rows; n++) {
            float y = r.bottom - r.height() * n / rows;
            paint.setColor(gridColor);
            canvas.drawLine(r.left, y, r.right, y, paint);
            paint.setColor(yLabels.textColor);
            canvas.drawText(format.format(min + (max - min) * n / rows), r.left + 2 * dp, y - 2 * dp, paint);
        }

        float step = r.width() / Math.max(1, data.xVals.size() - 1);
        int every = 1;
        if (xLabels.adjustXLabels) {
            float widest = 0;
            for (String label : data.xVals) {
                widest = Math.max(widest, paint.measureText(label));
            }
            every = Math.max(1, (int) Math.ceil((widest + 4 * dp) / step));
        }
        float labelY = xLabels.position == XLabels.XLabelPosition.BOTTOM ? r.bottom + paint.getTextSize() + 2 * dp : r.top - 4 * dp;
        paint.setTextAlign(Paint.Align.CENTER);
        for (int n = 0; n < data.xVals.size(); n++) {
            float x = r.left + step * n;
            if (drawVerticalGrid) {
                paint.setColor(gridColor);
                canvas.drawLine(x, r.top, x, r.bottom, paint);
            }
            if (n % every == 0) {
                paint.setColor(xLabels.textColor);
                canvas.drawText(data.xVals.get(n), x, labelY, paint);
            }
        }
        if (drawBorder) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.BLACK);
            canvas.drawRect(r, paint);
        }

        for (LineDataSet set : data.dataSets) {
            int count = set.entries.size();
            if (count == 0) {
                continue;
            }
            float[] xs = new float[count];
            float[] ys = new float[count];
            Path line = new Path();
            for (int n = 0; n < count; n++) {
                Entry e = set.entries.get(n);
                xs[n] = r.left + step * e.getXIndex();
                ys[n] = r.bottom - (e.getVal() - min) / (max - min) * r.height();
                if (n == 0) {
                    line.moveTo(xs[n], ys[n]);
                } else {
                    line.lineTo(xs[n], ys[n]);
                }
            }
            if (set.drawFilled) {
                Path fill = new Path(line);
                fill.lineTo(xs[count - 1], r.bottom);
                fill.lineTo(xs[0], r.bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.color);
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.color);
            paint.setStrokeWidth(set.lineWidth * dp);
            canvas.drawPath(line, paint);
            paint.setStyle(Paint.Style.FILL);
            float radius = set.drawCircles ? set.circleSize * dp / 2 : 0;
            for (int n = 0; n < count; n++) {
                if (set.drawCircles) {
                    paint.setColor(set.circleColor);
                    canvas.drawCircle(xs[n], ys[n], radius, paint);
                }
                if (drawYValues) {
                    paint.setColor(set.color);
                    canvas.drawText(format.format(set.entries.get(n).getVal()), xs[n], ys[n] - radius - 2 * dp, paint);
                }
            }
        }

        float bottomLine = getHeight() - 4 * dp;
        if (drawLegend) {
            float x = r.left;
            float box = paint.getTextSize() * 0.8f;
            paint.setTextAlign(Paint.Align.LEFT);
            for (LineDataSet set : data.dataSets) {
                paint.setColor(set.color);
                canvas.drawRect(x, bottomLine - box, x + box, bottomLine, paint);
                x += box + 2 * dp;
                paint.setColor(Color.BLACK);
                canvas.drawText(set.label, x, bottomLine, paint);
                x += paint.measureText(set.label) + 8 * dp;
            }
        }
        if (description.length() > 0) {
            paint.setColor(Color.BLACK);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, getWidth() - offsetRight, bottomLine, paint);
        }
    }
}
