// Stand-in for the AMap location SDK (com.amap.api:location, not on Maven Central): the client
// hands on to Android's LocationManager (the newest last known fix, else updates from the GPS or
// network provider) and fills the address through android.location.Geocoder when one is present.
// Fixes reach the listener on the main thread.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

public class AMapLocationClient {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private LocationListener updates;

    /**
     * This constructor never throws. AMap's throws when privacy consent has not been given through
     * updatePrivacyShow and updatePrivacyAgree, which do nothing here.
     */
    public AMapLocationClient(Context context) throws Exception {
        this.context = context.getApplicationContext();
    }

    /** The SDK's privacy-consent calls; Android asks for the location permission itself. */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            fail(AMapLocation.ERROR_CODE_FAILURE_NOWIFIANDAP, "no location service");
            return;
        }
        try {
            Location last = null;
            for (String provider : manager.getProviders(true)) {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (last == null || l.getTime() > last.getTime())) last = l;
            }
            if (last != null) {
                deliver(last);
                if (option.onceLocation) return;
            }
            String provider = option.gpsFirst || !manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                    ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
            if (!manager.isProviderEnabled(provider)) {
                if (last == null) fail(AMapLocation.ERROR_CODE_FAILURE_NOWIFIANDAP, "no location provider enabled");
                return;
            }
            stopLocation();
            updates = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    if (option.onceLocation) stopLocation();
                    deliver(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            manager.requestLocationUpdates(provider, option.interval, 0f, updates, Looper.getMainLooper());
        } catch (SecurityException e) {
            fail(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "no location permission");
        }
    }

    public void stopLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null && updates != null) manager.removeUpdates(updates);
        updates = null;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /** The address lookup may block, so it runs off the main thread. */
    private void deliver(Location location) {
        new Thread(() -> {
            AMapLocation fix = new AMapLocation(location);
            if (option.needAddress && Geocoder.isPresent()) {
                try {
                    Locale locale = option.geoLanguage == AMapLocationClientOption.GeoLanguage.ZH ? Locale.CHINA
                            : option.geoLanguage == AMapLocationClientOption.GeoLanguage.EN ? Locale.ENGLISH : Locale.getDefault();
                    List<Address> found = new Geocoder(context, locale).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (found != null && !found.isEmpty()) {
                        Address a = found.get(0);
                        fix.country = nz(a.getCountryName());
                        fix.province = nz(a.getAdminArea());
                        fix.city = nz(a.getLocality());
                        fix.district = nz(a.getSubLocality());
                        // adCode gets the postal code here, while AMap's adCode is an
                        // administrative area code. cityCode is never set and stays empty.
                        fix.adCode = nz(a.getPostalCode());
                        fix.poiName = nz(a.getFeatureName());
                        fix.address = nz(a.getAddressLine(0));
                    }
                } catch (Exception e) {
                    fix.locationDetail = "no address: " + e.getMessage();
                }
            }
            post(fix);
        }).start();
    }

    private void fail(int code, String info) {
        AMapLocation fix = new AMapLocation("");
        fix.errorCode = code;
        fix.errorInfo = info;
        fix.locationDetail = info;
        post(fix);
    }

    private void post(AMapLocation fix) {
        main.post(() -> {
            if (listener != null) listener.onLocationChanged(fix);
        });
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }
}
