/*
 * Builds a request for address suggestions on an order, answered as OrderAddressSuggestions. The
 * constructor wraps the id in an AddressSuggestionsRequest. getServiceClass names OrderDetailsApi
 * as the service, and createCall binds its getOrderDetails method to that stored request.
 */
package eu.pelravex.vas.checkout2;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.query.Call2;
import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.BaseRequest;

public class AddressSuggestionsAction extends BaseRequest<OrderAddressSuggestions, OrderDetailsApi, AddressSuggestionsRequest> {
    public static final Parcelable.Creator<AddressSuggestionsAction> CREATOR = new ParcelCreator<>(AddressSuggestionsAction.class);

    /**
     * The id is handed to createForAddress, which stores it as the order id of the page query.
     */
    public AddressSuggestionsAction(long addressId) {
        super(AddressSuggestionsRequest.createForAddress(addressId));
    }


    public AddressSuggestionsAction(Parcel in) {
        super(in);
    }

    @Override
    public Class<OrderDetailsApi> getServiceClass() {
        return OrderDetailsApi.class;
    }

    @Override
    protected Call2<OrderAddressSuggestions> createCall(OrderDetailsApi service, AddressSuggestionsRequest request) {
        return service.getOrderDetails(request);
    }
}
