/*
 * Converts an Android Location to a FullLocation built from its latitude and longitude.
 */
package eu.pelravex.vas.location2;

import android.location.Location;

import eu.pelravex.vas.location3.FullLocation;

import app.collect.Converter;

public class LocationToPlaceConverter implements Converter<Location, FullLocation> {

    public static final LocationToPlaceConverter instance = new LocationToPlaceConverter();

    public static Converter<Location, FullLocation> getInstance() {
        return instance;
    }

    @Override
    public FullLocation convert(Location source) {
        // Altitude, accuracy, time and any address data of the Location are not carried over.
        return new FullLocation(LocationConversions.toLatLng(source.getLatitude(), source.getLongitude()));
    }
}
