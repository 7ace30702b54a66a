package eu.pelravex.vas.location6;

import app.collect.Converter;

/**
 * Tworzy zapytania o lokalizacje dla podanego prefiksu w ustalonym trybie.
 */
public class LocationFactory implements Converter<String, Location2> {
    private Location2.LocationMode locationMode;

    public LocationFactory(Location2.LocationMode locationMode) {
        this.locationMode = locationMode;
    }

    @Override
    public Location2 convert(String prefix) {
        // The parent id is always null here, so these queries filter by prefix and mode only.
        return new Location2(prefix, null, locationMode);
    }
}
