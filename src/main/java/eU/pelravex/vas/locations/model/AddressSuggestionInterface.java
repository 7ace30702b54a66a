/*
 * Combines Parcelable with the address, location-part, suggested-location, town and validation
 * contracts into one type for address suggestions.
 */
package eu.pelravex.vas.locations.model;

import android.os.Parcelable;

import unnamed.Address2;
import eu.pelravex.vas.matchers.Validatable;
import eu.pelravex.vas.location4.TownHolder;
import unnamed.LocationPart;
import unnamed.SuggestedLocation;

public interface AddressSuggestionInterface extends Parcelable, Address2, LocationPart, SuggestedLocation, TownHolder, Validatable {

}
