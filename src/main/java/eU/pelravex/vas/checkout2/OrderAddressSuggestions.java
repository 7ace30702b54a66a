/*
 * A MapResult response that holds billing and delivery address suggestions, read by key, and is
 * the result type of OrderDetailsApi.getOrderDetails. Its keys are the same strings
 * ExtendedOrderDetails uses for its suggestion entries.
 */
package eu.pelravex.vas.checkout2;

import android.os.Parcel;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.MapResult;

public class OrderAddressSuggestions extends MapResult<Object> {

    public OrderAddressSuggestions() {
    }

    public OrderAddressSuggestions(Parcel in) {
        super(in);
    }

    public DeliveryAddresses getBillingAddressSuggestions() {
        return getValue("BillingAddressSuggestions");
    }

    public DeliveryAddresses getDeliveryAddressSuggestions() {
        return getValue("DeliveryAddressSuggestions");
    }

    public static final Creator<OrderAddressSuggestions> CREATOR = new ParcelCreator<>(OrderAddressSuggestions.class);

}
