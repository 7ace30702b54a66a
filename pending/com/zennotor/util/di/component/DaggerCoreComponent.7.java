package com.zennotor.util.di.component;


import factory.ApplicationNavigatorHolder;
import aW.j_2;
import android.media.AudioManager;
import com.zennotor.util.di.module.BaseCoreModule_ProvideContext$libcore_demoProdReleaseFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideInteractionConfigFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProviderSummaryDirFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideAgentInfoServiceFactory;
import com.zennotor.util.di.module.CoreModule;
import com.zennotor.vcc.android.VccService;
import com.zennotor.vcc.android.VccService_MembersInjector;
import com.zennotor.vcc.android.activities.opengl.GlYuvRenderer;
import com.zennotor.vcc.android.activities.opengl.GlYuvRenderer_MembersInjector;
import com.zennotor.vcc.android.business.MediaComponents;
import com.zennotor.vcc.android.business.MediaPlayersMembersInjector;
import com.zennotor.vcc.android.business.VccMediaServicesController;
import com.zennotor.vcc.android.communication.AndroidBroadcastManager;
import com.zennotor.vcc.android.communication.PelvitorDefaultExternalAppCommunicationApi;
import com.zennotor.vcc.android.components.inactivity.SessionInactivityMonitor;
import com.zennotor.vcc.android.components.initializing.applaunchflow.AppLaunchFlow;
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.PelvitorSessionProvider;
import com.zennotor.vcc.android.components.initializing.state.InitializationStateProvider;
import com.zennotor.vcc.android.components.survey.ending.PelviTorSurveyManagementComponent;
import com.zennotor.vcc.android.components.survey.ending.PelvitorAllQuestionsEndingSurveyPresenter;
import com.zennotor.vcc.android.feature.interactionView.presentationchat.interactor.PelvitorPresentationChatInteractor;
import com.zennotor.vcc.android.feature.screensharing.PelvitorScreenSharingComponent;
import com.zennotor.vcc.android.feature.statscollection.InteractionStatsAggregator;
import com.zennotor.vcc.android.helpers.CpuAndMemoryAndGcStatusAsyncTask;
import com.zennotor.vcc.android.helpers.CpuAndMemoryAndGcStatusAsyncTask_MembersInjector;
import com.zennotor.vcc.android.helpers.NetworkConnectionTester;
import com.zennotor.vcc.android.helpers.NetworkConnectionTester_MembersInjector;
import com.zennotor.vcc.android.helpers.WebSocketConnectivityTest;
import com.zennotor.vcc.android.receivers.ClientScreenSharingBroadcastReceiver;
import com.zennotor.vcc.android.receivers.ClientScreenSharingReceiverMembersInjector;
import com.zennotor.vcc.android.receivers.TerminateBroadcastReceiver;
import com.zennotor.vcc.android.receivers.TerminateReceiverMembersInjector;
import com.zennotor.vcc.android.webrtc.PelvitorWebRtcController;
import com.zennotor.vcc.android.webrtc.PelvitorWebRtcProvider;
import com.zennotor.vcc.android.webrtc.PelvitorWebRtcProvider_MembersInjector;
import com.zennotor.vcc.android.webrtc.connection.PelvitorWebRtcConnectionStatsProvider;
import com.zennotor.vcc.android.webrtc.connection.PelvitorWebRtcConnectionStatsProvider_MembersInjector;
import com.zennotor.vcc.android.webrtc.connection.PelvitorWebRtcSender;
import com.zennotor.vcc.android.webrtc.connection.PelvitorWebRtcSender_MembersInjector;
import com.zennotor.vcc.android.webrtc.turnurls.PelvitorWebRtcTurnUrlManager;
import com.zennotor.vcc.business.configuration.ClientApplicationConfigurationProvider;
import com.zennotor.vcc.shared.business.file.FilesManager;
import com.zennotor.vcc.shared.business.file.PelviTorFilesManager;
import com.zennotor.vcc.shared.business.file.summary.PelvitorChatSummaryDownloader;
import com.zennotor.vcc.shared.communication.proxies.CurrentSessionRestMessageInspector;
import com.zennotor.vcc.shared.communication.proxies.IonWrapper;
import com.zennotor.vcc.shared.communication.proxies.RestProxyBase;
import com.zennotor.vcc.shared.communication.proxies.RestProxyBase_MembersInjector;
import com.zennotor.vcc.shared.communication.service.IAgentInfoService;
import com.zennotor.vcc.shared.configuration.AccessibilityProvider;
import com.zennotor.vcc.shared.configuration.ClientSystemInfoProvider;
import com.zennotor.vcc.shared.configuration.IAccessibilityProvider;
import com.zennotor.vcc.shared.events.InteractionEventAggregator;
import com.zennotor.vcc.shared.interaction.InteractionCallbackEventsFakeEmitter;
import com.zennotor.vcc.shared.interaction.InteractionCallbackEventsProvider;
import com.zennotor.vcc.shared.interaction.InteractionObject;
import com.zennotor.vcc.shared.interaction.SessionObject;
import com.zennotor.vcc.shared.media.adaptation.IAdaptationStatisticsMonitor;
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.PelvitorWebRtcReceiverMetrics;
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.PelvitorWebRtcSenderMetrics;
import com.zennotor.vcc.shared.media.audio.AudioDecoderFactory;
import com.zennotor.vcc.shared.media.audio.AudioEncodingSettingsFactory;
import com.zennotor.vcc.shared.media.audio.IAudioDecoderFactory;
import com.zennotor.vcc.shared.media.audio.IAudioEncodingSettingsFactory;
import com.zennotor.vcc.shared.media.audio.IAudioPlayer;
import com.zennotor.vcc.shared.media.audio.IAudioStreamer;
import com.zennotor.vcc.shared.media.screen.annotations.AnnotationPresenterProvider;
import com.zennotor.vcc.shared.media.screen.annotations.AnnotationStreamHandler;
import com.zennotor.vcc.shared.media.screen.annotations.IAnnotationPresenterProvider;
import com.zennotor.vcc.shared.media.screen.annotations.IAnnotationStreamHandler;
import com.zennotor.vcc.shared.media.video.IVideoPlayer;
import com.zennotor.vcc.shared.media.video.IVideoStreamer;
import com.zennotor.vcc.shared.media.video.incoming.FileAdaptationStatisticsMonitor;
import com.zennotor.vcc.shared.statistics.VccStatisticsAggregator;

import app.vcc.audio.AudioSession;
import app.vcc.audio.AudioSessionImpl;
import app.audio.presenter.AudioPresenterBase;
import app.audio2.AudioFocusManager;
import app.audio2.AudioFocusManagerImpl;
import app.camera.event.CameraEventsMarker;
import app.chat.mapper.ChatMessageMapperImpl;
import app.chat.presenter.ChatPresenterImpl;
import app.sync.SafeThreadFactory2;
import events2.ApplicationErrorEvent;
import factory.MutableNavigatorHolder;
import factory.chat.PresentationViewInteractor;
import interaction.InteractionStateController;
import interaction.pelvitor.exit.ExitActionsNavigator;
import interaction.presentation.InteractionViewPresenter;
import interaction.state.InteractionObjectStateManager;
import app.richcontent.RichContentParserImpl;
import presenters.InteractorPresenter;
import mellavio.events.RvFrameEventDispatcher;
import presentationchat.PelvitorPresentationChatModelToStateMapper;
import com.zennotor.vcc.android.components.survey.ending.EndingSurveyPresenter;
import com.zennotor.vcc.android.components.survey.ending.PelvitorSingleQuestionEndingSurveyPresenter;
import com.zennotor.vcc.android.components.initializing.applaunchflow.DefaultAppLaunchFlow;

import io.reactivex.Observable;

import java.io.File;

/**
 * Holds the core object graph. Each public accessor either reads a provider field or builds a new
 * object through a private factory method.
 */
public final class DaggerCoreComponent {
  /**
   * Implements every accessor of CoreComponent. Callers see only the interface types, so the
   * concrete classes wired here can change without touching them.
   */
  private static final class CoreComponentImpl implements CoreComponent {
    /**
     * One provider field per dependency. Accessors and injectors read these fields instead of
     * calling constructors, so every consumer of a given type goes through one place.
     */
    private j_2<PelviTorFilesManager> pelviTorFilesManagerProvider;

    private j_2<AccessibilityProvider> accessibilityProvider;

    private j_2<AnnotationPresenterProvider> annotationPresenterProvider;

    private j_2<AnnotationStreamHandler> annotationStreamHandlerProvider;

    private j_2<ApplicationNavigatorHolder> applicationNavigatorProvider;

    private j_2<AudioDecoderFactory> audioDecoderFactoryProvider;

    private j_2<AudioEncodingSettingsFactory> audioEncodingSettingsFactoryProvider;

    private j_2<AudioFocusManagerImpl> pelviTorAudioFocusProvider;

    private j_2<ClientApplicationConfigurationProvider> clientApplicationConfigurationProvider;

    private j_2<ClientSystemInfoProvider> clientSystemInfoProvider;

    private j_2<CurrentSessionRestMessageInspector> currentSessionRestMessageInspectorProvider;

    private j_2<PresentationViewInteractor> demoPresentationInteractorProvider;

    private j_2<FileAdaptationStatisticsMonitor> fileAdaptationStatisticsMonitorProvider;

    private j_2<InteractionCallbackEventsProvider> interactionCallbackEventsProvider;

    private j_2<InteractionEventAggregator> interactionEventAggregatorProvider;

    private j_2<InteractionObject> interactionObjectProvider;

    private j_2<InteractionStatsAggregator> interactionStatsAggregatorProvider;

    private j_2<IonWrapper> ionWrapperProvider;

    private j_2<AudioSessionImpl> pelviTorAudioComponentProvider;

    private j_2<PelviTorSurveyManagementComponent> pelviTorSurveyManagementComponentProvider;

    private j_2<InteractionObjectStateManager> pelvitorInteractionStateProvider;

    private j_2<PelvitorPresentationChatInteractor> pelvitorPresentationChatInteractorProvider;

    private j_2<PelvitorPresentationChatModelToStateMapper> pelvitorPresentationChatModelToStateMapperProvider;

    private j_2<RvFrameEventDispatcher> pelvitorRvFrameEventAggregatorProvider;

    private j_2<PelvitorScreenSharingComponent> pelvitorScreenSharingComponentProvider;

    private j_2<PelvitorSessionProvider> pelvitorSessionProvider;

    private j_2<InteractionStateController> pelvitorUpgradeInteractorProvider;

    private j_2<PelvitorWebRtcController> pelvitorWebRtcControllerProvider;

    private j_2<PelvitorWebRtcReceiverMetrics> pelvitorWebRtcReceiverMetricsProvider;

    private j_2<PelvitorWebRtcSenderMetrics> pelvitorWebRtcSenderMetricsProvider;

    private j_2<PelvitorWebRtcTurnUrlManager> pelvitorWebRtcTurnUrlManagerProvider;

    private j_2<AudioManager> provideAudioManager$libcore_demoProdReleaseProvider;

    /**
     * The host and guest audio players share the IAudioPlayer type. Swapping these two fields
     * would still compile but would hand each consumer the other player.
     */
    private j_2<IAudioPlayer> provideAudioAgentHostPlayer$libcore_demoProdReleaseProvider;

    private j_2<IAudioPlayer> provideAudioAgentGuestPlayer$libcore_demoProdReleaseProvider;

    private j_2<IAudioStreamer> provideAudioStreamer$libcore_demoProdReleaseProvider;

    private j_2<IVideoStreamer> provideVideoStreamer$libcore_demoProdReleaseProvider;

    private j_2<InitializationStateProvider> provideInitializationState$libcore_demoProdReleaseProvider;

    private j_2<ExitActionsNavigator> provideUserExitActionsController$libcore_demoProdReleaseProvider;

    /**
     * The same rule applies to the two IVideoPlayer fields. The host and guest roles are told
     * apart only by field name.
     */
    private j_2<IVideoPlayer> provideVideoAgentHostPlayerProvider;

    private j_2<IVideoPlayer> provideVideoAgentGuestPlayerProvider;

    private j_2<VccMediaServicesController> vccMediaServicesControllerProvider;

    private j_2<SessionObject> sessionObjectProvider;

    private j_2<SessionInactivityMonitor> sessionInactivityMonitorProvider;

    private j_2<SafeThreadFactory2> provideSafeThreadFactoryProvider;

    private j_2<RichContentParserImpl> richContentParserProvider;

    private j_2<VccStatisticsAggregator> vccStatisticsAggregatorProvider;

    private j_2<WebSocketConnectivityTest> webSocketConnectivityTestProvider;

    /**
     * Event streams are exposed as provider fields of Observable type. Subscribers receive
     * whatever stream the provider returns, and this class adds no subscriptions of its own.
     */
    private j_2<Observable<ApplicationErrorEvent>> provideApplicationErrorEventStreamProvider;

    private j_2<Observable<CameraEventsMarker>> provideAudioOutputChangedEventStreamProvider;

    /**
     * The only final field. Several factory calls below take it as their first argument to read
     * module settings such as the context, the interaction config and the summary directory.
     */
    private final CoreModule coreModule;

    /**
     * The capitalised method name must match the CoreComponent interface as it stands.
     */
    @Override
    public FilesManager FilesManager() {
      return pelviTorFilesManagerProvider.get();
    }

    @Override
    public IAccessibilityProvider accessibilityProvider() {
      return accessibilityProvider2();
    }

    @Override
    public IAdaptationStatisticsMonitor adaptationStatisticsMonitor() {
      return fileAdaptationStatisticsMonitorProvider.get();
    }

    @Override
    public IAgentInfoService agentInfoService() {
      // Builds a new agent info service on every call. The interaction config is re-read from
      // coreModule each time rather than held in a field, so two calls never return the same
      // service object.
      return BaseServicesCoreModule_ProvideAgentInfoServiceFactory.provideAgentInfoService(coreModule, ionWrapperProvider.get(), BaseCoreModule_ProvideInteractionConfigFactory.provideInteractionConfig(coreModule), currentSessionRestMessageInspectorProvider.get(), provideSafeThreadFactoryProvider.get());
    }

    /**
     * The interface promises only EndingSurveyPresenter. Each call returns a new all-questions
     * presenter.
     */
    @Override
    public EndingSurveyPresenter allQuestionsEndingSurveyPresenter() {
      return pelvitorAllQuestionsEndingSurveyPresenter();
    }

    @Override
    public IAnnotationPresenterProvider annotationPresenterProvider() {
      return annotationPresenterProvider.get();
    }

    @Override
    public IAnnotationStreamHandler annotationStreamHandler() {
      return annotationStreamHandlerProvider.get();
    }

    @Override
    public AppLaunchFlow appLaunchFlow() {
      return pelvitorAppLaunchFlow();
    }

    @Override
    public Observable<ApplicationErrorEvent> applicationErrorEvent() {
      return provideApplicationErrorEventStreamProvider.get();
    }

    /**
     * The field is typed ApplicationNavigatorHolder but returned as MutableNavigatorHolder. This
     * compiles only while the holder type stays assignable to MutableNavigatorHolder.
     */
    @Override
    public MutableNavigatorHolder applicationNavigatorSetter() {
      return applicationNavigatorProvider.get();
    }

    @Override
    public IAudioPlayer audioAgentGuestPlayer() {
      return provideAudioAgentGuestPlayer$libcore_demoProdReleaseProvider.get();
    }

    @Override
    public IAudioPlayer audioAgentHostPlayer() {
      return provideAudioAgentHostPlayer$libcore_demoProdReleaseProvider.get();
    }

    @Override
    public AudioSession audioComponent() {
      return pelviTorAudioComponentProvider.get();
    }

    @Override
    public IAudioDecoderFactory audioDecoderFactory() {
      return audioDecoderFactoryProvider.get();
    }

    @Override
    public IAudioEncodingSettingsFactory audioEncodingSettingsFactory() {
      return audioEncodingSettingsFactoryProvider.get();
    }

    @Override
    public AudioFocusManager audioFocus() {
      return pelviTorAudioFocusProvider.get();
    }

    @Override
    public AudioManager audioManager() {
      return provideAudioManager$libcore_demoProdReleaseProvider.get();
    }

    @Override
    public Observable<CameraEventsMarker> audioOutputChangedEventStream() {
      return provideAudioOutputChangedEventStreamProvider.get();
    }

    /**
     * Delegates to a private builder, so the returned presenter is not held by this component.
     */
    @Override
    public AudioPresenterBase audioPresenter() {
      return demoAudioPresenter();
    }

    /**
     * Creates a new mapper per call. Only the rich content parser comes from a provider field.
     */
    private ChatMessageMapperImpl pelvitorChatMessageMapper() {
      return new ChatMessageMapperImpl(richContentParserProvider.get());
    }

    /**
     * Creates a new chat presenter per call. The interactor and the model-to-state mapper come
     * from provider fields, so the presenter itself is never reused.
     */
    private ChatPresenterImpl pelvitorPresentationChatPresenter() {
      return new ChatPresenterImpl(pelvitorPresentationChatInteractorProvider.get(), pelvitorPresentationChatModelToStateMapperProvider.get());
    }

    /**
     * Argument order must match the DefaultAppLaunchFlow constructor: initialization state first,
     * then the session provider, then the interaction state.
     */
    private DefaultAppLaunchFlow pelvitorAppLaunchFlow() {
      return new DefaultAppLaunchFlow(provideInitializationState$libcore_demoProdReleaseProvider.get(), pelvitorSessionProvider.get(), pelvitorInteractionStateProvider.get());
    }

    /**
     * Builds a downloader wired to the current interaction object, the shared files manager and
     * the summary directory from namedFile().
     */
    private PelvitorChatSummaryDownloader pelvitorChatSummaryDownloader() {
      return new PelvitorChatSummaryDownloader(interactionSummaryService(), interactionObjectProvider.get(), pelviTorFilesManagerProvider.get(), namedFile());
    }

    /**
     * Resolves the summary directory from the module context on every call. Nothing is cached
     * here, so each caller gets the File produced at that moment.
     */
    private File namedFile() {
      return BaseCoreModule_ProviderSummaryDirFactory.providerSummaryDir(coreModule, BaseCoreModule_ProvideContext$libcore_demoProdReleaseFactory.provideContext$libcore_demoProdRelease(coreModule));
    }

    private InteractionViewPresenter pelvitorPresentationPresenter() {
      return new InteractionViewPresenter(demoPresentationInteractorProvider.get());
    }

    private InteractorPresenter pelvitorUpgradePresenter() {
      return new InteractorPresenter(pelvitorUpgradeInteractorProvider.get());
    }

    private PelvitorDefaultExternalAppCommunicationApi pelvitorDefaultExternalAppCommunicationApi() {
      // Each call also builds a fresh AndroidBroadcastManager underneath the API object.
      return new PelvitorDefaultExternalAppCommunicationApi(pelvitorAndroidBroadcastManagerWrapper());
    }

    private AndroidBroadcastManager pelvitorAndroidBroadcastManagerWrapper() {
      // Needs both the module context and the client application configuration. The context is
      // obtained again on each call.
      return new AndroidBroadcastManager(BaseCoreModule_ProvideContext$libcore_demoProdReleaseFactory.provideContext$libcore_demoProdRelease(coreModule), clientApplicationConfigurationProvider.get());
    }

    private PelvitorAllQuestionsEndingSurveyPresenter pelvitorAllQuestionsEndingSurveyPresenter() {
      return new PelvitorAllQuestionsEndingSurveyPresenter(pelviTorSurveyManagementComponentProvider.get());
    }

    /**
     * Fills the log service and the RV frame aggregator into an instance created elsewhere, then
     * returns that same instance to the caller.
     */
    private PelvitorWebRtcConnectionStatsProvider injectPelvitorWebRtcConnectionStatsProvider(
        PelvitorWebRtcConnectionStatsProvider instance) {
      PelvitorWebRtcConnectionStatsProvider_MembersInjector.injectLogService(instance, logService());
      PelvitorWebRtcConnectionStatsProvider_MembersInjector.injectRvFrameEventAggregator(instance, pelvitorRvFrameEventAggregatorProvider.get());
      return instance;
    }

    /**
     * Shares the same survey management provider field as the all-questions presenter. Both
     * presenter variants therefore read from one source.
     */
    private PelvitorSingleQuestionEndingSurveyPresenter pelvitorSingleQuestionEndingSurveyPresenter(
        ) {
      return new PelvitorSingleQuestionEndingSurveyPresenter(pelviTorSurveyManagementComponentProvider.get());
    }

    /**
     * Renderers are built outside this graph, so only the statistics aggregator is set here, after
     * construction.
     */
    private GlYuvRenderer injectGlYuvRenderer(GlYuvRenderer instance) {
      GlYuvRenderer_MembersInjector.injectVccStatisticsAggregator(instance, vccStatisticsAggregatorProvider.get());
      return instance;
    }

    private InteractionCallbackEventsFakeEmitter interactionCallbackEventsFakeEmitter() {
      return new InteractionCallbackEventsFakeEmitter(interactionCallbackEventsProvider.get());
    }

    /**
     * Despite its name, this injects a VccService. It sets only the interaction event aggregator.
     */
    private VccService injectChatHeadService(VccService instance) {
      VccService_MembersInjector.injectMembers(instance, interactionEventAggregatorProvider.get());
      return instance;
    }

    private CpuAndMemoryAndGcStatusAsyncTask injectCpuAndMemoryAndGcStatusAsyncTask(
        CpuAndMemoryAndGcStatusAsyncTask instance) {
      CpuAndMemoryAndGcStatusAsyncTask_MembersInjector.injectSystemInfoProvider(instance, clientSystemInfoProvider.get());
      return instance;
    }

    /**
     * Receivers are instantiated by Android, so their terminate handler can only be set after
     * construction through this method.
     */
    private TerminateBroadcastReceiver injectTerminateBroadcastReceiver(
        TerminateBroadcastReceiver instance) {
      TerminateReceiverMembersInjector.injectTerminateHandler(instance, provideUserExitActionsController$libcore_demoProdReleaseProvider.get());
      return instance;
    }

    /**
     * Sets three members on the existing tester. The TURN URL manager, the WebRTC controller and
     * the WebSocket test must all be present before the tester is used.
     */
    private NetworkConnectionTester injectNetworkConnectionTester(NetworkConnectionTester instance) {
      NetworkConnectionTester_MembersInjector.injectWebRtcTurnUrlManager(instance, pelvitorWebRtcTurnUrlManagerProvider.get());
      NetworkConnectionTester_MembersInjector.injectWebRtcController(instance, pelvitorWebRtcControllerProvider.get());
      NetworkConnectionTester_MembersInjector.injectWebSocketConnectivityTest(instance, webSocketConnectivityTestProvider.get());
      return instance;
    }

    /**
     * Unlike the other members, the peer connection factory comes from a builder method call
     * rather than a provider field.
     */
    private PelvitorWebRtcProvider injectPelvitorWebRtcProvider(PelvitorWebRtcProvider instance) {
      PelvitorWebRtcProvider_MembersInjector.injectInjectedVccMediaServicesController(instance, vccMediaServicesControllerProvider.get());
      PelvitorWebRtcProvider_MembersInjector.injectInjectedPeerConnectionFactory(instance, peerConnectionFactory());
      PelvitorWebRtcProvider_MembersInjector.injectInjectedWebRtcReceiverMetrics(instance, pelvitorWebRtcReceiverMetricsProvider.get());
      // The sender metrics come from the same provider field that injectPelvitorWebRtcSender
      // reads.
      PelvitorWebRtcProvider_MembersInjector.injectInjectedWebRtcSenderMetrics(instance, pelvitorWebRtcSenderMetricsProvider.get());
      return instance;
    }

    /**
     * Sets the screen sharing component on a receiver created by Android.
     */
    private ClientScreenSharingBroadcastReceiver injectClientScreenSharingBroadcastReceiver(
        ClientScreenSharingBroadcastReceiver instance) {
      ClientScreenSharingReceiverMembersInjector.injectScreenSharingService(instance, pelvitorScreenSharingComponentProvider.get());
      return instance;
    }

    private PelvitorWebRtcSender injectPelvitorWebRtcSender(PelvitorWebRtcSender instance) {
      PelvitorWebRtcSender_MembersInjector.injectWebRtcSenderMetrics(instance, pelvitorWebRtcSenderMetricsProvider.get());
      PelvitorWebRtcSender_MembersInjector.injectStatsAggregator(instance, interactionStatsAggregatorProvider.get());
      return instance;
    }

    /**
     * Every REST proxy receives the same four collaborators: the event aggregator, the session,
     * the interaction and the inactivity monitor.
     */
    private RestProxyBase injectRestProxyBase(RestProxyBase instance) {
      RestProxyBase_MembersInjector.injectInteractionEventAggregator(instance, interactionEventAggregatorProvider.get());
      RestProxyBase_MembersInjector.injectSessionObject(instance, sessionObjectProvider.get());
      RestProxyBase_MembersInjector.injectInteractionObject(instance, interactionObjectProvider.get());
      RestProxyBase_MembersInjector.injectSessionInactivityMonitor(instance, sessionInactivityMonitorProvider.get());
      return instance;
    }

    /**
     * Wires all six media endpoints in one pass. The host and guest players are set from separate
     * provider fields, so each role keeps its own instance source.
     */
    private MediaComponents injectVccMediaProvider(MediaComponents instance) {
      MediaPlayersMembersInjector.injectAudioAgentHostPlayer(instance, provideAudioAgentHostPlayer$libcore_demoProdReleaseProvider.get());
      MediaPlayersMembersInjector.injectAudioAgentGuestPlayer(instance, provideAudioAgentGuestPlayer$libcore_demoProdReleaseProvider.get());
      MediaPlayersMembersInjector.injectVideoAgentHostPlayer(instance, provideVideoAgentHostPlayerProvider.get());
      MediaPlayersMembersInjector.injectVideoAgentGuestPlayer(instance, provideVideoAgentGuestPlayerProvider.get());
      MediaPlayersMembersInjector.injectAudioStreamer(instance, provideAudioStreamer$libcore_demoProdReleaseProvider.get());
      MediaPlayersMembersInjector.injectVideoStreamer(instance, provideVideoStreamer$libcore_demoProdReleaseProvider.get());
      return instance;
    }
  }
}
