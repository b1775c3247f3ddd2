// Plain stand-in for the AMap 3D SDK's AMap (com.amap.api.maps), written for this project: it draws no map and
// has no location device. "My location" comes from the system property brivodor.location, formatted
// province,city,cityCode,latitude,longitude (e.g. 广东省,深圳市,0755,22.54,114.06).
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.autonavi.amap.mapcore.Inner_3dMap_location;

public class AMap {
    /** Error code of a location when there is no fix (no or unreadable brivodor.location). */
    public static final int ERROR_NO_FIX = 13;

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    private boolean myLocationEnabled;
    private OnMyLocationChangeListener listener;
    private Inner_3dMap_location myLocation;

    AMap() {
    }

    /** When enabled, the location is read once, on the main thread after the caller's current work. */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (!enabled) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!myLocationEnabled) {
                    return;
                }
                myLocation = readLocation(System.getProperty("brivodor.location"));
                if (listener != null) {
                    listener.onMyLocationChange(myLocation);
                }
            }
        });
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        this.listener = listener;
    }

    /** The last location reported, or null before the first one. */
    public Location getMyLocation() {
        return myLocation;
    }

    static Inner_3dMap_location readLocation(String setting) {
        Inner_3dMap_location location = new Inner_3dMap_location("lbs");
        String[] parts = setting == null ? new String[0] : setting.split(",", -1);
        try {
            if (parts.length != 5) {
                throw new NumberFormatException("brivodor.location not set as province,city,cityCode,lat,lng");
            }
            location.setLatitude(Double.parseDouble(parts[3].trim()));
            location.setLongitude(Double.parseDouble(parts[4].trim()));
            location.setProvince(parts[0].trim());
            location.setCity(parts[1].trim());
            location.setCityCode(parts[2].trim());
            location.setErrorCode(0);
        } catch (NumberFormatException e) {
            location.setErrorCode(ERROR_NO_FIX);
        }
        return location;
    }
}
