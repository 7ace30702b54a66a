/*
 * Launches the transport tickets menu screen for an item, always with the menu shown. The intent
 * carries a fixed menu-code extra of "MunicipalTransportMenu" whatever the item.
 */
package eu.pelravex.vas.s.transport;

import android.content.Context;

import app.collect.AddableIterable;

import eu.pelravex.vas.extras.IntentWriter;
import eu.pelravex.vas.impl.localitems.LocalItem;
import eu.pelravex.vas.menu2.MenuCodeExtras;

import launchers.ItemMenuLauncher;

public class MunicipalTransportMenu extends ItemMenuLauncher {
    public MunicipalTransportMenu(Context context) {
        super(TransportScreens.TransportScreen.TRANSPORT_TICKETS_MENU, context);
    }

    @Override
    protected void addExtras(AddableIterable<IntentWriter> addableIterable, LocalItem localItem) {
        // The item argument is not read here; only the constant menu code is added.
        addableIterable.add(new MenuCodeExtras("MunicipalTransportMenu"));
    }

    @Override
    protected boolean showsMenu() {
        return true;
    }
}
