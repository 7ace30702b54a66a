/*
 * Supplies PelvitorScreenSharingComponent instances to the dependency graph. The factory keeps one
 * provider for each of the twelve constructor arguments. get() resolves them all in declaration
 * order and passes them through newInstance() to the component constructor, so the orders in the
 * fields, the constructor, create() and newInstance() all have to agree with that constructor.
 * Five of the arguments are RxJava Observables of different event types; the rest are services,
 * controllers, the capturer and the sender creator.
 */
package com.zennotor.vcc.android.feature.screensharing;

import screensharing.ScreenSharingStatusSingleton;
import screensharing.ClientScreenSharingEvent;

import app.video.session.VideoSession;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.empty.InteractionClosingEvent;
import app.events3.OnScreenDebugEvent;

import com.zennotor.vcc.android.communication.ExternalAppCommunicationApi;
import com.zennotor.vcc.android.webrtc.ScreenSharingCapturer;
import com.zennotor.vcc.android.webrtc.WebRtcSenderCreator;
import com.zennotor.vcc.shared.communication.service.IClientScreenSharingService;
import com.zennotor.vcc.shared.interaction.IInteractionObject;
import com.zennotor.vcc.shared.interaction.InteractionStateChangedEvent;
import com.zennotor.vcc.shared.interaction.clientWindowState.ClientWindowStateController;

import io.reactivex.Observable;

/**
 * Builds a PelvitorScreenSharingComponent from twelve dependencies. Each get() call returns a new
 * component with every dependency resolved again.
 */
public final class PelvitorScreenSharingComponentFactory implements Factory<PelvitorScreenSharingComponent> {
    /**
     * Each Observable provider yields a stream object. get() passes that stream along without
     * subscribing, so no event is consumed in this factory.
     */
    private final Provider<Observable<ClientScreenSharingEvent>> observableA;

    private final Provider<Observable<ScreenSharingStatusSingleton>> screenSharingStatusObservable;

    private final Provider<ExternalAppCommunicationApi> communicationApiProvider;

    private final Provider<VideoSession> videoSessionProvider;

    private final Provider<ScreenSharingCapturer> capturerProvider;

    private final Provider<Observable<OnScreenDebugEvent>> onScreenDebugObservable;

    private final Provider<IClientScreenSharingService> clientScreenSharingServiceProvider;

    private final Provider<ClientWindowStateController> clientWindowStateControllerProvider;

    private final Provider<Observable<InteractionClosingEvent>> interactionClosingObservable;

    private final Provider<Observable<InteractionStateChangedEvent>> interactionStateObservable;

    private final Provider<WebRtcSenderCreator> webRtcSenderCreatorProvider;

    private final Provider<IInteractionObject> interactionObjectProvider;

    /**
     * Stores the twelve providers as given, with no null checks, and resolves none of them.
     * Building the factory therefore has no effect on the dependencies themselves.
     */
    public PelvitorScreenSharingComponentFactory(
            Provider<Observable<ClientScreenSharingEvent>> observableA,
            Provider<Observable<ScreenSharingStatusSingleton>> screenSharingStatusObservable,
            Provider<ExternalAppCommunicationApi> communicationApiProvider,
            Provider<VideoSession> videoSessionProvider,
            Provider<ScreenSharingCapturer> capturerProvider,
            Provider<Observable<OnScreenDebugEvent>> onScreenDebugObservable,
            Provider<IClientScreenSharingService> clientScreenSharingServiceProvider,
            Provider<ClientWindowStateController> clientWindowStateControllerProvider,
            Provider<Observable<InteractionClosingEvent>> interactionClosingObservable,
            Provider<Observable<InteractionStateChangedEvent>> interactionStateObservable,
            Provider<WebRtcSenderCreator> webRtcSenderCreatorProvider,
            Provider<IInteractionObject> interactionObjectProvider
    ) {
        this.observableA = observableA;
        this.screenSharingStatusObservable = screenSharingStatusObservable;
        this.communicationApiProvider = communicationApiProvider;
        this.videoSessionProvider = videoSessionProvider;
        this.capturerProvider = capturerProvider;
        this.onScreenDebugObservable = onScreenDebugObservable;
        this.clientScreenSharingServiceProvider = clientScreenSharingServiceProvider;
        this.clientWindowStateControllerProvider = clientWindowStateControllerProvider;
        this.interactionClosingObservable = interactionClosingObservable;
        this.interactionStateObservable = interactionStateObservable;
        this.webRtcSenderCreatorProvider = webRtcSenderCreatorProvider;
        this.interactionObjectProvider = interactionObjectProvider;
    }

    /**
     * Static equivalent of the constructor, with an identical argument order and no extra logic.
     */
    public static PelvitorScreenSharingComponentFactory create(
            Provider<Observable<ClientScreenSharingEvent>> observableA,
            Provider<Observable<ScreenSharingStatusSingleton>> screenSharingStatusObservable,
            Provider<ExternalAppCommunicationApi> communicationApiProvider,
            Provider<VideoSession> videoSessionProvider,
            Provider<ScreenSharingCapturer> capturerProvider,
            Provider<Observable<OnScreenDebugEvent>> onScreenDebugObservable,
            Provider<IClientScreenSharingService> clientScreenSharingServiceProvider,
            Provider<ClientWindowStateController> clientWindowStateControllerProvider,
            Provider<Observable<InteractionClosingEvent>> interactionClosingObservable,
            Provider<Observable<InteractionStateChangedEvent>> interactionStateObservable,
            Provider<WebRtcSenderCreator> webRtcSenderCreatorProvider,
            Provider<IInteractionObject> interactionObjectProvider
    ) {
        return new PelvitorScreenSharingComponentFactory(
                observableA,
                screenSharingStatusObservable,
                communicationApiProvider,
                videoSessionProvider,
                capturerProvider,
                onScreenDebugObservable,
                clientScreenSharingServiceProvider,
                clientWindowStateControllerProvider,
                interactionClosingObservable,
                interactionStateObservable,
                webRtcSenderCreatorProvider,
                interactionObjectProvider
        );
    }

    /**
     * observableB is the InteractionStateChangedEvent stream that interactionStateObservable
     * supplies in get(). Parameter order must match the PelvitorScreenSharingComponent constructor
     * exactly. All twelve types are distinct at compile time, so a reordering shows up as a
     * compile error.
     */
    public static PelvitorScreenSharingComponent newInstance(
            Observable<ClientScreenSharingEvent> observableA,
            Observable<ScreenSharingStatusSingleton> screenSharingStatusObservable,
            ExternalAppCommunicationApi communicationApi,
            VideoSession videoSession,
            ScreenSharingCapturer screenshotCapturer,
            Observable<OnScreenDebugEvent> onScreenDebugObservable,
            IClientScreenSharingService clientScreenSharingService,
            ClientWindowStateController clientWindowStateController,
            Observable<InteractionClosingEvent> interactionClosingObservable,
            Observable<InteractionStateChangedEvent> observableB,
            WebRtcSenderCreator webRtcSenderCreator,
            IInteractionObject interactionObject
    ) {
        // Only forwards the arguments. The factory keeps no reference to the component it returns.
        return new PelvitorScreenSharingComponent(
                observableA,
                screenSharingStatusObservable,
                communicationApi,
                videoSession,
                screenshotCapturer,
                onScreenDebugObservable,
                clientScreenSharingService,
                clientWindowStateController,
                interactionClosingObservable,
                observableB,
                webRtcSenderCreator,
                interactionObject
        );
    }

    @Override
    public PelvitorScreenSharingComponent get() {
        // All twelve providers are resolved on every call, left to right as listed. If any
        // provider throws, the ones resolved before it have still run and no component is
        // returned.
        return newInstance(
                observableA.get(),
                screenSharingStatusObservable.get(),
                communicationApiProvider.get(),
                videoSessionProvider.get(),
                capturerProvider.get(),
                onScreenDebugObservable.get(),
                clientScreenSharingServiceProvider.get(),
                clientWindowStateControllerProvider.get(),
                interactionClosingObservable.get(),
                interactionStateObservable.get(),
                webRtcSenderCreatorProvider.get(),
                interactionObjectProvider.get()
        );
    }
}
