/*
 * Lists the rooms of a hotel as orderable products under a header filled from the intent's filter
 * parameters. createListLoader returns a factory that builds a controller for each list fragment.
 * That factory combines a price-aware row binder with a product provider over the purchase
 * session's order source. attachFragment adds a PlainProductsListFragment under
 * "HOTEL_ROOMS_FRAGMENT", which getListFragment finds by tag. onFragmentCreate then inserts a
 * header view built from getRoomsSource() into the layout and fills it.
 */
package eu.pelravex.vas.standalone.hotels;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import app.api2.ClientFactory;
import app.view2.ActionFactory;
import app.view2.ButtonContent;
import app.collect.Factory;
import app.image.ApiService;
import app.filters.FinishOnEmpty;
import layouts.ScreenLayouts;
import listing.CategoryIdExtra;
import listing.ResourceHelpers;
import listing.RowHelpers;
import ui.product.NoOpConsumer;
import ui.product.OrderLineUtils;
import app.products.ProductsListController;
import app.products.ProductsListDependencies;
import app.products2.BaseProductsListActivity;
import res.Ids;
import res.Layouts;
import res.Strings;
import selection.SelectionSource;
import views.ViewCreatorFactory;

import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.logic.event.SimpleEventDispatcher;
import com.dorrebex.android.toolkit.adapters.SimpleItemViewProvider;
import com.dorrebex.android.toolkit.view.ViewActionCreator;
import com.dorrebex.android.toolkit.view.ViewCreatorAndFiller;

import eu.pelravex.vas.categories.NavigatingClickListener;
import eu.pelravex.vas.categories.NavigatorHolder;
import eu.pelravex.vas.order2.OrderDocument;
import eu.pelravex.vas.order2.ProductConsumer;
import eu.pelravex.vas.product.NullProductListener;
import eu.pelravex.vas.productlist.DetailRowBinder;
import eu.pelravex.vas.productlist.ProductViewProviders;
import eu.pelravex.vas.productlist2.AbstractProductsListFragment;
import eu.pelravex.vas.productlist2.PlainProductsListFragment;
import eu.pelravex.vas.purchase.ProductServices;
import eu.pelravex.vas.functional.ConstantValue;
import eu.pelravex.vas.strings.ResourceStrings;

import filters.FiltersParamsIntentManipulator;

import java.util.Currency;

public class HotelsRoomsActivity extends BaseProductsListActivity {
    @Override
    protected AbstractProductsListFragment getListFragment() {
        // Returns null if no fragment has this tag yet, and throws ClassCastException if the
        // tagged fragment is not an AbstractProductsListFragment.
        return (AbstractProductsListFragment) findFragmentByTag("HOTEL_ROOMS_FRAGMENT");
    }

    @Override
    protected Factory<? extends ProductsListController, ? super AbstractProductsListFragment> createListLoader(final SelectionSource<Object, Long> categoryId) {
        return new Factory<ProductsListController, AbstractProductsListFragment>() {
            @Override
            public ProductsListController create(AbstractProductsListFragment f) {
                // Each created controller gets its own ApiService. The row binder and the
                // controller share it.
                ApiService contentApi = ClientFactory.createApiService(HotelsRoomsActivity.this);
                // Currency and the net-price flag come from the config and are passed to the row
                // binder, so the prices shown follow config settings.
                final Currency currency = OrderLineUtils.getCurrency(getConfig());
                boolean netPrice = OrderLineUtils.isNetPrice(getConfig());
                // The row binder receives a NoOpConsumer as its product-details click listener.
                NoOpConsumer productDetailsClickListener = new NoOpConsumer();
                boolean isFavouriteEnabled = ProductsListDependencies.isFavouritesEnabled(getConfig());
                // Built from the selection source, this filter is how the row binder learns which
                // category is selected.
                EventFilter csi = ProductsListDependencies.createSelectedFilter(categoryId);
                ViewActionCreator w = ResourceHelpers.viewAction(getConfig().getSettings().getProvider());
                DetailRowBinder rowBinder = ProductViewProviders.createRowBinder(contentApi, netPrice, productDetailsClickListener, isFavouriteEnabled, csi, w, RowHelpers.forContext(HotelsRoomsActivity.this, getConfig().getStrings()), HotelsRoomsActivity.this, currency);
                // The same purchase consumer is passed in both consumer positions of
                // createOrderSource.
                ProductConsumer<OrderDocument> purchaseConsumer = ProductServices.createPurchaseProvider(getVasContext().getPurchaseSession(), getVasContext().getPurchaseApi());
                // Rows combine the detail binder with an order-capable product provider, and an
                // empty event handler serves as the filter's handler.
                ButtonContent itemBinder = ProductViewProviders.combineWithFilter(rowBinder, ProductViewProviders.createProductProvider(ProductsListDependencies.createOrderSource(getVasContext(), getVasContext().getPurchaseSession(), purchaseConsumer, purchaseConsumer), new ResourceStrings(HotelsRoomsActivity.this, getConfig())), ProductViewProviders.emptyEventHandler());

                // ConstantValue wraps a single view provider, so every row uses the roomListItem
                // layout with the combined binder.
                ConstantValue itemSource = new ConstantValue<>(new SimpleItemViewProvider<>(Layouts.roomListItem, ActionFactory.create(itemBinder)));
                // The navigator uses the fragment found by tag, so the rooms fragment must already
                // be attached when the factory runs.
                NavigatorHolder nav = new NavigatorHolder(getVasContext(), CategoryIdExtra.fromIntent(getIntent()), getListFragment());
                NavigatingClickListener listener  = new NavigatingClickListener(nav);
                // Two separate SimpleEventDispatcher instances are created, one per dispatcher
                // parameter. NullProductListener.INSTANCE fills the product-listener slot.
                return ProductsListDependencies.createController(NullProductListener.INSTANCE, listener, getListFragment(), new SimpleEventDispatcher<>(), getConfig(), contentApi, itemSource, new FinishOnEmpty(HotelsRoomsActivity.this, nav), HotelsRoomsActivity.this, nav, new SimpleEventDispatcher<>());
            }
        };
    }

    @Override
    protected void attachFragment(FragmentTransaction ft) {
        // The base class adds its fragments first, then the rooms fragment joins the same
        // transaction.
        super.attachFragment(ft);
        PlainProductsListFragment fragment = PlainProductsListFragment.newInstance(getCategoryIdExtra(), getProductIdExtra(), null);
        showFragment(ft, fragment, "HOTEL_ROOMS_FRAGMENT");
    }

    @Override
    protected void onFragmentCreate(Bundle savedInstanceState) {
        super.onFragmentCreate(savedInstanceState);
        ViewCreatorAndFiller creator = ViewCreatorFactory.create(getRoomsSource());
        // The hotelRooms layout must contain Ids.roomsHeaderContainer as a ViewGroup. Otherwise
        // the cast fails or addView throws NullPointerException.
        ViewGroup viewById = (ViewGroup) findViewById(Ids.roomsHeaderContainer);
        // Index 0 puts the header above the container's existing children. The -1 and -2 values
        // are MATCH_PARENT width and WRAP_CONTENT height.
        viewById.addView((View) creator.createView(getContext()), 0,
                new ViewGroup.LayoutParams(-1,-2));
        // The header is filled only after it has been added, using the filter parameters from the
        // launching intent.
        creator.execute(FiltersParamsIntentManipulator.getFiltersParams(getIntent()));
    }

    @Override
    protected int getLayoutId() {
        return ScreenLayouts.hotelRooms;
    }

    @Override
    protected CharSequence getTitleText() {
        return getString(Strings.hotelRoomsTitle);
    }
}
