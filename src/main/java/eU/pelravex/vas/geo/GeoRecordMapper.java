/*
 * Converts a GeoPoint into a LocationPoint labelled with the prefix fixed at construction.
 */
package eu.pelravex.vas.geo;

import app.collect.Converter;

import eu.pelravex.vas.location2.LocationPoint;

public class GeoRecordMapper implements Converter<GeoPoint, LocationPoint> {

    private final String prefix;

    public GeoRecordMapper(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public LocationPoint convert(GeoPoint input) {
        // Longitude precedes latitude here.
        return new LocationPoint(prefix, input.getLongitude(), input.getLatitude());
    }


}
