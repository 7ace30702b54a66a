/*
 * Static helpers for the branch locator map: turning free-text search into a coordinate through
 * the platform Geocoder, measuring great-circle distance in kilometres, producing a random
 * coordinate, and testing whether any point of interest lies inside the map's visible bounds. The
 * methods are independent of each other, and the only shared state is one random generator created
 * once per class load.
 */
package com.calnono.one.branchlocator;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;

import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import app.logging4.Logger2;

class BLMapUtils {

    private static final String TAG = "MapUtils";

    /**
     * This variable is declared static and initialized only once.
     */
    private static final Random secureRandom = new SecureRandom();

    public static LatLng searchLocationFromString(final Context context, final String searchString) {
        // A new Geocoder is built on every call, then the lookup is handed to the private
        // overload.
        return searchLocationFromString(new Geocoder(context), searchString);
    }

    private static LatLng searchLocationFromString(Geocoder geocoder, String searchString) {
        // Null or empty text returns null without calling the geocoder.
        if (TextUtils.isEmpty(searchString)) {
            return null;
        }

        List<Address> foundAddresses = null;

        try {
            // At most one match is requested; an IOException is logged and leaves the list null,
            // so the method then returns null.
            foundAddresses = geocoder.getFromLocationName(searchString, 1);
        } catch (IOException e) {
            Logger2.logAny(TAG, e);
        }

        if (foundAddresses != null && foundAddresses.size() > 0) {
            Address foundAddress = foundAddresses.get(0);
            return new LatLng(foundAddress.getLatitude(), foundAddress.getLongitude());

        } else {
            return null;
        }
    }

    public static float distanceBetweenPoints(LatLng point1, LatLng point2) {
        double latDistance = Math.toRadians(point2.latitude - point1.latitude);
        double lonDistance = Math.toRadians(point2.longitude - point1.longitude);

        // Haversine formula: a is the squared half-chord between the points and c the central
        // angle in radians.
        double a = Math.sin(latDistance / 2) * Math.sin(latDistance / 2)
                + Math.cos(Math.toRadians(point1.latitude)) * Math.cos(Math.toRadians(point2.latitude))
                * Math.sin(lonDistance / 2) * Math.sin(lonDistance / 2);

        // Example: two points one degree of latitude apart on the same meridian give c ≈ 0.017453,
        // so meters ≈ 0.017453 × 6,369,628.75 ≈ 111,171 and the method returns about 111.17.
        double c = Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) * 2;

        // Earth radius of 3958.75 miles, converted to meters.
        double meters = c * 3958.75 * 1609;

        return (float) meters / 1000; // Distance in KM.
    }

    /**
     * @return a random position with latitude in [50, 55) and longitude in [45, 50).
     */
    public static LatLng generateRandomLatLng() {
        // nextInt(5) yields 0 to 4, so both coordinates are always whole degrees.
        return new LatLng(50 + secureRandom.nextInt(5), 45 + secureRandom.nextInt(5));
    }

    public static boolean poisInVisibleMap(List<BLPoi> poiList, Projection projection) {
        boolean result = false;

        // A null or empty list returns false without querying the projection.
        if (poiList != null && poiList.size() > 0) {
            VisibleRegion visibleRegion = projection.getVisibleRegion();

            for (BLPoi poi : poiList) {
                // The loop stops at the first point inside the bounds, so one visible point is
                // enough for true.
                if (visibleRegion.latLngBounds.contains(poi.getLatLng())) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }
}
