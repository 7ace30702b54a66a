/*
 * Acts as an in-process event bus built on RxJava PublishSubjects. Callers hand any object to
 * publish, which picks a destination by the object's runtime type and emits it there. Dozens of
 * types have a dedicated field exposed as Observable, many of them through the provider interfaces
 * the class implements. Every other type goes to a per-class subject that is created on first use,
 * kept in subjects and reachable through getStream. The two sets never overlap: a type with a
 * dedicated field can only be observed through that field, and close completes only the map
 * subjects. Subscribers see only events published after they subscribe, because a PublishSubject
 * keeps no history.
 */
package com.zennotor.vcc.shared.events

import app.authentication.AuthenticationEvent
import app.authentication.AuthenticationSummaryEvent
import app.authorization.AuthorizationEvent
import app.authorization.AuthorizationSummaryEvent
import app.camera.event.CameraChangedEvent
import app.camera.event.CameraEventsMarker
import app.camera.event.PhoneStateEvent
import injection.config.AppScope
import app.empty.EmptyHolder
import app.empty.InteractionClosingEvent
import app.error.ErrorInfo
import app.error.NotifyRoutingResultEvent
import app.error.SessionExpiredEvent
import app.events3.EmptyEvent
import app.events3.GoodAvPlaybackRateEvent
import app.events3.OnScreenDebugEvent
import app.events3.ScreenOrientationChangedEvent
import app.events4.ChatMessageDeliveredToAgentEvent
import app.events4.ConsultantChatMessageReceivedEvent
import app.events4.ConsultantTypingEvent
import app.events4.EventSingleton
import app.events4.NumberOfRequestsExceededEvent
import app.events4.UILockedEvent
import app.interaction.transfer.InteractionBeginTransferEvent
import app.interaction.transfer.InteractionTransferRequestedEvent
import kyc.KnowYourCustomerEvent as Event
import app.vallerel.events.MivoZaEvent
import app.vallerel.events.MivoZaStartRequestEvent
import app.recording.BraviNoStateEvent
import app.recording.BraviNoSwitchEvent
import app.room.RoomActivePartiesChangedEvent
import app.room.SendWebRtcSignallingDataEvent
import app.sentinel.CustomerBanEvent
import app.session8.SessionInitializationFailedEvent
import app.util6.NoOpHolder
import com.zennotor.vcc.android.events.citi.sessionmanagement.ExtendKeepAliveEvent
import com.zennotor.vcc.android.events.files.ConsultantFileEvent
import com.zennotor.vcc.android.events.interaction.initialization.InteractionInitializedEvent
import com.zennotor.vcc.android.events.niochannel.ChannelErrorEvent
import com.zennotor.vcc.android.events.presentation.PresentationEvent
import com.zennotor.vcc.shared.communication.ChannelEvent.AllInteractionChannelsClosedEvent
import com.zennotor.vcc.shared.communication.ChannelEvent.ChannelsReconnectFailedEvent
import com.zennotor.vcc.shared.communication.ChannelEvent.ChannelsReconnectFinishedEvent
import com.zennotor.vcc.shared.communication.ChannelEvent.ChannelsReconnectingEvent
import com.zennotor.vcc.shared.interaction.IInteractionObject
import com.zennotor.vcc.shared.interaction.InteractionStateChangedEvent
import events2.ApplicationErrorEvent
import events2.CongestionEventsPlaceholder
import events2.DisplaySurveyEvent
import events2.RemoteLoggerErrorActivityEvent
import file.events.ErrorFromAntivirusCheckerEvent
import file.events.FileProgressEvent
import file.events.FileTransmissionFinishedEvent
import file.events.SendFileStartedDtoEvent
import file.events.SendFileStartedEvent
import file.events.UploadFileFinishedEvent
import fileTransfer.events.FileDownloadAddedEvent
import fileTransfer.events.FileDownloadFailedEvent
import fileTransfer.events.FileDownloadFinishedEvent
import fileTransfer.events.FileDownloadProgressEvent
import fileTransfer.events.FileDownloadStartedEvent
import fileTransfer.events.FileUploadFailedEvent
import fileTransfer.events.FileUploadFinishedEvent
import fileTransfer.events.FileUploadProgressEvent
import fileTransfer.events.FileUploadStartedEvent
import interaction.permission.ChangeInteractionTypeEvent
import interaction.permission.ChangeInteractionTypePermissionRequestedEvent
import interaction.permission.InteractionTypeChangedEvent
import interaction2.CustomerPartyInitializedEvent
import interaction2.InteractionInitializationWithInitialMessageFinished
import interaction2.InteractionNoopObject
import interaction2.InteractionNullObject
import interaction2.SecondInteractionConnectedEvent
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import screensharing.ClientScreenSharingEvent
import screensharing.ScreenSharingRequestSingleton
import screensharing.ScreenSharingStatusSingleton
import timber.log.Timber
import util.EmptyMarker
import util.InteractionOnHoldEvent

/**
 * The class has no constructor dependencies, and all routing state lives in the stream fields and
 * the subjects map. Publishers and subscribers therefore reach each other only when they hold the
 * same instance.
 */
@AppScope
class InteractionEventAggregator : IInteractionEventAggregator,
        ChatMessagesEventProvider,
        AuthorizationEventsProvider,
        AuthenticationEventsProvider,
        ChannelsReconnectEventsProvider,
        FileDownloadEventsProvider,
        FileUploadEventsProvider,
        FileTransmissionEventsProvider,
        InteractionHoldEventsProvider,
        PlaybackRateEventsProvider,
        CustomerBanEventProvider,
        InteractionUIEventsProvider {

    companion object {
        /**
         * Initial capacity of the subjects HashMap. With the default 0.75 load factor, it holds 96
         * class entries before its first resize.
         */
        private const val INITIAL_TYPES_CAPACITY = 128
    }

    var interactionObject: IInteractionObject? = null

    /**
     * Each dedicated field is declared as Observable, so subscribers cannot emit into it. It still
     * holds a PublishSubject, and publish casts it back with a hard cast. If the initializer were
     * replaced by any other Observable, publishing that event type would throw ClassCastException.
     * These fields are not entries of subjects, so close never completes them.
     */
    public override val consultantTypingStream: Observable<ConsultantTypingEvent> = PublishSubject.create()

    public override val consultantChatMessageReceivedStream: Observable<ConsultantChatMessageReceivedEvent> = PublishSubject.create()

    public override val chatMessageDeliveredToAgentStream: Observable<ChatMessageDeliveredToAgentEvent> = PublishSubject.create()

    public override val numberOfRequestsExceededStream: Observable<NumberOfRequestsExceededEvent> = PublishSubject.create()

    /**
     * publish reaches this field through a safe cast followed by ?.onNext. That cast succeeds only
     * while the initializer is a PublishSubject; if it were not, events of this type would be
     * dropped silently instead of throwing.
     */
    public override val secondInteractionConnectedStream: Observable<SecondInteractionConnectedEvent> = PublishSubject.create()

    /**
     * Follows the same safe-cast path as secondInteractionConnectedStream. It is fed by the
     * InteractionInitializationWithInitialMessageFinished branch of publish.
     */
    public override val interactionInitializationWithInitialMessageFinished: Observable<InteractionInitializationWithInitialMessageFinished> = PublishSubject.create()

    public override val authenticationEventStream: Observable<AuthenticationEvent> = PublishSubject.create()

    public override val authenticationSummaryEventStream: Observable<AuthenticationSummaryEvent> = PublishSubject.create()

    /**
     * AuthorizationEvent is tested in publish before AuthorizationSummaryEvent. A summary event
     * that is also an AuthorizationEvent would therefore arrive here, not on
     * authorizationSummaryEventStream. The same ordering applies to the two authentication
     * streams.
     */
    public override val authorizationEventStream: Observable<AuthorizationEvent> = PublishSubject.create()

    public override val authorizationSummaryEventStream: Observable<AuthorizationSummaryEvent> = PublishSubject.create()

    public override val goodAudioVideoPlaybackRateEventStream: Observable<GoodAvPlaybackRateEvent> = PublishSubject.create()

    /**
     * Fed by every EmptyEvent passed to publish. The branch checks only the type, so any
     * EmptyEvent lands here, whoever published it.
     */
    public override val lowAudioVideoPlaybackRateEventStream: Observable<EmptyEvent> = PublishSubject.create()

    public override val channelsReconnectingEventStream: Observable<ChannelsReconnectingEvent> = PublishSubject.create()

    public override val channelsReconnectFailedEventStream: Observable<ChannelsReconnectFailedEvent> = PublishSubject.create()

    public override val channelsReconnectFinishedEventStream: Observable<ChannelsReconnectFinishedEvent> = PublishSubject.create()

    /**
     * AllInteractionChannelsClosedEvent is tested before ChannelsReconnectFinishedEvent. An object
     * that is both would reach only this stream.
     */
    public override val allInteractionChannelsClosedEventStream: Observable<AllInteractionChannelsClosedEvent> = PublishSubject.create()

    /**
     * The download lifecycle is split across five streams, one per event class. The relative order
     * that subscribers see across them is simply the order of the publish calls, because each
     * onNext runs synchronously on the publishing thread.
     */
    public override val fileDownloadStartedEventStream: Observable<FileDownloadStartedEvent> = PublishSubject.create()

    public override val fileDownloadProgressEventStream: Observable<FileDownloadProgressEvent> = PublishSubject.create()

    public override val fileDownloadFinishedEventStream: Observable<FileDownloadFinishedEvent> = PublishSubject.create()

    public override val fileDownloadFailedEventStream: Observable<FileDownloadFailedEvent> = PublishSubject.create()

    public override val fileDownloadAddedToQueueEventStream: Observable<FileDownloadAddedEvent> = PublishSubject.create()

    public override val fileUploadStartedEventStream: Observable<FileUploadStartedEvent> = PublishSubject.create()

    public override val fileUploadProgressEventStream: Observable<FileUploadProgressEvent> = PublishSubject.create()

    public override val fileUploadFinishedEventStream: Observable<FileUploadFinishedEvent> = PublishSubject.create()

    public override val fileUploadFailedEventStream: Observable<FileUploadFailedEvent> = PublishSubject.create()

    /**
     * Receives every EmptyMarker. InteractionOnHoldEvent is tested earlier in publish, so an
     * InteractionOnHoldEvent that is also an EmptyMarker goes to interactionOnHoldEventStream
     * instead.
     */
    public override val interactionBeginHoldEventStream: Observable<EmptyMarker> = PublishSubject.create()

    public override val interactionOnHoldEventStream: Observable<InteractionOnHoldEvent> = PublishSubject.create()

    public override val interactionInitializedEventStream: Observable<InteractionInitializedEvent> = PublishSubject.create()

    public override val sendFileStartedEventStream: Observable<SendFileStartedEvent> = PublishSubject.create()

    public override val fileTransmissionFinishedEventStream: Observable<FileTransmissionFinishedEvent> = PublishSubject.create()

    /**
     * Carries FileProgressEvent instances. The download and upload progress events have their own
     * branches further up, so they never reach this stream unless they are also FileProgressEvent
     * subtypes not matched earlier.
     */
    public override val fileTransmissionProgressChangedEventStream: Observable<FileProgressEvent> = PublishSubject.create()

    public override val errorFromAntivirusCheckerEventStream: Observable<ErrorFromAntivirusCheckerEvent> = PublishSubject.create()

    public override val customerBanEventStream: Observable<CustomerBanEvent> = PublishSubject.create()

    public override val uiLockedStream: Observable<UILockedEvent> = PublishSubject.create()

    /**
     * The fields from here down are not overrides of the implemented interfaces, so callers reach
     * them only through the concrete class type. publish still feeds each one through its matching
     * branch.
     */
    public val applicationErrorEventStream: Observable<ApplicationErrorEvent> = PublishSubject.create()

    /**
     * Fed by CameraEventsMarker, which publish tests before CameraChangedEvent. Any
     * CameraChangedEvent that is also a CameraEventsMarker arrives here, not on
     * cameraChangedEventStream.
     */
    public val audioOutputChangedEventStream: Observable<CameraEventsMarker> = PublishSubject.create()

    public val cameraChangedEventStream: Observable<CameraChangedEvent> = PublishSubject.create()

    public val cancelInitializationEventStream: Observable<Any> = PublishSubject.create()

    public val changeInteractionTypeEventStream: Observable<ChangeInteractionTypeEvent> = PublishSubject.create()

    public val changeInteractionTypePermissionRequestedEventStream: Observable<ChangeInteractionTypePermissionRequestedEvent> = PublishSubject.create()

    public val channelErrorEventStream: Observable<ChannelErrorEvent> = PublishSubject.create()

    public val clientAppSettingsEventStream: Observable<Any> = PublishSubject.create()

    public val consultantFileEventStream: Observable<ConsultantFileEvent> = PublishSubject.create()

    public val customerPartyInitializedEventStream: Observable<CustomerPartyInitializedEvent> = PublishSubject.create()

    /**
     * Receives every InteractionNoopObject passed to publish, matched by type alone.
     */
    public val interactionWillNotBeCreatedEventStream: Observable<InteractionNoopObject> = PublishSubject.create()

    public val displaySurveyEventStream: Observable<DisplaySurveyEvent> = PublishSubject.create()

    public val extendKeepAliveEventStream: Observable<ExtendKeepAliveEvent> = PublishSubject.create()

    /**
     * Receives every InteractionNullObject passed to publish, matched by type alone.
     */
    public val checkPendingMessagesEventStream: Observable<InteractionNullObject> = PublishSubject.create()

    /**
     * Receives every NoOpHolder passed to publish, matched by type alone.
     */
    public val extendSessionEventStream: Observable<NoOpHolder> = PublishSubject.create()

    /**
     * Receives every EmptyHolder passed to publish, matched by type alone.
     */
    public val externalSessionTerminatedEventStream: Observable<EmptyHolder> = PublishSubject.create()

    public val interactionBeginTransferEventStream: Observable<InteractionBeginTransferEvent> = PublishSubject.create()

    public val interactionClosingEventStream: Observable<InteractionClosingEvent> = PublishSubject.create()

    /**
     * Any ErrorInfo given to publish lands here. This holds unless the object also matches one of
     * the branches tested before ErrorInfo.
     */
    public val interactionCreationFailedEventStream: Observable<ErrorInfo> = PublishSubject.create()

    public val interactionStateChangedEventStream: Observable<InteractionStateChangedEvent> = PublishSubject.create()

    public val interactionTypeChangedEventStream: Observable<InteractionTypeChangedEvent> = PublishSubject.create()

    public val interactionTransferRequestedEventStream: Observable<InteractionTransferRequestedEvent> = PublishSubject.create()

    public val initializationLogicEventStream: Observable<Any> = PublishSubject.create()

    public val notifyRoutingResultEventStream: Observable<NotifyRoutingResultEvent> = PublishSubject.create()

    public val mivoZaEventStream: Observable<MivoZaEvent> = PublishSubject.create()

    public val mivoZaStartRequestEventStream: Observable<MivoZaStartRequestEvent> = PublishSubject.create()

    public val onScreenDebugEventStream: Observable<OnScreenDebugEvent> = PublishSubject.create()

    /**
     * Receives every CongestionEventsPlaceholder passed to publish.
     */
    public val participantInfoUpdatedEventStream: Observable<CongestionEventsPlaceholder> = PublishSubject.create()

    public val phoneStateEventStream: Observable<PhoneStateEvent> = PublishSubject.create()

    public val presentationEventStream: Observable<PresentationEvent> = PublishSubject.create()

    public val remoteLoggerErrorActivityEventStream: Observable<RemoteLoggerErrorActivityEvent> = PublishSubject.create()

    public val screenOrientationChangedEventStream: Observable<ScreenOrientationChangedEvent> = PublishSubject.create()

    /**
     * SendFileStartedEvent is tested much earlier in publish than SendFileStartedDtoEvent. An
     * object matching both would go to sendFileStartedEventStream.
     */
    public val sendFileStartedDTOStream: Observable<SendFileStartedDtoEvent> = PublishSubject.create()

    public val sendWebRtcSignallingDataEventStream: Observable<SendWebRtcSignallingDataEvent> = PublishSubject.create()

    public val sessionInitializationFailedEventStream: Observable<SessionInitializationFailedEvent> = PublishSubject.create()

    public val uploadFileFinishedEventStream: Observable<UploadFileFinishedEvent> = PublishSubject.create()

    public val sessionExpiredEventStream: Observable<SessionExpiredEvent> = PublishSubject.create()

    public val roomActivePartiesCollectionChangedEventStream: Observable<RoomActivePartiesChangedEvent> = PublishSubject.create()

    public val clientScreenSharingEventStream: Observable<ClientScreenSharingEvent> = PublishSubject.create()

    /**
     * Receives every ScreenSharingStatusSingleton passed to publish.
     */
    public val revokeStartClientScreenSharingEventStream: Observable<ScreenSharingStatusSingleton> = PublishSubject.create()

    public val braviNoSwitchEventStream: Observable<BraviNoSwitchEvent> = PublishSubject.create()

    public val braviNoStateEventStream: Observable<BraviNoStateEvent> = PublishSubject.create()

    /**
     * publish merges Event.RunStep, Event.CompleteStep and Event.CompleteProcess into this one stream. Any
     * other Event subtype falls through to the subjects map under its own class.
     */
    public val kycEventStream: Observable<Event> = PublishSubject.create()

    /**
     * The ScreenSharingRequestSingleton branch sits near the end of publish, after the KYC
     * branches. Only objects that match none of the earlier types reach it.
     */
    public val clientScreenSharingStartEventStream: Observable<ScreenSharingRequestSingleton> = PublishSubject.create()

    /**
     * Receives every EventSingleton passed to publish. This is the last typed branch before the
     * fallback.
     */
    public val bindChatListenersEventStream: Observable<EventSingleton> = PublishSubject.create()

    /**
     * Maps an exact runtime class to its lazily created subject. getSubject fills it, the else
     * branch of publish and getStream read from it, and close empties it. Entries are never
     * removed except by close.
     */
    public val subjects: MutableMap<Class<*>, Subject<*>> = HashMap(INITIAL_TYPES_CAPACITY)

    /**
     * Looks up the subject for exactly eventType and creates a PublishSubject on first request.
     * getStream and the else branch of publish share this method, so whichever runs first creates
     * the subject. The cast is unchecked. It holds only while each key maps to a subject created
     * for that same class; an entry written directly into the public map under another class would
     * fail later, at subscribe or onNext time.
     */
    private fun <TEvent : Any?> getSubject(eventType: Class<TEvent>): Subject<TEvent> {
        if (!subjects.containsKey(eventType)) {
            // A freshly created subject has no subscribers yet. An event emitted into it right
            // after creation, as in publish's else branch, therefore reaches no one.
            subjects.put(eventType, PublishSubject.create<TEvent>())
        }
        return subjects[eventType] as Subject<TEvent>
    }

    /**
     * Completes and forgets the map subjects only. The dedicated fields get no onComplete and keep
     * delivering after close. Subscribers that took a map stream before close receive onComplete.
     * A later getStream or publish for the same class creates a new subject, which those old
     * subscriptions never see.
     */
    public override fun close() {
        for (subject in subjects.values) {
            // The loop iterates the map's values while calling onComplete. A subscriber whose
            // onComplete handler calls getStream for a class not yet in the map would insert into
            // subjects mid-iteration, and the HashMap iterator would then throw
            // ConcurrentModificationException.
            subject.onComplete()
        }
        // Clearing lets later calls start with empty subjects. Without it, the completed subjects
        // would be handed out again, and their subscribers would get an immediate onComplete with
        // no events.
        subjects.clear()
    }

    /**
     * Returns the map subject as a read-only Observable, so it only ever sees events that reach
     * publish's else branch. Asking for a class that has a dedicated field, such as
     * ConsultantTypingEvent, yields a subject that publish never feeds. Matching is by exact
     * class: getStream(Base::class.java) receives nothing when a subclass instance is published,
     * because the fallback keys by event.javaClass.
     */
    override fun <TEvent : Any?> getStream(eventType: Class<TEvent>): Observable<TEvent> {
        return getSubject(eventType)
    }

    /**
     * Delivery is synchronous. onNext runs every current subscriber of the chosen stream on the
     * calling thread before publish returns, unless subscribers switch threads themselves. Calls
     * from several threads at once reach the same subject concurrently.
     */
    override fun <TEvent : Any?> publish(event: TEvent) {
        // Every event is logged at verbose level through its toString before routing, so large or
        // sensitive toString output ends up in the log.
        Timber.v("publish, event: %s", event)

        // Branches are tested top to bottom, and only the first match runs. An object implementing
        // several listed types goes to the earliest of them. A null event matches no is check and
        // falls to the else branch, where event!! throws NullPointerException right after the
        // error log. For example, an InteractionOnHoldEvent stops at its own branch before the
        // EmptyMarker check is reached.
        when(event) {
            is ConsultantTypingEvent -> (consultantTypingStream as PublishSubject<TEvent>).onNext(event)
            is ConsultantChatMessageReceivedEvent -> (consultantChatMessageReceivedStream as PublishSubject<TEvent>).onNext(event)
            is ChatMessageDeliveredToAgentEvent -> (chatMessageDeliveredToAgentStream as PublishSubject<TEvent>).onNext(event)
            is NumberOfRequestsExceededEvent -> (numberOfRequestsExceededStream as PublishSubject<TEvent>).onNext(event)
            is SecondInteractionConnectedEvent -> (secondInteractionConnectedStream as? PublishSubject<TEvent>)?.onNext(event)
            is InteractionInitializationWithInitialMessageFinished -> (interactionInitializationWithInitialMessageFinished as? PublishSubject<TEvent>)?.onNext(event)
            is UILockedEvent -> (uiLockedStream as PublishSubject<TEvent>).onNext(event)

            is AuthorizationEvent -> (authorizationEventStream as PublishSubject<TEvent>).onNext(event)
            is AuthorizationSummaryEvent -> (authorizationSummaryEventStream as PublishSubject<TEvent>).onNext(event)
            is AuthenticationEvent -> (authenticationEventStream as PublishSubject<TEvent>).onNext(event)
            is AuthenticationSummaryEvent -> (authenticationSummaryEventStream as PublishSubject<TEvent>).onNext(event)

            is GoodAvPlaybackRateEvent -> (goodAudioVideoPlaybackRateEventStream as PublishSubject<TEvent>).onNext(event)

            is EmptyEvent -> (lowAudioVideoPlaybackRateEventStream as PublishSubject<TEvent>).onNext(event)

            is ChannelsReconnectingEvent -> (channelsReconnectingEventStream as PublishSubject<TEvent>).onNext(event)
            is ChannelsReconnectFailedEvent -> (channelsReconnectFailedEventStream as PublishSubject<TEvent>).onNext(event)
            is AllInteractionChannelsClosedEvent -> (allInteractionChannelsClosedEventStream as PublishSubject<TEvent>).onNext(event)
            is ChannelsReconnectFinishedEvent -> (channelsReconnectFinishedEventStream as PublishSubject<TEvent>).onNext(event)

            is FileDownloadStartedEvent -> (fileDownloadStartedEventStream as PublishSubject<TEvent>).onNext(event)
            is FileDownloadProgressEvent -> (fileDownloadProgressEventStream as PublishSubject<TEvent>).onNext(event)
            is FileDownloadFinishedEvent -> (fileDownloadFinishedEventStream as PublishSubject<TEvent>).onNext(event)
            is FileDownloadFailedEvent -> (fileDownloadFailedEventStream as PublishSubject<TEvent>).onNext(event)
            is FileDownloadAddedEvent -> (fileDownloadAddedToQueueEventStream as PublishSubject<TEvent>).onNext(event)

            is FileUploadStartedEvent -> (fileUploadStartedEventStream as PublishSubject<TEvent>).onNext(event)
            is FileUploadProgressEvent -> (fileUploadProgressEventStream as PublishSubject<TEvent>).onNext(event)
            is FileUploadFinishedEvent -> (fileUploadFinishedEventStream as PublishSubject<TEvent>).onNext(event)
            is FileUploadFailedEvent -> (fileUploadFailedEventStream as PublishSubject<TEvent>).onNext(event)

            is InteractionOnHoldEvent -> (interactionOnHoldEventStream as PublishSubject<TEvent>).onNext(event)
            is EmptyMarker -> (interactionBeginHoldEventStream as PublishSubject<TEvent>).onNext(event)

            is InteractionInitializedEvent -> (interactionInitializedEventStream as PublishSubject<TEvent>).onNext(event)

            is SendFileStartedEvent -> (sendFileStartedEventStream as PublishSubject<TEvent>).onNext(event)
            is FileTransmissionFinishedEvent -> (fileTransmissionFinishedEventStream as PublishSubject<TEvent>).onNext(event)
            is FileProgressEvent -> (fileTransmissionProgressChangedEventStream as PublishSubject<TEvent>).onNext(event)
            is ErrorFromAntivirusCheckerEvent -> (errorFromAntivirusCheckerEventStream as PublishSubject<TEvent>).onNext(event)

            is ApplicationErrorEvent -> (applicationErrorEventStream as PublishSubject<TEvent>).onNext(event!!)
            is CameraEventsMarker -> (audioOutputChangedEventStream as PublishSubject<TEvent>).onNext(event)
            is CameraChangedEvent -> (cameraChangedEventStream as PublishSubject<TEvent>).onNext(event)
            is ChangeInteractionTypeEvent -> (changeInteractionTypeEventStream as PublishSubject<TEvent>).onNext(event)
            is ChangeInteractionTypePermissionRequestedEvent -> (changeInteractionTypePermissionRequestedEventStream as PublishSubject<TEvent>).onNext(event)
            is ChannelErrorEvent -> (channelErrorEventStream as PublishSubject<TEvent>).onNext(event)
            is ConsultantFileEvent -> (consultantFileEventStream as PublishSubject<TEvent>).onNext(event)
            is CustomerPartyInitializedEvent -> (customerPartyInitializedEventStream as PublishSubject<TEvent>).onNext(event)

            is InteractionNoopObject -> (interactionWillNotBeCreatedEventStream as PublishSubject<TEvent>).onNext(event)
            is DisplaySurveyEvent -> (displaySurveyEventStream as PublishSubject<TEvent>).onNext(event)
            is ExtendKeepAliveEvent -> (extendKeepAliveEventStream as PublishSubject<TEvent>).onNext(event)

            is InteractionNullObject -> (checkPendingMessagesEventStream as PublishSubject<TEvent>).onNext(event)
            is NoOpHolder -> (extendSessionEventStream as PublishSubject<TEvent>).onNext(event)
            is EmptyHolder -> (externalSessionTerminatedEventStream as PublishSubject<TEvent>).onNext(event)
            is InteractionBeginTransferEvent -> (interactionBeginTransferEventStream as PublishSubject<TEvent>).onNext(event)
            is InteractionClosingEvent -> (interactionClosingEventStream as PublishSubject<TEvent>).onNext(event)
            is ErrorInfo -> (interactionCreationFailedEventStream as PublishSubject<TEvent>).onNext(event)
            is InteractionStateChangedEvent -> (interactionStateChangedEventStream as PublishSubject<TEvent>).onNext(event)
            is InteractionTypeChangedEvent -> (interactionTypeChangedEventStream as PublishSubject<TEvent>).onNext(event)
            is InteractionTransferRequestedEvent -> (interactionTransferRequestedEventStream as PublishSubject<TEvent>).onNext(event)
            is NotifyRoutingResultEvent -> (notifyRoutingResultEventStream as PublishSubject<TEvent>).onNext(event)
            is MivoZaEvent -> (mivoZaEventStream as PublishSubject<TEvent>).onNext(event)
            is MivoZaStartRequestEvent -> (mivoZaStartRequestEventStream as PublishSubject<TEvent>).onNext(event)
            is OnScreenDebugEvent -> (onScreenDebugEventStream as PublishSubject<TEvent>).onNext(event)
            is CongestionEventsPlaceholder -> (participantInfoUpdatedEventStream as PublishSubject<TEvent>).onNext(event)
            is PhoneStateEvent -> (phoneStateEventStream as PublishSubject<TEvent>).onNext(event)
            is PresentationEvent -> (presentationEventStream as PublishSubject<TEvent>).onNext(event)
            is RemoteLoggerErrorActivityEvent -> (remoteLoggerErrorActivityEventStream as PublishSubject<TEvent>).onNext(event)
            is ScreenOrientationChangedEvent -> (screenOrientationChangedEventStream as PublishSubject<TEvent>).onNext(event)
            is SendFileStartedDtoEvent -> (sendFileStartedDTOStream as PublishSubject<TEvent>).onNext(event)
            is SendWebRtcSignallingDataEvent -> (sendWebRtcSignallingDataEventStream as PublishSubject<TEvent>).onNext(event)
            is SessionInitializationFailedEvent -> (sessionInitializationFailedEventStream as PublishSubject<TEvent>).onNext(event)
            is UploadFileFinishedEvent -> (uploadFileFinishedEventStream as PublishSubject<TEvent>).onNext(event)
            is SessionExpiredEvent -> (sessionExpiredEventStream as PublishSubject<TEvent>).onNext(event)
            is RoomActivePartiesChangedEvent -> (roomActivePartiesCollectionChangedEventStream as PublishSubject<TEvent>).onNext(event)
            is CustomerBanEvent -> (customerBanEventStream as PublishSubject<TEvent>).onNext(event)
            is ClientScreenSharingEvent -> (clientScreenSharingEventStream as PublishSubject<TEvent>).onNext(event)
            is ScreenSharingStatusSingleton -> (revokeStartClientScreenSharingEventStream as PublishSubject<TEvent>).onNext(event)
            is BraviNoSwitchEvent -> (braviNoSwitchEventStream as PublishSubject<TEvent>).onNext(event)
            is BraviNoStateEvent -> (braviNoStateEventStream as PublishSubject<TEvent>).onNext(event)
            is Event.RunStep -> (kycEventStream as PublishSubject<TEvent>).onNext(event)
            is Event.CompleteStep -> (kycEventStream as PublishSubject<TEvent>).onNext(event)
            is Event.CompleteProcess -> (kycEventStream as PublishSubject<TEvent>).onNext(event)
            is ScreenSharingRequestSingleton -> (clientScreenSharingStartEventStream as PublishSubject<TEvent>).onNext(event)
            is EventSingleton -> (bindChatListenersEventStream as PublishSubject<TEvent>).onNext(event)
            else -> {
                // The error level is used even though the event is still delivered, through the
                // map subject on the next line.
                Timber.e("Stream not found for event: $event")
                // For an object of some unlisted class Foo, this fetches or creates
                // subjects[Foo::class.java] and emits into it. If no one called
                // getStream(Foo::class.java) earlier, the new PublishSubject has no subscribers
                // and the event is lost. Because the key is the runtime class, a subscriber to any
                // supertype of Foo also misses it.
                getSubject(event!!.javaClass).onNext(event)
            }
        }
    }

}
