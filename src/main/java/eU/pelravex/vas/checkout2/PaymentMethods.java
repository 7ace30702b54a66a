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

    public static final Parcelable.Creator<PaymentMethods> CREATOR = new ParcelCreator<>(PaymentMethods.class);

    public PaymentMethods() {
    }

    /**
     * The read order must match writeToParcel: parent data, payment flag, billing mode, then the
     * methods.
     */
    public PaymentMethods(Parcel in) {
        super(in);
        hasOrderPayment = ParcelUtils.readBoolean(in);
        orderBillingMode = ParcelUtils.readEnum(in, SupportStatus.class);
        paymentMethods = ParcelUtils.readTypedList(in, PaymentMethod2.CREATOR);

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

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        ParcelUtils.writeBoolean(hasOrderPayment, out);
        // The billing mode sits between the flag and the list in the parcel.
        ParcelUtils.writeEnum(out, orderBillingMode);
        out.writeTypedList(paymentMethods);
    }

    @Json
    public static class PaymentMethod2 extends PriceItem {

        public static final Parcelable.Creator<PaymentMethod2> CREATOR = new ParcelCreator<>(PaymentMethod2.class);

        public PaymentMethod2() {
        }

        protected PaymentMethod2(Parcel in) {
            super(in);
        }
    }

}
