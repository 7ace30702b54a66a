/*
 * Network query for the full address book. It takes no arguments, builds a fixed
 * AddressBookExpandedRequest, and sends it through AddressBookService.getAddressBookExpanded to
 * get an AddressBookExpandedResult that wraps an AddressBookExpanded.
 */
package eu.pelravex.vas.impl.user.profile.address.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;

import unnamed.AddressBookService;
import com.dorrebex.android.parcel.ClassParcelableCreator;
import eu.pelravex.vas.checkout2.ServiceCall;

public class AddressBookExpandedQuery extends BaseNetworkQuery<AddressBookExpandedResult, AddressBookService, AddressBookExpandedRequest> {
    public static final Parcelable.Creator<AddressBookExpandedQuery> CREATOR = new ClassParcelableCreator<>(AddressBookExpandedQuery.class);

    /**
     * Every instance carries an identical request, because nothing varies from one call to the
     * next.
     */
    public AddressBookExpandedQuery() {
        super(new AddressBookExpandedRequest());
    }

    protected AddressBookExpandedQuery(Parcel in) {
        super(in);
    }

    /**
     * Forwards the stored request unchanged to the service call.
     */
    @Override
    protected ServiceCall<AddressBookExpandedResult> sendRequest(AddressBookService service, AddressBookExpandedRequest request) {
        return service.getAddressBookExpanded(request);
    }

    @Override
    public Class<AddressBookService> getServiceClass() {
        return AddressBookService.class;
    }
}
