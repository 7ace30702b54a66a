package com.zennotor.util.di.component;

import javax.inject.Provider;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Vibrator;

import com.google.gson.Gson;
import com.koushikdutta.ion.Ion;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.zennotor.util.di.factory.BaseCoreFactory;
import com.zennotor.util.di.module.CoreModule;
import com.zennotor.util.nio.NioClient;
import com.zennotor.util.nio.NioClientRunner;
import com.zennotor.vcc.android.RemoteVideoRenderer;
import com.zennotor.vcc.android.VideoPreviewSurfaceRenderer;
import com.zennotor.vcc.android.business.MediaProvider;
import com.zennotor.vcc.android.business.MediaStateProvider;
import com.zennotor.vcc.android.business.VccMediaServicesController;
import com.zennotor.vcc.android.business.VccMediaServicesController2;
import com.zennotor.vcc.android.components.chat.MessageInterceptor;
import com.zennotor.vcc.android.components.chat.files.preview.PreviewCacheManager;
import com.zennotor.vcc.android.components.inactivity.SessionInactivityMonitor;
import com.zennotor.vcc.android.components.inactivity.UserGlobalInactivityBroadcaster;
import com.zennotor.vcc.android.components.initializing.state.InitializationStateProvider;
import com.zennotor.vcc.android.encoding.video.encoder.Vp8ConfigurationProvider;
import com.zennotor.vcc.android.events.citi.sessionmanagement.ExtendKeepAliveEvent;
import com.zennotor.vcc.android.events.files.ConsultantFileEvent;
import com.zennotor.vcc.android.events.interaction.initialization.InteractionInitializedEvent;
import com.zennotor.vcc.android.events.niochannel.ChannelErrorEvent;
import com.zennotor.vcc.android.events.presentation.PresentationEvent;
import com.zennotor.vcc.android.helpers.PresentationArrowTranslator;
import com.zennotor.vcc.android.helpers.WebSocketConnectivityTest;
import com.zennotor.vcc.android.interaction.model.FastCustomizationConfig;
import com.zennotor.vcc.android.webrtc.IWebRtcProvider;
import com.zennotor.vcc.android.webrtc.WebRtcVideoStateHelper;
import com.zennotor.vcc.android.webrtc.connection.PelvitorWebRtcSignalling;
import com.zennotor.vcc.android.webrtc.connection.PelvitorWebRtcStreamReadinessHandler;
import com.zennotor.vcc.android.webrtc.providers.WebRtcTurnAuthenticationProvider;
import com.zennotor.vcc.android.webrtc.providers.WebRtcWaitForVideoDelayProvider;
import com.zennotor.vcc.android.webrtc.turnurls.PelvitorWebRtcTurnUrlManager;
import com.zennotor.vcc.shared.business.WaitForNotificationEventFactory;
import com.zennotor.vcc.shared.business.file.IFileTransmissionConfiguration;
import com.zennotor.vcc.shared.business.file.VccCobrowsingFileUploadManager;
import com.zennotor.vcc.shared.business.file.VccFileDownloadManager;
import com.zennotor.vcc.shared.communication.TcpChannelModifierFactory;
import com.zennotor.vcc.shared.communication.service.IAvatarsService;
import com.zennotor.vcc.shared.communication.service.IBrandingService;
import com.zennotor.vcc.shared.communication.service.IChatService;
import com.zennotor.vcc.shared.communication.service.IClientBanService;
import com.zennotor.vcc.shared.communication.service.IClientOperationService;
import com.zennotor.vcc.shared.communication.service.IClientScreenSharingService;
import com.zennotor.vcc.shared.communication.service.IConfigurationService;
import com.zennotor.vcc.shared.communication.service.ICryptoKeysService;
import com.zennotor.vcc.shared.communication.service.ICustomerAvatarsService;
import com.zennotor.vcc.shared.communication.service.ICustomerChatService;
import com.zennotor.vcc.shared.communication.service.ICustomerFileDownloadService;
import com.zennotor.vcc.shared.communication.service.ICustomerSessionCallbackService;
import com.zennotor.vcc.shared.communication.service.IFileUploadService;
import com.zennotor.vcc.shared.communication.service.IHistogramDataCollectionService;
import com.zennotor.vcc.shared.communication.service.IHyperLinkWithImageOperationService;
import com.zennotor.vcc.shared.communication.service.IInteractionOperationsService;
import com.zennotor.vcc.shared.communication.service.IInteractionService;
import com.zennotor.vcc.shared.communication.service.IKnowYourCustomerService;
import com.zennotor.vcc.shared.communication.service.ILogService;
import com.zennotor.vcc.shared.communication.service.IMediaService;
import com.zennotor.vcc.shared.communication.service.IMisaVioCustomerService;
import com.zennotor.vcc.shared.communication.service.IMivoZaService;
import com.zennotor.vcc.shared.communication.service.IParticipantsInfoService;
import com.zennotor.vcc.shared.communication.service.IBraviNoService;
import com.zennotor.vcc.shared.communication.service.ISurveyOperationService;
import com.zennotor.vcc.shared.communication.service.ITermsService;
import com.zennotor.vcc.shared.communication.service.ITimeSynchronizationService;
import com.zennotor.vcc.shared.communication.service.IVccClientSessionService;
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider;
import com.zennotor.vcc.shared.configuration.StyleProvider;
import com.zennotor.vcc.shared.helpers.DataContractSerializer;
import com.zennotor.vcc.shared.interaction.InteractionObjectState;
import com.zennotor.vcc.shared.interaction.InteractionStateChangedEvent;
import com.zennotor.vcc.shared.interaction.SessionObject;
import com.zennotor.vcc.shared.interaction.StaticAdProvider;
import com.zennotor.vcc.shared.interaction.TimeProvider;
import com.zennotor.vcc.shared.logging.LogbackLoggingManager;
import com.zennotor.vcc.shared.media.MediaStreamingAggregator;
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.RapidAdaptationStatisticsProvider;
import com.zennotor.vcc.shared.media.audio.IAudioPlayer;
import com.zennotor.vcc.shared.media.audio.IAudioStreamer;
import com.zennotor.vcc.shared.media.screen.ScreenSharingPlayer;
import com.zennotor.vcc.shared.media.video.IVideoPlayer;
import com.zennotor.vcc.shared.media.video.IVideoStreamer;
import com.zennotor.vcc.shared.media.video.VideoStreamingConfig;
import com.zennotor.vcc.shared.media.video.VideoSynchronizationLogic;
import com.zennotor.vcc.shared.statistics.VccStatisticsAggregator;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.io.File;
import java.util.concurrent.ThreadFactory;

import file.events.SendFileStartedDtoEvent;
import file.events.UploadFileFinishedEvent;

import kyc.Event;
import app.vallerel.events.MivoZaEvent;
import vallerel.MivoZaStartRequestEvent;
import transfer.InteractionBeginTransferEvent;
import transfer.InteractionTransferRequestedEvent;
import conference.RoomActivePartiesChangedEvent;
import conference.SendWebRtcSignallingDataEvent;
import app.connectivity.ConnectivityMonitor;
import interaction.pelvitor.exit.ExitActionsNavigator;
import recording.SelectiveRecordingStateEvent;
import recording.SelectiveRecordingSwitchEvent;
import app.sentinel.CustomerBanEvent;
import app.util6.ExtendSessionEvent;
import app.empty.EmptyHolder;
import app.empty.InteractionClosingEvent;
import app.events3.MediaAvailabilityEvent;
import app.events3.OnScreenDebugEvent;
import app.events3.ScreenOrientationChangedEvent;
import app.events4.EventSingleton;
import app.events4.NumberOfRequestsExceededEvent;
import app.camera.event.CameraChangedEvent;
import app.camera.event.CameraEventsMarker;
import app.camera.event.PhoneStateEvent;
import app.config4.InteractionConfig;
import app.error.ErrorInfo;
import app.error.NotifyRoutingResultEvent;
import app.error.SessionExpiredEvent;
import app.memory.MemoryInfoSource;
import app.richcontent.RichContentParserImpl;
import app.session8.SessionInitializationFailedEvent;
import app.sync.SafeThreadFactory2;
import events2.ApplicationErrorEvent;
import events2.CongestionEventsPlaceholder;
import events2.DisplaySurveyEvent;
import events2.RemoteLoggerErrorActivityEvent;
import interaction2.CustomerPartyInitializedEvent;
import interaction2.InteractionNoopObject;
import interaction2.InteractionNullObject;
import interaction2.SecondInteractionConnectedEvent;
import interaction.permission.ChangeInteractionTypeEvent;
import interaction.permission.ChangeInteractionTypePermissionRequestedEvent;
import interaction.permission.InteractionTypeChangedEvent;
import providers.NoWaitingChatSessionFlow;
import screensharing.ClientScreenSharingEvent;
import screensharing.ScreenSharingRequestSingleton;
import screensharing.ScreenSharingStatusSingleton;

/**
 * The outer class is final and declares only the private nested implementation, so
 * CoreComponentImpl cannot be reached or subclassed from outside this file.
 */
public final class DaggerCoreComponent {

    /**
     * Every binding the component serves is kept as a field of the provider type rather than as a
     * ready instance. The field's declared type, not its name, decides what a caller receives.
     */
    private static final class CoreComponentImpl implements CoreComponent {
        private Provider<PelvitorWebRtcSignalling> pelvitorWebRtcSignallingProvider;
        private Provider<PelvitorWebRtcStreamReadinessHandler> pelvitorWebRtcStreamReadinessHandlerProvider;
        private Provider<PelvitorWebRtcTurnUrlManager> pelvitorWebRtcTurnUrlManagerProvider;
        private Provider<LogbackLoggingManager> logbackLoggingManagerProvider;
        /**
         * Despite the "notifier" wording, this field yields VccMediaServicesController2. It is a
         * separate field from vccMediaServicesControllerProvider, which yields
         * VccMediaServicesController.
         */
        private Provider<VccMediaServicesController2> mediaServicesNotifierProvider;
        private Provider<MediaStateProvider> mediaStateProvider;
        private Provider<MediaStreamingAggregator> mediaStreamingAggregatorProvider;
        private Provider<NioClient> nioClientProvider;
        /**
         * The trailing 2 marks a second field, not a second NioClient. This one yields
         * NioClientRunner, while nioClientProvider above yields NioClient itself.
         */
        private Provider<NioClientRunner> nioClientProvider2;
        private Provider<NoWaitingChatSessionFlow> noWaitingChatSessionFlowProvider;
        private Provider<PreviewCacheManager> previewCacheManagerProvider;
        private Provider<Observable<ApplicationErrorEvent>> provideApplicationErrorEventStreamProvider;
        /**
         * This field and the next both yield IAudioPlayer, one named for the guest and one for the
         * host. Since the type cannot tell them apart, swapping the two fields would compile but
         * hand out the wrong player.
         */
        private Provider<IAudioPlayer> provideAudioAgentGuestPlayer$libcore_demoProdReleaseProvider;
        private Provider<IAudioPlayer> provideAudioAgentHostPlayer$libcore_demoProdReleaseProvider;
        private Provider<AudioManager> provideAudioManager$libcore_demoProdReleaseProvider;
        /**
         * The name speaks of audio output changes, but the stream carries CameraEventsMarker
         * values. Code subscribing through this field receives that type.
         */
        private Provider<Observable<CameraEventsMarker>> provideAudioOutputChangedEventStreamProvider;
        private Provider<IAudioStreamer> provideAudioStreamer$libcore_demoProdReleaseProvider;
        private Provider<IAvatarsService> provideAvatarsServiceProvider;
        private Provider<Observable<EventSingleton>> provideBindChatListenersEventStreamProvider;
        private Provider<IBrandingService> provideBrandingServiceProvider;
        private Provider<Observable<CameraChangedEvent>> provideCameraChangedEventStreamProvider;
        /**
         * This and the two other Observable<Object> fields, for client app settings and
         * initialization logic, share one element type. Only the field chosen picks the stream,
         * and the compiler cannot catch a mix-up between them.
         */
        private Provider<Observable<Object>> provideCancelInitializationEventStreamProvider;
        private Provider<Observable<ChangeInteractionTypeEvent>> provideChangeInteractionTypeEventStreamProvider;
        private Provider<Observable<ChangeInteractionTypePermissionRequestedEvent>> provideChangeInteractionTypePermissionRequestedEventStreamProvider;
        private Provider<Observable<ChannelErrorEvent>> provideChannelErrorEventStreamProvider;
        /**
         * The name mentions a link preview repository, but the field yields MessageInterceptor.
         */
        private Provider<MessageInterceptor> provideChatLinkPreviewRepositoryProvider;
        private Provider<IChatService> provideChatServiceProvider;
        /**
         * This stream carries InteractionNullObject values, and the unregistered-session stream
         * below carries InteractionNoopObject. The element type shows no event data, so
         * subscribers can only react to the fact that something was emitted.
         */
        private Provider<Observable<InteractionNullObject>> provideCheckPendingMessagesEventStreamProvider;
        private Provider<Observable<Object>> provideClientAppSettingsEventStreamProvider;
        private Provider<IClientBanService> provideClientBanServiceProvider;
        private Provider<IClientOperationService> provideClientOperationServiceProvider;
        private Provider<Observable<ClientScreenSharingEvent>> provideClientScreenSharingEventStreamProvider;
        private Provider<IClientScreenSharingService> provideClientScreenSharingServiceProvider;
        private Provider<Observable<ScreenSharingRequestSingleton>> provideClientScreenSharingStartEventStreamProvider;
        private Provider<IConfigurationService> provideConfigurationServiceProvider;
        private Provider<ConnectivityMonitor> provideConnectivityProvider$libcore_demoProdReleaseProvider;
        private Provider<Observable<ConsultantFileEvent>> provideConsultantFileEventStreamProvider;
        private Provider<ContentResolver> provideContentResolverProvider;
        private Provider<Context> provideContext$libcore_demoProdReleaseProvider;
        private Provider<BaseCoreFactory> provideCoreFactory$libcore_demoProdReleaseProvider;
        private Provider<ICryptoKeysService> provideCryptoKeysServiceProvider;
        private Provider<ICustomerAvatarsService> provideCustomerAvatarsServiceProvider;
        private Provider<Observable<CustomerBanEvent>> provideCustomerBanEventStreamProvider;
        private Provider<ICustomerChatService> provideCustomerChatServiceProvider;
        private Provider<ICustomerFileDownloadService> provideCustomerFileDownloadServiceProvider;
        private Provider<Observable<CustomerPartyInitializedEvent>> provideCustomerPartyInitializedEventStreamProvider;
        private Provider<ICustomerSessionCallbackService> provideCustomerSessionCallbackServiceProvider;
        private Provider<DataContractSerializer> provideDataContractSerializerProvider;
        private Provider<Observable<DisplaySurveyEvent>> provideDisplaySurveyEventStreamProvider;
        private Provider<Observable<ExtendKeepAliveEvent>> provideExtendKeepAliveEventStreamProvider;
        private Provider<Observable<ExtendSessionEvent>> provideExtendSessionEventStreamProvider;
        /**
         * The external session termination stream carries EmptyHolder values, so no information
         * about the termination travels with each item.
         */
        private Provider<Observable<EmptyHolder>> provideExternalSessionTerminatedEventStreamProvider;
        private Provider<FastCustomizationConfig> provideFastCustomizationConfigProvider;
        private Provider<IFileUploadService> provideFileUploadServiceProvider;
        private Provider<File> provideFilesDirProvider;
        /**
         * There are two Gson fields, one named pretty and one plain. Both have the same type, so
         * which configuration a caller gets depends only on which field it reads.
         */
        private Provider<Gson> provideGsonPrettyProvider;
        private Provider<Gson> provideGsonProvider;
        private Provider<IHistogramDataCollectionService> provideHistogramDataCollectionServiceProvider;
        private Provider<IHyperLinkWithImageOperationService> provideHyperLinkWithImageOperationServiceProvider;
        private Provider<IFileTransmissionConfiguration> provideIFileTransmissionConfiguration$libcore_demoProdReleaseProvider;
        /**
         * The guest and host media availability streams share the element type
         * MediaAvailabilityEvent. Keep them paired with the matching guest and host players.
         */
        private Provider<Observable<MediaAvailabilityEvent>> provideIncomingMediaAvailabilityAgentGuestStream$libcore_demoProdReleaseProvider;
        private Provider<Observable<MediaAvailabilityEvent>> provideIncomingMediaAvailabilityAgentHostStream$libcore_demoProdReleaseProvider;
        private Provider<Observable<Object>> provideInitializationLogicEventStreamProvider;
        private Provider<InitializationStateProvider> provideInitializationState$libcore_demoProdReleaseProvider;
        private Provider<Observable<InitializationStateProvider.InitializationStep>> provideInitializationStepStream$libcore_demoProdReleaseProvider;
        private Provider<Observable<InteractionBeginTransferEvent>> provideInteractionBeginTransferEventStreamProvider;
        private Provider<Observable<InteractionClosingEvent>> provideInteractionClosingEventStreamProvider;
        private Provider<InteractionConfig> provideInteractionConfigProvider;
        private Provider<Observable<ErrorInfo>> provideInteractionCreationFailedEventStreamProvider;
        private Provider<Observable<InteractionInitializedEvent>> provideInteractionInitializedEventStreamProvider;
        private Provider<IInteractionOperationsService> provideInteractionOperationsServiceProvider;
        private Provider<IInteractionService> provideInteractionServiceProvider;
        private Provider<Observable<InteractionStateChangedEvent>> provideInteractionStateChangedEventStreamProvider;
        private Provider<Observable<InteractionObjectState>> provideInteractionStateStream$libcore_demoProdReleaseProvider;
        private Provider<Observable<InteractionTransferRequestedEvent>> provideInteractionTransferRequestedEventStreamProvider;
        private Provider<Observable<InteractionTypeChangedEvent>> provideInteractionTypeChangedEventStreamProvider;
        private Provider<Ion> provideIonProvider;
        /**
         * This and the next three Boolean providers can only be told apart by name: accessibility,
         * date separator, multisession check in chat, and new message announcement. Mixing them up
         * compiles without error.
         */
        private Provider<Boolean> provideIsAccessibilityEnabled$libcore_demoProdReleaseProvider;
        private Provider<Boolean> provideIsDateSeparatorEnabled$libcore_demoProdReleaseProvider;
        private Provider<Boolean> provideIsMultisessionCheckedInChat$libcore_demoProdReleaseProvider;
        private Provider<Boolean> provideIsWcagNewMessageReceivedAnnouncementEnabled$libcore_demoProdReleaseProvider;
        private Provider<Observable<Event>> provideKnowYourCustomerEventStreamProvider;
        private Provider<IKnowYourCustomerService> provideKnowYourCustomerServiceProvider;
        private Provider<ILogService> provideLogServiceProvider;
        private Provider<IMediaService> provideMediaServiceProvider;
        private Provider<IMisaVioCustomerService> provideMisaVioCustomerServiceProvider;
        private Provider<MemoryInfoSource> provideMemoryUtils$libcore_demoProdReleaseProvider;
        /**
         * The model id is served as a plain String provider, the only String binding in this
         * component.
         */
        private Provider<String> provideModelId$libcore_demoProdReleaseProvider;
        private Provider<Observable<NotifyRoutingResultEvent>> provideNotifyRoutingResultEventStreamProvider;
        private Provider<Observable<NumberOfRequestsExceededEvent>> provideNumberOfRequestsExceededEventStreamProvider;
        private Provider<Observable<OnScreenDebugEvent>> provideOnScreenDebugEventStreamProvider;
        private Provider<Observable<MivoZaEvent>> provideMivoZaEventStreamProvider;
        private Provider<IMivoZaService> provideMivoZaServiceProvider;
        private Provider<Observable<MivoZaStartRequestEvent>> provideMivoZaStartRequestEventStreamProvider;
        /**
         * The name speaks of participant info updates, but the element type is
         * CongestionEventsPlaceholder.
         */
        private Provider<Observable<CongestionEventsPlaceholder>> provideParticipantInfoUpdatedEventStreamProvider;
        private Provider<IParticipantsInfoService> provideParticipantsInfoServiceProvider;
        private Provider<SharedPreferences> providePermissionsSharedPreferences$libcore_demoProdReleaseProvider;
        private Provider<Observable<PhoneStateEvent>> providePhoneStateEventStreamProvider;
        private Provider<PresentationArrowTranslator> providePresentationArrowTranslator$libcore_demoProdReleaseProvider;
        private Provider<Observable<PresentationEvent>> providePresentationEventStreamProvider;
        private Provider<Observable<RemoteLoggerErrorActivityEvent>> provideRemoteLoggerErrorActivityEventStreamProvider;
        private Provider<Resources> provideResources$libcore_demoProdReleaseProvider;
        /**
         * The name speaks of revoking a screen sharing start, but the stream carries
         * ScreenSharingStatusSingleton. The start stream above carries
         * ScreenSharingRequestSingleton instead.
         */
        private Provider<Observable<ScreenSharingStatusSingleton>> provideRevokeStartClientScreenSharingEventStreamProvider;
        private Provider<Observable<RoomActivePartiesChangedEvent>> provideRoomActivePartiesCollectionChangedEventStreamProvider;
        /**
         * SafeThreadFactory2 and the plain ThreadFactory below are separate fields. Code asking
         * for a java.util.concurrent.ThreadFactory does not automatically get the
         * SafeThreadFactory2 one.
         */
        private Provider<SafeThreadFactory2> provideSafeThreadFactoryProvider;
        private Provider<Scheduler> provideSchedulerIO$libcore_demoProdReleaseProvider;
        private Provider<Observable<ScreenOrientationChangedEvent>> provideScreenOrientationChangedEventStreamProvider;
        private Provider<Observable<SecondInteractionConnectedEvent>> provideSecondInteractionConnectedEventStreamProvider;
        private Provider<IBraviNoService> provideBraviNoServiceProvider;
        private Provider<Observable<SelectiveRecordingStateEvent>> provideBraviNoStateEventStreamProvider;
        private Provider<Observable<SelectiveRecordingSwitchEvent>> provideBraviNoSwitchEventStreamProvider;
        private Provider<Observable<SendFileStartedDtoEvent>> provideSendFileStartedDTOStreamProvider;
        private Provider<Observable<SendWebRtcSignallingDataEvent>> provideSendWebRtcSignallingDataEventStreamProvider;
        private Provider<Observable<SessionExpiredEvent>> provideSessionExpiredEventStreamProvider;
        private Provider<Observable<SessionInitializationFailedEvent>> provideSessionInitializationFailedEventStreamProvider;
        private Provider<ISurveyOperationService> provideSurveyOperationServiceProvider;
        private Provider<ITermsService> provideTermsServiceProvider;
        private Provider<ITextResourcesProvider> provideTextResourcesProvider;
        private Provider<ThreadFactory> provideThreadFactoryProvider;
        private Provider<ITimeSynchronizationService> provideTimeSynchronizationServiceProvider;
        private Provider<Observable<InteractionNoopObject>> provideUnregisteredSessionInitializedStreamProvider;
        private Provider<Observable<UploadFileFinishedEvent>> provideUploadFileFinishedEventStreamProvider;
        private Provider<ExitActionsNavigator> provideUserExitActionsController$libcore_demoProdReleaseProvider;
        private Provider<IVccClientSessionService> provideVccClientSessionServiceProvider;
        private Provider<MediaProvider> provideVccMediaProvider;
        private Provider<Vibrator> provideVibrator$libcore_demoProdReleaseProvider;
        /**
         * Like the audio players, the guest and host video players share the IVideoPlayer type and
         * are told apart only by field.
         */
        private Provider<IVideoPlayer> provideVideoAgentGuestPlayerProvider;
        private Provider<IVideoPlayer> provideVideoAgentHostPlayerProvider;
        private Provider<IVideoStreamer> provideVideoStreamer$libcore_demoProdReleaseProvider;
        private Provider<IWebRtcProvider> provideWebRtcProvider$libcore_demoProdReleaseProvider;
        private Provider<WebRtcVideoStateHelper> provideWebRtcVideoStateHelper$libcore_demoProdReleaseProvider;
        private Provider<WebSocketFactory> provideWebSocketFactory$libcore_demoProdReleaseProvider;
        private Provider<RapidAdaptationStatisticsProvider> rapidAdaptationStatisticsProvider;
        private Provider<RichContentParserImpl> richContentParserProvider;
        private Provider<ScreenSharingPlayer> screenSharingPlayerProvider;
        private Provider<SessionInactivityMonitor> sessionInactivityMonitorProvider;
        private Provider<SessionObject> sessionObjectProvider;
        private Provider<StaticAdProvider> staticAdProvider;
        private Provider<StyleProvider> styleProvider;
        private Provider<TcpChannelModifierFactory> tcpChannelModifierFactoryProvider;
        private Provider<TimeProvider> timeProvider;
        private Provider<UserGlobalInactivityBroadcaster> userGlobalInactivityBroadcasterProvider;
        private Provider<VccCobrowsingFileUploadManager> vccCobrowsingFileUploadManagerProvider;
        private Provider<VccFileDownloadManager> vccFileDownloadManagerProvider;
        private Provider<VccMediaServicesController> vccMediaServicesControllerProvider;
        private Provider<VccStatisticsAggregator> vccStatisticsAggregatorProvider;
        /**
         * The field name speaks of a VCC video renderer, but it yields RemoteVideoRenderer. The
         * local preview comes from videoPreviewRendererProvider as a VideoPreviewSurfaceRenderer.
         */
        private Provider<RemoteVideoRenderer> vccVideoRendererProvider;
        private Provider<VideoPreviewSurfaceRenderer> videoPreviewRendererProvider;
        private Provider<VideoStreamingConfig> videoStreamingConfigProvider;
        private Provider<VideoSynchronizationLogic> videoSynchronizationLogicProvider;
        /**
         * The VP8 configuration has its own provider, separate from videoStreamingConfigProvider,
         * so changing one does not affect the other.
         */
        private Provider<Vp8ConfigurationProvider> vp8ConfigurationProvider;
        private Provider<WaitForNotificationEventFactory> waitForNotificationEventFactoryProvider;
        private Provider<WebRtcTurnAuthenticationProvider> webRtcTurnAuthenticationProvider;
        private Provider<WebRtcWaitForVideoDelayProvider> webRtcWaitForVideoDelayProvider;
        private Provider<WebSocketConnectivityTest> webSocketConnectivityTestProvider;
        /**
         * Holds a reference to this same instance, so coreComponentImpl and this are always the
         * same object for the life of the component.
         */
        private final CoreComponentImpl coreComponentImpl = this;
        /**
         * The module is final, so one CoreComponentImpl is tied to exactly one CoreModule and
         * cannot be switched to another afterwards.
         */
        private final CoreModule coreModule;

        /**
         * Nothing is assigned to the passed NioClient here. After this call the object's fields
         * are exactly as they were before it, and a null argument is never dereferenced.
         */
        @Override
        public void inject(NioClient nioClient) {
        }
    }
}
