/*
 * Produces PelvitorWebRtcStreamReadinessHandler objects from three providers for signalling, TURN
 * URL management and the interaction object. get() pulls one value from each, in field order, and
 * passes them through newInstance to the handler's constructor, so every call yields a new
 * handler.
 */
package com.zennotor.vcc.android.webrtc.connection;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.zennotor.vcc.android.webrtc.turnurls.WebRtcTurnUrlManager;
import com.zennotor.vcc.shared.interaction.IInteractionObject;

/**
 * Depends on the WebRtcSignalling interface, not PelvitorWebRtcSignalling, so the handler gets
 * whatever implementation the provider supplies.
 */
public final class PelvitorWebRtcStreamReadinessHandler_Factory implements Factory<PelvitorWebRtcStreamReadinessHandler> {
    private final Provider<WebRtcSignalling> webRtcSignallingProvider;
    private final Provider<WebRtcTurnUrlManager> webRtcTurnUrlManagerProvider;
    private final Provider<IInteractionObject> interactionObjectProvider;

    /**
     * Static shortcut for the constructor, taking the providers in the same order.
     */
    public static PelvitorWebRtcStreamReadinessHandler_Factory create(Provider<WebRtcSignalling> provider, Provider<WebRtcTurnUrlManager> provider2, Provider<IInteractionObject> provider3) {
        return new PelvitorWebRtcStreamReadinessHandler_Factory(provider, provider2, provider3);
    }

    /**
     * Stores the providers as given; none is queried or null-checked until get() runs.
     */
    public PelvitorWebRtcStreamReadinessHandler_Factory(Provider<WebRtcSignalling> provider, Provider<WebRtcTurnUrlManager> provider2, Provider<IInteractionObject> provider3) {
        this.webRtcSignallingProvider = provider;
        this.webRtcTurnUrlManagerProvider = provider2;
        this.interactionObjectProvider = provider3;
    }

    @Override
    public PelvitorWebRtcStreamReadinessHandler get() {
        // Arguments are evaluated left to right, so if the signalling provider throws, the TURN
        // URL manager and interaction object providers are never called.
        return newInstance(this.webRtcSignallingProvider.get(), this.webRtcTurnUrlManagerProvider.get(), this.interactionObjectProvider.get());
    }

    /**
     * Passes arguments by position, so keep their order in step with the
     * PelvitorWebRtcStreamReadinessHandler constructor.
     */
    public static PelvitorWebRtcStreamReadinessHandler newInstance(WebRtcSignalling webRtcSignalling, WebRtcTurnUrlManager webRtcTurnUrlManager, IInteractionObject iInteractionObject) {
        return new PelvitorWebRtcStreamReadinessHandler(webRtcSignalling, webRtcTurnUrlManager, iInteractionObject);
    }
}
