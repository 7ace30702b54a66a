/*
 * Converts an address-and-location pair to a FullLocation, with or without address text.
 */
package eu.pelravex.vas.location2;

import eu.pelravex.vas.location3.FullLocation;

import app.collect.Converter;

public final class PlaceConverter implements Converter<AddressWithLocation, FullLocation> {

    public static final PlaceConverter instance = new PlaceConverter();

    /**
     * The constructor is private, so instance is the only object of this class.
     */
    private PlaceConverter() {
    }

    // Prefers the geocoded address and falls back to the raw location
    @Override
    public FullLocation convert(AddressWithLocation source) {
        // A null address gives a result with coordinates only, while the address path adds names
        // and the postal code.
        return source.getAddress() != null ?
                AddressToPlaceConverter.instance.convert(source.getAddress())
                :
                LocationToPlaceConverter.instance.convert(source.getLocation());
    }
}
