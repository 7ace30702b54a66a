/*
 * Extends OrderDetails with typed accessors over its keyed value store for delivery and payment
 * methods, delivery and billing addresses, and delivery info. Address reads go through getAddress,
 * which hides a stored address whose name is empty. copyFrom copies the base entries before these.
 */
package eu.pelravex.vas.checkout2;

import android.os.Parcel;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.address2.Address2;

public class OrderDetails2 extends OrderDetails {

    protected <A extends Address2> A getAddress(String addrName) {
        Address2 addr = getValue(addrName);
        // Returns null both when the key is absent and when the stored address has an empty name.
        // The unchecked cast takes its type from the caller, so a wrong A only fails with
        // ClassCastException where the caller uses the result.
        return addr != null && !addr.isNameEmpty() ? (A) addr : null;
    }

    public DeliveryMethods getAvailableDeliveryMethods() {
        return getValue("AvailableDeliveryMethods");
    }

    public void setAvailableDeliveryMethods(DeliveryMethods methods) {
        putValue(methods, "AvailableDeliveryMethods");
    }

    public PaymentMethods getAvailablePaymentMethods() {
        return getValue("AvailablePaymentMethods");
    }

    public void setAvailablePaymentMethods(PaymentMethods methods) {
        putValue(methods, "AvailablePaymentMethods");
    }

    public void copyFrom(OrderDetails2 other) {
        super.copyFrom(other);
        setAvailableDeliveryMethods(other.getAvailableDeliveryMethods());
        setAvailablePaymentMethods(other.getAvailablePaymentMethods());
        // Addresses are copied through the getters, so an address with an empty name is put here
        // as null rather than copied.
        putValue(other.getDeliveryAddress(), "DeliveryAddress");
        putValue(other.getDeliveryInfo(), "DeliveryInfo");
        putValue(other.getBillingAddress(), "BillingAddress");
    }

    /**
     * The DeliveryAddress entry is cast to AddressWithNotes, so it must have been stored as one.
     */
    public AddressWithNotes getDeliveryAddress() {
        return getAddress("DeliveryAddress");
    }

    public OrderDeliveryInfo getDeliveryInfo() {
        return getValue("DeliveryInfo");
    }

    public Address2 getBillingAddress() {
        return getAddress("BillingAddress");
    }

    public void setBillingAddress(Address2 address) {
        putValue(address, "BillingAddress");
    }

    public static final Creator<OrderDetails2> CREATOR = new ParcelCreator<>(OrderDetails2.class);

    public OrderDetails2() {
    }

    public OrderDetails2(Parcel in) {
        super(in);
    }

}
