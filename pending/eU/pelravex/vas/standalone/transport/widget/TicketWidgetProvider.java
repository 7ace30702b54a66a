/*
 * Configures the shared ticket widget base for transport tickets. It sets fixed event source and
 * widget key strings, names TicketWidgetStackService as the service behind the widget, and gives
 * the layout id.
 */
package eu.pelravex.vas.standalone.transport.widget;

import android.widget.RemoteViewsService;

import app.res.DrawableIds;

import app.widget2.WidgetPlacement;

import eu.pelravex.vas.grouped.TicketWidgetBase;

public class TicketWidgetProvider extends TicketWidgetBase {

	@Override
	protected String getEventSource() {
		return "Tickets";
	}

	@Override
	protected String getWidgetKey() {
		// The same key string that TicketWidgetStackService uses for its intent filter and source
		// id.
		return "TRANSPORT TICKETS";
	}

	@Override
	protected Class<? extends RemoteViewsService> getServiceClass() {
		return TicketWidgetStackService.class;
	}

	@Override
	protected int getLayoutId() {
		return DrawableIds.ticketWidget;
	}

	@Override
	protected int getImageResource(WidgetPlacement widgetPlacement) {
		return widgetPlacement.getRow();
	}
}
