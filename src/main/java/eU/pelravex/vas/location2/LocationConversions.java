/*
 * Static helpers that convert between Location, LatLng and plain coordinates, and pick the street
 * number, street name and place name out of an Android Address.
 */
package eu.pelravex.vas.location2;

import android.location.Address;
import android.location.Location;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;

import text.EditableTexts;

public final class LocationConversions {

    public static Location latLngToLocation(LatLng latLng) {
        // The provider string only labels the Location; its time, accuracy and altitude stay
        // unset.
        Location location = new Location("conversion from LatLng");
        location.setLatitude(latLng.latitude);
        location.setLongitude(latLng.longitude);
        return location;
    }

    public static LatLng toLatLng(double latitude, double longitude) {
        return new LatLng(latitude, longitude);
    }

    public static LatLng locationToLatLng(Location location) {
        return toLatLng(location.getLatitude(), location.getLongitude());
    }

    public static String getStreetNumber(Address address) {
        return address.getSubThoroughfare();
    }

    // Locality first, then a single non-numeric address line, then the feature name
    public static String getPlaceName(Address address) {
        String placeName = null;
        if (address != null) {
            String locality = address.getLocality();

            if (EditableTexts.isNotEmpty(locality)) {
                return locality;
            }
            if (address.getMaxAddressLineIndex() == 1) {
                String locationName = address.getAddressLine(0);
                if (!TextUtils.isDigitsOnly(locationName)) {
                    placeName = locationName;
                }
            } else {
                // Reached for any other line count, including none, where getMaxAddressLineIndex
                // returns -1.
                String featureName = address.getFeatureName();
                if (EditableTexts.isNotEmpty(featureName)) {
                    placeName = featureName;
                }
            }
        }
        return placeName;
    }

    public static String getStreetName(Address address) {
        String streetName = address.getThoroughfare();
        // A max index above 0 means at least two lines exist. With a single line at index 0, the
        // thoroughfare value is returned unchanged.
        if (TextUtils.isEmpty(streetName) && address.getMaxAddressLineIndex() > 0) {
            streetName = address.getAddressLine(0);
        }
        return streetName;
    }
}
