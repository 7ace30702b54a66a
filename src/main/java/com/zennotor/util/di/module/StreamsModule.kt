/*
 * Exposes the individual event streams of InteractionEventAggregator as separate Dagger bindings,
 * so a class can inject just the Observable for the event type it needs instead of the whole
 * aggregator. Each stream provider reads one aggregator property and is annotated @AppScope, so
 * within that scope the Observable read first is cached and handed to every later consumer. Dagger
 * keys each binding by the Observable's element type, not by the method or property name, which
 * matters where those names disagree with the type. The one unscoped provider returns a Boolean
 * from IAccessibilityProvider and queries it again for each injection.
 */
package com.zennotor.util.di.module

import app.sentinel.CustomerBanEvent
import app.events4.EventSingleton
import app.events4.NumberOfRequestsExceededEvent
import app.empty.EmptyHolder
import app.empty.InteractionClosingEvent
import com.zennotor.vcc.android.events.citi.sessionmanagement.ExtendKeepAliveEvent
import com.zennotor.vcc.android.events.files.ConsultantFileEvent
import com.zennotor.vcc.android.events.interaction.initialization.InteractionInitializedEvent
import com.zennotor.vcc.android.events.niochannel.ChannelErrorEvent
import com.zennotor.vcc.android.events.presentation.PresentationEvent
import com.zennotor.vcc.shared.configuration.IAccessibilityProvider
import com.zennotor.vcc.shared.events.InteractionEventAggregator
import com.zennotor.vcc.shared.interaction.InteractionStateChangedEvent
import dagger.Module
import dagger.Provides
import app.camera.event.CameraChangedEvent
import app.camera.event.CameraEventsMarker
import app.camera.event.PhoneStateEvent
import app.error.ErrorInfo
import app.error.NotifyRoutingResultEvent
import app.error.SessionExpiredEvent
import events2.ApplicationErrorEvent
import events2.CongestionEventsPlaceholder
import events2.DisplaySurveyEvent
import events2.RemoteLoggerErrorActivityEvent
import file.events.SendFileStartedDtoEvent
import file.events.UploadFileFinishedEvent
import interaction2.CustomerPartyInitializedEvent
import interaction2.InteractionInitializationWithInitialMessageFinished
import interaction2.InteractionNoopObject
import interaction2.InteractionNullObject
import interaction2.SecondInteractionConnectedEvent
import interaction.permission.ChangeInteractionTypeEvent
import interaction.permission.ChangeInteractionTypePermissionRequestedEvent
import interaction.permission.InteractionTypeChangedEvent
import io.reactivex.Observable
import kyc.KnowYourCustomerEvent as Event
import app.vallerel.events.MivoZaEvent
import app.vallerel.events.MivoZaStartRequestEvent
import injection.config.AppScope
import app.events3.OnScreenDebugEvent
import app.events3.ScreenOrientationChangedEvent
import screensharing.ClientScreenSharingEvent
import screensharing.ScreenSharingRequestSingleton
import screensharing.ScreenSharingStatusSingleton
import app.recording.BraviNoStateEvent
import app.recording.BraviNoSwitchEvent
import app.util6.NoOpHolder
import app.session8.SessionInitializationFailedEvent
import app.interaction.transfer.InteractionBeginTransferEvent
import app.interaction.transfer.InteractionTransferRequestedEvent
import app.room.RoomActivePartiesChangedEvent
import app.room.SendWebRtcSignallingDataEvent
/**
 * Holds no state of its own; every stream comes from the InteractionEventAggregator that Dagger
 * passes in, so the aggregator must be available in the same graph. The class is concrete with a
 * default constructor, so Dagger can create the module instance itself.
 */
@Module
internal class StreamsModule {

    /**
     * Consumers inject Observable<OnScreenDebugEvent>; the aggregator property is read once per
     * scope and that Observable is shared.
     */
    @Provides
    @AppScope
    fun provideOnScreenDebugEventStream(interactionEventAggregator: InteractionEventAggregator): Observable<OnScreenDebugEvent> = interactionEventAggregator.onScreenDebugEventStream

    /**
     * Orientation changes reach injectors through the aggregator's
     * screenOrientationChangedEventStream, cached like the other streams.
     */
    @Provides
    @AppScope
    fun provideScreenOrientationChangedEventStream(interactionEventAggregator: InteractionEventAggregator): Observable<ScreenOrientationChangedEvent> = interactionEventAggregator.screenOrientationChangedEventStream

    /**
     * Phone state changes are delivered as PhoneStateEvent items.
     */
    @Provides
    @AppScope
    fun providePhoneStateEventStream(interactionEventAggregator: InteractionEventAggregator): Observable<PhoneStateEvent> = interactionEventAggregator.phoneStateEventStream

    /**
     * Files from the consultant side are keyed by ConsultantFileEvent.
     */
    @Provides
    @AppScope
    fun provideConsultantFileEventStream(interactionEventAggregator: InteractionEventAggregator): Observable<ConsultantFileEvent> = interactionEventAggregator.consultantFileEventStream

    /**
     * Survey display requests are keyed by DisplaySurveyEvent.
     */
    @Provides
    @AppScope
    fun provideDisplaySurveyEventStream(interactionEventAggregator: InteractionEventAggregator): Observable<DisplaySurveyEvent> = interactionEventAggregator.displaySurveyEventStream

    /**
     * Application errors are keyed by ApplicationErrorEvent.
     */
    @Provides
    @AppScope
    fun provideApplicationErrorEventStream(interactionEventAggregator: InteractionEventAggregator): Observable<ApplicationErrorEvent> = interactionEventAggregator.applicationErrorEventStream

    /**
     * The aggregator property is named numberOfRequestsExceededStream, without "Event"; the
     * binding key is Observable<NumberOfRequestsExceededEvent>.
     */
    @Provides
    @AppScope
    fun provideNumberOfRequestsExceededEventStream(interactionEventAggregator: InteractionEventAggregator): Observable<NumberOfRequestsExceededEvent> = interactionEventAggregator.numberOfRequestsExceededStream

    /**
     * Session initialization failures arrive as SessionInitializationFailedEvent items.
     */
    @Provides
    @AppScope
    fun provideSessionInitializationFailedEventStream(interactionEventAggregator: InteractionEventAggregator): Observable<SessionInitializationFailedEvent> = interactionEventAggregator.sessionInitializationFailedEventStream

    /**
     * Interaction initialization is signalled with InteractionInitializedEvent items.
     */
    @Provides
    @AppScope
    fun provideInteractionInitializedEventStream(interactionEventAggregator: InteractionEventAggregator): Observable<InteractionInitializedEvent> = interactionEventAggregator.interactionInitializedEventStream

    /**
     * Elements are typed Any, so subscribers get no compile-time event type and must check or cast
     * what they receive.
     */
    @Provides
    @AppScope
    fun provideClientAppSettingsEventStream(interactionEventAggregator: InteractionEventAggregator): Observable<Any> = interactionEventAggregator.clientAppSettingsEventStream

    /**
     * Session expiry is signalled with SessionExpiredEvent items.
     */
    @Provides
    @AppScope
    fun provideSessionExpiredEventStream(interactionEventAggregator: InteractionEventAggregator): Observable<SessionExpiredEvent> = interactionEventAggregator.sessionExpiredEventStream


    /**
     * Presentation events come from presentationEventStream.
     */
    @Provides
    @AppScope
    fun providePresentationEventStream(interactionEventAggregator: InteractionEventAggregator): Observable<PresentationEvent> = interactionEventAggregator.presentationEventStream

    /**
     * Camera switches are keyed by CameraChangedEvent.
     */
    @Provides
    @AppScope
    fun provideCameraChangedEventStream(interactionEventAggregator: InteractionEventAggregator): Observable<CameraChangedEvent> = interactionEventAggregator.cameraChangedEventStream

    /**
     * The key is Observable<EmptyHolder>, so consumers inject that type rather than a termination
     * event class.
     */
    @Provides
    @AppScope
    fun provideExternalSessionTerminatedEventStream(interactionEventAggregator: InteractionEventAggregator): Observable<EmptyHolder> = interactionEventAggregator.externalSessionTerminatedEventStream

    /**
     * The switch and state streams below are separate bindings keyed by BraviNoSwitchEvent and
     * BraviNoStateEvent.
     */
    @Provides
    @AppScope
    fun provideBraviNoSwitchEventStream(interactionEventAggregator: InteractionEventAggregator): Observable<BraviNoSwitchEvent> = interactionEventAggregator.braviNoSwitchEventStream

    @Provides
    @AppScope
    fun provideBraviNoStateEventStream(interactionEventAggregator: InteractionEventAggregator): Observable<BraviNoStateEvent> = interactionEventAggregator.braviNoStateEventStream

    /**
     * Another stream typed Any, so subscribers receive items without a specific event class.
     */
    @Provides
    @AppScope
    fun provideInitializationLogicEventStream(interactionEventAggregator: InteractionEventAggregator): Observable<Any> = interactionEventAggregator.initializationLogicEventStream

    /**
     * The method name speaks of an unregistered session, but it returns
     * interactionWillNotBeCreatedEventStream, keyed as Observable<InteractionNoopObject>.
     */
    @Provides
    @AppScope
    fun provideUnregisteredSessionInitializedStream(interactionEventAggregator: InteractionEventAggregator): Observable<InteractionNoopObject> = interactionEventAggregator.interactionWillNotBeCreatedEventStream

    /**
     * Interaction creation failures are delivered as ErrorInfo values rather than a dedicated
     * event class.
     */
    @Provides
    @AppScope
    fun provideInteractionCreationFailedEventStream(interactionEventAggregator: InteractionEventAggregator): Observable<ErrorInfo> = interactionEventAggregator.interactionCreationFailedEventStream

    /**
     * Cancellation of initialization also uses Any elements.
     */
    @Provides
    @AppScope
    fun provideCancelInitializationEventStream(interactionEventAggregator: InteractionEventAggregator): Observable<Any> = interactionEventAggregator.cancelInitializationEventStream

    /**
     * Completed interaction type changes use InteractionTypeChangedEvent; requests to change and
     * permission requests have their own streams further down.
     */
    @Provides
    @AppScope
    fun provideInteractionTypeChangedEventStream(interactionEventAggregator: InteractionEventAggregator): Observable<InteractionTypeChangedEvent> = interactionEventAggregator.interactionTypeChangedEventStream

    /**
     * WebRTC signalling data to be sent arrives as SendWebRtcSignallingDataEvent items.
     */
    @Provides
    @AppScope
    fun provideSendWebRtcSignallingDataEventStream(interactionEventAggregator: InteractionEventAggregator): Observable<SendWebRtcSignallingDataEvent> = interactionEventAggregator.sendWebRtcSignallingDataEventStream

    /**
     * The method name mentions a collection, but the key is
     * Observable<RoomActivePartiesChangedEvent>.
     */
    @Provides
    @AppScope
    fun provideRoomActivePartiesCollectionChangedEventStream(interactionEventAggregator: InteractionEventAggregator): Observable<RoomActivePartiesChangedEvent> = interactionEventAggregator.roomActivePartiesCollectionChangedEventStream

    /**
     * Routing results are keyed by NotifyRoutingResultEvent.
     */
    @Provides
    @AppScope
    fun provideNotifyRoutingResultEventStream(interactionEventAggregator: InteractionEventAggregator): Observable<NotifyRoutingResultEvent> = interactionEventAggregator.notifyRoutingResultEventStream

    /**
     * Transfer requests and the start of a transfer are two distinct streams and bindings.
     */
    @Provides
    @AppScope
    fun provideInteractionTransferRequestedEventStream(interactionEventAggregator: InteractionEventAggregator): Observable<InteractionTransferRequestedEvent> = interactionEventAggregator.interactionTransferRequestedEventStream

    @Provides
    @AppScope
    fun provideInteractionBeginTransferEventStream(interactionEventAggregator: InteractionEventAggregator): Observable<InteractionBeginTransferEvent> = interactionEventAggregator.interactionBeginTransferEventStream

    /**
     * Session extension signals are keyed by NoOpHolder, while keep-alive extensions use
     * ExtendKeepAliveEvent; the two are separate bindings.
     */
    @Provides
    @AppScope
    fun provideExtendSessionEventStream(interactionEventAggregator: InteractionEventAggregator): Observable<NoOpHolder> = interactionEventAggregator.extendSessionEventStream

    /**
     * MivoZaEvent and MivoZaStartRequestEvent have separate providers, so one subscription does
     * not see the other's items.
     */
    @Provides
    @AppScope
    fun provideMivoZaEventStream(interactionEventAggregator: InteractionEventAggregator): Observable<MivoZaEvent> = interactionEventAggregator.mivoZaEventStream

    /**
     * Interaction state changes are keyed by InteractionStateChangedEvent.
     */
    @Provides
    @AppScope
    fun provideInteractionStateChangedEventStream(interactionEventAggregator: InteractionEventAggregator): Observable<InteractionStateChangedEvent> = interactionEventAggregator.interactionStateChangedEventStream

    @Provides
    @AppScope
    fun provideMivoZaStartRequestEventStream(interactionEventAggregator: InteractionEventAggregator): Observable<MivoZaStartRequestEvent> = interactionEventAggregator.mivoZaStartRequestEventStream

    /**
     * Audio output changes are typed CameraEventsMarker, so consumers request
     * Observable<CameraEventsMarker> to receive them.
     */
    @Provides
    @AppScope
    fun provideAudioOutputChangedEventStream(interactionEventAggregator: InteractionEventAggregator): Observable<CameraEventsMarker> = interactionEventAggregator.audioOutputChangedEventStream

    /**
     * Interaction closing is signalled with InteractionClosingEvent items.
     */
    @Provides
    @AppScope
    fun provideInteractionClosingEventStream(interactionEventAggregator: InteractionEventAggregator): Observable<InteractionClosingEvent> = interactionEventAggregator.interactionClosingEventStream

    /**
     * Remote logger error activity is keyed by RemoteLoggerErrorActivityEvent.
     */
    @Provides
    @AppScope
    fun provideRemoteLoggerErrorActivityEventStream(interactionEventAggregator: InteractionEventAggregator): Observable<RemoteLoggerErrorActivityEvent> = interactionEventAggregator.remoteLoggerErrorActivityEventStream

    /**
     * The chat listener binding signal is typed EventSingleton.
     */
    @Provides
    @AppScope
    fun provideBindChatListenersEventStream(interactionEventAggregator: InteractionEventAggregator): Observable<EventSingleton> = interactionEventAggregator.bindChatListenersEventStream

    /**
     * Participant info updates are typed CongestionEventsPlaceholder, which is the type consumers
     * must inject.
     */
    @Provides
    @AppScope
    fun provideParticipantInfoUpdatedEventStream(interactionEventAggregator: InteractionEventAggregator): Observable<CongestionEventsPlaceholder> = interactionEventAggregator.participantInfoUpdatedEventStream

    /**
     * Requests to change the interaction type use ChangeInteractionTypeEvent, distinct from the
     * completed-change stream above.
     */
    @Provides
    @AppScope
    fun provideChangeInteractionTypeEventStream(interactionEventAggregator: InteractionEventAggregator): Observable<ChangeInteractionTypeEvent> = interactionEventAggregator.changeInteractionTypeEventStream

    /**
     * Keep-alive extensions arrive as ExtendKeepAliveEvent items.
     */
    @Provides
    @AppScope
    fun provideExtendKeepAliveEventStream(interactionEventAggregator: InteractionEventAggregator): Observable<ExtendKeepAliveEvent> = interactionEventAggregator.extendKeepAliveEventStream

    /**
     * Pending message checks are keyed by InteractionNullObject.
     */
    @Provides
    @AppScope
    fun provideCheckPendingMessagesEventStream(interactionEventAggregator: InteractionEventAggregator): Observable<InteractionNullObject> = interactionEventAggregator.checkPendingMessagesEventStream

    /**
     * The aggregator property uses the spelling sendFileStartedDTOStream; the key is
     * Observable<SendFileStartedDtoEvent>.
     */
    @Provides
    @AppScope
    fun provideSendFileStartedDTOStream(interactionEventAggregator: InteractionEventAggregator): Observable<SendFileStartedDtoEvent> = interactionEventAggregator.sendFileStartedDTOStream

    /**
     * Completed uploads are keyed by UploadFileFinishedEvent.
     */
    @Provides
    @AppScope
    fun provideUploadFileFinishedEventStream(interactionEventAggregator: InteractionEventAggregator): Observable<UploadFileFinishedEvent> = interactionEventAggregator.uploadFileFinishedEventStream

    /**
     * Event is the import alias of kyc.KnowYourCustomerEvent, so the binding key is
     * Observable<KnowYourCustomerEvent>, read from kycEventStream.
     */
    @Provides
    @AppScope
    fun provideKnowYourCustomerEventStream(interactionEventAggregator: InteractionEventAggregator): Observable<Event> = interactionEventAggregator.kycEventStream

    /**
     * Start requests are typed ScreenSharingRequestSingleton, while revocations below use
     * ScreenSharingStatusSingleton.
     */
    @Provides
    @AppScope
    fun provideClientScreenSharingStartEventStream(interactionEventAggregator: InteractionEventAggregator): Observable<ScreenSharingRequestSingleton> = interactionEventAggregator.clientScreenSharingStartEventStream

    /**
     * General client screen sharing events use ClientScreenSharingEvent.
     */
    @Provides
    @AppScope
    fun provideClientScreenSharingEventStream(interactionEventAggregator: InteractionEventAggregator): Observable<ClientScreenSharingEvent> = interactionEventAggregator.clientScreenSharingEventStream

    @Provides
    @AppScope
    fun provideRevokeStartClientScreenSharingEventStream(interactionEventAggregator: InteractionEventAggregator): Observable<ScreenSharingStatusSingleton> = interactionEventAggregator.revokeStartClientScreenSharingEventStream

    /**
     * Customer bans are keyed by CustomerBanEvent.
     */
    @Provides
    @AppScope
    fun provideCustomerBanEventStream(interactionEventAggregator: InteractionEventAggregator): Observable<CustomerBanEvent> = interactionEventAggregator.customerBanEventStream

    /**
     * Channel errors arrive as ChannelErrorEvent items.
     */
    @Provides
    @AppScope
    fun provideChannelErrorEventStream(interactionEventAggregator: InteractionEventAggregator): Observable<ChannelErrorEvent> = interactionEventAggregator.channelErrorEventStream

    /**
     * Permission requests for changing the interaction type have their own event class and
     * binding.
     */
    @Provides
    @AppScope
    fun provideChangeInteractionTypePermissionRequestedEventStream(interactionEventAggregator: InteractionEventAggregator): Observable<ChangeInteractionTypePermissionRequestedEvent> = interactionEventAggregator.changeInteractionTypePermissionRequestedEventStream

    /**
     * Customer party initialization is keyed by CustomerPartyInitializedEvent.
     */
    @Provides
    @AppScope
    fun provideCustomerPartyInitializedEventStream(interactionEventAggregator: InteractionEventAggregator): Observable<CustomerPartyInitializedEvent> = interactionEventAggregator.customerPartyInitializedEventStream

    /**
     * The aggregator property is secondInteractionConnectedStream, without "Event".
     */
    @Provides
    @AppScope
    fun provideSecondInteractionConnectedEventStream(interactionEventAggregator: InteractionEventAggregator): Observable<SecondInteractionConnectedEvent> = interactionEventAggregator.secondInteractionConnectedStream

    @Provides
    @JvmName("provideIsAccessibilityEnabled\$libcore_demoProdRelease")
    internal fun provideIsAccessibilityEnabled(accessibilityProvider: IAccessibilityProvider): Boolean {
        // Evaluated when Dagger provides the value, so a consumer keeps the state seen at its
        // injection and does not observe later changes.
        return accessibilityProvider.isAccessibilityServiceEnabled()
    }

    /**
     * The completion of initialization with an initial message is keyed by
     * InteractionInitializationWithInitialMessageFinished.
     */
    @Provides
    @AppScope
    fun provideInteractionInitializationWithInitialMessageFinished(interactionEventAggregator: InteractionEventAggregator): Observable<InteractionInitializationWithInitialMessageFinished> = interactionEventAggregator.interactionInitializationWithInitialMessageFinished
}
