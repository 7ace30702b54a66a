/*
 * Holds the collaborators a products list needs and hands them out through ProductsListContract.
 * The base DefaultListDependencies receives the list info, the category click listener, the cancel
 * listener and the enabled check. The controller is also its own product select listener:
 * getListener2 returns this, so a selected Product reaches the LongListener as its id. Apart from
 * the view-mode switch, each getter returns exactly what the constructor received.
 */
package app.products;

import com.dorrebex.android.logic.event.EventPropagator;
import com.dorrebex.android.logic.event.EventSource;

import eu.pelravex.vas.common.SortedLongList;
import eu.pelravex.vas.list.DefaultListDependencies;
import eu.pelravex.vas.list.ListPresentation.Settings.ViewMode;
import eu.pelravex.vas.productlist.ProductSelectListener;
import eu.pelravex.vas.products.Product;
import eu.pelravex.vas.products.ProductsListInfo;
import eu.pelravex.vas.products.CartProductItem;

import selection.HolderProvider;

import ui.product.LongListener;

import app.filters.ItemSource;
import app.filters.EnabledCheck;

import filters.CancelListener;

import common.LabelValue;

import listing.ListInfo;

import eu.pelravex.vas.categories.CategoryClickListener;

public class ProductsListController extends DefaultListDependencies
        implements ProductsListContract, ProductSelectListener<Product> {
    private LongListener selectionHandler;
    private ItemSource<? super CartProductItem> listItemProvider;
    private ItemSource<? super CartProductItem> gridItemProvider;
    private EventSource<SortedLongList> eventSource;
    /**
     * Returned unchanged by getHolderProvider; the factory methods in this package pass
     * HolderProviders.NONE.
     */
    private HolderProvider holderProvider;
    private EventPropagator<? super LabelValue<ProductsListInfo, Long>> selectedBus;

    @Override
    public ProductSelectListener<? super Product> getListener2() {
        return this;
    }

    @Override
    public void select(Product entity) {
        // entity must be non-null, and only its id reaches the handler, so two Product instances
        // with the same id produce the same call.
        selectionHandler.onValue(entity.getId());
    }

    public ProductsListController(LongListener selectionHandler, CategoryClickListener categoryClickListener,
            ItemSource<? super CartProductItem> listItemProvider,
            ItemSource<? super CartProductItem> gridItemProvider,
            EventSource<SortedLongList> eventSource, HolderProvider holderProvider, ListInfo productsListInfo,
            CancelListener cancelListener, EnabledCheck enabledCheck,
            EventPropagator<? super LabelValue<ProductsListInfo, Long>> selectionBus) {
        super(productsListInfo, categoryClickListener, cancelListener, enabledCheck);
        this.selectionHandler = selectionHandler;
        this.listItemProvider = listItemProvider;
        this.gridItemProvider = gridItemProvider;
        this.eventSource = eventSource;
        this.holderProvider = holderProvider;
        this.selectedBus = selectionBus;
    }

    @Override
    public EventPropagator<? super LabelValue<ProductsListInfo, Long>> getSelectionBus() {
        return selectedBus;
    }

    @Override
    public ItemSource<? super CartProductItem> getItemProvider(ViewMode viewMode) {
        // GRID gets the grid source and every other mode falls back to the list source; a null
        // viewMode makes the switch throw NullPointerException.
        switch (viewMode) {
            case GRID:
                return gridItemProvider;
            default:
                return listItemProvider;
        }
    }

    @Override
    public EventSource<SortedLongList> getEventSource() {
        return eventSource;
    }

    @Override
    public HolderProvider getHolderProvider() {
        return holderProvider;
    }
}
