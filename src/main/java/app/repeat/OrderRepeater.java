/*
 * Shows the repeat-order dialog and turns its result into entries. showRepeatDialog builds a
 * dialog from the products and shows it under a fixed tag; the constructor registered this object
 * as the listener for that tag. When a non-negative button is clicked with a non-empty product
 * list, each QuantityItem is mapped to an entry. The neutral button adds the entries as existing
 * entries. Any other button fires the optional completion event and then hands the entries to the
 * result callback.
 */
package app.repeat;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

import app.cart2.EntryResultHandler;
import app.collect.Factory;

import com.dorrebex.android.logic.event.EventPropagator;

import eu.pelravex.android.dialog.ButtonClickedEvent;
import eu.pelravex.android.dialog.DialogEventAdapter;
import eu.pelravex.android.dialog.DialogManager;
import eu.pelravex.android.utils.collection.CollectionUtils;
import eu.pelravex.vas.amount.QuantityVariantItem;
import eu.pelravex.vas.order2.ProductConsumer;
import eu.pelravex.vas.quantityitem.QuantityItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class OrderRepeater<AddedEntry> extends DialogEventAdapter {

    private EntryResultHandler<AddedEntry> entryAdder;
    private ProductConsumer<? super List<AddedEntry>> resultCallback;
    private EventPropagator<Void> onCompleted;
    private DialogManager dialogManager;
    private Factory<? extends DialogFragment, ? super Collection<? extends QuantityVariantItem>> dialogFactory;
    private Factory<? extends AddedEntry, ? super QuantityItem> entryMapper;

    public OrderRepeater(EntryResultHandler<AddedEntry> entryAdder, ProductConsumer<? super List<AddedEntry>> resultCallback,
                         DialogManager dialogManager, Factory<? extends AddedEntry, ? super QuantityItem> entryMapper,
                         Factory<? extends DialogFragment, ? super Collection<? extends QuantityVariantItem>> dialogFactory) {
        this.entryAdder = entryAdder;
        this.resultCallback = resultCallback;
        this.dialogManager = dialogManager;
        this.entryMapper = entryMapper;
        this.dialogFactory = dialogFactory;

        // This is the same tag that showRepeatDialog uses, so button clicks on that dialog reach
        // onButtonClicked.
        dialogManager.registerListener("OrderRepeater.order_repeat_dialog", this);
    }

    private void notifyResult(List<AddedEntry> orders) {
        // The completion event is optional and fires before the callback receives the entries.
        if (onCompleted != null) {
            onCompleted.propagateEvent(null);
        }
        resultCallback.accept(orders);
    }

    private void handleDialogResult(int result, List<QuantityItem> extra) {
        List<AddedEntry> orders = mapEntries(extra);

        // Example: neutral with two items adds two entries through entryAdder and skips both the
        // completion event and the result callback.
        if (result == DialogInterface.BUTTON_NEUTRAL) {
            addEntries(orders);
        } else {
            notifyResult(orders);
        }
    }

    private void addEntries(List<AddedEntry> orders) {
        entryAdder.addExistingEntries(orders);
    }

    private List<AddedEntry> mapEntries(List<QuantityItem> extra) {
        // The result has exactly one entry per item, in the dialog's order.
        List<AddedEntry> entries = new ArrayList<>(extra.size());
        for (QuantityItem item : extra) {
            entries.add(entryMapper.create(item));
        }
        return entries;
    }

    public void setOnCompleted(EventPropagator<Void> onCompleted) {
        this.onCompleted = onCompleted;
    }

    public void showRepeatDialog(Collection<? extends QuantityVariantItem> products) {
        DialogFragment dialog = dialogFactory.create(products);
        dialogManager.showDialog("OrderRepeater.order_repeat_dialog", dialog, this);
    }

    @Override
    public void onButtonClicked(ButtonClickedEvent event, int which, DialogFragment dialog) {
        // A negative click, a missing list or an empty list is ignored: nothing is added and no
        // callback runs.
        if (which != DialogInterface.BUTTON_NEGATIVE) {
            ArrayList<QuantityItem> extra = event.getData().getParcelableArrayList("RepeatOrderDialog.ARG_PRODUCTS");
            if (!CollectionUtils.isNullOrEmpty(extra)) {
                handleDialogResult(which, extra);
            }
        }
    }

}
