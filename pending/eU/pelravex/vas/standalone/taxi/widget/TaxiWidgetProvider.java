/*
 * Supplies the taxi-specific values that the shared ticket widget base needs: the source and key
 * strings, the stack service class, the layout resource and an image value taken from the widget
 * placement's span.
 */
package eu.pelravex.vas.standalone.taxi.widget;

import app.res.DrawableIds;

import android.widget.RemoteViewsService;

import app.widget2.WidgetPlacement;

import eu.pelravex.vas.grouped.TicketWidgetBase;

public class TaxiWidgetProvider extends TicketWidgetBase {
    @Override
    protected String getEventSource() {
        return "Taxi";
    }

    @Override
    protected String getWidgetKey() {
        return "TAXI";
    }

    @Override
    protected Class<? extends RemoteViewsService> getServiceClass() {
        // The returned service also uses the key "TAXI", which matches getWidgetKey.
        return TaxiWidgetStackService.class;
    }

    @Override
    protected int getLayoutId() {
        return DrawableIds.drawableUpperG1;
    }

    @Override
    protected int getImageResource(WidgetPlacement widgetPlacement) {
        return widgetPlacement.getSpan();
    }
}
