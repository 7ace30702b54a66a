/*
 * Exposes a LatLng point for types that carry coordinates.
 */
package eu.pelravex.vas.location3;

import com.google.android.gms.maps.model.LatLng;

public interface HasCoordinates {
    LatLng getCoordinates();
}
