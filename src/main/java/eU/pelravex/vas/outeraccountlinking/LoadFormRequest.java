/*
 * Pairs a form-load request with OuterAccountApi. The string constructor wraps a step code in
 * FormParams and is passed as a method reference by the fragment. createCall wraps the Retrofit
 * call from loadForm. CREATOR supports restoring the request from a Parcel.
 */
package eu.pelravex.vas.outeraccountlinking;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.entity.BaseRequest;

public class LoadFormRequest extends BaseRequest<FormResponse, OuterAccountApi, FormParams> {
    public static final Parcelable.Creator<LoadFormRequest> CREATOR = new ParcelCreator(LoadFormRequest.class);

    public LoadFormRequest(Parcel source) {
        super(source);
    }

    public LoadFormRequest(String stepCode) {
        super(new FormParams(stepCode));
    }

    @Override
    public Class<OuterAccountApi> getServiceClass() {
        return OuterAccountApi.class;
    }

    @Override
    protected eu.pelravex.vas.query.Call2<FormResponse> createCall(OuterAccountApi service, FormParams params) {
        return new eu.pelravex.vas.query.RetrofitCall<>(service.loadForm(params));
    }
}
