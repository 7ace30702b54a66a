/*
 * Declares three session calls: checking for a parent session, creating a mobile SDK session and
 * fetching pending callbacks. Each takes a request DTO and passes its matching response DTO to an
 * Action1 callback. The last three declarations repeat the first three in the same order, adding
 * an exceptionCallback.
 */
package com.zennotor.vcc.shared.communication.service;

import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.CheckParentSessionExistsRequest;
import com.zennotor.vcc.android.rest.CheckParentSessionExistsResponse;
import com.zennotor.vcc.android.rest.CreateMobileSdkSessionRequest;
import com.zennotor.vcc.android.rest.CreateMobileSdkSessionResponse;
import com.zennotor.vcc.android.rest.GetMobileSdkPendingCallbacksRequest;
import com.zennotor.vcc.android.rest.GetMobileSdkPendingCallbacksResponse;

/**
 * Operations of the "MobileSdkSession" service, as MobileSdkSessionServiceRestProxy calls them.
 */
public interface IMobileSdkSessionService {
    /**
     * The check's answer arrives in CheckParentSessionExistsResponse, not as a return value, so
     * callers must wait for the callback before acting on it.
     */
    void checkParentSessionExists(CheckParentSessionExistsRequest request, Action1<CheckParentSessionExistsResponse> callback);
    void createMobileSdkSession(CreateMobileSdkSessionRequest request, Action1<CreateMobileSdkSessionResponse> callback);
    /**
     * The pending callbacks asked for here arrive inside the GetMobileSdkPendingCallbacksResponse
     * passed to the callback parameter; the two are different things.
     */
    void getPendingCallbacks(GetMobileSdkPendingCallbacksRequest request, Action1<GetMobileSdkPendingCallbacksResponse> callback);
    void checkParentSessionExists(CheckParentSessionExistsRequest request, Action1<CheckParentSessionExistsResponse> callback, Action1<Exception> exceptionCallback);
    void createMobileSdkSession(CreateMobileSdkSessionRequest request, Action1<CreateMobileSdkSessionResponse> callback, Action1<Exception> exceptionCallback);
    void getPendingCallbacks(GetMobileSdkPendingCallbacksRequest request, Action1<GetMobileSdkPendingCallbacksResponse> callback, Action1<Exception> exceptionCallback);
}
