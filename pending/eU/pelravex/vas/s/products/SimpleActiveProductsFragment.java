/*
 * Lighter variant of the parts screen that lists only town items. It adds the parking row actions
 * without a button creator and handles clicks only for tickets that are not validated. The header
 * uses its own string resource.
 */
package eu.pelravex.vas.s.products;

import app.collect.Converter;
import app.res.StringIds2;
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
import eu.pelravex.vas.impl.localitems.LocalItem;
import eu.pelravex.vas.impl.localitems.LocalItemsStorage;
import eu.pelravex.vas.query.ServiceRequest;
import eu.pelravex.vas.standalone.parking.ParkingViewActionsKt;

import java.util.List;

public class SimpleActiveProductsFragment extends BasePartsFragment {

    @Override
    protected MultiViewActionCreator.Builder<SimpleGroupedItems<LocalItem, String>, View> createViewActionBuilder() {
        MultiViewActionCreator.Builder<SimpleGroupedItems<LocalItem, String>, View> builder = super.createViewActionBuilder();
        builder.add(ParkingViewActionsKt.createOtherItemsActionCreator(getHost()));
        builder.add(ParkingViewActionsKt.createItemsActionCreator(getHost()));
        return builder;
    }

    @Override
    protected ServiceRequest<List<SimpleGroupedItems<LocalItem, String>>, LocalItemsStorage> getItemsSource() {
        // Limits the list to town items, so the header appears only when town items exist.
        return LocalItemsLists.townItems();
    }

    @Override
    protected Converter<? super SimpleGroupedItems<LocalItem, String>, ? extends CharSequence> getTitleProvider() {
        return TicketPresenters.ticketStatusText(getContext());
    }

    @Override
    protected Converter<? super SimpleGroupedItems<LocalItem, String>, ? extends Integer> getPriorityProvider() {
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

    @Override
    protected ValueAction<SimpleGroupedItems<LocalItem, String>> createItemCallback() {
        Match match = new Match<>();
        // Only not-validated tickets get a click target here.
        match.when(TicketFilters.notValidatedTickets()).then(TicketListSources.notValidatedTickets(getNavigator()));
        return ActionCallbacks.fromMatch(match);
    }

    @Override
    protected int getContentDescriptionResId() {
        return StringIds2.simpleProductsHeader;
    }
}
