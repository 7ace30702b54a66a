/*
 * Variant of the parts screen that lists all local items, adds parking and button actions to each
 * row, and routes item clicks by ticket kind. Title, subtitle, description and priority come from
 * TicketPresenters, and the subtitle also depends on the screen's time source.
 */
package eu.pelravex.vas.s.products;

import app.collect.Converter;
import app.tickets.LocalItemsLists;
import app.tickets.TicketFilters;
import app.tickets.TicketListSources;
import app.tickets.TicketPresenters;

import android.view.View;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.Match;
import com.dorrebex.android.toolkit.model.SimpleGroupedItems;
import com.dorrebex.android.toolkit.view.MultiViewActionCreator;

import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.ticket.ItemButtonCreator;
import eu.pelravex.vas.impl.localitems.LocalItem;
import eu.pelravex.vas.impl.localitems.LocalItemsStorage;
import eu.pelravex.vas.query.ServiceRequest;
import eu.pelravex.vas.standalone.parking.ParkingViewActionsKt;

import java.util.List;

public class ExtendedActiveProductsFragment extends BasePartsFragment {

    @Override
    protected MultiViewActionCreator.Builder<SimpleGroupedItems<LocalItem, String>, View> createViewActionBuilder() {
        // Extra actions are appended after the base actions built by super.
        MultiViewActionCreator.Builder<SimpleGroupedItems<LocalItem, String>, View> builder = super.createViewActionBuilder();
        builder.add(ParkingViewActionsKt.createOtherItemsActionCreator(getHost()));
        // Only this variant adds ItemButtonCreator, driven by the screen's button handler.
        builder.add(new ItemButtonCreator(getButtonHandler()));
        builder.add(ParkingViewActionsKt.createItemsActionCreator(getHost()));
        return builder;
    }

    @Override
    protected ServiceRequest<List<SimpleGroupedItems<LocalItem, String>>, LocalItemsStorage> getItemsSource() {
        // Takes every local item, unlike SimpleActiveProductsFragment, which takes only town
        // items.
        return LocalItemsLists.allItems();
    }

    @Override
    protected Converter<? super SimpleGroupedItems<LocalItem, String>, ? extends CharSequence> getTitleProvider() {
        return TicketPresenters.ticketStatusText(getContext());
    }

    @Override
    protected Converter<? super SimpleGroupedItems<LocalItem, String>, ? extends Integer> getPriorityProvider() {
        // The count goes through the drawable resource loader that the base
        // createViewActionBuilder applies to priority values.
        return TicketPresenters.countValues();
    }

    @Override
    protected Converter<? super SimpleGroupedItems<LocalItem, String>, CharSequence> getSubtitleProvider() {
        return TicketPresenters.ticketStatusTextFor(getContext(), getTimeSource());
    }

    @Override
    protected Converter<? super SimpleGroupedItems<LocalItem, String>, ? extends CharSequence> getDescriptionProvider() {
        return TicketPresenters.ticketSubtitles(getFormatter(), getContext());
    }

    /**
     * Registers town, parking, event and taxi ticket filters in that order, each sending the
     * tapped group to its own list screen through the navigator.
     */
    @Override
    protected ValueAction<SimpleGroupedItems<LocalItem, String>> createItemCallback() {
        Match match = new Match<>();
        match.when(TicketFilters.townTickets()).then(TicketListSources.mobiletOrCallpayTickets(getNavigator()));
        match.when(TicketFilters.parkingTickets()).then(TicketListSources.activeParkingList(getNavigator()));
        match.when(TicketFilters.eventTickets()).then(TicketListSources.ticketsListSource(getNavigator()));
        match.when(TicketFilters.taxiTickets()).then(TicketListSources.taxiOrderStatusList(getNavigator()));
        return ActionCallbacks.fromMatch(match);
    }
}
