// Stand-in for the Baidu map SDK's BaiduMap (com.baidu.mapapi.map), an SDK no Maven registry
// serves: the state of a MapView (centre, zoom, markers, info window), drawn by that view.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    private final MapView mapView;
    /** Until it is given another, the map is centred on Beijing. */
    LatLng center = new LatLng(39.915, 116.404);
    float zoom = 12;
    private float maxZoom = 21;
    private float minZoom = 3;
    private boolean buildingsEnabled;
    final List<MarkerOptions> markers = new ArrayList<MarkerOptions>();
    InfoWindow infoWindow;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    /**
     * This is only stored and nothing is drawn for it, unlike the SDK, which shows buildings.
     */
    public void setBuildingsEnabled(boolean enabled) {
        buildingsEnabled = enabled;
    }

    public void setMaxAndMinZoomLevel(float max, float min) {
        maxZoom = max;
        minZoom = min;
        zoom = Math.max(min, Math.min(max, zoom));
        mapView.refresh();
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update.zoom != null) {
            zoom = Math.max(minZoom, Math.min(maxZoom, update.zoom));
        }
        if (update.target != null) {
            center = update.target;
        }
        mapView.refresh();
    }

    /** Removes the markers and the info window. */
    public void clear() {
        markers.clear();
        infoWindow = null;
        mapView.refresh();
    }

    public void addOverlay(MarkerOptions marker) {
        markers.add(marker);
        mapView.refresh();
    }

    public void showInfoWindow(InfoWindow window) {
        infoWindow = window;
        mapView.refresh();
    }
}
