/*
 * Adds billing and delivery address suggestions and an order summary Cart to OrderDetails2, each
 * stored under a string key through the inherited getValue and putValue. copyFromExtended copies
 * the base details and then these three entries. hasBillingAddress reports whether a billing
 * address with a non-empty name is present.
 */
package eu.pelravex.vas.checkout2;

import android.os.Parcel;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.address2.Address2;

public class ExtendedOrderDetails extends OrderDetails2 {

    public DeliveryAddresses getBillingAddressSuggestions() {
        return getValue("BillingAddressSuggestions");
    }

    public void setBillingAddressSuggestions(DeliveryAddresses deliveryAddressSuggestions) {
        putValue(deliveryAddressSuggestions, "BillingAddressSuggestions");
    }

    public DeliveryAddresses getDeliveryAddressSuggestions() {
        return getValue("DeliveryAddressSuggestions");
    }

    public void setDeliveryAddressSuggestions(DeliveryAddresses deliveryAddressSuggestions) {
        putValue(deliveryAddressSuggestions, "DeliveryAddressSuggestions");
    }

    public Cart getOrderSummary() {
        return getValue("OrderSummary");
    }

    public void setOrderSummary(Cart summary) {
        putValue(summary, "OrderSummary");
    }

    public void copyFromExtended(ExtendedOrderDetails other) {
        // The base entries are copied first, then the three extended ones. Each value is put
        // exactly as other's getter returns it, including null.
        super.copyFrom(other);
        setOrderSummary(other.getOrderSummary());
        setBillingAddressSuggestions(other.getBillingAddressSuggestions());
        setDeliveryAddressSuggestions(other.getDeliveryAddressSuggestions());
    }

    public boolean hasBillingAddress() {
        Address2 billingAddress = getBillingAddress();
        return billingAddress != null && !billingAddress.isNameEmpty();
    }

    public static final Creator<ExtendedOrderDetails> CREATOR = new ParcelCreator<>(ExtendedOrderDetails.class);

    public ExtendedOrderDetails() {
    }

    protected ExtendedOrderDetails(Parcel in) {
        super(in);
    }

}
