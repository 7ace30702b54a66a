/*
 * Launches the not-validated tickets screen without a menu. The clicked local item travels to that
 * screen as details arguments written into the intent.
 */
package eu.pelravex.vas.s.transport;

import android.content.Context;

import app.collect.AddableIterable;

import eu.pelravex.vas.extras.IntentWriter;
import eu.pelravex.vas.impl.localitems.LocalItem;
import eu.pelravex.vas.localitems.LocalItemDetailsArgs;

import launchers.ItemMenuLauncher;

public final class NotValidatedTicketsMenu extends ItemMenuLauncher {
    public NotValidatedTicketsMenu(Context context) {
        super(TransportScreens.TransportScreen.NOT_VALIDATED_TICKETS, context);
    }

    @Override
    protected void addExtras(AddableIterable<IntentWriter> addable, LocalItem item) {
        addable.add(new LocalItemDetailsArgs(item));
    }

    @Override
    protected boolean showsMenu() {
        return false;
    }
}
