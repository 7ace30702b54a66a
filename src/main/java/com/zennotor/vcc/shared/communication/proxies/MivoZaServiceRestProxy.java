/*
 * Exposes four agent and client actions on the MivoZa service as pairs of overloads that differ
 * only in whether a failure callback is passed. Each method is a single syncCall with a fixed
 * operation string. The class has no fields, so it keeps no state beyond what RestProxyBase holds.
 */
package com.zennotor.vcc.shared.communication.proxies;

import com.zennotor.util.Action0;
import com.zennotor.util.Action1;
import com.zennotor.vcc.shared.communication.service.IMivoZaService;

import app.sync.SafeThreadFactory2;

import app.config4.InteractionConfig;

/**
 * Proxy for the "MivoZa" service. No operation here sends a request or reads a
 * response body, so the callbacks are Action0 and syncCall gets only the operation name.
 */
public class MivoZaServiceRestProxy extends RestProxyBase implements IMivoZaService
{
    @Override
    protected String getServiceName()
    {
        return "MivoZa";
    }

    public MivoZaServiceRestProxy(
             IIonWrapper ionWrapper,
             InteractionConfig interactionConfig,
             IRestMessageInspector inspector,
             SafeThreadFactory2 threadFactory )
    {
        super( ionWrapper, interactionConfig, inspector, threadFactory );
    }

    @Override
    public void cancelOlpProcessByAgent(Action0 callback )
    {
        // Each operation string is the Java method name with a capital first letter; the compiler
        // cannot catch a mismatch between the two.
        this.syncCall("CancelOlpProcessByAgent", callback);
    }

    @Override
    public void cancelMivoZaPhoto(Action0 callback )
    {
        this.syncCall("CancelMivoZaPhoto", callback);
    }

    @Override
    public void clientAgreementToAbortOlpWithTransfer(Action0 callback )
    {
        this.syncCall("ClientAgreementToAbortOlpWithTransfer", callback);
    }

    @Override
    public void sendAgreementOlpSession(Action0 callback )
    {
        this.syncCall("SendAgreementOlpSession", callback);
    }

    @Override
    public void cancelOlpProcessByAgent(Action0 callback, Action1<Exception> exceptionCallback )
    {
        // From here the four operations repeat with an added exceptionCallback; each string must
        // match its counterpart above so both forms reach the same operation.
        this.syncCall("CancelOlpProcessByAgent", callback, exceptionCallback);
    }

    @Override
    public void cancelMivoZaPhoto(Action0 callback, Action1<Exception> exceptionCallback )
    {
        this.syncCall("CancelMivoZaPhoto", callback, exceptionCallback);
    }

    @Override
    public void clientAgreementToAbortOlpWithTransfer(Action0 callback, Action1<Exception> exceptionCallback )
    {
        this.syncCall("ClientAgreementToAbortOlpWithTransfer", callback, exceptionCallback);
    }

    @Override
    public void sendAgreementOlpSession(Action0 callback, Action1<Exception> exceptionCallback )
    {
        this.syncCall("SendAgreementOlpSession", callback, exceptionCallback);
    }
}
