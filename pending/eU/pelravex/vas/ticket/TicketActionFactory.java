/*
 * Singleton of helpers that take a fragment as $receiver and build navigation actions from it.
 * detailsAction opens the ticket details screen with arguments from LocalItemDetailsArgsFactory.
 * responseAction hands back the bridge's target action. ticketsListConfig builds a start action
 * for the tickets list screen.
 */
package eu.pelravex.vas.ticket;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.vas.action2.ParcelableTarget;
import eu.pelravex.vas.impl.FragmentBase;
import eu.pelravex.vas.impl.FragmentBridge;
import eu.pelravex.vas.impl.localitems.LocalItem;
import eu.pelravex.vas.intent.StartActions;
import eu.pelravex.vas.localitems.LocalItemDetailsArgsFactory;
import eu.pelravex.vas.s.transport.TransportActivityMapping;

public final class TicketActionFactory {
    public static final TicketActionFactory INSTANCE = new TicketActionFactory();

    private TicketActionFactory() {
    }

    public final ValueAction<LocalItem> detailsAction(FragmentBase $receiver) {
        // TicketListScreen.createItemActionCreator builds this same chain inline, so a change to
        // the details navigation must be made in both places.
        return $receiver.screenAction(TransportActivityMapping.TransportScreen.MOBILET_TRANSPORT_TICKET_DETAILS).withArgs(LocalItemDetailsArgsFactory.instance).prepare().build();
    }

    public final ValueAction<ParcelableTarget> responseAction(FragmentBridge $receiver) {
        return $receiver.getTargetAction();
    }

    public final StartActions.StartAction ticketsListConfig(FragmentBase $receiver) {
        return $receiver.startActions().forScreen(TransportActivityMapping.TransportScreen.MOBILET_TRANSPORT_TICKETS_LIST).prepare().build();
    }
}
