/*
 * Reads participant data from the ParticipantsInfo service. One call lists all participants and
 * takes no request; the other looks up a single participant from a GetParticipantRequest. Each
 * also has an overload that takes a failure callback.
 */
package com.zennotor.vcc.shared.communication.proxies;

import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.GetAllParticipantsResponse;
import com.zennotor.vcc.android.rest.GetParticipantRequest;
import com.zennotor.vcc.android.rest.GetParticipantResponse;
import com.zennotor.vcc.shared.communication.service.IParticipantsInfoService;

import app.sync.SafeThreadFactory2;

import app.config4.InteractionConfig;

public class ParticipantsInfoServiceRestProxy extends RestProxyBase implements IParticipantsInfoService
{
    @Override
    protected String getServiceName()
    {
        return "ParticipantsInfo";
    }

    public ParticipantsInfoServiceRestProxy(
             IIonWrapper ionWrapper,
             InteractionConfig interactionConfig,
             IRestMessageInspector inspector,
             SafeThreadFactory2 threadFactory )
    {
        super( ionWrapper, interactionConfig, inspector, threadFactory );
    }

    @Override
    public void getAllParticipants(Action1<GetAllParticipantsResponse> callback )
    {
        // No request object is passed here, so this uses the syncCall form that takes only the
        // operation name, response class and callback.
        this.syncCall("GetAllParticipants", GetAllParticipantsResponse.class, callback);
    }

    @Override
    public void getParticipant(GetParticipantRequest request, Action1<GetParticipantResponse> callback )
    {
        // Unlike GetAllParticipants, this call carries a request, which syncCall receives before
        // the response class.
        this.syncCall("GetParticipant", request, GetParticipantResponse.class, callback);
    }

    @Override
    public void getAllParticipants(Action1<GetAllParticipantsResponse> callback,
            Action1<Exception> exceptionCallback )
    {
        this.syncCall("GetAllParticipants", GetAllParticipantsResponse.class, callback, exceptionCallback);
    }

    @Override
    public void getParticipant(GetParticipantRequest request, Action1<GetParticipantResponse> callback,
            Action1<Exception> exceptionCallback )
    {
        this.syncCall("GetParticipant", request, GetParticipantResponse.class, callback, exceptionCallback);
    }
}
