/*
 * A map-backed result for order details. The status checks delegate to OrderDeliveryRequests
 * predicates applied to getStatus(). The typed getters cast whatever is stored under the keys
 * "Discounts", "Terms" and "PaymentInfo". copyFrom moves just those three entries from another
 * instance into this one.
 */
package eu.pelravex.vas.checkout2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.checkout.OrderDeliveryRequests;
import eu.pelravex.vas.dynamicform.FormContainer;
import eu.pelravex.vas.entity.MapResult;
import eu.pelravex.vas.terms.TermsList;

import order.RetryableResult;

public class OrderDetails extends MapResult<Object> implements RetryableResult {

    public static final Parcelable.Creator<OrderDetails> CREATOR = new ParcelCreator<>(OrderDetails.class);

    public OrderDetails() {
    }

    public OrderDetails(Parcel in) {
        super(in);
    }

    @Override
    public boolean isRetryable() {
        return OrderDeliveryRequests.isState3(getStatus());
    }

    @Override
    public boolean isExpired() {
        return OrderDeliveryRequests.isState4(getStatus());
    }

    @Override
    public boolean isRejected() {
        return OrderDeliveryRequests.isState2(getStatus());
    }

    public FormContainer getDiscounts() {
        // The cast throws ClassCastException if the map holds some other type under this key.
        return (FormContainer) getValue("Discounts");
    }

    public TermsList getTerms() {
        return (TermsList) getValue("Terms");
    }

    public PaymentMethod2 getPaymentInfo() {
        return (PaymentMethod2) getValue("PaymentInfo");
    }

    public void setPaymentInfo(PaymentMethod2 paymentMethod) {
        putValue(paymentMethod, "PaymentInfo");
    }

    /**
     * Only payment info, terms and discounts are copied over, and status and every other entry
     * keep their current values.
     */
    public void copyFrom(OrderDetails orderDetails) {
        setPaymentInfo(orderDetails.getPaymentInfo());
        putValue(orderDetails.getTerms(), "Terms");
        putValue(orderDetails.getDiscounts(), "Discounts");
    }
}
