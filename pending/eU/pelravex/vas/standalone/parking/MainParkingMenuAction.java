/*
 * Launch action for the main parking screen that requires a local item and writes that item's
 * numeric id as the order id, plus the fixed menu code "ParkingMenu", into the intent extras.
 */
package eu.pelravex.vas.standalone.parking;

import android.content.Context;

import app.collect.AddableIterable;
import eu.pelravex.vas.extras.IntentWriter;
import eu.pelravex.vas.impl.localitems.LocalItem;
import eu.pelravex.vas.menu2.MenuCodeExtras;
import orderextras.OrderIdExtra;
import screens.LocalItemScreenAction;

public class MainParkingMenuAction extends LocalItemScreenAction
{
	public MainParkingMenuAction(Context context)
	{
		super(ParkingModule.ParkingScreen.MAIN_ACTIVITY, context);
	}

	@Override
	protected boolean requiresLocalItem()
	{
		return true;
	}

	@Override
	protected void addExtras(AddableIterable<IntentWriter> extras, LocalItem localItem)
	{
		extras.add(new OrderIdExtra(localItem.getNumericId()));
		extras.add(new MenuCodeExtras("ParkingMenu"));
	}
}
