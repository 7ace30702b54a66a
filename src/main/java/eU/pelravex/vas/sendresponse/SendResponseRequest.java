/*
 * Request that sends the code and parameters of another ParameterizedRequest again, as a
 * SendResponseBody through SendResponseService.
 */
package eu.pelravex.vas.sendresponse;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.BaseRequest;

import eu.pelravex.vas.query.Call2;

import parameters.ParameterizedRequest;

/**
 * Can request any operation using given code and parameters.
 */
public class SendResponseRequest
        extends BaseRequest<SendResponseResult, SendResponseService, SendResponseBody> {
    public static final Parcelable.Creator<SendResponseRequest> CREATOR = new ParcelCreator<>(SendResponseRequest.class);

    public SendResponseRequest(Parcel in) {
        super(in);
    }

    public SendResponseRequest(ParameterizedRequest originalRequest) {
        // Only the code and the parameters of the given request are carried over.
        super(new SendResponseBody(originalRequest.getCode(), originalRequest.getParameters()));
    }

    @Override
    public Class<SendResponseService> getServiceClass() {
        return SendResponseService.class;
    }

    @Override
    protected Call2<SendResponseResult> createCall(SendResponseService service, SendResponseBody body) {
        return service.send(body);
    }

}
