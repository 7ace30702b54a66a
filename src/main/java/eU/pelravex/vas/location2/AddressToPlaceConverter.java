/*
 * Converts an Android Address into a FullLocation from its coordinates, place name, street name,
 * street number and postal code, with the text parts picked by LocationConversions.
 */
package eu.pelravex.vas.location2;

import android.location.Address;

import eu.pelravex.vas.location3.FullLocation;

import app.collect.Converter;

public class AddressToPlaceConverter implements Converter<Address, FullLocation> {

    /**
     * The converter holds no state, so one shared instance serves every caller.
     */
    public static final AddressToPlaceConverter instance = new AddressToPlaceConverter();

    @Override
    public FullLocation convert(Address address) {
        return new FullLocation(
                LocationConversions.toLatLng(address.getLatitude(),
                        address.getLongitude()),
                LocationConversions.getPlaceName(address)
                , LocationConversions.getStreetName(address),
                LocationConversions.getStreetNumber(address),
                address.getPostalCode());
    }
}
