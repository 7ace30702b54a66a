/*
 * Asks the ScheduledMeetingCustomer service for scheduled meeting details and passes a
 * ScheduledMeetingInfoResponse to the caller. The two overloads send the same request and
 * operation string, and the second also forwards a failure callback.
 */
package com.zennotor.vcc.shared.communication.proxies;

import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.ScheduledMeetingInfoRequest;
import com.zennotor.vcc.android.rest.ScheduledMeetingInfoResponse;
import com.zennotor.vcc.shared.communication.service.IScheduledMeetingCustomerService;

import app.sync.SafeThreadFactory2;

import app.config4.InteractionConfig;

public class ScheduledMeetingCustomerServiceRestProxy extends RestProxyBase implements IScheduledMeetingCustomerService
{
    @Override
    protected String getServiceName()
    {
        return "ScheduledMeetingCustomer";
    }

    public ScheduledMeetingCustomerServiceRestProxy(
             IIonWrapper ionWrapper,
             InteractionConfig interactionConfig,
             IRestMessageInspector inspector,
             SafeThreadFactory2 threadFactory )
    {
        super( ionWrapper, interactionConfig, inspector, threadFactory );
    }

    /**
     * Uses the same operation name as MisaVioCustomerServiceRestProxy; the service name
     * and the ScheduledMeeting request and response types are what differ.
     */
    @Override
    public void getMeetingInfo(ScheduledMeetingInfoRequest request, Action1<ScheduledMeetingInfoResponse> callback )
    {
        this.syncCall("GetMeetingInfo", request, ScheduledMeetingInfoResponse.class, callback);
    }

    @Override
    public void getMeetingInfo(ScheduledMeetingInfoRequest request, Action1<ScheduledMeetingInfoResponse> callback,
            Action1<Exception> exceptionCallback )
    {
        // Keep this operation string and response class identical to the overload above so both
        // forms reach the same operation and deliver the same type.
        this.syncCall("GetMeetingInfo", request, ScheduledMeetingInfoResponse.class, callback, exceptionCallback);
    }
}
