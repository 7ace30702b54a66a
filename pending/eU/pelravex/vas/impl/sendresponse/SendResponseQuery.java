/*
 * Sends a response code and its parameters to the send-response service and yields a
 * SendResponseResult. The constructor copies the code and parameters out of the given param into a
 * new request, and execute hands that request to the service.
 */
package eu.pelravex.vas.impl.sendresponse;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;
import eu.pelravex.vas.sendresponse.SendResponseParam;

import unnamed.AsyncCall;
import com.dorrebex.android.parcel.ClassParcelableCreator;
import eu.pelravex.vas.sendresponse.SendResponseService;

public class SendResponseQuery extends BaseNetworkQuery<SendResponseResult, SendResponseService, SendResponseRequest> {
    public static final Parcelable.Creator<SendResponseQuery> CREATOR = new ClassParcelableCreator(SendResponseQuery.class);

    public SendResponseQuery(SendResponseParam param) {
        // Reads only the code and parameters; no other state of the param reaches the request.
        super(new SendResponseRequest(param.getCode(), param.getParameters()));
    }

    public SendResponseQuery(Parcel in) {
        super(in);
    }

    @Override
    protected AsyncCall<SendResponseResult> execute(SendResponseService gateway, SendResponseRequest request) {
        return gateway.sendResponse(request);
    }

    @Override
    public Class<SendResponseService> getServiceClass() {
        return SendResponseService.class;
    }
}
