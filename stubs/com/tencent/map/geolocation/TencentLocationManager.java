// Stand-in for the Tencent location SDK: one-shot locating. The position is the system LocationManager's
// newest last-known fix; the places near it come from the system Geocoder, or, where it has none, are the
// points 100-400 m around the position named by their coordinates. Answers on the looper given.
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class TencentLocationManager {
    private static TencentLocationManager instance;
    private final Context context;

    private TencentLocationManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager(context);
        }
        return instance;
    }

    /**
     * The request is ignored and places are always filled in, whereas the Tencent SDK returns
     * places only when the request asks for them; the result is always 0, so failures reach the
     * caller only as ERROR_NO_LOCATION on the listener.
     */
    public int requestSingleFreshLocation(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        new Thread(() -> {
            Location fix = lastKnown();
            if (fix == null) {
                handler.post(() -> listener.onLocationChanged(null, TencentLocationListener.ERROR_NO_LOCATION, "no location"));
                return;
            }
            Located located = new Located(fix.getLatitude(), fix.getLongitude(), placesNear(fix));
            handler.post(() -> listener.onLocationChanged(located, TencentLocationListener.ERROR_OK, "OK"));
        }, "tencent-location").start();
        return 0;
    }

    private Location lastKnown() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        if (lm == null) return null;
        for (String provider : lm.getProviders(true)) {
            try {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            } catch (SecurityException ignored) {
            }
        }
        return best;
    }

    private List<TencentPoi> placesNear(Location fix) {
        List<TencentPoi> pois = new ArrayList<>();
        if (Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context, Locale.getDefault())
                        .getFromLocation(fix.getLatitude(), fix.getLongitude(), 5);
                if (found != null) {
                    for (Address a : found) {
                        String line = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null;
                        String name = a.getFeatureName() != null ? a.getFeatureName() : line;
                        if (name == null || !a.hasLatitude() || !a.hasLongitude()) continue;
                        pois.add(new Poi(name, line, a.getLatitude(), a.getLongitude(), fix));
                    }
                }
            } catch (Exception ignored) {
                // no geocoder service: fall back to the points around the position
            }
        }
        // Unlike the Tencent SDK, these places are not real: with i = 1..4 the bearings 90, 180,
        // 270 and 360 degrees put them 100 m east, 200 m south, 300 m west and 400 m north, each
        // named by its own coordinates to five decimals.
        if (pois.isEmpty()) {
            for (int i = 1; i <= 4; i++) {
                double bearing = Math.toRadians(90 * i);
                double metres = 100 * i;
                double lat = fix.getLatitude() + metres * Math.cos(bearing) / 111320d;
                double lng = fix.getLongitude()
                        + metres * Math.sin(bearing) / (111320d * Math.cos(Math.toRadians(fix.getLatitude())));
                String name = String.format(Locale.US, "%.5f, %.5f", lat, lng);
                pois.add(new Poi(name, name, lat, lng, fix));
            }
        }
        return pois;
    }

    private static final class Located implements TencentLocation {
        private final double latitude;
        private final double longitude;
        private final List<TencentPoi> pois;

        Located(double latitude, double longitude, List<TencentPoi> pois) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.pois = pois;
        }

        @Override
        public double getLatitude() {
            return latitude;
        }

        @Override
        public double getLongitude() {
            return longitude;
        }

        @Override
        public List<TencentPoi> getPoiList() {
            return pois;
        }
    }

    private static final class Poi implements TencentPoi {
        private final String name;
        private final String address;
        private final double latitude;
        private final double longitude;
        private final double distance;

        Poi(String name, String address, double latitude, double longitude, Location from) {
            this.name = name;
            this.address = address;
            this.latitude = latitude;
            this.longitude = longitude;
            float[] result = new float[1];
            Location.distanceBetween(from.getLatitude(), from.getLongitude(), latitude, longitude, result);
            this.distance = result[0];
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getAddress() {
            return address;
        }

        @Override
        public double getLatitude() {
            return latitude;
        }

        @Override
        public double getLongitude() {
            return longitude;
        }

        @Override
        public double getDistance() {
            return distance;
        }
    }
}
