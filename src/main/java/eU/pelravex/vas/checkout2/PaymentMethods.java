/*
 * Adds an order payment flag, a billing mode, a list of PaymentMethod2 entries and a version
 * number on top of PaymentSettings. PaymentMethod2 is a PriceItem with no fields of its own.
 * OrderDetails stores and returns the selected method as this type under "PaymentInfo".
 */
package eu.pelravex.vas.checkout2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.forms.SupportStatus;
import eu.pelravex.vas.model.json.Json;

import java.util.List;

@Json
public class PaymentMethods extends PaymentSettings {

    private boolean hasOrderPayment;
    private SupportStatus orderBillingMode;
    private List<PaymentMethod2> paymentMethods;
    private int version;

    public static final Parcelable.Creator<PaymentMethods> CREATOR = new ParcelCreator<>(PaymentMethods.class);

    public PaymentMethods() {
    }

    /**
     * The read order must match writeToParcel: parent data, payment flag, billing mode, the
     * methods, then the version.
     */
    public PaymentMethods(Parcel in) {
        super(in);
        hasOrderPayment = ParcelUtils.readBoolean(in);
        // The enum goes through ParcelUtils and must pair with writeEnum in writeToParcel.
        orderBillingMode = ParcelUtils.readEnum(in, SupportStatus.class);
        paymentMethods = ParcelUtils.readTypedList(in, PaymentMethod2.CREATOR);
        // The version is the last int in the layout, so any new field has to be added after it on
        // both sides.
        version = in.readInt();

    }

    public SupportStatus getOrderBillingMode() {
        return orderBillingMode;
    }

    public List<PaymentMethod2> getPaymentMethods() {
        return paymentMethods;
    }

    public boolean isOrderPayment() {
        return hasOrderPayment;
    }

    public int getVersion() {
        return version;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        ParcelUtils.writeBoolean(hasOrderPayment, out);
        // Written between the boolean and the list, which is the position the constructor reads it
        // from.
        ParcelUtils.writeEnum(out, orderBillingMode);
        out.writeTypedList(paymentMethods);
        out.writeInt(version);
    }

    @Json
    public static class PaymentMethod2 extends PriceItem {

        /**
         * PaymentMethod2 adds no fields, so its parcel layout is exactly that of PriceItem.
         */
        public static final Parcelable.Creator<PaymentMethod2> CREATOR = new ParcelCreator<>(PaymentMethod2.class);

        public PaymentMethod2() {
        }

        protected PaymentMethod2(Parcel in) {
            super(in);
        }
    }

}
