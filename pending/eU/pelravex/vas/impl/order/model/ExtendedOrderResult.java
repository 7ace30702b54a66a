/*
 * Gives typed access to order sections stored by key in the inherited value map: payment and
 * delivery methods, delivery info, and the delivery and billing addresses. Each getter casts
 * whatever is stored under its key, so a value of another type fails with ClassCastException.
 * Addresses pass through getAddress, which treats an address with empty names as absent. copyFrom
 * copies the parent state first and then each section, one key at a time.
 */
package eu.pelravex.vas.impl.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.address.AddressDetails;

import com.dorrebex.android.parcel.ClassParcelableCreator;

public class ExtendedOrderResult extends SimpleOrderResult {

    private static final String PAYMENT_METHODS_KEY = "AvailablePaymentMethods";
    private static final String DELIVERY_ADDRESS_KEY = "DeliveryAddress";
    private static final String DELIVERY_INFO_KEY = "DeliveryInfo";
    private static final String DELIVERY_METHODS_KEY = "AvailableDeliveryMethods";
    private static final String BILLING_ADDRESS_KEY = "BillingAddress";

    public static final Parcelable.Creator<ExtendedOrderResult> CREATOR = new ClassParcelableCreator<ExtendedOrderResult>(
            ExtendedOrderResult.class);

    public ExtendedOrderResult(Parcel in) {
        super(in);
    }

    public ExtendedOrderResult() {

    }

    public AvailablePaymentMethods getAvailablePaymentMethods() {
        return (AvailablePaymentMethods) getValue(PAYMENT_METHODS_KEY);
    }

    public OrderDeliveryAddress getDeliveryAddress() {
        return getAddress(DELIVERY_ADDRESS_KEY);
    }

    /**
     * An address with empty names gives the same null result as a missing one. The cast is
     * unchecked, so a type mismatch surfaces only where the caller assigns the result.
     */
    protected <A extends AddressDetails> A getAddress(String key) {
        @SuppressWarnings("unchecked")
        A address = (A) getValue(key);
        if (address == null || address.isNamesEmpty()) {
            address = null;
        }
        return address;
    }

    public DeliveryInfo getDeliveryInfo() {
        return (DeliveryInfo) getValue(DELIVERY_INFO_KEY);
    }

    /**
     * Copies through the getters, so an address in other whose names are empty is passed to
     * putValue as null here.
     */
    public void copyFrom(ExtendedOrderResult other) {
        super.copyFrom(other);
        putValue(other.getAvailableDeliveryMethods(), DELIVERY_METHODS_KEY);
        putValue(other.getAvailablePaymentMethods(), PAYMENT_METHODS_KEY);
        putValue(other.getDeliveryAddress(), DELIVERY_ADDRESS_KEY);
        putValue(other.getDeliveryInfo(), DELIVERY_INFO_KEY);
        putValue(other.getBillingAddress(), BILLING_ADDRESS_KEY);
    }

    public AddressDetails getBillingAddress() {
        return getAddress(BILLING_ADDRESS_KEY);
    }

    public void setBillingAddress(AddressDetails address) {
        putValue(address, BILLING_ADDRESS_KEY);
    }

    public AvailableDeliveryMethods getAvailableDeliveryMethods() {
        return (AvailableDeliveryMethods) getValue(DELIVERY_METHODS_KEY);
    }
}
