/*
 * Lists the active transport tickets stored for a menu code, sorted by the items loader, each row
 * opening a ticket details screen. Every row shows the item name and a subtitle from the item's
 * event date. It also shows an icon picked by a match that adds a counter rule for town tickets.
 * The menu code travels in the fragment arguments, set by newInstance and read back by
 * getStorageSource.
 */
package eu.pelravex.vas.s.transport;

import android.os.Bundle;

import app.fragments.HostInfo;

import catalog.TicketMenuExtras;

import app.collect.Converter;

import com.dorrebex.android.toolkit.Match;
import com.dorrebex.android.toolkit.adapters.AdapterViewsProvider;
import com.dorrebex.android.toolkit.adapters.SingleAdapterViewsProvider;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

import eu.pelravex.vas.localitems.model.EventDateMapper;
import eu.pelravex.vas.impl.localitems.LocalItem;
import eu.pelravex.vas.impl.localitems.LocalItemsStorage;
import eu.pelravex.vas.intent.IntentWindowActionCreator;
import eu.pelravex.vas.localitems.LocalItemDetailsArgsFactory;
import eu.pelravex.vas.localitems.LocalItemsListFragment;
import eu.pelravex.vas.localitems.LocalItemsLoaders;
import eu.pelravex.vas.matchers.Mappers;
import eu.pelravex.vas.navigation.Screen;
import eu.pelravex.vas.query.ServiceRequest;
import eu.pelravex.vas.functional.ChainedFunction;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.s.products.BaseActiveProductsFragment;

import formatting.DateFormatters;

import app.image.DrawableMappers;

import java.util.List;

import app.res.StringIds;

import app.text10.TextFormatters;

import app.tickets.ActionBuilders;
import app.tickets.TicketFilters;
import app.tickets.TicketPresenters;

import app.view2.ActionFactory;

public class TransportTicketsFragment extends LocalItemsListFragment {
    /**
     * String resource used as the subtitle prefix; it is different from the screen title returned
     * by getTitleResId.
     */
    private int getTitleRes() {
        return StringIds.ticketPrefix;
    }

    public static TransportTicketsFragment newInstance(String menuCode) {
        return (TransportTicketsFragment) HostInfo.forFragment(new TransportTicketsFragment())
                       .withExtras(new TicketMenuExtras(menuCode))
                       .build();
    }

    @Override
    public String getScreenKey() {
        return TransportScreens.TransportScreen.ACTIVE_TRANSPORT_TICKETS_LIST.getKey();
    }

    @Override
    protected void onCreateFragment(Bundle savedInstanceState) {
        super.onCreateFragment(savedInstanceState);
        // Runs after the base class's own creation steps, then asks for an options menu.
        setHasOptionsMenu(true);
    }

    @Override
    protected AdapterViewsProvider<LocalItem> createAdapterViewsProvider() {
        // The prefix is resolved once per provider, so each row reuses the same text.
        final String title = getContext().getString(getTitleRes());
        // Item subtitle: event date formatted for the locale, prefixed with the title
        ChainedFunction subtitle = Functions.wrap(EventDateMapper.getInstance()).andThen(DateFormatters.forContext(getContext())).andThen(TextFormatters.prefixed(title + " "));
        // Clicking a row builds details arguments from the item with LocalItemDetailsArgsFactory
        // and opens the screen given by getDetailsAction.
        ViewActionCreator creator = ActionFactory.clickAction(new IntentWindowActionCreator<>(getHost(), LocalItemDetailsArgsFactory.INSTANCE, getDetailsAction()));
        // Row parts in order: name, date subtitle, a null source for the third field, and an icon
        // resource chosen by createMatchFunction.
        return new SingleAdapterViewsProvider<>(getContainerId(), ActionBuilders.buildActions(Mappers.nameMapper(), subtitle, Functions.nullSource(), DrawableMappers.resourceLoaderFor(getContext(), createMatchFunction())).add(creator).build());
    }

    @Override
    protected int getTitleResId() {
        return StringIds.activeTicketsTitle;
    }

    @Override
    protected ServiceRequest<List<LocalItem>, LocalItemsStorage> getStorageSource() {
        return LocalItemsLoaders.createSortedItemsLoader(TicketMenuExtras.readMenuCode(getArguments()));
    }

    /**
     * Subclasses can override this to choose icons with a different rule set.
     */
    protected Converter<? super LocalItem, Integer> createMatchFunction() {
        return Functions.matchFunction(TicketPresenters.addCounterRule(new Match<>(), TicketFilters.townTicketsKind()));
    }

    /**
     * Subclasses can override this to open a different details screen.
     */
    protected Screen getDetailsAction() {
        return TransportScreens.TransportScreen.TRANSPORT_TICKET_DETAILS;
    }

    protected int getContainerId() {
        return BaseActiveProductsFragment.resolveLayoutId(getContext());
    }
}
