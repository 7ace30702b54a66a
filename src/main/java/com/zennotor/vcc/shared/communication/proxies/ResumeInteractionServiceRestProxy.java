/*
 * Tells the ResumeInteraction service that the application is closing, in a plain form and in a
 * form used for upgrades, each with and without an exception callback. No request or response body
 * is exchanged; each method is a single syncCall.
 */
package com.zennotor.vcc.shared.communication.proxies;

import com.zennotor.util.Action0;
import com.zennotor.util.Action1;
import com.zennotor.vcc.shared.communication.service.IResumeInteractionService;

import app.sync.SafeThreadFactory2;

import app.config4.InteractionConfig;

public class ResumeInteractionServiceRestProxy extends RestProxyBase implements IResumeInteractionService
{
    @Override
    protected String getServiceName()
    {
        return "ResumeInteraction";
    }

    public ResumeInteractionServiceRestProxy(
             IIonWrapper ionWrapper,
             InteractionConfig interactionConfig,
             IRestMessageInspector inspector,
             SafeThreadFactory2 threadFactory )
    {
        super( ionWrapper, interactionConfig, inspector, threadFactory );
    }

    @Override
    public void closeApplicationThenPossibleResume(Action0 callback )
    {
        this.syncCall("CloseApplicationThenPossibleResume", callback);
    }

    @Override
    public void closeApplicationThenPossibleResumeForUpgrade(Action0 callback )
    {
        // The ForUpgrade variant differs from the call above only in its operation string; both
        // take the same Action0 callback.
        this.syncCall("CloseApplicationThenPossibleResumeForUpgrade", callback);
    }

    @Override
    public void closeApplicationThenPossibleResume(Action0 callback, Action1<Exception> exceptionCallback )
    {
        this.syncCall("CloseApplicationThenPossibleResume", callback, exceptionCallback);
    }

    @Override
    public void closeApplicationThenPossibleResumeForUpgrade(Action0 callback,
            Action1<Exception> exceptionCallback )
    {
        // Same string as the upgrade variant above, with the caller's exception callback passed on
        // as well.
        this.syncCall("CloseApplicationThenPossibleResumeForUpgrade", callback, exceptionCallback);
    }
}
