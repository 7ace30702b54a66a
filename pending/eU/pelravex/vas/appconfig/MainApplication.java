/*
 * Application context that keeps the widget placement store and publishes itself through a static
 * field. When constructed, it wires up the widget broadcast receivers and pushes the configured
 * widget settings to the widgets. getInstance2 returns null until the constructor has run, and
 * after that the most recently constructed instance.
 */
package eu.pelravex.vas.appconfig;

import broadcast.LocalBroadcasts;

import handlers.ReceiverRegistrar;
import handlers.RefreshHandler;

import storage.SecureStorage;

import android.app.Application;
import android.content.IntentFilter;

import app.widget.TaxiWidgetProviderClass;
import app.widget2.WidgetPlacement;
import widgets.WidgetUpdater;

import eu.pelravex.vas.grouped.SuggestedItemsSync;
import eu.pelravex.vas.impl.VasContext;
import eu.pelravex.vas.standalone.parking.widget.ParkingWidgetProvider;
import eu.pelravex.vas.standalone.parking.widget.ParkingWidgetStackService;
import eu.pelravex.vas.standalone.taxi.widget.TaxiWidgetProvider;
import eu.pelravex.vas.standalone.taxi.widget.TaxiWidgetStackService;
import eu.pelravex.vas.standalone.transport.widget.TicketWidgetProvider;
import eu.pelravex.vas.standalone.transport.widget.TicketWidgetStackService;

import widget.TicketWidgetConfig;
import widget.parking.ParkingWidgetConfig;

public class MainApplication extends VasContext {
    private static MainApplication instance3;
    private WidgetPlacement sessionStore;

    public static MainApplication getInstance2() {
        return instance3;
    }

    @Override
    public void clearAll() {
        super.clearAll();
        // Set after the superclass has cleared its data, so the refresh handler knows a reload is
        // due.
        RefreshHandler.refreshRequired = true;
    }

    @Override
    public AppConfiguration getConfig() {
        // The constructor passes an AppConfiguration to the superclass, which this cast relies on.
        return (AppConfiguration) super.getConfig();
    }

    public WidgetPlacement getSession() {
        return this.sessionStore;
    }

    public MainApplication(Application app, AppConfiguration config, SecureStorage encryptor, WidgetPlacement sessionStore2) {
        super(app, config, encryptor);
        this.sessionStore = sessionStore2;
        instance3 = this;
        LocalBroadcasts localBroadcastManager = LocalBroadcasts.getInstance(app);
        // Ticket, parking and taxi each register two receivers: a config receiver on the shared
        // sync filter and a provider on its own stack-service filter.
        IntentFilter syncIntentFilter = SuggestedItemsSync.getSyncIntentFilter();
        localBroadcastManager.registerReceiver(new TicketWidgetConfig(), syncIntentFilter);
        localBroadcastManager.registerReceiver(new TicketWidgetProvider(), TicketWidgetStackService.getIntentFilter());
        localBroadcastManager.registerReceiver(new ParkingWidgetConfig(), syncIntentFilter);
        localBroadcastManager.registerReceiver(new ParkingWidgetProvider(), ParkingWidgetStackService.createFilter());
        localBroadcastManager.registerReceiver(new TaxiWidgetProviderClass(), syncIntentFilter);
        localBroadcastManager.registerReceiver(new TaxiWidgetProvider(), TaxiWidgetStackService.getIntentFilter());
        ReceiverRegistrar.register(localBroadcastManager);
        // Runs after all receivers are registered, using the widget settings from the given
        // configuration.
        new WidgetUpdater(getBaseContext()).update(config.getWidgetConfig().getWidgetSettings());
    }
}
