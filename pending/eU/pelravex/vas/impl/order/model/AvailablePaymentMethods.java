/*
 * Holds the payment choices for an order: a list of PaymentMethod entries, the order's billing
 * mode and a hasOrderPayment flag, on top of OrderMethodsInfo. Simple XML fills the fields from
 * input. The Parcel constructor and writeToParcel carry them in a fixed order after the base
 * class's fields.
 */
package eu.pelravex.vas.impl.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.billing.OrderBillingMode;
import eu.pelravex.vas.model.json.Json;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;

@Json
public class AvailablePaymentMethods extends OrderMethodsInfo {

    public static final String AVAILABLE_PAYMENT_METHODS_KEY = "availablePaymentMethods";

    public static final Parcelable.Creator<AvailablePaymentMethods> CREATOR = new ClassParcelableCreator<AvailablePaymentMethods>(AvailablePaymentMethods.class);

    /**
     * Optional in the input, so paymentMethods can be null. The billing mode and the flag are
     * required.
     */
    @ElementList(required = false, empty = false)
    private List<PaymentMethod> paymentMethods;
    @Element
    private OrderBillingMode orderBillingMode;
    @Element
    private boolean hasOrderPayment;


    /**
     * Reads the flag, then the billing mode through OrderBillingMode.VALUES, then the list. This
     * is the same order in which writeToParcel writes them.
     */
    public AvailablePaymentMethods(Parcel parcel) {
        super(parcel);
        this.hasOrderPayment = ParcelUtils.readBoolean(parcel);
        this.orderBillingMode = ParcelUtils.readEnum(parcel, OrderBillingMode.VALUES);
        this.paymentMethods = ParcelUtils.readTypedList(parcel, PaymentMethod.CREATOR);
    }

    public AvailablePaymentMethods() {
        super();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        ParcelUtils.writeBoolean(hasOrderPayment, dest);
        ParcelUtils.writeEnum(dest, orderBillingMode);
        dest.writeTypedList(paymentMethods);
    }

    public List<PaymentMethod> getPaymentMethods() {
        return paymentMethods;
    }

    public OrderBillingMode getOrderBillingMode() {
        return orderBillingMode;
    }

    public boolean getHasOrderPayment() {
        return hasOrderPayment;
    }

    /**
     * Adds no fields or behaviour to OrderMethod and parcels exactly as its base does.
     */
    @Json
    public static class PaymentMethod extends OrderMethod {

        public static final Parcelable.Creator<PaymentMethod> CREATOR = new ClassParcelableCreator<PaymentMethod>(PaymentMethod.class);

        protected PaymentMethod(Parcel parcel) {
            super(parcel);
        }

        public PaymentMethod() {
            super();
        }
    }
}
