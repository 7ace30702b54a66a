/*
 * Wraps three mobile SDK session operations as typed calls through RestProxyBase: checking for a
 * parent session, creating a session and fetching pending callbacks. Each operation has a form
 * with only a success callback and a form that also takes an exception callback. Both forms pass
 * the same operation string, request and response class into syncCall. The class keeps no fields,
 * so any required order between these calls is left to the caller.
 */
package com.zennotor.vcc.shared.communication.proxies;

import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.CheckParentSessionExistsRequest;
import com.zennotor.vcc.android.rest.CheckParentSessionExistsResponse;
import com.zennotor.vcc.android.rest.CreateMobileSdkSessionRequest;
import com.zennotor.vcc.android.rest.CreateMobileSdkSessionResponse;
import com.zennotor.vcc.android.rest.GetMobileSdkPendingCallbacksRequest;
import com.zennotor.vcc.android.rest.GetMobileSdkPendingCallbacksResponse;
import com.zennotor.vcc.shared.communication.service.IMobileSdkSessionService;

import app.sync.SafeThreadFactory2;

import app.config4.InteractionConfig;

public class MobileSdkSessionServiceRestProxy extends RestProxyBase implements IMobileSdkSessionService
{
    @Override
    protected String getServiceName()
    {
        return "MobileSdkSession";
    }

    public MobileSdkSessionServiceRestProxy(
             IIonWrapper ionWrapper,
             InteractionConfig interactionConfig,
             IRestMessageInspector inspector,
             SafeThreadFactory2 threadFactory )
    {
        super( ionWrapper, interactionConfig, inspector, threadFactory );
    }

    @Override
    public void checkParentSessionExists(CheckParentSessionExistsRequest request, Action1<CheckParentSessionExistsResponse> callback )
    {
        this.syncCall("CheckParentSessionExists", request, CheckParentSessionExistsResponse.class, callback);
    }

    @Override
    public void createMobileSdkSession(CreateMobileSdkSessionRequest request, Action1<CreateMobileSdkSessionResponse> callback )
    {
        this.syncCall("CreateMobileSdkSession", request, CreateMobileSdkSessionResponse.class, callback);
    }

    @Override
    public void getPendingCallbacks(GetMobileSdkPendingCallbacksRequest request,
            Action1<GetMobileSdkPendingCallbacksResponse> callback )
    {
        // The class literal and the Action1 type argument are written separately at each call;
        // keep GetMobileSdkPendingCallbacksResponse in both when changing either.
        this.syncCall("GetPendingCallbacks", request, GetMobileSdkPendingCallbacksResponse.class, callback);
    }

    @Override
    public void checkParentSessionExists(CheckParentSessionExistsRequest request,
            Action1<CheckParentSessionExistsResponse> callback, Action1<Exception> exceptionCallback )
    {
        // These exception-callback forms repeat the three calls above with the same arguments plus
        // exceptionCallback, so a change to an operation name or response type must be made in
        // both places.
        this.syncCall("CheckParentSessionExists", request, CheckParentSessionExistsResponse.class, callback, exceptionCallback);
    }

    @Override
    public void createMobileSdkSession(CreateMobileSdkSessionRequest request,
            Action1<CreateMobileSdkSessionResponse> callback, Action1<Exception> exceptionCallback )
    {
        this.syncCall("CreateMobileSdkSession", request, CreateMobileSdkSessionResponse.class, callback, exceptionCallback);
    }

    @Override
    public void getPendingCallbacks(GetMobileSdkPendingCallbacksRequest request,
            Action1<GetMobileSdkPendingCallbacksResponse> callback, Action1<Exception> exceptionCallback )
    {
        this.syncCall("GetPendingCallbacks", request, GetMobileSdkPendingCallbacksResponse.class, callback, exceptionCallback);
    }
}
