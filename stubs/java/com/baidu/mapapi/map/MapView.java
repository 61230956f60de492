// Stand-in for the Baidu map SDK's MapView (com.baidu.mapapi.map), an SDK no Maven registry
// serves: a view showing its map's markers and info window around the map's centre (no tiles).
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

/**
 * Points are placed by their distance from the centre: 256 * 2^zoom pixels for 360 degrees.
 * Markers hang from their point; the info window's view is a child of this view, placed above its
 * point.
 */
public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap(this);
    private View infoView;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(236, 232, 224));
    }

    public BaiduMap getMap() {
        return map;
    }

    /** Nothing runs in the background, so the lifecycle calls have nothing to stop or start. */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    /** Called by the map when its state changed. */
    void refresh() {
        View view = map.infoWindow != null ? map.infoWindow.view : null;
        if (view != infoView) {
            if (infoView != null) {
                removeView(infoView);
            }
            if (view != null) {
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                addView(view, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            infoView = view;
        }
        requestLayout();
        invalidate();
    }

    private Point toScreen(LatLng p) {
        // Latitude is scaled like longitude, with none of the Mercator stretching the SDK's map
        // has.
        double pixelsPerDegree = 256 * Math.pow(2, map.zoom) / 360;
        return new Point((int) (getWidth() / 2 + (p.longitude - map.center.longitude) * pixelsPerDegree),
                (int) (getHeight() / 2 - (p.latitude - map.center.latitude) * pixelsPerDegree));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (infoView != null) {
            Point p = toScreen(map.infoWindow.position);
            int w = infoView.getMeasuredWidth();
            int h = infoView.getMeasuredHeight();
            int y = p.y - h + map.infoWindow.yOffset;
            infoView.layout(p.x - w / 2, y, p.x - w / 2 + w, y + h);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (MarkerOptions marker : map.markers) {
            Drawable icon = getResources().getDrawable(marker.icon.resId);
            Point p = toScreen(marker.position);
            int w = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : 24;
            int h = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : 24;
            icon.setBounds(p.x - w / 2, p.y - h, p.x - w / 2 + w, p.y);
            icon.draw(canvas);
        }
    }
}
