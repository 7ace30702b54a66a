/*
 * Save request for a dynamic form, which DynamicFormFragment's save executor builds from
 * FormSaveParams through FormSubmitRequest::new. It wraps the params in FormSaveRequestData, names
 * FormApi as its service, and sends the payload through saveForm, which answers with a
 * SingleResultResponse.
 */
package eu.pelravex.vas.dynamicform;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.query.Call2;
import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.BaseRequest;
import eu.pelravex.vas.entity.SingleResultResponse;

public class FormSubmitRequest extends BaseRequest<SingleResultResponse, FormApi, FormSaveRequestData> {

    public static final Parcelable.Creator<FormSubmitRequest> CREATOR = new ParcelCreator<>(FormSubmitRequest.class);

    /**
     * This creates request from params
     */
    public FormSubmitRequest(FormSaveParams params) {
        // The payload is built immediately, so the form id and value map are captured at
        // construction.
        super(new FormSaveRequestData(params));
    }

    /**
     * From parcel constructor
     */
    public FormSubmitRequest(Parcel source) {
        super(source);
    }

    /**
     * This returns {@link FormApi}
     *
     * @return {@link FormApi}
     */
    @Override
    public Class<FormApi> getServiceClass() {
        return FormApi.class;
    }

    /**
     * This forms call using service data
     */
    @Override
    protected Call2<SingleResultResponse> createCall(FormApi service, FormSaveRequestData payload) {
        // Uses the same POST endpoint as loadForm; only the body type tells the two calls apart.
        return service.saveForm(payload);
    }
}
