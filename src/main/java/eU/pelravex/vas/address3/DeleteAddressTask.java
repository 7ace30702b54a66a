/*
 * Task that deletes one address by id. The constructor wraps the id in a DeleteAddressRequest,
 * getServiceClass names AddressApi, and createCall wraps the Retrofit call from deleteAddress in a
 * RetrofitCall, so the result is a SingleResultResponse. The protected Parcel constructor restores
 * the task through BaseRequest.
 */
package eu.pelravex.vas.address3;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.entity.BaseRequest;
import eu.pelravex.vas.entity.SingleResultResponse;
import eu.pelravex.vas.query.Call2;
import eu.pelravex.vas.query.RetrofitCall;

public class DeleteAddressTask extends BaseRequest<SingleResultResponse, AddressApi, DeleteAddressRequest> {
    public static final Parcelable.Creator<DeleteAddressTask> CREATOR = new ParcelCreator<DeleteAddressTask>(DeleteAddressTask.class);

    public DeleteAddressTask(long addressId) {
        super(new DeleteAddressRequest(addressId));
    }

    protected DeleteAddressTask(Parcel source) {
        super(source);
    }

    @Override
    public Class<AddressApi> getServiceClass() {
        return AddressApi.class;
    }

    @Override
    protected Call2<SingleResultResponse> createCall(AddressApi addressApi,
                                                 DeleteAddressRequest request) {
        return new RetrofitCall<>(addressApi.deleteAddress(request));
    }
}
