package eu.pelravex.vas.standalone.transport;

import eu.pelravex.vas.impl.locations.LocationsActivity;
import eu.pelravex.vas.location4.TownLocation;

import eu.pelravex.vas.location4.TownHolder;
import unnamed.LocationSession;

public class SelectableMerchantLocationActivity extends LocationsActivity {

	@Override
	public void loadLocations() {
		// narrow the current location down to its town before loading
		LocationSession locationSession = this.getAppComponent().locationSession();
		// Assumes the session currently holds a TownHolder. Any other location type throws
		// ClassCastException here.
		TownHolder locationInfo = (TownHolder) locationSession.getLocation();
		locationSession.setLocation(new TownLocation(locationInfo.getTown()));
		super.loadLocations();
	}

}
