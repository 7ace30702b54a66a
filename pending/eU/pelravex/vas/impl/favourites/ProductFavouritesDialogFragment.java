/*
 * Shows a dialog that lists the favourites saved for one product; tapping a row buys that
 * favourite and each row's menu offers further actions. The product and the list are kept in the
 * fragment arguments, where getProduct and getProducts read them and configureDialog fills the
 * list. onComponentReady wires the refresh path: when a row action's single-result operation
 * completes, selectionSource queries favourites for the product again. refreshHandler then writes
 * the new list into the arguments and reloads the adapter. configureDialog uses product and
 * favouriteAdapter, both of which onComponentReady sets.
 */
package eu.pelravex.vas.impl.favourites;

import app.android.resource.LayoutIds2;
import app.android.resource.MessageIds;
import app.favourites.FavouriteHandler;
import app.favourites.MenuItemBinder;
import app.favourites.ProductCondition;
import app.favourites.TwoLineItemBinder;
import app.favourites.ValueCallback2;
import app.favourites.ValueConsumer;
import app.collect.IdentityConverter;
import app.filters.SimpleBinding;
import app.text10.TextBinders;
import app.view2.ActionFactory;
import app.view2.ViewBindingCreator;
import adapter2.ItemListAdapter;
import adapter2.ItemListUpdater;
import dialogs4.DialogSelectionListener;
import app.favourites.ResultListener;
import eu.pelravex.android.dialog.DialogEvent;
import eu.pelravex.vas.amount.NamedEntity;
import eu.pelravex.vas.amount.ParamItem;
import eu.pelravex.vas.entity.SingleResultResponse;
import eu.pelravex.vas.favourite.ProductDialogEvent;
import eu.pelravex.vas.favourites.FavouriteProductRequest;
import eu.pelravex.vas.fragment.ScreenInitializer;
import eu.pelravex.vas.dialog4.ListDialogFragment;
import eu.pelravex.vas.impl.favourites.FavouriteItems.FavouriteProduct;
import eu.pelravex.vas.query.QueryFactory2;
import eu.pelravex.operations.event.NoOpHandler;
import datasource.DataSource;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class ProductFavouritesDialogFragment extends ListDialogFragment {

    /**
     * Argument keys for the favourites list and the product.
     */
    private static final String PRODUCTS_KEY = "ProductFavouritesDialogFragment.PRODUCTS";
    private static final String PRODUCT_KEY = "ProductFavouritesDialogFragment.PRODUCT";
    /**
     * Backs the ListView; both the first fill and each refresh go through loadItems.
     */
    private final ItemListAdapter<FavouriteProduct> adapter = new ItemListAdapter<>();
    private ValueCallback2<ParamItem> selectionSource;
    private NamedEntity product;
    private final SelectionListener selectionListener = new SelectionListener();
    private ViewBindingCreator<FavouriteProduct> favouriteAdapter;

    private void loadItems(List<FavouriteProduct> list) {
        // A new updater is built on every call and binds each favourite with the item layout and
        // favouriteAdapter, so favouriteAdapter must already exist.
        ItemListUpdater<FavouriteProduct> updater = new ItemListUpdater<>(adapter, new SimpleBinding<FavouriteProduct>(LayoutIds2.ITEM_LAYOUT,
                favouriteAdapter));
        updater.execute(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Turns row choices into dialog results: onValue, reached through MenuItemBinder, confirms an
     * update event, and onBuy, called from handleItemClick, confirms a buy event.
     */
    private class SelectionListener implements ValueCallback2<FavouriteProduct> {
        @Override
        public void onValue(FavouriteProduct value) {
            confirmDialogSelection(ProductDialogEvent.createUpdate(value));
        }

        public void onBuy(FavouriteProduct value) {
            confirmDialogSelection(ProductDialogEvent.createBuy(value));
        }
    }

    /**
     * Ignores the result code and always yields an add event; the Details button uses it.
     */
    private static DialogEvent createDialogForCode(Integer result) {
        return ProductDialogEvent.createAdd();
    }

    public static ProductFavouritesDialogFragment newInstance(List<FavouriteProduct> favourites, NamedEntity product) {
        ProductFavouritesDialogFragment retval = new ProductFavouritesDialogFragment();
        // Sized for the two entries stored below.
        Bundle arg = new Bundle(2);
        arg.putParcelable(PRODUCT_KEY, product);
        putProducts(favourites, arg);
        retval.setArguments(arg);
        return retval;
    }

    private void handleItemClick(AdapterView parent, View view, int position, long id) {
        FavouriteProduct product = adapter.getItem(position);
        selectionListener.onBuy(product);
    }

    private static void putProducts(List<FavouriteProduct> favourites, Bundle arg) {
        // Copies into an ArrayList because Bundle.putParcelableArrayList takes only that type;
        // later changes to the caller's list do not reach the bundle.
        arg.putParcelableArrayList(PRODUCTS_KEY, new ArrayList<>(favourites));
    }

    @Override
    protected void onComponentReady(Bundle savedInstanceState) {
        super.onComponentReady(savedInstanceState);
        // Cached so the dialog title and the refresh listener can use it.
        product = getProduct();
        QueryFactory2 queryFactory2 = getFragmentComponent().getQueryFactory();
        FavouriteHandler<ParamItem, FavouriteItems> refreshHandler = new FavouriteHandler<ParamItem, FavouriteItems>() {
            @Override
            public void handleSelection(ParamItem source, FavouriteItems collection) {
                List<FavouriteProduct> favourites = collection.getProducts();
                // Storing the new list in the arguments lets getProducts return it if the dialog
                // is configured again, for example after recreation.
                putProducts(favourites, getArguments());
                adapter.clear();
                loadItems(favourites);
            }
        };
        // Queries favourites for a ParamItem, which the identity converter passes through
        // unchanged, and hands the response to refreshHandler.
        selectionSource = FavouritesWiring.createSource(queryFactory2, refreshHandler, createOperation(FavouriteProductRequest.class, NoOpHandler.NO_OP),
                IdentityConverter.<ParamItem>getInstance());
        ValueConsumer<FavouriteProduct> dataSource = FavouritesWiring.createDataSource(createOperation(SingleResultResponse.class, NoOpHandler.NO_OP),
                new ResultListener<SingleResultResponse>() {
                    @Override
                    public void onResult(SingleResultResponse result) {
                        // Once a row action's operation returns, favourites for this product are
                        // queried again so the list shows the change.
                        selectionSource.onValue(product);
                    }
                }, getFragmentComponent().getQueryFactory());
        ProductCondition condition = FavouritesWiring.createPagination(getComponent().getRepository());
        // Row actions go to dataSource and selections to selectionListener.
        MenuItemBinder<FavouriteProduct> itemBinder = new MenuItemBinder<>(condition.isSingleParametrizedOnly(), dataSource, selectionListener);
        DataSource<FavouriteProduct> itemsSource = new DataSource<>(itemBinder);
        // Each row shows the name and the description, with actions taken from itemsSource.
        TwoLineItemBinder<FavouriteProduct> itemLayout = new TwoLineItemBinder<>(TextBinders.namedText(), TextBinders.withDescription(), ActionFactory.forSource(itemsSource));
        favouriteAdapter = new ViewBindingCreator<>(itemLayout);
    }

    @Override
    protected void configureDialog(AlertDialog.Builder builder, View view, Bundle savedInstanceState) {
        List<FavouriteProduct> favourites = getProducts();
        // Confirm just closes the dialog through the cancel listener; the title needs product,
        // which onComponentReady set.
        builder.setPositiveButton(MessageIds.CONFIRM, getCancelListener()).setTitle(product.getName());
        // Details confirms the add event produced by createDialogForCode.
        builder.setNeutralButton(MessageIds.DETAILS, new DialogSelectionListener<>(ProductFavouritesDialogFragment.this,
                ProductFavouritesDialogFragment::createDialogForCode));
        loadItems(favourites);
        ListView listView = getListView();
        listView.setAdapter(adapter);
        // A plain row tap counts as buying that favourite.
        listView.setOnItemClickListener(ProductFavouritesDialogFragment.this::handleItemClick);
    }

    @Override
    protected void onOperationCreated(ScreenInitializer initializer, Bundle savedInstanceState) {

    }

    NamedEntity getProduct() {
        return getArguments().getParcelable(PRODUCT_KEY);
    }

    @Override
    public boolean isCancelable() {
        // Reports the dialog as cancelable in every state.
        return true;
    }

    List<FavouriteProduct> getProducts() {
        return getArguments().getParcelableArrayList(PRODUCTS_KEY);
    }
}
