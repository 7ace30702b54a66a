/*
 * Requests scheduled-meeting information and hands the response to the callback. The method name
 * matches getMeetingInfo in IMisaVioCustomerService, but the request and response types differ.
 */
package com.zennotor.vcc.shared.communication.service;

import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.ScheduledMeetingInfoRequest;
import com.zennotor.vcc.android.rest.ScheduledMeetingInfoResponse;

/**
 * Operations of the "ScheduledMeetingCustomer" service, as ScheduledMeetingCustomerServiceRestProxy calls them.
 */
public interface IScheduledMeetingCustomerService {
    void getMeetingInfo(ScheduledMeetingInfoRequest request, Action1<ScheduledMeetingInfoResponse> callback);
    void getMeetingInfo(ScheduledMeetingInfoRequest request, Action1<ScheduledMeetingInfoResponse> callback, Action1<Exception> exceptionCallback);
}
