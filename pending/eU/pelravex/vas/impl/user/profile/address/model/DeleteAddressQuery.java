/*
 * Network query that deletes one address by id. The constructor wraps the id in a
 * DeleteAddressRequest, and sendRequest hands that request to AddressBookService.deleteAddress,
 * expecting a SingleQueryResponse.
 */
package eu.pelravex.vas.impl.user.profile.address.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;
import eu.pelravex.vas.impl.model.SingleQueryResponse;

import unnamed.AddressBookService;
import com.dorrebex.android.parcel.ClassParcelableCreator;
import eu.pelravex.vas.checkout2.ServiceCall;

public class DeleteAddressQuery extends BaseNetworkQuery<SingleQueryResponse, AddressBookService, DeleteAddressRequest> {
    public static final Parcelable.Creator<DeleteAddressQuery> CREATOR = new ClassParcelableCreator<>(DeleteAddressQuery.class);

    /**
     * Takes a primitive long, so the id can never be null; DeleteAddressRequest boxes the value
     * into the AddressID parameter.
     */
    public DeleteAddressQuery(long addressId) {
        super(new DeleteAddressRequest(addressId));
    }

    protected DeleteAddressQuery(Parcel in) {
        super(in);
    }

    @Override
    protected ServiceCall<SingleQueryResponse> sendRequest(AddressBookService service, DeleteAddressRequest request) {
        return service.deleteAddress(request);
    }

    @Override
    public Class<AddressBookService> getServiceClass() {
        return AddressBookService.class;
    }
}
