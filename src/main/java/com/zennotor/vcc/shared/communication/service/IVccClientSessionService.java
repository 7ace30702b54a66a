/*
 * Creates an HTML or a mobile session, each from its own DTO but both yielding a VccSessionDTO,
 * and terminates a session. Each call has an onError twin.
 */
package com.zennotor.vcc.shared.communication.service;

import com.zennotor.util.Action0;
import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.VccCreateHtmlSessionDTO;
import com.zennotor.vcc.android.rest.VccCreateMobileSessionDTO;
import com.zennotor.vcc.android.rest.VccSessionDTO;

/**
 * Operations of the "VccClientSession" service, as VccClientSessionServiceRestProxy calls them.
 */
public interface IVccClientSessionService {
    void createHtmlSession(VccCreateHtmlSessionDTO createSessionParam, Action1<VccSessionDTO> callback);
    void createHtmlSession(VccCreateHtmlSessionDTO createSessionParam, Action1<VccSessionDTO> callback, Action1<Exception> onError);
    void createMobileSession(VccCreateMobileSessionDTO createSessionParam, Action1<VccSessionDTO> callback);
    void createMobileSession(VccCreateMobileSessionDTO createSessionParam, Action1<VccSessionDTO> callback, Action1<Exception> onError);
    /**
     * Takes no session argument, so the signature does not name which session ends, and completion
     * comes only as an Action0.
     */
    void terminate(Action0 callback);
    void terminate(Action0 callback, Action1<Exception> onError);
}
