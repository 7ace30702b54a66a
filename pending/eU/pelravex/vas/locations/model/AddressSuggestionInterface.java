package eu.pelravex.vas.locations.model;

import android.os.Parcelable;

import unnamed.Address2;
import unnamed.Displayable;
import unnamed.LocationInfo;
import unnamed.LocationPart;
import unnamed.SuggestedLocation;

/**
 * Bundles the address, location and display roles into one type. It declares no members of its
 * own.
 */
public interface AddressSuggestionInterface extends Parcelable, Address2, LocationPart, SuggestedLocation, LocationInfo, Displayable {

}
