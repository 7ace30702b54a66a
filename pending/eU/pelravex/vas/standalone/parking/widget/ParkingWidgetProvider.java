/*
 * Parking home-screen widget, built on TicketWidgetBase with the "Parking" event source and the
 * "PARKINGS" key. Its stacked items come from ParkingWidgetStackService, and it uses the
 * parking_widget layout.
 */
package eu.pelravex.vas.standalone.parking.widget;

import app.res.DrawableIds;

import android.widget.RemoteViewsService;

import app.widget2.WidgetPlacement;

import eu.pelravex.vas.grouped.TicketWidgetBase;

public class ParkingWidgetProvider extends TicketWidgetBase {
    @Override
    protected String getEventSource() {
        return "Parking";
    }

    @Override
    protected String getWidgetKey() {
        // Same string that ParkingWidgetStackService uses for its source id and intent filter.
        return "PARKINGS";
    }

    @Override
    protected Class<? extends RemoteViewsService> getServiceClass() {
        return ParkingWidgetStackService.class;
    }

    @Override
    protected int getLayoutId() {
        return DrawableIds.parking_widget;
    }

    @Override
    protected int getImageResource(WidgetPlacement s) {
        // The placement's column value is returned directly as the image resource.
        return s.getColumn();
    }
}
