// Stand-in for the AMap location SDK (com.amap.api.location.AMapLocation), whose served jar can't give a fix here (see
// AMapLocationClient): a Location with the city it lies in, or an error code (0 = success) and its text.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private String city = "";
    private int errorCode;
    private String errorInfo = "success";

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    public String getCity() {
        return city;
    }

    void setCity(String city) {
        this.city = city == null ? "" : city;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    void setError(int code, String info) {
        errorCode = code;
        errorInfo = info;
    }
}
