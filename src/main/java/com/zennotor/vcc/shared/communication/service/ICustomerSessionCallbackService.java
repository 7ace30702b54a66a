/*
 * Asks for pending callbacks with a GetPendingCallbacksRequest and hands the
 * GetPendingCallbacksResponse to an Action1.
 */
package com.zennotor.vcc.shared.communication.service;

import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.GetPendingCallbacksRequest;
import com.zennotor.vcc.android.rest.GetPendingCallbacksResponse;

/**
 * Operations of the "CustomerSessionCallback" service, as CustomerSessionCallbackServiceRestProxy calls them.
 */
public interface ICustomerSessionCallbackService {
    void getPendingCallbacks(GetPendingCallbacksRequest request, Action1<GetPendingCallbacksResponse> callback);
    /**
     * Second form with failedCb, an Action1<Exception>; the rest of the signature is the same.
     */
    void getPendingCallbacks(GetPendingCallbacksRequest request, Action1<GetPendingCallbacksResponse> callback, Action1<Exception> failedCb);
}
