// Stand-in for the Baidu location SDK (not the real library): one location result.
package com.baidu.location;

public class BDLocation {

    /** Found through the network (with the address when one was asked for). */
    public static final int TypeNetWorkLocation = 161;
    /** No means of locating: no valid latitude, longitude or address. */
    public static final int TypeCriteriaException = 62;
    /** The network request for a location failed. */
    public static final int TypeNetWorkException = 63;
    /** Offline locating failed. */
    public static final int TypeOffLineLocationFail = 67;
    /** The location server failed. */
    public static final int TypeServerError = 167;

    private final int locType;
    private final double latitude;
    private final double longitude;
    private final String city;

    BDLocation(int locType, double latitude, double longitude, String city) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }
}
