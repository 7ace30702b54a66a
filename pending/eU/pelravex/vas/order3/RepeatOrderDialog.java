/*
 * Dialog that lists the products of a past order as checkable quantity rows and returns the ones
 * the user keeps. onCreate reads the products from the arguments, onCreateDialog builds the alert
 * dialog and an empty row container, and onActivityCreated builds the product selector and then
 * fills the container with one row per product. Clicking a row stores its index and starts the
 * selector, whose answer comes back through onResult to update that product and redraw its row.
 * The negative button closes with a bare event, and the other buttons send only selected products
 * with a nonzero quantity.
 */
package eu.pelravex.vas.order3;

import app.view2.StringResources;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import resource.LayoutIds;
import app.android.resource.MessageIds;
import app.android.resource.WidgetIds;

import app.collect.IdentityConverter;

import component.AddOrderCartComponent;
import component.AddOrderCartComponentProvider;

import inject.AccountInfoKt;

import productparams.ProductPresenterFactory;

import eu.pelravex.android.dialog.ButtonClickedEvent;
import eu.pelravex.vas.amount.Acceptor;
import eu.pelravex.vas.amount.QuantityVariantItem;
import eu.pelravex.vas.amount.ResultCallback;
import eu.pelravex.vas.amount2.OnExceedListener;
import eu.pelravex.vas.context.LocatedContextSupplier;
import eu.pelravex.vas.dialog4.BaseCurrencyFragment;
import eu.pelravex.vas.order2.OrderFlows;
import eu.pelravex.vas.order2.QuantityExceedListener;
import eu.pelravex.vas.quantityitem.CheckableQuantityItem;
import eu.pelravex.vas.quantityitem.QuantityItem;
import eu.pelravex.vas.strings.ResourceStrings;
import eu.pelravex.vas.util.ViewUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class RepeatOrderDialog extends BaseCurrencyFragment implements DialogInterface.OnClickListener,
        CheckableQuantityItem.ItemClickListener, ResultCallback<QuantityItem> {

    /**
     * Bundle key for the product list in the arguments, in the saved state and in the result
     * bundle sent on confirm.
     */
    private static final String ARG_PRODUCTS = "RepeatOrderDialog.ARG_PRODUCTS";

    /**
     * One presenter per product, in the same order as products and as the container's child views;
     * onResult depends on these three sharing indexes.
     */
    private List<CheckableQuantityItem> productPresenters = new ArrayList<CheckableQuantityItem>();
    private ArrayList<QuantityItem> products;

    private Acceptor<QuantityItem> selectOperation;

    private LinearLayout productsContainer;
    /**
     * Index of the row whose selector result is awaited, or -1 when none is pending.
     */
    private int changedItemIndex = -1;

    /**
     * Keeps the products that pass hasQuantity, in their original order; a new list is returned
     * and products itself is left unchanged.
     */
    private ArrayList<QuantityItem> getNonZeroProducts() {
        ArrayList<QuantityItem> ret = new ArrayList<QuantityItem>();
        for (QuantityItem item : products) {
            if (hasQuantity(item)) {
                ret.add(item);
            }
        }
        return ret;
    }

    /**
     * Wraps each variant item in a QuantityItem and stores the list as parcelable arguments, which
     * onCreate reads back.
     */
    public static RepeatOrderDialog newInstance(Collection<? extends QuantityVariantItem> quantityVariantItems) {
        ArrayList<QuantityItem> items = new ArrayList<QuantityItem>(quantityVariantItems.size());
        for (QuantityVariantItem item : quantityVariantItems) {
            items.add(new QuantityItem(item));
        }
        Bundle args = new Bundle(1);
        putProducts(items, args);
        RepeatOrderDialog ret = new RepeatOrderDialog();
        ret.setArguments(args);
        return ret;
    }

    private CheckableQuantityItem createProductPresenter(QuantityItem item, int index, OnExceedListener listener,
            StringResources resources) {
        CheckableQuantityItem ret = newProductPresenter(item, index, listener, resources);
        // The dialog receives row clicks so that onItemClicked can start the selector for that
        // row.
        ret.setItemClickListener(this);
        return ret;
    }

    private static void putProducts(ArrayList<QuantityItem> items, Bundle boundle) {
        boundle.putParcelableArrayList(ARG_PRODUCTS, items);
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    private boolean hasQuantity(QuantityItem product) {
        // compareTo is used so that a quantity such as 0.00 also counts as zero; a selected item
        // with quantity 0.00 gives compareTo 0 and is left out of the result.
        return product.isSelected2() && BigDecimal.ZERO.compareTo(product.getQuantity()) != 0;
    }

    private CheckableQuantityItem newProductPresenter(QuantityItem quantityItem, int index, OnExceedListener listener,
            StringResources resources) {
        return new CheckableQuantityItem(quantityItem, LayoutIds.checkable_quantity_item, index, resources, listener,
                getSettings().getItemSettings().getFormat());
    }

    @Override
    public void onEditStarted() {
        /* Nothing to do */
    }

    @Override
    public void onEditFinished() {
        /* Nothing to do */
    }

    /**
     * Does nothing when no product list was stored. Each row gets index i equal to its position in
     * products, so presenter i, child view i and product i always belong together.
     */
    private void addProductViews() {
        if (products == null) {
            return;
        }
        ResourceStrings resources = new ResourceStrings(getContext(), getSettings());
        QuantityExceedListener listener = new QuantityExceedListener(resources, getContext());
        int i = 0;
        for (QuantityItem item : products) {
            CheckableQuantityItem presenter = createProductPresenter(item, i, listener, resources);
            productPresenters.add(presenter);
            View v = presenter.createView(productsContainer);
            // The holder is kept as the view's tag so onResult can fetch it again from the child
            // view at the same index.
            CheckableQuantityItem.ViewHolder2 holder = (CheckableQuantityItem.ViewHolder2) presenter.createAction(v);
            v.setTag(holder);
            presenter.execute3(holder);
            productsContainer.addView(v);
            i++;
        }
    }

    @Override
    public void onItemClicked(QuantityItem item, int index) {
        // The index has to be stored before the selector starts, because onResult only learns
        // which row to update from this field.
        changedItemIndex = index;
        selectOperation.accept(item);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // In the fragment lifecycle this runs after onCreateDialog, so productsContainer already
        // exists when addProductViews fills it.
        AddOrderCartComponent component = AccountInfoKt.findProvider(this, AddOrderCartComponentProvider.class)
                .getComponent();
        IdentityConverter converter = IdentityConverter.instance();
        LocatedContextSupplier contextSupplier = new LocatedContextSupplier(component.getContextLocator());
        selectOperation = OrderFlows.createProductSelector(converter, this, ProductPresenterFactory
            .create(component.getProductsSource(), ProductPresenterFactory.entriesIntentContextProvider(this),
                converter, "RepeatOrderDialog.PARAMS_RESOLVER", contextSupplier));
        addProductViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The product list always comes from the arguments, while only the pending index is taken
        // from saved state.
        products = getArguments().getParcelableArrayList(ARG_PRODUCTS);
        if (savedInstanceState != null) {
            // Falls back to -1, meaning no row is waiting for a result.
            changedItemIndex = savedInstanceState.getInt("changed_item_index", -1);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ButtonClickedEvent event;
        // Any button other than negative, which covers positive and the optional neutral one,
        // sends the nonzero products; when none qualify the click is ignored and
        // confirmDialogSelection is never called.
        switch (which) {
            case DialogInterface.BUTTON_NEGATIVE:
                event = new ButtonClickedEvent(which);
                break;
            default:
                ArrayList<QuantityItem> nonZeroProducts = getNonZeroProducts();
                if (nonZeroProducts.isEmpty()) {
                    return;
                } else {
                    Bundle result = new Bundle(1);
                    putProducts(nonZeroProducts, result);
                    event = new ButtonClickedEvent(which, result);
                }
                break;
        }
        confirmDialogSelection(event);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getStringResource(MessageIds.repeat_order_title));
        registerButtonListener(this, DialogInterface.BUTTON_POSITIVE);
        builder.setPositiveButton(ViewUtils.getErrorText(getSettings(), getContext()), this);
        // The neutral button is registered and added only when the order settings enable it.
        if (getSettings().getOrderSettings().isNeutralButtonEnabled()) {
            registerButtonListener(this, DialogInterface.BUTTON_NEUTRAL);
            builder.setNeutralButton(getString(MessageIds.repeat_order_neutral), this);
        }
        builder.setNegativeButton(MessageIds.cancel, this);

        final View v = View.inflate(getContext(), LayoutIds.repeat_order_dialog, null);
        // Kept so addProductViews and onResult can reach the rows later.
        productsContainer = (LinearLayout) v.findViewById(WidgetIds.products_container);
        builder.setView(v);

        AlertDialog dialog = builder.create();
        attachButtonListeners(dialog);
        return dialog;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList(ARG_PRODUCTS, products);
        // Saved so that a selector result arriving after the fragment is recreated can still find
        // its row.
        outState.putInt("changed_item_index", changedItemIndex);
    }

    @Override
    public void onResult(QuantityItem result) {
        // Uses the index set in onItemClicked; for example, after clicking row 2 the result
        // updates products[2], rebinds presenter 2 with the holder of child view 2, then resets
        // the index to -1. The product is also marked selected and locked.
        QuantityItem item = products.get(changedItemIndex);
        item.setSelected(true);
        item.setLocked(true);
        item.setParameters(result.getParameters());
        item.setLinkedId(result.getLinkedId());
        item.setQuantity(result.getQuantity());
        CheckableQuantityItem presenter = productPresenters.get(changedItemIndex);
        View childView = productsContainer.getChildAt(changedItemIndex);
        CheckableQuantityItem.ViewHolder2 holder = (CheckableQuantityItem.ViewHolder2) childView.getTag();
        presenter.bindWithPicker(holder);
        changedItemIndex = -1;
    }
}
