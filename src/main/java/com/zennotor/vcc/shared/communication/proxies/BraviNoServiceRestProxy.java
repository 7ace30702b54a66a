/*
 * Forwards the single recording-state decision call to the shared REST base class. There are two
 * forms: one without a separate failure callback and one with it. The request object is passed
 * through unchanged, and the success callback is an Action0, so syncCall gets no response type.
 */
package com.zennotor.vcc.shared.communication.proxies;

import com.zennotor.util.Action0;
import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.DecideOnRecordingStateChangeRequest;
import com.zennotor.vcc.shared.communication.service.IBraviNoService;

import app.sync.SafeThreadFactory2;

import app.config4.InteractionConfig;

/**
 * Proxy for the "BraviNo" service.
 */
public class BraviNoServiceRestProxy extends RestProxyBase implements IBraviNoService
{
    @Override
    protected String getServiceName()
    {
        return "BraviNo";
    }

    public BraviNoServiceRestProxy(
             IIonWrapper ionWrapper,
             InteractionConfig interactionConfig,
             IRestMessageInspector inspector,
             SafeThreadFactory2 threadFactory )
    {
        super( ionWrapper, interactionConfig, inspector, threadFactory );
    }

    @Override
    public void decideOnRecordingStateChange(DecideOnRecordingStateChangeRequest request, Action0 callback )
    {
        this.syncCall("DecideOnRecordingStateChange", request, callback);
    }

    @Override
    public void decideOnRecordingStateChange(DecideOnRecordingStateChangeRequest request, Action0 callback,
            Action1<Exception> exceptionCallback )
    {
        // Same operation string as the overload above; this form also hands on exceptionCallback,
        // so the caller chooses how failures are reported.
        this.syncCall("DecideOnRecordingStateChange", request, callback, exceptionCallback);
    }
}
