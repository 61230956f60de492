// Stand-in for the Baidu location SDK's BDLocation (com.baidu.location), an SDK no Maven registry
// serves: one location fix.
package com.baidu.location;

public class BDLocation {

    private final double latitude;
    private final double longitude;
    private final String city;

    BDLocation(double latitude, double longitude, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** The city's name, e.g. "上海市"; null unless the option asked for the address. */
    public String getCity() {
        return city;
    }
}
