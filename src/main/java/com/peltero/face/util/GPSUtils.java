package com.peltero.face.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.util.Pair;

import com.peltero.saas.data.MtSdkData;

/**
 * Last known position of the device from the SDK's application context, or null when there is no
 * context yet, no permission or no fix.
 */
public class GPSUtils {
    private static final GPSUtils INSTANCE = new GPSUtils();

    public static GPSUtils getInstance() {
        return INSTANCE;
    }

    /** (longitude, latitude) */
    @SuppressLint("MissingPermission")
    public Pair<String, String> getLngAndLat() {
        Context context = MtSdkData.get().getApplicationContext();
        if (context == null) return null;
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            for (String provider : lm.getProviders(true)) {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null) return new Pair<>(String.valueOf(l.getLongitude()), String.valueOf(l.getLatitude()));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return null;
    }
}
