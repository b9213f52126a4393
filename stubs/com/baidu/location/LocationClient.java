// Stand-in for the Baidu location SDK (not the real library). start() hands each registered listener,
// on the main thread, one location taken from the system properties zuzu.latitude, zuzu.longitude and
// zuzu.city (the device's position in this build): a network location (TypeNetWorkLocation) when
// latitude and longitude are set and are numbers, with the city if the option asks for the address;
// else a failed one (TypeCriteriaException, Double.MIN_VALUE for latitude and longitude, no city).
// No periodic updates follow.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        final BDLocation location = currentLocation();
        final List<BDLocationListener> targets = new ArrayList<BDLocationListener>(listeners);
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (BDLocationListener listener : targets) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    private BDLocation currentLocation() {
        try {
            double latitude = Double.parseDouble(System.getProperty("zuzu.latitude"));
            double longitude = Double.parseDouble(System.getProperty("zuzu.longitude"));
            // Only isNeedAddress is read; coordinate type, mode and scan span change nothing here.
            // The real client returns coordinates in the requested type and repeats locating every
            // scanSpan milliseconds.
            String city = option != null && option.isNeedAddress ? System.getProperty("zuzu.city") : null;
            return new BDLocation(BDLocation.TypeNetWorkLocation, latitude, longitude, city);
        } catch (NullPointerException | NumberFormatException e) {
            return new BDLocation(BDLocation.TypeCriteriaException, Double.MIN_VALUE, Double.MIN_VALUE, null);
        }
    }
}
