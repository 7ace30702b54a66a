/*
 * Requests meeting information for a MisaVioInfoRequest and hands the MisaVioInfoResponse to the
 * callback. The three-argument form adds exceptionCallback for failures.
 */
package com.zennotor.vcc.shared.communication.service;

import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.MisaVioInfoRequest;
import com.zennotor.vcc.android.rest.MisaVioInfoResponse;

/**
 * Operations of the "MisaVioCustomer" service, as MisaVioCustomerServiceRestProxy calls them.
 */
public interface IMisaVioCustomerService {
    void getMeetingInfo(MisaVioInfoRequest request, Action1<MisaVioInfoResponse> callback);
    void getMeetingInfo(MisaVioInfoRequest request, Action1<MisaVioInfoResponse> callback, Action1<Exception> exceptionCallback);
}
