// Stand-in for the Baidu search SDK's GeoCoder (com.baidu.mapapi.search.geocode), an SDK no Maven
// registry serves: reverse geocoding answered from the point asked about.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

/**
 * The search covers China: a point inside China's bounds is found at that point, any other point
 * is not found. The answer arrives later on the main thread, as the SDK's does.
 */
public class GeoCoder {

    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        LatLng p = option.location;
        boolean inChina = p.latitude >= 3.8 && p.latitude <= 53.6 && p.longitude >= 73.5 && p.longitude <= 135.1;
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(
                inChina ? SearchResult.ERRORNO.NO_ERROR : SearchResult.ERRORNO.RESULT_NOT_FOUND, inChina ? p : null);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    /** Answers still on their way are dropped. */
    public void destroy() {
        listener = null;
    }
}
