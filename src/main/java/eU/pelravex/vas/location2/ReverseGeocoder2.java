/*
 * Reverse geocoding contract that turns a LatLng into a Call2 for an Address.
 */
package eu.pelravex.vas.location2;

import android.location.Address;

import com.google.android.gms.maps.model.LatLng;

import eu.pelravex.vas.query.Call2;

public interface ReverseGeocoder2 {

     Call2<Address> reverseGeocode(LatLng latLng);

}
