/*
 * Supplies the injection framework with new PelvitorWebRtcReceiverCreator objects, each built from
 * eleven collaborators. The constructor and create only store javax.inject providers. get() pulls
 * one value from each provider, in field order, and hands them to newInstance, which calls the
 * creator's constructor. newInstance can also be called directly when the values are already in
 * hand, skipping the providers entirely. Apart from the provider references, which are final and
 * never reassigned, the factory holds no state, so one instance can serve many get() calls.
 */
package com.zennotor.vcc.android.webrtc;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.zennotor.vcc.android.feature.statscollection.InteractionStatsAggregator;
import com.zennotor.vcc.android.webrtc.connection.WebRtcSignalling;
import com.zennotor.vcc.android.webrtc.providers.WebRtcTurnAuthenticationProvider;
import com.zennotor.vcc.android.webrtc.providers.WebRtcWaitForVideoDelayProvider;
import com.zennotor.vcc.android.webrtc.turnurls.WebRtcTurnUrlManager;
import com.zennotor.vcc.shared.events.IInteractionEventAggregator;
import com.zennotor.vcc.shared.interaction.IInteractionObject;

/**
 * Builds PelvitorWebRtcReceiverCreator from eleven providers. Creating this factory resolves none
 * of them; they are first queried in get().
 */
public final class PelvitorWebRtcReceiverCreator_Factory implements Factory<PelvitorWebRtcReceiverCreator> {
    /**
     * Each provider field is final and set exactly once in the constructor; get() reads them top
     * to bottom, so this declaration order is also the order in which the dependencies are
     * fetched.
     */
    private final Provider<IWebRtcProvider> webRtcProvider;
    private final Provider<WebRtcSignalling> webRtcSignallingProvider;
    private final Provider<WebRtcVideoStateHelper> videoStateHelperProvider;
    private final Provider<WebRtcObject> webRtcObjectProvider;
    private final Provider<IInteractionObject> interactionObjectProvider;
    private final Provider<WebRtcTurnUrlManager> webRtcTurnUrlManagerProvider;
    private final Provider<WebRtcPresenter> webRtcPresenterProvider;
    private final Provider<WebRtcWaitForVideoDelayProvider> waitForVideoDelayProvider;
    private final Provider<IInteractionEventAggregator> interactionEventAggregatorProvider;
    private final Provider<WebRtcTurnAuthenticationProvider> webRtcTurnAuthenticationProvider;
    private final Provider<InteractionStatsAggregator> statsAggregatorProvider;

    /**
     * Forwards its arguments unchanged to the constructor; because each parameter has its own
     * Provider type, passing two of them in swapped positions is a compile error rather than a
     * silent miswiring.
     */
    public static PelvitorWebRtcReceiverCreator_Factory create(Provider<IWebRtcProvider> provider, Provider<WebRtcSignalling> provider2, Provider<WebRtcVideoStateHelper> provider3, Provider<WebRtcObject> provider4, Provider<IInteractionObject> provider5, Provider<WebRtcTurnUrlManager> provider6, Provider<WebRtcPresenter> provider7, Provider<WebRtcWaitForVideoDelayProvider> provider8, Provider<IInteractionEventAggregator> provider9, Provider<WebRtcTurnAuthenticationProvider> provider10, Provider<InteractionStatsAggregator> provider11) {
        return new PelvitorWebRtcReceiverCreator_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11);
    }

    /**
     * Stores the providers without checking them: a null provider is accepted here and only
     * surfaces as a NullPointerException when get() dereferences it.
     */
    public PelvitorWebRtcReceiverCreator_Factory(Provider<IWebRtcProvider> provider, Provider<WebRtcSignalling> provider2, Provider<WebRtcVideoStateHelper> provider3, Provider<WebRtcObject> provider4, Provider<IInteractionObject> provider5, Provider<WebRtcTurnUrlManager> provider6, Provider<WebRtcPresenter> provider7, Provider<WebRtcWaitForVideoDelayProvider> provider8, Provider<IInteractionEventAggregator> provider9, Provider<WebRtcTurnAuthenticationProvider> provider10, Provider<InteractionStatsAggregator> provider11) {
        this.webRtcProvider = provider;
        this.webRtcSignallingProvider = provider2;
        this.videoStateHelperProvider = provider3;
        this.webRtcObjectProvider = provider4;
        this.interactionObjectProvider = provider5;
        this.webRtcTurnUrlManagerProvider = provider6;
        this.webRtcPresenterProvider = provider7;
        this.waitForVideoDelayProvider = provider8;
        this.interactionEventAggregatorProvider = provider9;
        this.webRtcTurnAuthenticationProvider = provider10;
        this.statsAggregatorProvider = provider11;
    }

    /**
     * Each call queries all eleven providers and then calls new, so every call returns a distinct
     * PelvitorWebRtcReceiverCreator. Whether the dependencies are shared across calls depends only
     * on the providers.
     */
    @Override
    public PelvitorWebRtcReceiverCreator get() {
        // Java evaluates these arguments left to right, so if, for example, the WebRtcPresenter
        // provider throws, the last four providers are never queried and no creator is built.
        return newInstance(this.webRtcProvider.get(), this.webRtcSignallingProvider.get(), this.videoStateHelperProvider.get(), this.webRtcObjectProvider.get(), this.interactionObjectProvider.get(), this.webRtcTurnUrlManagerProvider.get(), this.webRtcPresenterProvider.get(), this.waitForVideoDelayProvider.get(), this.interactionEventAggregatorProvider.get(), this.webRtcTurnAuthenticationProvider.get(), this.statsAggregatorProvider.get());
    }

    /**
     * Builds the creator from ready values, without providers. Arguments go by position to the
     * PelvitorWebRtcReceiverCreator constructor, so a reorder there must be repeated here. All
     * eleven types differ, so a mismatch fails to compile instead of mixing dependencies.
     */
    public static PelvitorWebRtcReceiverCreator newInstance(IWebRtcProvider iWebRtcProvider, WebRtcSignalling webRtcSignalling, WebRtcVideoStateHelper webRtcVideoStateHelper, WebRtcObject webRtcObject, IInteractionObject iInteractionObject, WebRtcTurnUrlManager webRtcTurnUrlManager, WebRtcPresenter webRtcPresenter, WebRtcWaitForVideoDelayProvider webRtcWaitForVideoDelayProvider, IInteractionEventAggregator iInteractionEventAggregator, WebRtcTurnAuthenticationProvider webRtcTurnAuthenticationProvider, InteractionStatsAggregator interactionStatsAggregator) {
        // No validation or copying happens between here and the constructor, so each argument,
        // including a null one, reaches PelvitorWebRtcReceiverCreator as is.
        return new PelvitorWebRtcReceiverCreator(iWebRtcProvider, webRtcSignalling, webRtcVideoStateHelper, webRtcObject, iInteractionObject, webRtcTurnUrlManager, webRtcPresenter, webRtcWaitForVideoDelayProvider, iInteractionEventAggregator, webRtcTurnAuthenticationProvider, interactionStatsAggregator);
    }
}
