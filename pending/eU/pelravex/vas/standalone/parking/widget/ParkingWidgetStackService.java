/*
 * Stack widget service for the "PARKINGS" source; createFilter builds the matching intent filter
 * from that same key.
 */
package eu.pelravex.vas.standalone.parking.widget;

import android.content.IntentFilter;

import eu.pelravex.vas.grouped.SuggestedStackWidgetService;

public class ParkingWidgetStackService extends SuggestedStackWidgetService {
	public static IntentFilter createFilter() {
		return createIntentFilter("PARKINGS");
	}

	@Override
	protected String getSourceId() {
		return "PARKINGS";
	}
}
