/*
 * Declares what a products list needs beyond the base ListDependencies: a bus for selected product
 * and category pairs, an item source for each view mode, a product select listener, a source of
 * sorted long lists and a holder provider.
 */
package app.products;

import com.dorrebex.android.logic.event.EventPropagator;
import com.dorrebex.android.logic.event.EventSource;

import eu.pelravex.vas.common.SortedLongList;
import eu.pelravex.vas.list.ListDependencies;
import eu.pelravex.vas.list.ListPresentation.Settings.ViewMode;
import eu.pelravex.vas.productlist.ProductSelectListener;
import eu.pelravex.vas.products.CartProductItem;
import eu.pelravex.vas.products.Product;
import eu.pelravex.vas.products.ProductsListInfo;

import selection.HolderProvider;

import common.LabelValue;

import app.filters.ItemSource;

public interface ProductsListContract extends ListDependencies {
    EventPropagator<? super LabelValue<ProductsListInfo, Long>> getSelectionBus();

    ItemSource<? super CartProductItem> getItemProvider(ViewMode viewMode);

    ProductSelectListener<? super Product> getListener2();

    EventSource<SortedLongList> getEventSource();

    HolderProvider getHolderProvider();
}
