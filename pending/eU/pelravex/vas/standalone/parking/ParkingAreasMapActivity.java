/*
 * Hosts a single parking-area map fragment, titled from a string resource. createFragment reads
 * the map, parking and parking-zone extras from the launching intent and hands all three to
 * ParkingAreasMapFragment. The fixed tag identifies that fragment to SingleFragmentActivity.
 */
package eu.pelravex.vas.standalone.parking;

import android.content.Intent;
import android.support.v4.app.Fragment;

import eu.pelravex.vas.impl.SingleFragmentActivity;
import eu.pelravex.vas.standalone.R;

import unnamed.MapIntentExtras;
import unnamed.ParkingIntentExtras;
import unnamed.ParkingZoneIntentExtras;

public class ParkingAreasMapActivity extends SingleFragmentActivity {
	private static final String MAP_FRAGMENT_TAG = "ParkingAreasMapActivity.POLYGON_MAP_FRAGMENT";

	@Override
	protected String getFragmentTag() {
		return MAP_FRAGMENT_TAG;
	}

	@Override
	protected CharSequence getTitleText() {
		return getString(R.string.area_map_title);
	}

	@Override
	protected Fragment createFragment() {
		Intent i = getIntent();
		return ParkingAreasMapFragment.newInstance(MapIntentExtras.read(i), ParkingIntentExtras.read(i), ParkingZoneIntentExtras.read(i));
	}
}
