/*
 * Declares four operations that take no request data and confirm only through an Action0 callback
 * with no result. Each is repeated with an extra exceptionCallback for failures.
 */
package com.zennotor.vcc.shared.communication.service;

import com.zennotor.util.Action0;
import com.zennotor.util.Action1;

/**
 * Operations of the "MivoZa" service, as MivoZaServiceRestProxy calls them.
 */
public interface IMivoZaService {
    /**
     * No argument here names a process or photo, so the signature does not say which one is meant.
     */
    void cancelOlpProcessByAgent(Action0 callback);
    void cancelMivoZaPhoto(Action0 callback);
    void clientAgreementToAbortOlpWithTransfer(Action0 callback);
    void sendAgreementOlpSession(Action0 callback);
    void cancelOlpProcessByAgent(Action0 callback, Action1<Exception> exceptionCallback);
    void cancelMivoZaPhoto(Action0 callback, Action1<Exception> exceptionCallback);
    void clientAgreementToAbortOlpWithTransfer(Action0 callback, Action1<Exception> exceptionCallback);
    void sendAgreementOlpSession(Action0 callback, Action1<Exception> exceptionCallback);
}
