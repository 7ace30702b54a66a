/*
 * Issues a ping to the Ping service with no request body and no typed reply. The caller learns of
 * completion through an Action0 and, in the second overload, of failure through an Action1 taking
 * the Exception.
 */
package com.zennotor.vcc.shared.communication.proxies;

import com.zennotor.util.Action0;
import com.zennotor.util.Action1;
import com.zennotor.vcc.shared.communication.service.IPingService;

import app.sync.SafeThreadFactory2;

import app.config4.InteractionConfig;

public class PingServiceRestProxy extends RestProxyBase implements IPingService
{
    @Override
    protected String getServiceName()
    {
        return "Ping";
    }

    public PingServiceRestProxy(
             IIonWrapper ionWrapper,
             InteractionConfig interactionConfig,
             IRestMessageInspector inspector,
             SafeThreadFactory2 threadFactory )
    {
        super( ionWrapper, interactionConfig, inspector, threadFactory );
    }

    @Override
    public void requestPing(Action0 callback )
    {
        this.syncCall("RequestPing", callback);
    }

    @Override
    public void requestPing(Action0 callback, Action1<Exception> exceptionCallback )
    {
        this.syncCall("RequestPing", callback, exceptionCallback);
    }
}
