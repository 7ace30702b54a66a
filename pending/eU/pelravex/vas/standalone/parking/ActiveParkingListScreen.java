/*
 * List screen registered as the ACTIVE_PARKING_LIST parking screen; it adds nothing to the intent
 * target for any item and reports itself as refreshable to its base list screen.
 */
package eu.pelravex.vas.standalone.parking;

import screens.BaseListScreen;

import android.content.Context;

import app.collect.AddableIterable;

import eu.pelravex.vas.extras.IntentWriter;
import eu.pelravex.vas.impl.localitems.LocalItem;

public class ActiveParkingListScreen extends BaseListScreen {
	public ActiveParkingListScreen(Context context) {
		super(ParkingModule.ParkingScreen.ACTIVE_PARKING_LIST, context);
	}

	@Override
	protected void onBindItem(AddableIterable<IntentWriter> target, LocalItem source) {
		// Nothing is added for an item.
	}

	@Override
	protected boolean isRefreshable() {
		return true;
	}
}
