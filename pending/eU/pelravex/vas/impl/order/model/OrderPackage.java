/*
 * Tracks one package of an order: its entries, the FullOrderResult for it, and a confirmed flag.
 * The package counts as ready only once the result holds a billing address with names and
 * setConfirmed(true) has been called. Parceling writes the result, the entries and the flag in
 * that order, and the Parcel constructor reads them back in the same order.
 */
package eu.pelravex.vas.impl.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.EntriesHolder;
import eu.pelravex.android.finance.communication.query.serializer.request.PackageInfo;
import unnamed.PackageState;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.OrderEntry;

public class OrderPackage implements Parcelable, PackageState, EntriesHolder, PackageInfo {
    public static final Creator<OrderPackage> CREATOR = new ClassParcelableCreator<OrderPackage>(OrderPackage.class);

    private List<? extends OrderEntry> entries;
    private FullOrderResult result;
    private boolean confirmed;

    public OrderPackage(Parcel in) {
        result = in.readParcelable(FullOrderResult.class.getClassLoader());
        entries = ParcelUtils.readCollection(new ArrayList<OrderEntry>(), in);
        confirmed = ParcelUtils.readBoolean(in);
    }

    public OrderPackage() {

    }

    public FullOrderResult getResult() {
        return result;
    }

    public void setResult(FullOrderResult result) {
        this.result = result;
    }

    @Override
    public List<? extends OrderEntry> getEntries() {
        return entries;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(result, flags);
        ParcelUtils.writeCollection(entries, dest);
        ParcelUtils.writeBoolean(confirmed, dest);
    }

    @Override
    public void setEntries(List<? extends OrderEntry> entries) {
        this.entries = entries;
    }

    /**
     * A result must be set first; with no result this throws NullPointerException. Both conditions
     * must hold, so a confirmed package without a billing address is not ready.
     */
    @Override
    public boolean isReady() {
        return result.hasBillingAddress() && confirmed;
    }

    /**
     * Follows the result down to the billing mode of its available payment methods. It throws
     * NullPointerException when the result or its stored payment methods are null.
     */
    public boolean isSingleMethod() {
        return result.getAvailablePaymentMethods().getOrderBillingMode().isSingleMethod();
    }

    @Override
    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

}
