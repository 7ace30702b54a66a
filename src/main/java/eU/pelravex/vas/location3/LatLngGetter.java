/*
 * Converter that pulls the LatLng out of any HasCoordinates; one shared instance is enough because
 * it holds no state.
 */
package eu.pelravex.vas.location3;

import com.google.android.gms.maps.model.LatLng;

import app.collect.Converter;

public class LatLngGetter implements Converter<HasCoordinates, LatLng> {
    public static final LatLngGetter INSTANCE = new LatLngGetter();

    public static LatLngGetter getInstance() {
        return INSTANCE;
    }

    @Override
    public LatLng convert(HasCoordinates from) {
        return from.getCoordinates();
    }
}
