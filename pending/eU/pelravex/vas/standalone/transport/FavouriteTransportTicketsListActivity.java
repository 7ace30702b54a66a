/*
 * Favourites list screen for transport tickets that builds the row presenter from a click action,
 * the list data source and the event filter.
 */
package eu.pelravex.vas.standalone.transport;

import ticketing.ClickMapper;
import ticketing.ViewActionFactory;

import app.image.ImageFillers;

import app.events.filter.Predicates;

import app.filters.AdapterBinding;

import app.view2.ActionFactory;

import ui.adapter3.ItemMapper;

import app.res.AttrIds;
import app.res.DrawableIds;
import res.ViewIds;

import android.view.View;

import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.toolkit.view.OnDataViewClickListener;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

import eu.pelravex.vas.impl.favourites.FavouriteItems.FavouriteProduct;
import eu.pelravex.vas.impl.favourites.FavouritesListActivity;
import eu.pelravex.vas.functional.Functions;

import lists.ListAdapterWrapper;
import lists.ListDataSource;
import lists.ViewActionAdapter;

import ui.product.OrderLineUtils;

public class FavouriteTransportTicketsListActivity extends FavouritesListActivity {
    @Override
    public ItemMapper<FavouriteProduct> createPresenter(OnDataViewClickListener<View, ? super FavouriteProduct> onClickListener, ListDataSource listDataSource, EventFilter<? super FavouriteProduct> eventFilter) {
        // The currency code is read from the data source once, when the presenter is built, and is
        // wrapped as a constant, so every click is mapped with that same code.
        ViewActionCreator clickCreator = ViewActionFactory.create(ClickMapper.map(Functions.constant(OrderLineUtils.getCurrencyCode(this.getDataSource())))::handle);
        ListAdapterWrapper adapterWrapper = new ListAdapterWrapper(listDataSource);
        // Row actions in this adapter come from the event filter and are applied over the wrapped
        // list source.
        ViewActionAdapter actionAdapter = new ViewActionAdapter<>(adapterWrapper, ActionFactory.fromEventFilter(eventFilter));
        // Each row combines four actions: the click action, showing view stringLowerP5 only when
        // the adapterWrapper predicate is false, the actions from the adapter, and an image filled
        // into that same view from a theme attribute.
        return new AdapterBinding<>(DrawableIds.drawableLowerL0, ActionFactory.combine(clickCreator, ActionFactory.showWhen(ViewIds.stringLowerP5, Predicates.notPredicate(adapterWrapper)), ActionFactory.fromAdapter(actionAdapter), ImageFillers.createResourceAction(ViewIds.stringLowerP5, this, AttrIds.attrUpperG)));
    }
}
