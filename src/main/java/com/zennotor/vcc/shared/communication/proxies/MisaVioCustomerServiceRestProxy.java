/*
 * Asks the MisaVioCustomer service for meeting details and delivers a MisaVioInfoResponse to the
 * caller's callback. Both overloads share one operation string, and the second adds a callback for
 * failures.
 */
package com.zennotor.vcc.shared.communication.proxies;

import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.MisaVioInfoRequest;
import com.zennotor.vcc.android.rest.MisaVioInfoResponse;
import com.zennotor.vcc.shared.communication.service.IMisaVioCustomerService;

import app.sync.SafeThreadFactory2;

import app.config4.InteractionConfig;

/**
 * Proxy for the "MisaVioCustomer" service; each interface method forwards to syncCall
 * with a fixed operation name.
 */
public class MisaVioCustomerServiceRestProxy extends RestProxyBase implements IMisaVioCustomerService
{
    @Override
    protected String getServiceName()
    {
        return "MisaVioCustomer";
    }

    public MisaVioCustomerServiceRestProxy(
             IIonWrapper ionWrapper,
             InteractionConfig interactionConfig,
             IRestMessageInspector inspector,
             SafeThreadFactory2 threadFactory )
    {
        super( ionWrapper, interactionConfig, inspector, threadFactory );
    }

    @Override
    public void getMeetingInfo(MisaVioInfoRequest request, Action1<MisaVioInfoResponse> callback )
    {
        // The compiler does not check this string, so renaming it in one overload but not the
        // other would send the two variants to different operations.
        this.syncCall("GetMeetingInfo", request, MisaVioInfoResponse.class, callback);
    }

    @Override
    public void getMeetingInfo(MisaVioInfoRequest request, Action1<MisaVioInfoResponse> callback,
            Action1<Exception> exceptionCallback )
    {
        this.syncCall("GetMeetingInfo", request, MisaVioInfoResponse.class, callback, exceptionCallback);
    }
}
