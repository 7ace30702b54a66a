/*
 * Task that saves one address. The constructor wraps the Address2 in an UpdateAddressRequest,
 * getServiceClass names AddressApi, and createCall wraps the Retrofit call from updateAddress in a
 * RetrofitCall, so the result is a SingleResultResponse. The public Parcel constructor restores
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

public class UpdateAddressTask
        extends BaseRequest<SingleResultResponse, AddressApi, UpdateAddressRequest> {

    public static final Parcelable.Creator<UpdateAddressTask> CREATOR = new ParcelCreator<UpdateAddressTask>(UpdateAddressTask.class);

    public UpdateAddressTask(Parcel source) {
        super(source);
    }

    public UpdateAddressTask(Address2 address) {
        super(new UpdateAddressRequest(address));
    }

    @Override
    public Class<AddressApi> getServiceClass() {
        return AddressApi.class;
    }

    @Override
    protected Call2<SingleResultResponse> createCall(AddressApi addressApi,
                                                UpdateAddressRequest request) {
        return new RetrofitCall<>(addressApi.updateAddress(request));
    }
}
