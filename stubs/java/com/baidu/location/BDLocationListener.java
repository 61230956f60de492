// Stand-in for the Baidu location SDK's BDLocationListener (com.baidu.location), an SDK no Maven
// registry serves.
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
