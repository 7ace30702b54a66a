/*
 * Wraps the single DeclineSsInvitation operation of the ClientScreenSharingInvitation service in
 * two overloads, with and without an error callback, each forwarding to the inherited syncCall,
 * and names the service through getServiceName.
 */
package com.zennotor.vcc.shared.communication.proxies;

import com.zennotor.util.Action0;
import com.zennotor.util.Action1;
import com.zennotor.vcc.shared.communication.service.IClientScreenSharingInvitationService;

import app.sync.SafeThreadFactory2;

import app.config4.InteractionConfig;

public class ClientScreenSharingInvitationServiceRestProxy extends RestProxyBase implements IClientScreenSharingInvitationService {

    /**
     * Payload-free and result-free: only the literal and the Action0 reach syncCall.
     */
    @Override
    public void declineSsInvitation(Action0 action) {
        syncCall("DeclineSsInvitation", action);
    }

    /**
     * Same literal with onError appended as the last argument, unchanged.
     */
    @Override
    public void declineSsInvitation(Action0 action, Action1<Exception> onError) {
        syncCall("DeclineSsInvitation", action, onError);
    }

    public ClientScreenSharingInvitationServiceRestProxy (IIonWrapper ionWrapper,
                                                          InteractionConfig config,
                                                          IRestMessageInspector inspector,
                                                          SafeThreadFactory2 threadFactory) {
        // All four dependencies go straight to RestProxyBase; this proxy holds no state of its
        // own.
        super(ionWrapper, config, inspector, threadFactory);
    }

    /**
     * Constant service name returned on every call, distinct from the operation literal above.
     */
    @Override
    protected String getServiceName() {
        return "ClientScreenSharingInvitation";
    }

}
