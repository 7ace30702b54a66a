/*
 * Declares the dependency graph exposed by the core of the app, on top of everything
 * ServicesComponent already declares. It has two kinds of methods. No-argument accessors return
 * ready-made collaborators: managers, presenters, configuration and style providers, media players
 * and RxJava Observable event streams. Void inject overloads take an object that was not obtained
 * from this component and fill in its dependencies. The declarations fix only types, so the
 * implementing class decides whether repeated calls to an accessor return one shared instance or a
 * new one, and how long each object lives.
 */
package com.zennotor.util.di.component;

import factory.MutableNavigatorHolder;

import android.content.Context;
import android.media.AudioManager;
import android.os.Vibrator;

import com.zennotor.util.nio.NioClient;
import com.zennotor.util.nio.NioClientRunner;
import com.zennotor.vcc.android.HeadphoneReceiver;
import com.zennotor.vcc.android.ICleanupManager;
import com.zennotor.vcc.android.IVideoPreviewSurfaceRenderer;
import com.zennotor.vcc.android.PhoneStateReceiver;
import com.zennotor.vcc.android.activities.fragments.chat.ChatConfig;
import com.zennotor.vcc.android.activities.opengl.CameraAppManager;
import com.zennotor.vcc.android.activities.opengl.IGlYuvRenderer;
import com.zennotor.vcc.android.business.MediaComponents;
import com.zennotor.vcc.android.business.IMediaStateProvider;
import com.zennotor.vcc.android.business.MediaStateProvider;
import com.zennotor.vcc.android.business.VccMediaServicesController;
import com.zennotor.vcc.android.components.chat.files.preview.PreviewCacheManager;
import com.zennotor.vcc.android.components.inactivity.UserInactivityManager;
import com.zennotor.vcc.android.components.initializing.applaunchflow.AppLaunchFlow;
import com.zennotor.vcc.android.components.permissions.PermissionsComponent;
import com.zennotor.vcc.android.components.survey.ending.SurveyViewPresenter;
import com.zennotor.vcc.android.events.citi.sessionmanagement.ExtendKeepAliveEvent;
import com.zennotor.vcc.android.events.files.ConsultantFileEvent;
import com.zennotor.vcc.android.events.interaction.initialization.InteractionInitializedEvent;
import com.zennotor.vcc.android.events.niochannel.ChannelErrorEvent;
import com.zennotor.vcc.android.events.presentation.PresentationEvent;
import com.zennotor.vcc.android.feature.kyc.KycInteractor;
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.common.TakePhotoInteractor;
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.MivoZaComponent;
import com.zennotor.vcc.android.feature.screensharing.ScreenSharingComponent;
import com.zennotor.vcc.android.BaseReceiver;
import com.zennotor.vcc.android.helpers.CpuAndMemoryAndGcStatusAsyncTask;
import com.zennotor.vcc.android.helpers.FlavorChecker;
import com.zennotor.vcc.android.helpers.KawasakiWebSocketDataReceiveTest;
import com.zennotor.vcc.android.helpers.LinkFinder;
import com.zennotor.vcc.android.helpers.NetworkConnectionTester;
import com.zennotor.vcc.android.helpers.PresentationArrowTranslator;
import com.zennotor.vcc.android.helpers.WebSocketConnectivityTest;
import com.zennotor.vcc.android.interaction.presentation.PresentationController;
import com.zennotor.vcc.android.interaction.transfer.TransferController;
import com.zennotor.vcc.android.receivers.ClientScreenSharingBroadcastReceiver;
import com.zennotor.vcc.android.receivers.TerminateBroadcastReceiver;
import com.zennotor.vcc.android.webrtc.PelvitorWebRtcInitializer;
import com.zennotor.vcc.android.webrtc.PelvitorWebRtcObject;
import com.zennotor.vcc.android.webrtc.PelvitorWebRtcPresenter;
import com.zennotor.vcc.android.webrtc.PelvitorWebRtcProvider;
import com.zennotor.vcc.android.webrtc.PelvitorWebRtcReceiverCreator;
import com.zennotor.vcc.android.webrtc.PelvitorWebRtcSenderCreator;
import com.zennotor.vcc.android.webrtc.WebRtcController;
import com.zennotor.vcc.android.webrtc.WebRtcInitializer;
import com.zennotor.vcc.android.webrtc.WebRtcObject;
import com.zennotor.vcc.android.webrtc.WebRtcPresenter;
import com.zennotor.vcc.android.webrtc.WebRtcReceiverCreator;
import com.zennotor.vcc.android.webrtc.WebRtcSenderCreator;
import com.zennotor.vcc.android.webrtc.WebRtcVideoStateHelper;
import com.zennotor.vcc.android.webrtc.connection.PelvitorWebRtcConnectionStatsProvider;
import com.zennotor.vcc.android.webrtc.connection.PelvitorWebRtcSender;
import com.zennotor.vcc.android.webrtc.connection.PelvitorWebRtcSignalling;
import com.zennotor.vcc.android.webrtc.connection.PelvitorWebRtcStreamReadinessHandler;
import com.zennotor.vcc.android.webrtc.connection.WebRtcSignalling;
import com.zennotor.vcc.android.webrtc.connection.WebRtcStreamReadinessHandler;
import com.zennotor.vcc.android.webrtc.providers.WebRtcTurnAuthenticationProvider;
import com.zennotor.vcc.android.webrtc.providers.WebRtcWaitForVideoDelayProvider;
import com.zennotor.vcc.android.webrtc.turnurls.PelvitorWebRtcCompatibilityTest;
import com.zennotor.vcc.android.webrtc.turnurls.WebRtcCompatibilityTest;
import com.zennotor.vcc.android.webrtc.turnurls.WebRtcTurnUrlManager;
import com.zennotor.vcc.business.authentication.AuthenticationManager;
import com.zennotor.vcc.business.authentication.AuthorizationManager;
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;
import com.zennotor.vcc.business.configuration.color.IColorProvider;
import com.zennotor.vcc.shared.business.IWaitForNotificationEventFactory;
import com.zennotor.vcc.shared.business.file.FilesManager;
import com.zennotor.vcc.shared.business.file.VccCobrowsingFileUploadManager;
import com.zennotor.vcc.shared.business.file.contracts.FileDownloadManager;
import com.zennotor.vcc.shared.business.file.summary.ChatSummaryDownloader;
import com.zennotor.vcc.shared.communication.ICallbackEventsProvider;
import com.zennotor.vcc.shared.communication.IChannelFactory;
import com.zennotor.vcc.shared.communication.IInteractionChannelsMonitoring;
import com.zennotor.vcc.shared.communication.mediaChannels.MediaChannelsAggregator;
import com.zennotor.vcc.shared.communication.proxies.IIonWrapper;
import com.zennotor.vcc.shared.communication.proxies.IRestMessageInspector;
import com.zennotor.vcc.shared.communication.proxies.RestProxyBase;
import com.zennotor.vcc.shared.communication.queueing.ITcpChannelModifierFactory;
import com.zennotor.vcc.shared.configuration.IAccessibilityProvider;
import com.zennotor.vcc.shared.configuration.IClientSystemInfoProvider;
import com.zennotor.vcc.shared.configuration.IMediaBufferingConfiguration;
import com.zennotor.vcc.shared.configuration.IMediaConfiguration;
import com.zennotor.vcc.shared.configuration.IStyleProvider;
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider;
import com.zennotor.vcc.shared.events.AuthenticationEventsProvider;
import com.zennotor.vcc.shared.events.AuthorizationEventsProvider;
import com.zennotor.vcc.shared.events.ChannelsReconnectEventsProvider;
import com.zennotor.vcc.shared.events.FileDownloadEventsProvider;
import com.zennotor.vcc.shared.events.FileTransmissionEventsProvider;
import com.zennotor.vcc.shared.events.FileUploadEventsProvider;
import com.zennotor.vcc.shared.events.IInteractionEventAggregator;
import com.zennotor.vcc.shared.events.InteractionHoldEventsProvider;
import com.zennotor.vcc.shared.events.InteractionUIEventsProvider;
import com.zennotor.vcc.shared.events.PlaybackRateEventsProvider;
import com.zennotor.vcc.shared.helpers.DataContractSerializer;
import com.zennotor.vcc.shared.interaction.ClientUpgradeService;
import com.zennotor.vcc.shared.interaction.IBannerAdProvider;
import com.zennotor.vcc.shared.interaction.IInteractionCallbackEventsFakeEmitter;
import com.zennotor.vcc.shared.interaction.IInteractionObject;
import com.zennotor.vcc.shared.interaction.ISessionObject;
import com.zennotor.vcc.shared.interaction.IStaticAdProvider;
import com.zennotor.vcc.shared.interaction.IVideoAdProvider;
import com.zennotor.vcc.shared.interaction.InteractionObjectState;
import com.zennotor.vcc.shared.interaction.InteractionStateChangedEvent;
import com.zennotor.vcc.shared.interaction.avatars.AvatarProvider;
import com.zennotor.vcc.shared.interaction.clientWindowState.ClientWindowStateController;
import com.zennotor.vcc.shared.logging.ILoggingManager;
import com.zennotor.vcc.shared.media.adaptation.IAdaptationStatisticsMonitor;
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.IRapidAdaptationStatistics;
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.RapidAdaptationStatisticsProvider;
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.WebRtcReceiverMetrics;
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.WebRtcSenderMetrics;
import com.zennotor.vcc.shared.media.audio.IAudioDecoderFactory;
import com.zennotor.vcc.shared.media.audio.IAudioEncodingSettingsFactory;
import com.zennotor.vcc.shared.media.audio.IAudioPlayer;
import com.zennotor.vcc.shared.media.audio.IAudioStreamControlFactory;
import com.zennotor.vcc.shared.media.screen.IScreenSharingPlayer;
import com.zennotor.vcc.shared.media.screen.annotations.IAnnotationPresenterProvider;
import com.zennotor.vcc.shared.media.screen.annotations.IAnnotationStreamHandler;
import com.zennotor.vcc.shared.media.video.ICameraProvider;
import com.zennotor.vcc.shared.media.video.IVideoPlayer;
import com.zennotor.vcc.shared.media.video.IVideoPreviewRenderer;
import com.zennotor.vcc.shared.media.video.IVideoStreamingConfig;
import com.zennotor.vcc.shared.media.video.IVideoSynchronizationLogic;
import com.zennotor.vcc.shared.media.video.incoming.IncomingVideoBandwidthMonitor;
import com.zennotor.vcc.shared.statistics.IVccStatisticsAggregator;

import io.reactivex.Observable;

import java.util.concurrent.ThreadFactory;

import events2.DisplaySurveyEvent;

import app.events3.ScreenOrientationChangedEvent;

import org.webrtc.PeerConnectionFactory;

import app.camera.event.CameraChangedEvent;

/**
 * An implementing class must supply every method here as well as those of ServicesComponent.
 * Adding a method therefore forces every implementation to provide it, and removing one breaks
 * every caller that fetches that dependency through it.
 */
public interface BaseCoreComponent extends ServicesComponent {
    /**
     * The method has the same simple name as its return type. Java keeps method names and type
     * names in separate namespaces, so this compiles. Inside an implementation, the bare word
     * FilesManager still means the type unless it is followed by parentheses.
     */
    FilesManager FilesManager();

    IAccessibilityProvider accessibilityProvider();

    IAdaptationStatisticsMonitor adaptationStatisticsMonitor();

    /**
     * The two ending-survey presenters have different types: this one returns
     * EndingSurveyPresenter, and singleQuestionEndingSurveyPresenter returns SurveyViewPresenter.
     * A caller picks the variant by which accessor it calls, not by casting one into the other.
     */
    com.zennotor.vcc.android.components.survey.ending.EndingSurveyPresenter allQuestionsEndingSurveyPresenter();

    IAnnotationPresenterProvider annotationPresenterProvider();

    IAnnotationStreamHandler annotationStreamHandler();

    AppLaunchFlow appLaunchFlow();

    /**
     * Event accessors return RxJava Observables. Under RxJava, an observer stays subscribed until
     * the stream terminates or the Disposable from subscribe is disposed. A subscriber tied to a
     * shorter-lived owner must dispose it when that owner goes away.
     */
    Observable<events2.ApplicationErrorEvent> applicationErrorEvent();

    /**
     * This returns a MutableNavigatorHolder, while interactionNavigatorProvider returns an
     * app.provider.impl.NavigatorHolder. The two holders are reached through different accessors
     * and types, and nothing here says they are the same object.
     */
    MutableNavigatorHolder applicationNavigatorSetter();

    /**
     * Both agent audio players share the IAudioPlayer type and differ only by accessor name.
     * Swapping audioAgentGuestPlayer and audioAgentHostPlayer at a call site still compiles, so
     * the compiler will not catch a mix-up.
     */
    IAudioPlayer audioAgentGuestPlayer();

    IAudioPlayer audioAgentHostPlayer();

    app.vcc.audio.AudioSession audioComponent();

    IAudioDecoderFactory audioDecoderFactory();

    IAudioEncodingSettingsFactory audioEncodingSettingsFactory();

    app.audio2.AudioFocusManager audioFocus();

    /**
     * AudioManager here and Vibrator further down are Android system-service types. Callers that
     * take them from this component get whatever instance the implementation supplies, rather than
     * calling Context.getSystemService themselves.
     */
    AudioManager audioManager();

    /**
     * Subscribers receive app.camera.event.CameraEventsMarker items from this stream. Handlers
     * must be written against that element type as declared, whatever the method name suggests.
     */
    Observable<app.camera.event.CameraEventsMarker> audioOutputChangedEventStream();

    app.audio.presenter.AudioPresenterBase audioPresenter();

    com.zennotor.vcc.android.components.audio.stateobservers.AudioOutputController audioSink();

    IAudioStreamControlFactory audioStreamControlFactory();

    AuthenticationEventsProvider authenticationEventsProvider();

    AuthenticationManager authenticationManager();

    AuthorizationEventsProvider authorizationEventsProvider();

    AuthorizationManager authorizationManager();

    AvatarProvider avatarProvider();

    IBannerAdProvider bannerAdProvider();

    Observable<app.events4.EventSingleton> bindChatListenersEventStream();

    IInteractionCallbackEventsFakeEmitter callbackEventsFakeEmitter();

    ICallbackEventsProvider callbacksEventsProvider();

    CameraAppManager cameraAppManager();

    Observable<CameraChangedEvent> cameraChangedEventStream();

    ICameraProvider cameraProvider();

    /**
     * The element type is Object, so items carry no declared payload type. A subscriber can rely
     * only on the arrival of an item; a cast inside onNext depends on what the emitter sends,
     * which this declaration does not fix. The same holds for clientAppSettingsEventStream and
     * initializationLogicEventStream.
     */
    Observable<Object> cancelInitializationEventStream();

    Observable<interaction.permission.ChangeInteractionTypeEvent> changeInteractionTypeEventStream();

    Observable<interaction.permission.ChangeInteractionTypePermissionRequestedEvent> changeInteractionTypePermissionRequestedEventStream();

    /**
     * ChannelErrorEvent arrives here as a stream item, not through the Observable's onError path.
     * A subscriber that only handles onError sees none of these events.
     */
    Observable<ChannelErrorEvent> channelErrorEventStream();

    IChannelFactory channelFactory();

    ChannelsReconnectEventsProvider channelsReconnectEventsProvider();

    com.zennotor.vcc.android.components.chat.ChatComponent chatComponent();

    ChatConfig chatConfig();

    app.chat.mapper.ChatMessageMapper chatMessageMapper();

    com.zennotor.vcc.android.components.chat.list.ChatMessageList chatMessagesList();

    app.chat2.ChatPresenter chatPresenter();

    com.zennotor.vcc.android.components.survey.chat.ChatSurveyComponent chatSurveyComponent();

    com.zennotor.vcc.android.components.survey.chat.ChatSurveyPresenter chatSurveyPresenter();

    ICleanupManager cleanupManager();

    Observable<Object> clientAppSettingsEventStream();

    IClientApplicationConfigurationProvider clientApplicationConfigurationProvider();

    Observable<screensharing.ClientScreenSharingEvent> clientScreenSharingEventStream();

    IClientSystemInfoProvider clientSystemInfoProvider();

    ClientUpgradeService clientUpgradeService();

    ClientWindowStateController clientWindowStateController();

    IColorProvider colorProvider();

    com.zennotor.vcc.android.components.conference.ConferenceComponent conferenceComponent();

    network.diagnostics.NetworkInfoReporter connectionInfo();

    app.connectivity.ConnectivityMonitor connectivityProvider();

    Observable<ConsultantFileEvent> consultantFileEventStream();

    Context context();

    Observable<interaction2.CustomerPartyInitializedEvent> customerPartyInitializedEventStream();

    DataContractSerializer dataContractSerializer();

    Observable<DisplaySurveyEvent> displaySurveyEventStream();

    com.zennotor.vcc.android.components.survey.ending.EndingSurveyComponent endingSurveyComponent();

    Observable<ExtendKeepAliveEvent> extendKeepAliveEventStream();

    Observable<app.util6.NoOpHolder> extendSessionEventStream();

    com.zennotor.vcc.android.communication.ExternalAppCommunicationApi externalAppCommunicationApi();

    Observable<app.empty.EmptyHolder> externalSessionTerminatedEventStream();

    /**
     * File events are offered through provider objects for download, transmission and upload, and
     * also through Observable streams such as consultantFileEventStream and
     * uploadFileFinishedEventStream. These are different types reached by different accessors, and
     * the interface does not link them.
     */
    FileDownloadEventsProvider fileDownloadEventsProvider();

    FileDownloadManager fileDownloadManager();

    FileTransmissionEventsProvider fileTransmissionEventsProvider();

    FileUploadEventsProvider fileUploadEventsProvider();

    files.factory.InteractionFilesPresenter filesPresenter();

    com.zennotor.vcc.android.components.chat.receiving.ChatReceivingListeners filesReceivingComponent();

    com.zennotor.vcc.android.components.chat.sending.FilesSendingComponent filesSendingComponent();

    FlavorChecker flavorChecker();

    com.zennotor.vcc.android.interaction.hold.InteractionHoldController holdController();

    IGlYuvRenderer iGlYuvRenderer();

    /**
     * inactivityMonitor returns UserInactivityManager, and userGlobalInactivityMonitor returns
     * UserActivityReporter. They are distinct types behind separate accessors, so code needing one
     * cannot be handed the other.
     */
    UserInactivityManager inactivityMonitor();

    IncomingVideoBandwidthMonitor incomingVideoBandwidthMonitor();

    Observable<Object> initializationLogicEventStream();

    com.zennotor.vcc.android.components.initializing.InitializingComponent initializingComponent();

    /**
     * Java chooses among these inject overloads by the argument's compile-time type, taking the
     * most specific one that fits. An object held in a variable of a broader type therefore gets
     * the broader overload, and the overload for its runtime class is not called.
     */
    void inject(NioClient nioClient);

    void inject(HeadphoneReceiver headphoneReceiver);

    /**
     * The parameter is an interface, so any ICleanupManager can be passed. The same applies to the
     * overloads taking IClientSystemInfoProvider, ILoggingManager and IVccStatisticsAggregator. An
     * argument whose static type implements two of these interfaces matches both, the call is
     * ambiguous and will not compile, so cast it to the interface that is meant.
     */
    void inject(ICleanupManager cleanupManager);

    void inject(PhoneStateReceiver phoneStateReceiver);

    void inject(com.zennotor.vcc.android.VccService2 vccService2);

    void inject(MediaComponents mediaComponents);

    void inject(MediaStateProvider mediaStateProvider);

    /**
     * A receiver held in a BaseReceiver variable resolves to this overload, even if a more
     * specific inject overload here matches its runtime class.
     */
    void inject(BaseReceiver baseReceiver);

    void inject(CpuAndMemoryAndGcStatusAsyncTask cpuAndMemoryAndGcStatusAsyncTask);

    void inject(NetworkConnectionTester getConnectionTypesTask);

    void inject(WebSocketConnectivityTest webSocketConnectivityTest);

    void inject(ClientScreenSharingBroadcastReceiver clientScreenSharingBroadcastReceiver);

    void inject(TerminateBroadcastReceiver terminateBroadcastReceiver);

    /**
     * These overloads accept only the Pelvitor-prefixed classes. A value returned from a general
     * accessor such as webRtcInitializer() has the static type WebRtcInitializer and matches none
     * of them. It has to be cast to the Pelvitor class before the call compiles.
     */
    void inject(PelvitorWebRtcInitializer pelvitorWebRtcInitializer);

    void inject(PelvitorWebRtcObject pelvitorWebRtcObject);

    void inject(PelvitorWebRtcPresenter pelvitorWebRtcPresenter);

    void inject(PelvitorWebRtcProvider pelvitorWebRtcProvider);

    void inject(PelvitorWebRtcReceiverCreator pelvitorWebRtcReceiverCreator);

    void inject(PelvitorWebRtcSenderCreator pelvitorWebRtcSenderCreator);

    void inject(PelvitorWebRtcConnectionStatsProvider pelvitorWebRtcConnectionStatsProvider);

    void inject(PelvitorWebRtcSender pelvitorWebRtcSender);

    void inject(PelvitorWebRtcSignalling pelvitorWebRtcSignalling);

    void inject(PelvitorWebRtcStreamReadinessHandler pelvitorWebRtcStreamReadinessHandler);

    void inject(PelvitorWebRtcCompatibilityTest pelvitorWebRtcCompatibilityTest);

    /**
     * Any subclass of RestProxyBase can be passed here, because a subtype argument matches a
     * supertype parameter when no more specific overload exists.
     */
    void inject(RestProxyBase restProxyBase);

    void inject(IClientSystemInfoProvider clientSystemInfoProvider);

    void inject(ILoggingManager loggingManager);

    /**
     * Injection takes the concrete RapidAdaptationStatisticsProvider, while the accessor
     * rapidAdaptationStatistics is typed as the IRapidAdaptationStatistics interface. Passing the
     * accessor's result back in needs a cast.
     */
    void inject(RapidAdaptationStatisticsProvider rapidAdaptationStatisticsProvider);

    void inject(IVccStatisticsAggregator vccStatisticsAggregator);

    Observable<app.interaction.transfer.InteractionBeginTransferEvent> interactionBeginTransferEventStream();

    com.zennotor.vcc.android.components.interaction.networking.InteractionCalls interactionCallsProvider();

    IInteractionChannelsMonitoring interactionChannelsMonitoring();

    Observable<app.empty.InteractionClosingEvent> interactionClosingEventStream();

    app.interaction.InteractionController interactionComponent();

    app.config4.InteractionConfig interactionConfig();

    Observable<app.error.ErrorInfo> interactionCreationFailedEventStream();

    IInteractionEventAggregator interactionEventAggregator();

    InteractionHoldEventsProvider interactionHoldEventsProvider();

    Observable<InteractionInitializedEvent> interactionInitializedEventStream();

    com.zennotor.vcc.android.components.initializing.interactionmediaavailability.MediaAvailabilityContract interactionMediaAvailabilityComponent();

    com.zennotor.vcc.android.interaction.mediacontrol.InteractionMediaInitializer interactionMediaInitializer();

    app.provider.impl.NavigatorHolder interactionNavigatorProvider();

    IInteractionObject interactionObject();

    /**
     * This stream emits InteractionObjectState values, and interactionStateChangedEventStream
     * emits InteractionStateChangedEvent items. They are separate Observables with separate
     * element types, and each subscriber handles only the type of the stream it subscribed to.
     */
    Observable<InteractionObjectState> interactionObjectStateStream();

    Observable<InteractionStateChangedEvent> interactionStateChangedEventStream();

    Observable<app.interaction.transfer.InteractionTransferRequestedEvent> interactionTransferRequestedEventStream();

    Observable<interaction.permission.InteractionTypeChangedEvent> interactionTypeChangedEventStream();

    InteractionUIEventsProvider interactionUIEventsProvider();

    Observable<interaction2.InteractionNoopObject> interactionWillNotBeCreatedEventStream();

    IIonWrapper ionWrapper();

    KawasakiWebSocketDataReceiveTest kawasakiWebSocketDataReceiveTest();

    com.zennotor.vcc.android.feature.kyc.component.KycComponent kycComponent();

    KycInteractor kycInteractor();

    app.lifecycle2.AppLifecycleMonitor lifecycleAppStateComponent();

    LinkFinder linkFinder();

    com.zennotor.vcc.business.customerfile.CustomerfileManager pelvitorCustomerFileManager();

    ILoggingManager loggingManager();

    IMediaBufferingConfiguration mediaBufferingConfiguration();

    MediaChannelsAggregator mediaChannelsAggregator();

    IMediaConfiguration mediaConfiguration();

    IMediaStateProvider mediaStateProvider();

    /**
     * This returns a NioClientRunner, not a NioClient. NioClient instances get their dependencies
     * through inject(NioClient) instead.
     */
    NioClientRunner nioClientProvider();

    Observable<app.error.NotifyRoutingResultEvent> notifyRoutingResultEventStream();

    Observable<app.events4.NumberOfRequestsExceededEvent> numberOfRequestsExceededEventStream();

    MivoZaComponent olpComponent();

    TakePhotoInteractor olpInteractor();

    Observable<app.events3.OnScreenDebugEvent> onScreenDebugEventStream();

    com.zennotor.vcc.business.onscreendebug.ScreenDebugManager onScreenDebugManager();

    Observable<app.vallerel.events.MivoZaEvent> mivoZaEventStream();

    Observable<app.vallerel.events.MivoZaStartRequestEvent> mivoZaStartRequestEventStream();

    /**
     * Subscribers receive events2.CongestionEventsPlaceholder items. Handlers must match that
     * declared element type.
     */
    Observable<events2.CongestionEventsPlaceholder> participantInfoUpdatedEventStream();

    /**
     * Callers receive an already built org.webrtc PeerConnectionFactory. That library requires
     * PeerConnectionFactory.initialize to have run in the process before a factory is built, so
     * any substitute implementation must keep that order.
     */
    PeerConnectionFactory peerConnectionFactory();

    PermissionsComponent permissionsComponent();

    Observable<app.camera.event.PhoneStateEvent> phoneStateEventStream();

    PlaybackRateEventsProvider playbackRateEventsProvider();

    /**
     * The presentation pair has different types. presentation2Controller returns
     * ChatPresentationController, and presentationController returns PresentationController.
     * Likewise presentation2Presenter and presentationPresenter return unrelated presenter types,
     * so each caller must use the accessor for the type it needs.
     */
    com.zennotor.vcc.android.interaction.presentation.ChatPresentationController presentation2Controller();

    app.chat.presenter.BaseChatPresenter presentation2Presenter();

    PresentationArrowTranslator presentationArrowTranslator();

    PresentationController presentationController();

    Observable<PresentationEvent> presentationEventStream();

    interaction.presentation.BaseInteractionViewPresenter presentationPresenter();

    PreviewCacheManager previewCacheManager();

    IRapidAdaptationStatistics rapidAdaptationStatistics();

    Observable<events2.RemoteLoggerErrorActivityEvent> remoteLoggerErrorActivityEventStream();

    IRestMessageInspector restMessageInspector();

    app.richcontent.RichContentParserImpl richContentParser();

    Observable<app.room.RoomActivePartiesChangedEvent> roomActivePartiesCollectionChangedEventStream();

    mellavio.events.RvFrameEventSource rvFrameEventAggregator();

    /**
     * safeThreadFactory returns app.sync.SafeThreadFactory2, which is a different declared type
     * from the java.util.concurrent.ThreadFactory returned by threadFactory. Code expecting one
     * cannot be given the other without a cast.
     */
    app.sync.SafeThreadFactory2 safeThreadFactory();

    Observable<ScreenOrientationChangedEvent> screenOrientationChangedEventStream();

    ScreenSharingComponent screenSharingComponent();

    IScreenSharingPlayer screenSharingPlayer();

    Observable<interaction2.SecondInteractionConnectedEvent> secondInteractionConnectedEventStream();

    com.zennotor.vcc.android.feature.bravino.BraviNoManager braviNoComponent();

    Observable<app.recording.BraviNoSwitchEvent> braviNoSwitchEventStream();

    Observable<file.events.SendFileStartedDtoEvent> sendFileStartedDTOStream();

    Observable<app.room.SendWebRtcSignallingDataEvent> sendWebRtcSignallingDataEventStream();

    Observable<app.error.SessionExpiredEvent> sessionExpiredEventStream();

    com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController sessionFlowProvider();

    Observable<app.session8.SessionInitializationFailedEvent> sessionInitializationFailedEventStream();

    ISessionObject sessionObject();

    /**
     * This returns SurveyViewPresenter, the counterpart of allQuestionsEndingSurveyPresenter's
     * EndingSurveyPresenter.
     */
    SurveyViewPresenter singleQuestionEndingSurveyPresenter();

    IStaticAdProvider staticAdProvider();

    IStyleProvider styleProvider();

    ChatSummaryDownloader summaryChatFileExecutor();

    ITcpChannelModifierFactory tcpChannelModifierFactory();

    ITextResourcesProvider textResourcesProvider();

    /**
     * Under java.util.concurrent, ThreadFactory.newThread(Runnable) only creates the thread. The
     * caller must still call start() on it.
     */
    ThreadFactory threadFactory();

    TransferController transferController();

    /**
     * Upgrade handling is split across clientUpgradeService, this UpgradeController and the
     * StatefulPresenter from upgradePresenter. Each is fetched from its own accessor.
     */
    com.zennotor.vcc.android.interaction.upgrade.UpgradeController upgradeController();

    presenters.StatefulPresenter upgradePresenter();

    Observable<file.events.UploadFileFinishedEvent> uploadFileFinishedEventStream();

    app.tree.factory.UploadFileListenerHolder uploadListenerProvider();

    interaction.pelvitor.exit.ExitActionsNavigator userActionsNavigator();

    com.zennotor.vcc.android.components.inactivity.UserActivityReporter userGlobalInactivityMonitor();

    com.zennotor.vcc.android.components.navigation.InitializationUserInteractorHolder userInteractorProvider();

    VccCobrowsingFileUploadManager vccCobrowsingFileUploadManager();

    VccMediaServicesController vccMediaServicesController();

    /**
     * The aggregator obtained here has the same interface type that
     * inject(IVccStatisticsAggregator) accepts. Passing it back in compiles without a cast.
     */
    IVccStatisticsAggregator vccStatisticsAggregator();

    Vibrator vibrator();

    IVideoAdProvider videoAdProvider();

    /**
     * Like the audio pair, the two agent video players share IVideoPlayer and differ only by
     * accessor name. A swapped call compiles silently.
     */
    IVideoPlayer videoAgentGuestPlayer();

    IVideoPlayer videoAgentHostPlayer();

    app.video.session.VideoSession videoComponent();

    eU.BaseVideoPresenter videoPresenter();

    /**
     * Three renderer accessors return three distinct types: IVideoPreviewRenderer here,
     * IVideoPreviewSurfaceRenderer and FrameRenderer below. A caller needing one cannot receive
     * another through the same reference.
     */
    IVideoPreviewRenderer videoPreviewRenderer();

    IVideoPreviewSurfaceRenderer videoPreviewSurfaceRenderer();

    IVideoStreamingConfig videoStreamingConfig();

    com.zennotor.vcc.android.FrameRenderer videoSurfaceRenderer();

    IVideoSynchronizationLogic videoSynchronizationLogic();

    com.zennotor.vcc.android.encoding.video.encoder.Vp8ConfigurationProvider vp8ConfigurationProvider();

    IWaitForNotificationEventFactory waitForNotificationEventFactory();

    /**
     * The WebRTC accessors from here down are typed by their general types, while the inject
     * overloads above take the Pelvitor-prefixed types. Each must be used with the type it
     * declares.
     */
    WebRtcCompatibilityTest webRtcCompatibilityTest();

    WebRtcController webRtcController();

    WebRtcInitializer webRtcInitializer();

    WebRtcObject webRtcObject();

    WebRtcPresenter webRtcPresenter();

    WebRtcReceiverCreator webRtcReceiverCreator();

    /**
     * The receiver and sender metrics types come from the shared rapid-adaptation package,
     * alongside IRapidAdaptationStatistics, not from the Android WebRTC package like the accessors
     * around them.
     */
    WebRtcReceiverMetrics webRtcReceiverMetrics();

    WebRtcSenderCreator webRtcSenderCreator();

    WebRtcSenderMetrics webRtcSenderMetrics();

    /**
     * The signalling object returned here is typed as WebRtcSignalling. The
     * app.room.SendWebRtcSignallingDataEvent items are reached separately through
     * sendWebRtcSignallingDataEventStream.
     */
    WebRtcSignalling webRtcSignalling();

    WebRtcStreamReadinessHandler webRtcStreamReadinessHandler();

    /**
     * TURN authentication and the TURN URL manager come from two separate accessors. Fetching one
     * does not give access to the other.
     */
    WebRtcTurnAuthenticationProvider webRtcTurnAuthenticationProvider();

    WebRtcTurnUrlManager webRtcTurnUrlManager();

    WebRtcVideoStateHelper webRtcVideoStateHelper();

    /**
     * The wait-for-video delay provider and webRtcVideoStateHelper are separate objects, each
     * reached only through its own accessor.
     */
    WebRtcWaitForVideoDelayProvider webRtcWaitForVideoDelayProvider();
}
