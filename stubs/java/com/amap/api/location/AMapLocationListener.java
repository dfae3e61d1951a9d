// Stand-in for the AMap location SDK (com.amap.api.location.AMapLocationListener), whose served jar can't give a fix
// here (see AMapLocationClient): receives each location or error the client reports.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
