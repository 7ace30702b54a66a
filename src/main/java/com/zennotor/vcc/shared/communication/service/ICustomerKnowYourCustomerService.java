/*
 * Fetches the process info, with no request object, into an Action1 of
 * KnowYourCustomerProcessInfoResponse.
 */
package com.zennotor.vcc.shared.communication.service;

import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.KnowYourCustomerProcessInfoResponse;

/**
 * Operations of the "CustomerKnowYourCustomer" service, as CustomerKnowYourCustomerServiceRestProxy calls them.
 */
public interface ICustomerKnowYourCustomerService {
    void getProcessInfo(Action1<KnowYourCustomerProcessInfoResponse> callback);
    /**
     * Same query, adding failedCb for an Exception.
     */
    void getProcessInfo(Action1<KnowYourCustomerProcessInfoResponse> callback, Action1<Exception> failedCb);
}
