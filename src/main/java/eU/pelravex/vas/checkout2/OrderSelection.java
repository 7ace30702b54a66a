/*
 * Holds the state of one selectable checkout entry: an order, a list of location summaries and a
 * submitted flag set through the toggle handler. It counts as checked only when the order has a
 * billing address and the flag is set. Its enabled state mirrors the order's payment settings. All
 * three fields go through the parcel in the same order.
 */
package eu.pelravex.vas.checkout2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import app.products.ItemSource;
import com.dorrebex.android.parcel.ParcelUtils;
import eu.pelravex.vas.forms.Selectable;
import eu.pelravex.vas.forms.ToggleHandler;
import eu.pelravex.vas.location7.LocationSummary;

import java.util.ArrayList;
import java.util.List;

public class OrderSelection implements Parcelable, ItemSource, Selectable, ToggleHandler {

    public static final Creator<OrderSelection> CREATOR = new ParcelCreator<>(OrderSelection.class);


    /**
     * Must be set through setOrder before isChecked or isEnabled is called, because both read from
     * it.
     */
    private ExtendedOrderDetails order;


    private List<? extends LocationSummary> items;


    /**
     * Written only through setValue and restored from the parcel; it starts as false.
     */
    private boolean submitted;

    public OrderSelection() {
        super();
    }

    /**
     * Reads the order, the items and the flag in the order writeToParcel writes them.
     */
    public OrderSelection(Parcel src) {
        order = src.readParcelable(ExtendedOrderDetails.class.getClassLoader());
        // Items are read into a fresh ArrayList, whatever list type was originally set.
        items = ParcelUtils.readCollection(new ArrayList<>(), src);
        submitted = ParcelUtils.readBoolean(src);
    }

    public void setOrder(ExtendedOrderDetails order) {
        this.order = order;
    }

    @Override
    public List<? extends LocationSummary> getItems() {
        return items;
    }

    @Override
    public boolean isChecked() {
        // Both conditions are required: a set flag without a billing address still reports
        // unchecked.
        return order.hasBillingAddress() && submitted;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void setItems(List<? extends LocationSummary> items) {
        this.items = items;
    }

    @Override
    public void setValue(boolean value) {
        submitted = value;
    }

    public ExtendedOrderDetails getOrder() {
        return order;
    }

    public boolean isEnabled() {
        // The enabled state comes from the single-method flag of the order's available payment methods.
        return order.getAvailablePaymentMethods().isShowSingleMethod();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is parcelled with the incoming flags, while the items and the flag go through
        // ParcelUtils.
        dest.writeParcelable(order, flags);
        ParcelUtils.writeCollection(items, dest);
        ParcelUtils.writeBoolean(submitted, dest);
    }
}
