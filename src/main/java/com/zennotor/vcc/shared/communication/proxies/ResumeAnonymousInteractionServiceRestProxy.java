/*
 * Sends the deferred termination of an anonymous interaction to the ResumeAnonymousInteraction
 * service. The call has no request body and no reply type, so both overloads pass only the
 * operation name and callbacks into syncCall.
 */
package com.zennotor.vcc.shared.communication.proxies;

import com.zennotor.util.Action0;
import com.zennotor.util.Action1;
import com.zennotor.vcc.shared.communication.service.IResumeAnonymousInteractionService;

import app.sync.SafeThreadFactory2;

import app.config4.InteractionConfig;

public class ResumeAnonymousInteractionServiceRestProxy extends RestProxyBase
        implements IResumeAnonymousInteractionService
{
    @Override
    protected String getServiceName()
    {
        return "ResumeAnonymousInteraction";
    }

    public ResumeAnonymousInteractionServiceRestProxy(
             IIonWrapper ionWrapper,
             InteractionConfig interactionConfig,
             IRestMessageInspector inspector,
             SafeThreadFactory2 threadFactory )
    {
        super( ionWrapper, interactionConfig, inspector, threadFactory );
    }

    @Override
    public void terminateInteractionWithDeferment(Action0 callback )
    {
        this.syncCall("TerminateInteractionWithDeferment", callback);
    }

    @Override
    public void terminateInteractionWithDeferment(Action0 callback, Action1<Exception> exceptionCallback )
    {
        // exceptionCallback is passed on unchanged; the shorter overload above leaves failure
        // handling to whatever syncCall does without one.
        this.syncCall("TerminateInteractionWithDeferment", callback, exceptionCallback);
    }
}
