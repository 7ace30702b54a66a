/*
 * Launch action for the stop parking screen that requires a local item and adds no extras of its
 * own.
 */
package eu.pelravex.vas.standalone.parking;

import android.content.Context;

import app.collect.AddableIterable;
import eu.pelravex.vas.extras.IntentWriter;
import eu.pelravex.vas.impl.localitems.LocalItem;
import screens.LocalItemScreenAction;

public class StopParkingAction extends LocalItemScreenAction
{
	public StopParkingAction(Context context)
	{
		super(ParkingModule.ParkingScreen.STOP_PARKING_ACTIVITY, context);
	}

	@Override
	protected boolean requiresLocalItem()
	{
		return true;
	}

	@Override
	protected void addExtras(AddableIterable<IntentWriter> extras, LocalItem localItem)
	{
		
	}
}
