// Stand-in for the Baidu map SDK's BitmapDescriptor (com.baidu.mapapi.map), an SDK no Maven
// registry serves: the image of a marker, here the drawable resource it comes from.
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
