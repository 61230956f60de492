// Stand-in for the Baidu map SDK's MapStatusUpdate (com.baidu.mapapi.map), an SDK no Maven
// registry serves: a change of the map's zoom or centre.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {

    final Float zoom;
    final LatLng target;

    MapStatusUpdate(Float zoom, LatLng target) {
        this.zoom = zoom;
        this.target = target;
    }
}
