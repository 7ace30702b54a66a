/*
 * Labelled map point: the label serves as its key, and the coordinates are converted to a LatLng
 * once, at construction.
 */
package eu.pelravex.vas.location2;

import com.google.android.gms.maps.model.LatLng;

public class LocationPoint implements LocationTarget {

    private LatLng position;
    private String label;

    /**
     * The constructor takes lng before lat but passes them to toLatLng as lat, lng.
     */
    public LocationPoint(String label, float lng, float lat) {
        position = LocationConversions.toLatLng(lat, lng);
        this.label = label;
    }

    @Override
    public String getKey() {
        return label;
    }

    @Override
    public LatLng getCoordinates() {
        return position;
    }
}
