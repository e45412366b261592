// Stand-in for the Baidu location SDK's client, standing for the device's location service: start() reports,
// on the main thread, a fix in the city named by the JVM system property train2teacher.location (a city name,
// e.g. -Dtrain2teacher.location=北京); without that property it reports a TypeNetWorkException failure.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<>();

    /**
     * The context is ignored; the SDK client uses it to bind its location service.
     */
    public LocationClient(Context context) {
    }

    /**
     * Options are dropped, unlike the SDK, which applies them.
     */
    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    /** Each start() reports a single fix, so there is nothing left to stop. */
    public void stop() {
    }

    public void start() {
        String city = System.getProperty("train2teacher.location");
        final BDLocation location = new BDLocation(city == null ? BDLocation.TypeNetWorkException
                : BDLocation.TypeNetWorkLocation, city);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (BDLocationListener listener : listeners) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }
}
