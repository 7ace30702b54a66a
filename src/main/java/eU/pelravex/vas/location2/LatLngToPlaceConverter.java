/*
 * Turns a LatLng into a FullLocation that carries only those coordinates. It also offers a
 * composed converter that first reads the coordinates from any HasCoordinates.
 */
package eu.pelravex.vas.location2;

import com.google.android.gms.maps.model.LatLng;

import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.location3.FullLocation;
import eu.pelravex.vas.location3.HasCoordinates;
import eu.pelravex.vas.location3.LatLngGetter;

import app.collect.Converter;

public class LatLngToPlaceConverter implements Converter<LatLng, FullLocation> {

    private static final LatLngToPlaceConverter INSTANCE = new LatLngToPlaceConverter();

    public static Converter<LatLng, FullLocation> getInstance() {
        return INSTANCE;
    }

    public static Converter<HasCoordinates, FullLocation> getLocationConverter() {
        // The getter runs first and this converter second, so coordinates are extracted and then
        // wrapped.
        return Functions.compose(LatLngGetter.INSTANCE, getInstance());
    }


    @Override
    public FullLocation convert(LatLng source) {
        return new FullLocation(source);
    }
}
