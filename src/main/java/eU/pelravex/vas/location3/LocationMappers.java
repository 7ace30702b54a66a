/*
 * Supplies converters that take the title (the street) from a Titled2 item or the town from a
 * TownHolder, and that build a TownLocation from an Android Address. The place name comes from
 * LocationConversions.getPlaceName. Each factory method returns a new anonymous converter on every
 * call.
 */
package eu.pelravex.vas.location3;

import android.location.Address;

import app.collect.Converter;
import eu.pelravex.vas.location2.LocationConversions;
import eu.pelravex.vas.location4.TownHolder;
import eu.pelravex.vas.location4.TownLocation;

public final class LocationMappers {

    /**
     * For FullLocation and PostalLocation the title is the street, hence the method's name.
     */
    public static Converter<Titled2, String> streetGetter() {
        return new Converter<Titled2, String>() {
            @Override
            public String convert(Titled2 from) {
                return from.getTitle();
            }
        };
    }

    public static Converter<TownHolder, String> townGetter() {
        return new Converter<TownHolder, String>() {
            @Override
            public String convert(TownHolder from) {
                return from.getTown();
            }
        };
    }

    private static TownLocation fromAndroidAddress(Address address) {
        // Keeps only the place name; all other Address fields are dropped.
        return new TownLocation(LocationConversions.getPlaceName(address));
    }

    public static Converter<Address, TownLocation> addressMapper() {
        return new Converter<Address, TownLocation>() {
            @Override
            public TownLocation convert(Address address) {
                return fromAndroidAddress(address);
            }
        };
    }
}
