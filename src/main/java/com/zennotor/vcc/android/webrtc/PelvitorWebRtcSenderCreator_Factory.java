/*
 * Supplies new PelvitorWebRtcSenderCreator objects to the injection framework, following the same
 * pattern as the receiver factory with a smaller, differently ordered set of dependencies.
 * Providers are stored at construction and read in get(), and their values pass through
 * newInstance to the sender creator's constructor.
 */
package com.zennotor.vcc.android.webrtc;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.zennotor.vcc.android.webrtc.connection.WebRtcSignalling;
import com.zennotor.vcc.android.webrtc.providers.WebRtcTurnAuthenticationProvider;
import com.zennotor.vcc.android.webrtc.turnurls.WebRtcTurnUrlManager;
import com.zennotor.vcc.shared.events.IInteractionEventAggregator;

/**
 * Builds PelvitorWebRtcSenderCreator from six providers. None of them is queried before get().
 */
public final class PelvitorWebRtcSenderCreator_Factory implements Factory<PelvitorWebRtcSenderCreator> {
    /**
     * Fields are final and set once; get() reads them top to bottom, so the TURN authentication
     * provider is queried first and IWebRtcProvider last, and a throw from one stops the ones
     * after it.
     */
    private final Provider<WebRtcTurnAuthenticationProvider> webRtcTurnAuthenticationProvider;
    private final Provider<WebRtcObject> webRtcObjectProvider;
    private final Provider<WebRtcTurnUrlManager> webRtcTurnUrlManagerProvider;
    private final Provider<IInteractionEventAggregator> interactionEventAggregatorProvider;
    private final Provider<WebRtcSignalling> webRtcSignallingProvider;
    private final Provider<IWebRtcProvider> webRtcProvider;

    /**
     * This order starts with the TURN authentication provider and ends with IWebRtcProvider,
     * unlike the receiver factory. It follows the PelvitorWebRtcSenderCreator constructor, not the
     * receiver's.
     */
    public static PelvitorWebRtcSenderCreator_Factory create(Provider<WebRtcTurnAuthenticationProvider> provider, Provider<WebRtcObject> provider2, Provider<WebRtcTurnUrlManager> provider3, Provider<IInteractionEventAggregator> provider4, Provider<WebRtcSignalling> provider5, Provider<IWebRtcProvider> provider6) {
        return new PelvitorWebRtcSenderCreator_Factory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    /**
     * Assigns each provider to its field by position; none is null-checked, so a missing binding
     * shows up only on the first get().
     */
    public PelvitorWebRtcSenderCreator_Factory(Provider<WebRtcTurnAuthenticationProvider> provider, Provider<WebRtcObject> provider2, Provider<WebRtcTurnUrlManager> provider3, Provider<IInteractionEventAggregator> provider4, Provider<WebRtcSignalling> provider5, Provider<IWebRtcProvider> provider6) {
        this.webRtcTurnAuthenticationProvider = provider;
        this.webRtcObjectProvider = provider2;
        this.webRtcTurnUrlManagerProvider = provider3;
        this.interactionEventAggregatorProvider = provider4;
        this.webRtcSignallingProvider = provider5;
        this.webRtcProvider = provider6;
    }

    /**
     * Every call builds a new PelvitorWebRtcSenderCreator; two results share a dependency only
     * when its provider returns the same instance each time.
     */
    @Override
    public PelvitorWebRtcSenderCreator get() {
        return newInstance(this.webRtcTurnAuthenticationProvider.get(), this.webRtcObjectProvider.get(), this.webRtcTurnUrlManagerProvider.get(), this.interactionEventAggregatorProvider.get(), this.webRtcSignallingProvider.get(), this.webRtcProvider.get());
    }

    /**
     * Usable without providers; its parameter order must track the PelvitorWebRtcSenderCreator
     * constructor, because arguments are matched by position and the six types are distinct, so a
     * mismatch fails to compile.
     */
    public static PelvitorWebRtcSenderCreator newInstance(WebRtcTurnAuthenticationProvider webRtcTurnAuthenticationProvider, WebRtcObject webRtcObject, WebRtcTurnUrlManager webRtcTurnUrlManager, IInteractionEventAggregator iInteractionEventAggregator, WebRtcSignalling webRtcSignalling, IWebRtcProvider iWebRtcProvider) {
        return new PelvitorWebRtcSenderCreator(webRtcTurnAuthenticationProvider, webRtcObject, webRtcTurnUrlManager, iInteractionEventAggregator, webRtcSignalling, iWebRtcProvider);
    }
}
