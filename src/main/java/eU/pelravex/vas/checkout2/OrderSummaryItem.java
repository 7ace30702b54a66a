/*
 * Base for summary entries that carry a showOnSummary flag, read from JSON and parceled as a
 * single boolean. PaymentMethod2 and OrderDeliveryInfo.DeliveryMethod call super first in both
 * their Parcel constructor and writeToParcel. This flag therefore comes first in their parcel
 * data.
 */
package eu.pelravex.vas.checkout2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.model.json.Json;
import unnamed.SummaryVisibility;

@Json
public class OrderSummaryItem implements Parcelable, SummaryVisibility {

    private boolean showOnSummary;

    public OrderSummaryItem() {
    }

    public OrderSummaryItem(Parcel in) {
        showOnSummary = ParcelUtils.readBoolean(in);
    }

    @Override
    public boolean isShowOnSummary() {
        return showOnSummary;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeBoolean(showOnSummary, dest);
    }

    public static final Creator<OrderSummaryItem> CREATOR = new ParcelCreator<>(OrderSummaryItem.class);
}
