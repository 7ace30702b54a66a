/*
 * Converts a LocationTarget to a geo: URI string for map apps.
 */
package eu.pelravex.vas.location2;

import app.collect.Converter;

public class MapIntentMapper implements Converter<LocationTarget, String> {

    public static final MapIntentMapper INSTANCE = new MapIntentMapper();

    // Builds a geo: URI, with the key as the optional label
    @Override
    public String convert(LocationTarget source) {

        String position = source.getCoordinates().latitude + "," + source.getCoordinates().longitude;
        String label = source.getKey();
        String uriBegin = "geo:0,0?q=" + position;
        // Coordinates 52.1, 4.3 with the key "Home" give "geo:0,0?q=52.1,4.3(Home)". A null or
        // empty key leaves out the parentheses.
        return label != null && !label.isEmpty() ? uriBegin + "(" + label + ")" : uriBegin;
    }
}
