package eu.pelravex.vas.address3;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.entity.BaseRequest;
import retrofit2.Call;

/**
 * Fetches the address book. It posts an AddressBookExpandedRequest through AddressApi and expects
 * an AddressBookResponse.
 */
public class AddressBookTask extends BaseRequest<AddressBookResponse, AddressApi, AddressBookExpandedRequest> {

    public static final Parcelable.Creator<AddressBookTask> CREATOR = new ParcelCreator<AddressBookTask>(AddressBookTask.class);

    public AddressBookTask() {
        // The default request targets the AddressBookExpanded screen.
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
    protected Call<AddressBookResponse> createCall(AddressApi addressApi,
                                                AddressBookExpandedRequest request) {
        return addressApi.fetchAddressBook(request);
    }
}
