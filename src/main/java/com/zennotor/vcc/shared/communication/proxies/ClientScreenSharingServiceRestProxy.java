/*
 * Forwards the three operations of the ClientScreenSharing service to the inherited syncCall. One
 * fetches invitation information through a typed Action1 paired with InvitationInfoDto.class, and
 * two send request objects with an Action0 callback that receives no data. Each operation has a
 * second overload that appends an Action1<Exception> onError, and the constructor hands every
 * dependency to RestProxyBase.
 */
package com.zennotor.vcc.shared.communication.proxies;

import com.zennotor.util.Action0;
import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.InvitationInfoDto;
import com.zennotor.vcc.android.rest.NotifyScreenSharingStateChangeRequest;
import com.zennotor.vcc.android.rest.SensitiveDataInfoDto;
import com.zennotor.vcc.shared.communication.service.IClientScreenSharingService;

import app.sync.SafeThreadFactory2;

import app.config4.InteractionConfig;

public class ClientScreenSharingServiceRestProxy extends RestProxyBase implements IClientScreenSharingService {

    /**
     * Result-only form: no request object, just the literal, the response class and a callback
     * typed on that same class.
     */
    @Override
    public void getScreenShareInvitationInfo(Action1<InvitationInfoDto> action) {
        syncCall("GetScreenShareInvitationInfo", InvitationInfoDto.class, action);
    }

    /**
     * Sends the caller's request reference as the payload; nothing here checks or copies it.
     */
    @Override
    public void notifyScreenSharingStateChange(NotifyScreenSharingStateChangeRequest request, Action0 action) {
        syncCall("NotifyScreenSharingStateChange", request, action);
    }

    /**
     * Payload shape like notifyScreenSharingStateChange, but with its own DTO type and literal.
     */
    @Override
    public void notifySensitiveDataStatus(SensitiveDataInfoDto msg, Action0 action) {
        syncCall("NotifySensitiveDataStatus", msg, action);
    }

    /**
     * Error-aware twin: identical literal and response class, with onError appended last.
     */
    @Override
    public void getScreenShareInvitationInfo(Action1<InvitationInfoDto> action, Action1<Exception> onError) {
        syncCall("GetScreenShareInvitationInfo", InvitationInfoDto.class, action, onError);
    }

    @Override
    public void notifyScreenSharingStateChange(NotifyScreenSharingStateChangeRequest request, Action0 action, Action1<Exception> onError) {
        syncCall("NotifyScreenSharingStateChange", request, action, onError);
    }

    /**
     * Last overload pair; both notify operations keep the same argument order in their error-aware
     * forms.
     */
    @Override
    public void notifySensitiveDataStatus(SensitiveDataInfoDto msg, Action0 action, Action1<Exception> onError) {
        syncCall("NotifySensitiveDataStatus", msg, action, onError);
    }

    /**
     * Passes its dependencies unchanged to the base class; no fields are set here.
     */
    public ClientScreenSharingServiceRestProxy (IIonWrapper ionWrapper,
                                                InteractionConfig config,
                                                IRestMessageInspector inspector,
                                                SafeThreadFactory2 threadFactory) {
        super(ionWrapper, config, inspector, threadFactory);
    }

    /**
     * Constant name returned on every call, matching the service the operation literals belong to.
     */
    @Override
    protected String getServiceName() {
        return "ClientScreenSharing";
    }

}
