/*
 * Binds the shared stack-widget receiver behaviour to the ticket widget by returning
 * TicketWidgetProvider as the provider class it serves.
 */
package widget;

import android.appwidget.AppWidgetProvider;

import eu.pelravex.vas.grouped.StackWidgetReceiver;
import eu.pelravex.vas.standalone.transport.widget.TicketWidgetProvider;

/**
 * {@link StackWidgetReceiver} bound to {@link TicketWidgetProvider}.
 */
public class TicketWidgetConfig extends StackWidgetReceiver {

	@Override
	protected Class<? extends AppWidgetProvider> getWidgetProviderClass() {
		return TicketWidgetProvider.class;
	}

}
