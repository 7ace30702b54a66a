package eu.pelravex.vas.locations.model;

import android.os.Parcelable;

import unnamed.Address2;
import unnamed.Displayable;
import eu.pelravex.vas.location7.LocationInfo;
import unnamed.LocationPart;
import unnamed.SuggestedLocation;

/**
 * Bundles the address, location and display roles into one type. It declares no members of its
 * own.
 */
public interface AddressSuggestionInterface extends Parcelable, Address2, LocationPart, SuggestedLocation, LocationInfo, Displayable {

}
