// Stand-in for the Baidu location SDK (not the real library): receives the locations a LocationClient
// finds.
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
