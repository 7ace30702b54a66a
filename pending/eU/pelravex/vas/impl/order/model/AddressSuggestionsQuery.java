/*
 * Network query that fetches address suggestions for one user-details id through
 * OrderAddressService. The constructor builds the request from the id with
 * AddressSuggestionsRequest.create. fetchResult passes that request to the service's call, typed
 * to return OrderAddressSuggestions.
 */
package eu.pelravex.vas.impl.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.OrderAddressService;
import eu.pelravex.vas.checkout2.ServiceCall;

public class AddressSuggestionsQuery extends BaseNetworkQuery<OrderAddressSuggestions, OrderAddressService, AddressSuggestionsRequest> {

    public static final Parcelable.Creator<AddressSuggestionsQuery> CREATOR = new ClassParcelableCreator<AddressSuggestionsQuery>(AddressSuggestionsQuery.class);

    /**
     * Takes only the id and assembles the request here, so callers never handle
     * AddressSuggestionsRequest directly.
     */
    public AddressSuggestionsQuery(long userDetailsId) {
        super(AddressSuggestionsRequest.create(userDetailsId));
    }

    public AddressSuggestionsQuery(Parcel parcel) {
        super(parcel);
    }

    @Override
    protected ServiceCall<OrderAddressSuggestions> fetchResult(OrderAddressService service, AddressSuggestionsRequest request) {
        return service.call(request);
    }

    @Override
    public Class<OrderAddressService> getServiceClass() {
        return OrderAddressService.class;
    }
}
