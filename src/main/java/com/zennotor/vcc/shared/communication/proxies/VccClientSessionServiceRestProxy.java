/*
 * Exposes the IVccClientSessionService operations through the inherited syncCall: creating an HTML
 * or a mobile session and terminating the session. Each method passes a fixed operation string,
 * any payload, the response class if one is returned, and the callbacks, with or without an
 * onError handler.
 */
package com.zennotor.vcc.shared.communication.proxies;

import com.zennotor.util.Action0;
import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.VccCreateHtmlSessionDTO;
import com.zennotor.vcc.android.rest.VccCreateMobileSessionDTO;
import com.zennotor.vcc.android.rest.VccSessionDTO;
import com.zennotor.vcc.shared.communication.service.IVccClientSessionService;

import app.sync.SafeThreadFactory2;

import app.config4.InteractionConfig;

public class VccClientSessionServiceRestProxy extends RestProxyBase implements IVccClientSessionService {
    @Override
    protected String getServiceName() {
        // Returned through the base class's getServiceName hook for the three session operations
        // here.
        return "VccClientSession";
    }

    public VccClientSessionServiceRestProxy(IIonWrapper IIonWrapper, InteractionConfig raccoonConfig, IRestMessageInspector iRestMessageInspector, SafeThreadFactory2 safeThreadFactory2) {
        super(IIonWrapper, raccoonConfig, iRestMessageInspector, safeThreadFactory2);
    }

    @Override
    public void createHtmlSession(VccCreateHtmlSessionDTO createSessionParam, Action1<VccSessionDTO> callback) {
        // HTML and mobile session creation take different parameter DTOs, but both deliver a
        // VccSessionDTO to the callback.
        syncCall("CreateHtmlSession", createSessionParam, VccSessionDTO.class, callback);
    }

    @Override
    public void createHtmlSession(VccCreateHtmlSessionDTO createSessionParam, Action1<VccSessionDTO> callback, Action1<Exception> onError) {
        syncCall("CreateHtmlSession", createSessionParam, VccSessionDTO.class, callback, onError);
    }

    @Override
    public void createMobileSession(VccCreateMobileSessionDTO createSessionParam, Action1<VccSessionDTO> callback) {
        syncCall("CreateMobileSession", createSessionParam, VccSessionDTO.class, callback);
    }

    @Override
    public void createMobileSession(VccCreateMobileSessionDTO createSessionParam, Action1<VccSessionDTO> callback, Action1<Exception> onError) {
        syncCall("CreateMobileSession", createSessionParam, VccSessionDTO.class, callback, onError);
    }

    @Override
    public void terminate(Action0 callback) {
        // Terminate has neither a payload nor a response, so only the operation string and the
        // callbacks reach syncCall.
        syncCall("Terminate", callback);
    }

    @Override
    public void terminate(Action0 callback, Action1<Exception> onError) {
        syncCall("Terminate", callback, onError);
    }
}
