/*
 * Network query that sends an address-book entry for update. The entry becomes the Address
 * parameter of an UpdateAddressRequest, and sendRequest passes that request to
 * AddressBookService.updateAddress for a SingleQueryResponse.
 */
package eu.pelravex.vas.impl.user.profile.address.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;
import eu.pelravex.vas.impl.model.SingleQueryResponse;

import unnamed.AddressBookService;
import com.dorrebex.android.parcel.ClassParcelableCreator;
import eu.pelravex.vas.checkout2.ServiceCall;

public class UpdateAddressQuery extends BaseNetworkQuery<SingleQueryResponse, AddressBookService, UpdateAddressRequest> {
    public static final Parcelable.Creator<UpdateAddressQuery> CREATOR = new ClassParcelableCreator<>(UpdateAddressQuery.class);

    /**
     * The whole AddressBookEntry, id included, is the payload; no field is split out into its own
     * parameter.
     */
    public UpdateAddressQuery(AddressBookEntry addressBookEntry) {
        super(new UpdateAddressRequest(addressBookEntry));
    }

    public UpdateAddressQuery(Parcel in) {
        super(in);
    }

    /**
     * Performs no transformation; the request built in the constructor is the one that gets sent.
     */
    @Override
    protected ServiceCall<SingleQueryResponse> sendRequest(AddressBookService service, UpdateAddressRequest request) {
        return service.updateAddress(request);
    }

    @Override
    public Class<AddressBookService> getServiceClass() {
        return AddressBookService.class;
    }
}
