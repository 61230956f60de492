// Stand-in for the Baidu map SDK's BitmapDescriptorFactory (com.baidu.mapapi.map), an SDK no Maven
// registry serves: marker images from resources.
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId);
    }
}
