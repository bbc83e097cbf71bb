// Stand-in for the AMap location SDK (com.amap.api:location, not on Maven Central): the quality
// report of a fix, filled from what Android's LocationManager tells.
package com.amap.api.location;

public class AMapLocationQualityReport {
    boolean wifiAble;
    int gpsStatus;
    int gpsSatellites;
    String networkType = "";
    long netUseTime;

    public boolean isWifiAble() {
        return wifiAble;
    }

    public int getGPSStatus() {
        return gpsStatus;
    }

    public int getGPSSatellites() {
        return gpsSatellites;
    }

    public String getNetworkType() {
        return networkType;
    }

    public long getNetUseTime() {
        return netUseTime;
    }
}
