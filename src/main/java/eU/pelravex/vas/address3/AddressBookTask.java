/*
 * Task that loads the address book. The constructor builds an AddressBookExpandedRequest,
 * getServiceClass names AddressApi, and createCall turns the Retrofit call from fetchAddressBook
 * into a Call2 by wrapping it in a RetrofitCall. The protected Parcel constructor restores the
 * task through BaseRequest.
 */
package eu.pelravex.vas.address3;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.entity.BaseRequest;
import eu.pelravex.vas.query.Call2;
import eu.pelravex.vas.query.RetrofitCall;

public class AddressBookTask extends BaseRequest<AddressBookResponse, AddressApi, AddressBookExpandedRequest> {

    public static final Parcelable.Creator<AddressBookTask> CREATOR = new ParcelCreator<AddressBookTask>(AddressBookTask.class);

    public AddressBookTask() {
        super(new AddressBookExpandedRequest());
    }

    protected AddressBookTask(Parcel source) {
        super(source);
    }

    @Override
    public Class<AddressApi> getServiceClass() {
        return AddressApi.class;
    }

    @Override
    protected Call2<AddressBookResponse> createCall(AddressApi addressApi,
                                                AddressBookExpandedRequest request) {
        return new RetrofitCall<>(addressApi.fetchAddressBook(request));
    }
}
