package com.zennotor.vcc.android.webrtc.connection;

import app.room.SendWebRtcSignallingDataEvent;
import javax.inject.Provider;

import dagger.internal.Factory;

import com.zennotor.vcc.android.webrtc.providers.WebRtcTurnAuthenticationProvider;
import com.zennotor.vcc.shared.communication.service.IMediaService;
import com.zennotor.vcc.shared.interaction.IInteractionObject;

import io.reactivex.Observable;

/**
 * Builds PelvitorWebRtcSignalling from the outgoing signalling event stream, the interaction
 * object, the media service and the TURN authentication provider.
 */
public final class PelvitorWebRtcSignalling_Factory implements Factory<PelvitorWebRtcSignalling> {
    private final Provider<Observable<SendWebRtcSignallingDataEvent>> sendWebRtcSignallingDataEventStreamProvider;
    private final Provider<IInteractionObject> interactionObjectProvider;
    private final Provider<IMediaService> mediaServiceProvider;
    private final Provider<WebRtcTurnAuthenticationProvider> webRtcTurnAuthenticationProvider;

    public static PelvitorWebRtcSignalling_Factory create(Provider<Observable<SendWebRtcSignallingDataEvent>> provider, Provider<IInteractionObject> provider2, Provider<IMediaService> provider3, Provider<WebRtcTurnAuthenticationProvider> provider4) {
        return new PelvitorWebRtcSignalling_Factory(provider, provider2, provider3, provider4);
    }

    public PelvitorWebRtcSignalling_Factory(Provider<Observable<SendWebRtcSignallingDataEvent>> provider, Provider<IInteractionObject> provider2, Provider<IMediaService> provider3, Provider<WebRtcTurnAuthenticationProvider> provider4) {
        this.sendWebRtcSignallingDataEventStreamProvider = provider;
        this.interactionObjectProvider = provider2;
        this.mediaServiceProvider = provider3;
        this.webRtcTurnAuthenticationProvider = provider4;
    }

    /**
     * The Observable is taken from its provider on each call, so each new PelvitorWebRtcSignalling
     * gets whatever stream the provider returns at that moment. Nothing here subscribes to it.
     */
    @Override
    public PelvitorWebRtcSignalling get() {
        return newInstance(this.sendWebRtcSignallingDataEventStreamProvider.get(), this.interactionObjectProvider.get(), this.mediaServiceProvider.get(), this.webRtcTurnAuthenticationProvider.get());
    }

    /**
     * Arguments are passed by position, so their order must match the PelvitorWebRtcSignalling
     * constructor.
     */
    public static PelvitorWebRtcSignalling newInstance(Observable<SendWebRtcSignallingDataEvent> observable, IInteractionObject iInteractionObject, IMediaService iMediaService, WebRtcTurnAuthenticationProvider webRtcTurnAuthenticationProvider) {
        return new PelvitorWebRtcSignalling(observable, iInteractionObject, iMediaService, webRtcTurnAuthenticationProvider);
    }
}
