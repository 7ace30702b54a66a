/*
 * Adds the order summary and the billing and delivery address suggestions to the keyed sections
 * inherited from ExtendedOrderResult. Each accessor reads or writes under its own key, so a getter
 * and its setter must use the same constant. copyFullFrom runs the inherited copyFrom first and
 * then copies these three extra keys, and hasBillingAddress tells whether a billing address with
 * names is stored.
 */
package eu.pelravex.vas.impl.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.address.AddressDetails;

import com.dorrebex.android.parcel.ClassParcelableCreator;

public class FullOrderResult extends ExtendedOrderResult {

    private static final String BILLING_ADDRESS_SUGGESTIONS_KEY = "BillingAddressSuggestions";
    private static final String DELIVERY_ADDRESS_SUGGESTIONS_KEY = "DeliveryAddressSuggestions";

    public static final Parcelable.Creator<FullOrderResult> CREATOR = new ClassParcelableCreator<FullOrderResult>(FullOrderResult.class);

    public FullOrderResult(Parcel in) {
        super(in);
    }

    public FullOrderResult() {

    }

    public OrderSummary getOrderSummary() {
        // The key is written inline here and again in copyFullFrom, so the two literals must
        // match.
        return (OrderSummary) getValue("OrderSummary");
    }

    /**
     * Calls super.copyFrom explicitly, so the extended sections are copied before the summary and
     * the suggestions.
     */
    public void copyFullFrom(FullOrderResult other) {
        super.copyFrom(other);
        putValue(other.getOrderSummary(), "OrderSummary");
        setBillingAddressSuggestions(other.getBillingAddressSuggestions());
        setDeliveryAddressSuggestions(other.getDeliveryAddressSuggestions());
    }

    /**
     * getBillingAddress already returns null for an address with empty names. A true result
     * therefore means a billing address with non-empty names is stored.
     */
    public boolean hasBillingAddress() {
        AddressDetails address = getBillingAddress();
        return address != null && !address.isNamesEmpty();
    }

    public AddressSuggestions getDeliveryAddressSuggestions() {
        return (AddressSuggestions) getValue(DELIVERY_ADDRESS_SUGGESTIONS_KEY);
    }

    public void setDeliveryAddressSuggestions(AddressSuggestions addressSuggestions) {
        putValue(addressSuggestions, DELIVERY_ADDRESS_SUGGESTIONS_KEY);
    }

    public AddressSuggestions getBillingAddressSuggestions() {
        return (AddressSuggestions) getValue(BILLING_ADDRESS_SUGGESTIONS_KEY);
    }

    public void setBillingAddressSuggestions(AddressSuggestions addressSuggestions) {
        putValue(addressSuggestions, BILLING_ADDRESS_SUGGESTIONS_KEY);
    }
}
