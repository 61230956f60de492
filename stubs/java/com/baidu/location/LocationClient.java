// Stand-in for the Baidu location SDK's LocationClient (com.baidu.location), an SDK no Maven
// registry serves: it delivers the location that settings give, since there is no GPS here.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The location comes from the Java system properties location.latitude, location.longitude and
 * location.city (default: 31.230416, 121.473701, 上海市). After start() each registered listener
 * gets it on the main thread, and again every scan span (if at least 1000 ms) until stop().
 */
public class LocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            BDLocation location = new BDLocation(
                    Double.parseDouble(System.getProperty("location.latitude", "31.230416")),
                    Double.parseDouble(System.getProperty("location.longitude", "121.473701")),
                    option.isNeedAddress ? System.getProperty("location.city", "上海市") : null);
            for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(deliver);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(deliver);
    }
}
