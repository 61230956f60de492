/*
 * Text helpers for showing locations. They format the distance between two coordinates in metres
 * or kilometres, remove a trailing 市 from a city name, and parse a string to a double without
 * throwing.
 */
package com.quavanor.maimaifang.freedom.util;

import android.location.Location;
import android.text.TextUtils;

import java.text.DecimalFormat;

public class LocationUtils {

    /**
     * 获取两个经纬度之间的距离，格式化输出千米或米
     */
    public static String formatDistance(double lat1, double lng1, double lat2, double lng2) {
        float[] results = new float[1];
        Location.distanceBetween(lat1, lng1, lat2, lng2, results);
        float distanceMeters = results[0];
        // A zero distance, as between identical points, gives an empty string instead of "0m".
        if (distanceMeters <= 0)
            return "";
        return formatMeters(distanceMeters);
    }

    private static String formatMeters(float distanceMeters) {
        String distanceStr = "";
        // Under 1 km the distance is shown in whole metres, e.g. 850.4 becomes "850m". Under 10 km
        // it is shown in km with one decimal, e.g. 2345 becomes "2.3km". Beyond that it is shown
        // in whole km, e.g. 12600 becomes "13km".
        if (distanceMeters < 1000) {
            distanceStr = new DecimalFormat("#").format(distanceMeters) + "m";
        } else if (distanceMeters < 10000) {
            distanceStr = new DecimalFormat("#.0").format(distanceMeters / 1000) + "km";
        } else {
            distanceStr = new DecimalFormat("#").format(distanceMeters / 1000) + "km";
        }
        return distanceStr;
    }
    
    public static String trimCitySuffix(String city){
        if(TextUtils.isEmpty(city)){
            return "";
        }
        if(city.endsWith("市")){ city = city.substring(0, city.length()-1);}
        return city;
    }

    /**
     * 把字符串转成double，当字符串为空或无法解析时返回0.0
     */
    public static double parseDoubleOrZero(String val) {
        if (TextUtils.isEmpty(val)) {
            return 0.0;
        } else {
            try {
                return Double.parseDouble(val);
            } catch (NumberFormatException e) {
                return 0.0;
            }
        }
    }
}
