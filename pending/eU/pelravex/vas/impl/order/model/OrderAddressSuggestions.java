/*
 * Reads the billing and delivery address suggestions from a map result keyed by name, casting each
 * stored value to AddressSuggestions; these keys and types match those that FullOrderResult
 * stores.
 */
package eu.pelravex.vas.impl.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.MapResult;

import com.dorrebex.android.parcel.ClassParcelableCreator;

public class OrderAddressSuggestions extends MapResult<Object> {
    public static final Parcelable.Creator<OrderAddressSuggestions> CREATOR = new ClassParcelableCreator<OrderAddressSuggestions>(
            OrderAddressSuggestions.class);

    private static final String BILLING_ADDRESS_SUGGESTIONS_KEY = "BillingAddressSuggestions";
    private static final String DELIVERY_ADDRESS_SUGGESTIONS_KEY = "DeliveryAddressSuggestions";

    public OrderAddressSuggestions() {

    }

    public OrderAddressSuggestions(Parcel in) {
        super(in);
    }

    /**
     * A value of another type stored under this key makes the cast throw ClassCastException.
     */
    public AddressSuggestions getDeliveryAddressSuggestions() {
        return (AddressSuggestions) getValue(DELIVERY_ADDRESS_SUGGESTIONS_KEY);
    }

    public AddressSuggestions getBillingAddressSuggestions() {
        return (AddressSuggestions) getValue(BILLING_ADDRESS_SUGGESTIONS_KEY);
    }
}
