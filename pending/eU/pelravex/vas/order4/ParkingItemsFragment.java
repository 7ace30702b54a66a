/*
 * Shows the active parking items list on top of the shared active-products fragment base. The base
 * pulls grouped LocalItem lists from getItemsSource and renders each group through the title,
 * subtitle, priority and description converters declared here. When a list arrives,
 * createItemsCallback fills the recycler and also runs a Match that picks a fragment action
 * depending on whether the list is empty. initViews adds the parking title and an action that
 * marks the refresh menu view as an accessibility heading.
 */
package eu.pelravex.vas.order4;

import ui.adapter.RecyclerFillers;
import app.collections3.CollectionPredicates;
import app.collect.Converter;
import fragments.FragmentActions;
import app.res.AttrIds;
import app.res.DrawableIds;
import app.res.StringIds;
import res.ViewIds;
import app.tickets.LocalItemsLists;
import app.tickets.TicketListSources;
import app.tickets.TicketPresenters;
import app.view2.ActionFactory;
import app.view2.MappedViewActionCreator;
import app.view2.TextViewActions;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.toolkit.Match;
import com.dorrebex.android.toolkit.model.SimpleGroupedItems;
import com.dorrebex.android.toolkit.recyclerview.DiffComparatorsKt;
import com.dorrebex.android.toolkit.view.MultiViewActionCreator;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

import eu.pelravex.vas.fragment.ScreenInitializer;
import eu.pelravex.vas.functional.ConstantValue;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.s.products.BaseActiveProductsFragment;
import eu.pelravex.vas.impl.localitems.LocalItem;
import eu.pelravex.vas.impl.localitems.LocalItemsStorage;
import eu.pelravex.vas.query.ServiceRequest;
import eu.pelravex.vas.standalone.parking.ParkingViewActionsKt;

import java.util.List;

public class ParkingItemsFragment extends BaseActiveProductsFragment {

    private VoidAction createRefreshAction() {
        return () -> showRefreshView();
    }

    /**
     * Builds the per-list consumer. The fragment comes from the value that the view action creator
     * maps, and each received list selects an action and runs it against that fragment.
     */
    private static ValueAction createItemsConsumer(Match match, Fragment me) {
        return (ValueAction<List>) it -> applyMatchedItems(match, me, it);
    }

    /**
     * getResult returns the action registered for a predicate that accepts the list, or the
     * default set in createActionCreator. The cast assumes every registered result is a
     * ValueAction that can take a Fragment.
     */
    private static void applyMatchedItems(Match match, Fragment me, List it) {
        ValueAction action = (ValueAction) match.getResult(it);
        action.execute(me);
    }

    private ViewActionCreator<List<SimpleGroupedItems<LocalItem, String>>, View> createActionCreator() {
        // A non-empty list runs the items action built on the fragment manager; an empty list
        // falls through to the default action.
        Match match = new Match();
        // The fragment manager is read once here, so both actions stay bound to the manager that
        // was current when the creator was built.
        FragmentManager fragmentManager = getFragmentManager();
        match.when(CollectionPredicates.notEmptyCollectionFilter()).then(FragmentActions.createItemsAction(fragmentManager));
        match.setDefault(FragmentActions.createDefaultAction(fragmentManager));
        // ConstantValue(this) makes the mapped value this fragment every time, so every list is
        // applied to the same fragment instance.
        return new MappedViewActionCreator<>((it) -> createItemsConsumer(match, it), new ConstantValue<>(this));
    }

    private static int getEmptyLayoutId() {
        return ViewIds.empty_view;
    }

    /**
     * The refresh view is looked up in the content view, and a missing view is tolerated, so the
     * action does nothing on layouts without it.
     */
    private void showRefreshView() {
        final View refreshHint = getContentView().findViewById(ViewIds.menu_refresh);
        if (refreshHint != null) {
            ViewCompat.setAccessibilityHeading(refreshHint, true);
        }
    }

    @Override
    protected int getLayoutId() {
        return DrawableIds.parking_items;
    }

    @Override
    protected void initViews(ScreenInitializer screenInitializer, Bundle savedInstanceState) {
        super.initViews(screenInitializer, savedInstanceState);
        // The title fill uses an identity formatter, so the parking_title string is shown
        // unchanged.
        screenInitializer.addFill(TextViewActions.textOnly(Functions.identity()), getStringSource(StringIds.parking_title));
        screenInitializer.addAction(createRefreshAction());
    }

    @Override
    protected MultiViewActionCreator.Builder<SimpleGroupedItems<LocalItem, String>, View> createViewActionBuilder() {
        MultiViewActionCreator.Builder<SimpleGroupedItems<LocalItem, String>, View> actionCreator = super.createViewActionBuilder();
        // Extends the base builder rather than replacing it, so the base item actions stay and the
        // other-items action is added after them.
        actionCreator.add(ParkingViewActionsKt.createOtherItemsActionCreator(getActionHandler()));
        return actionCreator;
    }

    @Override
    protected ServiceRequest<List<SimpleGroupedItems<LocalItem, String>>, LocalItemsStorage> getItemsSource() {
        return LocalItemsLists.parkingItems();
    }

    @Override
    protected Converter<? super SimpleGroupedItems<LocalItem, String>, ? extends CharSequence> getTitleProvider() {
        return TicketPresenters.parkingCountText();
    }

    @Override
    protected Converter<? super SimpleGroupedItems<LocalItem, String>, ? extends Integer> getPriorityProvider() {
        // Every group gets the same priority value, whatever it contains.
        return Functions.constant(AttrIds.parking_priority);
    }

    @Override
    protected Converter<? super SimpleGroupedItems<LocalItem, String>, CharSequence> getSubtitleProvider() {
        return TicketPresenters.parkingSubtitle(getResources(), getContext(), getTimeSource());
    }

    @Override
    protected Converter<? super SimpleGroupedItems<LocalItem, String>, ? extends CharSequence> getDescriptionProvider() {
        return Functions.nullSource();
    }

    @Override
    protected ValueAction<? super List<SimpleGroupedItems<LocalItem, String>>> createItemsCallback() {
        MultiViewActionCreator.Builder builder = new MultiViewActionCreator.Builder<>();
        // The decorated recycler is wrapped together with the empty view id, so one action covers
        // both the filled and the empty state.
        builder.add(ActionFactory.withEmptyView(getEmptyLayoutId(),
                RecyclerFillers.decoratedRecycler(getItemViewFactory(), getItemDecoration(), DiffComparatorsKt.itemsAreAlwaysDifferent)));
        builder.add(createActionCreator());
        // Combines the recycler filler and the match-based creator, so both run for each delivered
        // list.
        return toViewAction(builder.build());
    }

    @Override
    protected ValueAction<SimpleGroupedItems<LocalItem, String>> createItemCallback() {
        // Item selection is handed to TicketListSources.activeParkingList, using this fragment's
        // navigator.
        return TicketListSources.activeParkingList(getNavigator());
    }
}
