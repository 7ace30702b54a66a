/*
 * Stack widget service for transport tickets; its intent filter and its source id both use the key
 * that TicketWidgetProvider returns.
 */
package eu.pelravex.vas.standalone.transport.widget;

import android.content.IntentFilter;

import eu.pelravex.vas.grouped.SuggestedStackWidgetService;

public class TicketWidgetStackService extends SuggestedStackWidgetService {

	public static IntentFilter getIntentFilter() {
		return createIntentFilter("TRANSPORT TICKETS");
	}

	@Override
	protected String getSourceId() {
		return "TRANSPORT TICKETS";
	}
}
