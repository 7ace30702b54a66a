/*
 * Builds and holds the object graph for the core library. A Builder takes a required CoreModule
 * and an optional StreamsModule, and CoreComponentImpl turns them into one Provider field per
 * binding. The constructor fills those fields in three passes, initialize, initialize2 and
 * initialize3, and later passes read fields that earlier ones assigned, so statement order is the
 * main rule when editing. Most bindings go through DoubleCheck.provider and yield one shared
 * instance per component, and a DelegateFactory closes the cycle around the interaction object.
 * Public accessors and inject methods then hand out objects from these fields or fill members on
 * them, and some accessors build a new object on every call.
 */
package com.zennotor.util.di.component;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import providers.FullSessionStart;
import providers.ResourcesSessionStart;
import app.config2.WorkingHoursState;
import app.vcc.audio.AudioSessionImpl;
import app.misavio.MeetingInfoLoader;
import app.survey2.EndingSurveyAvailability;
import app.kyc.mapper.KycStepMapper;
import app.audio2.AudioFocusManagerImpl;
import app.events.bus.EventBusImpl;
import app.interaction2.InputAvailability;
import app.interaction3.InteractionStateStore;
import app.video.session.AlreFenSession;
import files.factory.DefaultInteractionFilesPresenter;
import presentationchat.PelvitorPresentationChatModelToStateMapper;
import interaction.state.InteractionObjectStateManager;
import network.diagnostics.NetworkInfoReporter;
import channels.ClientChannelFactory;
import com.zennotor.util.di.module.CoreModule;
import com.zennotor.util.di.module.StreamsModule;
import android.os.Handler;
import com.zennotor.vcc.android.communication.AndroidBroadcastManager;
import com.zennotor.vcc.android.communication.PelvitorDefaultExternalAppCommunicationApi;
import com.zennotor.vcc.android.components.audio.stateobservers.PelviTorAudioSink;
import com.zennotor.vcc.android.components.chat.PelvitorChatComponent;
import com.zennotor.vcc.android.components.chat.history.PelvitorChatHistory;
import com.zennotor.vcc.android.components.chat.list.PelvitorChatMessagesList;
import com.zennotor.vcc.android.components.chat.receiving.PelviTorFilesReceivingComponent;
import com.zennotor.vcc.android.components.chat.receiving.PelvitorChatReceivingComponent;
import com.zennotor.vcc.android.components.chat.sending.PelviTorFilesSendingComponent;
import com.zennotor.vcc.android.components.chat.sending.PelvitorChatSendingComponent;
import com.zennotor.vcc.android.components.conference.PelvitorConferenceComponent;
import com.zennotor.vcc.android.components.inactivity.ChatInactivityMonitor;
import com.zennotor.vcc.android.components.initializing.PelvitorInitializingComponent;
import com.zennotor.vcc.android.components.initializing.flowcontrol.PelvitorInitializingFlowController;
import com.zennotor.vcc.android.components.initializing.flowcontrol.interaction.PelvitorInteractionInitializer;
import com.zennotor.vcc.android.components.initializing.flowcontrol.session.PelvitorSessionCallbackComponent;
import com.zennotor.vcc.android.components.initializing.flowcontrol.session.PelvitorSessionInitializer;
import com.zennotor.vcc.android.components.initializing.flowcontrol.session.PelvitorSessionTerminator;
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowRegistry;
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.PelvitorSessionProvider;
import com.zennotor.vcc.android.components.initializing.interactionmediaavailability.PelvitorInteractionMediaAvailabilityComponent;
import com.zennotor.vcc.android.components.initializing.networking.PelvitorSupplementarySessionResourcesProvider;
import com.zennotor.vcc.android.components.initializing.technicalverification.PelvitorTechnicalVerificationComponent;
import com.zennotor.vcc.android.components.interaction.closing.PelvitorInteractionTerminator;
import com.zennotor.vcc.android.components.interaction.customerban.PelvitorCustomerBan;
import com.zennotor.vcc.android.components.interaction.networking.PelvitorInteractionCallsProvider;
import com.zennotor.vcc.android.components.interaction.networking.InteractionServiceImpl;
import com.zennotor.vcc.android.components.sound.PelvitorNotificationSound;
import com.zennotor.vcc.android.components.survey.chat.PelviTorChatSurveyComponent;
import com.zennotor.vcc.android.components.survey.ending.PelviTorSurveyManagementComponent;
import com.zennotor.vcc.android.ApplicationCleanupManager;
import com.zennotor.vcc.android.feature.fileupload.FileUploadRxAdapter;
import com.zennotor.vcc.android.feature.fileupload.PelvitorFileUploader;
import com.zennotor.vcc.android.feature.interactionView.audio.DemoAudioInteractor;
import com.zennotor.vcc.android.feature.interactionView.chat.DemoChatMessagesInteractor;
import com.zennotor.vcc.android.feature.interactionView.chat.ChatPresenter;
import com.zennotor.vcc.android.feature.interactionView.chat.interactor.ChatInteractor;
import com.zennotor.vcc.android.feature.interactionView.chat.sendIcon.PelvitorSendMessageEnabler;
import com.zennotor.vcc.android.feature.interactionView.files.interactor.PelvitorFilesInteractor;
import com.zennotor.vcc.android.feature.interactionView.presentationchat.interactor.PelvitorPresentationChatInteractor;
import com.zennotor.vcc.android.feature.kyc.PelvitorKycInteractor;
import com.zennotor.vcc.android.feature.kyc.component.PelvitorKycComponent;
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.PelvitorOLPComponent;
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.common.PelvitorOLPInteractor;
import com.zennotor.vcc.android.feature.screensharing.PelvitorScreenSharingComponent;
import com.zennotor.vcc.android.feature.bravino.PelvitorBraviNoComponent;
import com.zennotor.vcc.android.feature.statscollection.InteractionStatsAggregator;
import com.zennotor.vcc.android.helpers.KawasakiWebSocketDataReceiveTest;
import com.zennotor.vcc.android.helpers.LinkFinder;
import com.zennotor.vcc.android.helpers.PelvitorFlavorChecker;
import com.zennotor.vcc.android.helpers.sharedpref.PelvitorSharedPrefsProvider;
import com.zennotor.vcc.android.interaction.hold.PelvitorHoldController;
import com.zennotor.vcc.android.interaction.mediacontrol.PelvitorInteractionMediaInitializer;
import com.zennotor.vcc.android.interaction.mediacontrol.PelvitorInteractionMediaTerminator;
import com.zennotor.vcc.android.interaction.presentation.PelvitorPresentationChatController;
import com.zennotor.vcc.android.interaction.presentation.PelvitorPresentationController;
import com.zennotor.vcc.android.interaction.transfer.PelvitorTransferController;
import com.zennotor.vcc.android.interaction.upgrade.PelvitorUpgradeController;
import com.zennotor.vcc.android.webrtc.PelvitorScreenSharingCapturer;
import com.zennotor.vcc.android.webrtc.PelvitorWebRtcController;
import com.zennotor.vcc.android.webrtc.PelvitorWebRtcInitializer;
import com.zennotor.vcc.android.webrtc.PelvitorWebRtcObject;
import com.zennotor.vcc.android.webrtc.PelvitorWebRtcPresenter;
import com.zennotor.vcc.android.webrtc.PelvitorWebRtcReceiverCreator;
import com.zennotor.vcc.android.webrtc.PelvitorWebRtcSenderCreator;
import com.zennotor.vcc.android.webrtc.turnurls.PelvitorWebRtcCompatibilityTest;
import com.zennotor.vcc.business.authentication.AuthenticationManager;
import com.zennotor.vcc.business.authentication.AuthorizationManager;
import com.zennotor.vcc.business.configuration.ClientApplicationConfigurationProvider;
import com.zennotor.vcc.business.configuration.color.PelvitorColorProvider;
import com.zennotor.vcc.business.customerfile.PelvitorCustomerFileManager;
import com.zennotor.vcc.business.onscreendebug.PelvitorScreenDebugManager;
import com.zennotor.vcc.shared.business.disclaimer.PelvitorDisclaimerManager;
import com.zennotor.vcc.shared.business.file.PelviTorFilesManager;
import com.zennotor.vcc.shared.communication.InteractionChannelsMonitoring;
import com.zennotor.vcc.shared.communication.PelvitorKawasakiWebSocketFactory;
import com.zennotor.vcc.shared.communication.cryptoKey.PelvitorCryptoKeyProvider;
import com.zennotor.vcc.shared.communication.mediaChannels.PelvitorMediaChannelsAggregator;
import com.zennotor.vcc.shared.communication.proxies.CurrentSessionRestMessageInspector;
import com.zennotor.vcc.shared.communication.proxies.IonWrapper;
import com.zennotor.vcc.shared.communication.timeSynchronization.PelvitorTimeSynchronizer;
import com.zennotor.vcc.shared.configuration.AccessibilityProvider;
import com.zennotor.vcc.shared.configuration.ClientSystemInfoProvider;
import com.zennotor.vcc.shared.events.InteractionEventAggregator;
import com.zennotor.vcc.shared.interaction.BlankBannerAdProvider;
import com.zennotor.vcc.shared.interaction.BriteroVideoAdProvider;
import com.zennotor.vcc.shared.interaction.ClientUpgradeService;
import com.zennotor.vcc.shared.interaction.InteractionCallbackEventsProvider;
import com.zennotor.vcc.shared.interaction.InteractionObject;
import com.zennotor.vcc.shared.interaction.avatars.PelvitorAvatarProvider;
import com.zennotor.vcc.shared.interaction.avatars.PelvitorAvatarServiceProxy;
import com.zennotor.vcc.shared.interaction.clientWindowState.PelvitorClientWindowStateController;
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.PelvitorWebRtcReceiverMetrics;
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.PelvitorWebRtcSenderMetrics;
import com.zennotor.vcc.shared.media.audio.AudioDecoderFactory;
import com.zennotor.vcc.shared.media.audio.AudioEncodingSettingsFactory;
import com.zennotor.vcc.shared.media.audio.AudioStreamControlFactory;
import com.zennotor.vcc.shared.media.screen.annotations.AnnotationPresenterProvider;
import com.zennotor.vcc.shared.media.screen.annotations.AnnotationStreamHandler;
import com.zennotor.vcc.shared.media.video.CameraProvider;
import com.zennotor.vcc.shared.media.video.incoming.FileAdaptationStatisticsMonitor;
import com.zennotor.vcc.shared.media.video.incoming.PelvitorIncomingVideoBandwidthMonitor;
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
import com.zennotor.util.nio.NioClient;
import com.zennotor.util.nio.NioClientRunner;
import com.zennotor.vcc.android.RemoteVideoRenderer;
import com.zennotor.vcc.android.VideoPreviewSurfaceRenderer;
import com.zennotor.vcc.android.business.MediaProvider;
import com.zennotor.vcc.android.business.MediaStateProvider;
import com.zennotor.vcc.android.business.VccMediaServicesController;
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
import kyc.KnowYourCustomerEvent;
import app.vallerel.events.MivoZaEvent;
import app.vallerel.events.MivoZaStartRequestEvent;
import app.interaction.transfer.InteractionBeginTransferEvent;
import app.interaction.transfer.InteractionTransferRequestedEvent;
import app.room.RoomActivePartiesChangedEvent;
import app.room.SendWebRtcSignallingDataEvent;
import app.connectivity.ConnectivityMonitor;
import interaction.pelvitor.exit.ExitActionsNavigator;
import app.recording.BraviNoStateEvent;
import app.recording.BraviNoSwitchEvent;
import app.sentinel.CustomerBanEvent;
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
import providers.LightSessionStart;
import screensharing.ClientScreenSharingEvent;
import screensharing.ScreenSharingRequestSingleton;
import screensharing.ScreenSharingStatusSingleton;
import com.zennotor.util.di.module.BaseCoreModule_ProvideInteractionConfigFactory;
import com.zennotor.vcc.android.HeadphoneReceiver;
import com.zennotor.vcc.android.ICleanupManager;
import com.zennotor.vcc.android.PhoneStateReceiver;
import com.zennotor.vcc.android.activities.opengl.GlYuvRenderer;
import com.zennotor.vcc.android.activities.opengl.GlYuvRenderer_Factory;
import com.zennotor.vcc.android.business.MediaComponents;
import com.zennotor.vcc.android.feature.interactionView.audio.AudioPresenter;
import com.zennotor.vcc.android.feature.interactionView.video.DemoVideoInteractor;
import com.zennotor.vcc.android.helpers.CpuAndMemoryAndGcStatusAsyncTask;
import com.zennotor.vcc.android.helpers.NetworkConnectionTester;
import com.zennotor.vcc.android.receivers.ClientScreenSharingBroadcastReceiver;
import com.zennotor.vcc.android.receivers.TerminateBroadcastReceiver;
import com.zennotor.vcc.android.webrtc.PelvitorWebRtcProvider;
import com.zennotor.vcc.android.webrtc.connection.PelvitorWebRtcConnectionStatsProvider;
import com.zennotor.vcc.android.webrtc.connection.PelvitorWebRtcSender;
import com.zennotor.vcc.shared.communication.proxies.RestProxyBase;
import com.zennotor.vcc.shared.configuration.IClientSystemInfoProvider;
import com.zennotor.vcc.shared.logging.ILoggingManager;
import com.zennotor.vcc.shared.statistics.IVccStatisticsAggregator;
import channels.ClientChannelFactory_Factory;
import com.zennotor.util.di.module.BaseCoreModule_AndroidMainHandlerFactory;
import com.zennotor.util.di.module.BaseCoreModule_AndroidWorkerHandlerFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideDataContractSerializerFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideFastCustomizationConfigFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideFilesDirFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideGsonFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideGsonPrettyFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideIonFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideSafeThreadFactoryFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideTextResourcesProviderFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideThreadFactoryFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideVccMediaProviderFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideVideoAgentGuestPlayerFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideVideoAgentHostPlayerFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideBrandingServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideClientOperationServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideHistogramDataCollectionServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideInteractionOperationsServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideLogServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideMediaServiceFactory;
import com.zennotor.util.di.module.StreamsModule_ProvideChangeInteractionTypeEventStreamFactory;
import com.zennotor.util.di.module.StreamsModule_ProvideChangeInteractionTypePermissionRequestedEventStreamFactory;
import com.zennotor.util.di.module.StreamsModule_ProvideInteractionInitializedEventStreamFactory;
import com.zennotor.util.di.module.StreamsModule_ProvideInteractionStateChangedEventStreamFactory;
import com.zennotor.util.di.module.StreamsModule_ProvideInteractionTypeChangedEventStreamFactory;
import com.zennotor.util.di.module.StreamsModule_ProvideRoomActivePartiesCollectionChangedEventStreamFactory;
import com.zennotor.util.di.module.StreamsModule_ProvideScreenOrientationChangedEventStreamFactory;
import com.zennotor.util.di.module.StreamsModule_ProvideSendWebRtcSignallingDataEventStreamFactory;
import com.zennotor.util.nio.NioClientProvider_Factory;
import com.zennotor.util.nio.NioClient_Factory;
import com.zennotor.vcc.android.business.KeyStore2;
import com.zennotor.vcc.android.business.MediaServicesNotifier_Factory;
import com.zennotor.vcc.android.business.VccMediaServicesController_Factory;
import com.zennotor.vcc.android.components.navigation.InitializationUserInteractorHolderImpl;
import com.zennotor.vcc.android.components.navigation.NavigationComponentFactory;
import com.zennotor.vcc.android.components.permissions.PermissionsComponentImpl;
import com.zennotor.vcc.android.encoding.video.encoder.Vp8ConfigurationProvider_Factory;
import com.zennotor.vcc.android.feature.statscollection.InteractionStatsAggregator_Factory;
import com.zennotor.vcc.android.helpers.WebSocketConnectivityTest_Factory;
import com.zennotor.vcc.android.interaction.upgrade.PelvitorUpgradeControllerFactory;
import com.zennotor.vcc.android.webrtc.PelvitorScreenSharingCapturer_Factory;
import com.zennotor.vcc.android.webrtc.PelvitorWebRtcController_Factory;
import com.zennotor.vcc.android.webrtc.PelvitorWebRtcInitializer_Factory;
import com.zennotor.vcc.android.webrtc.PelvitorWebRtcObject_Factory;
import com.zennotor.vcc.android.webrtc.PelvitorWebRtcPresenter_Factory;
import com.zennotor.vcc.android.webrtc.PelvitorWebRtcReceiverCreator_Factory;
import com.zennotor.vcc.android.webrtc.PelvitorWebRtcSenderCreator_Factory;
import com.zennotor.vcc.android.webrtc.connection.PelvitorWebRtcSignalling_Factory;
import com.zennotor.vcc.android.webrtc.connection.PelvitorWebRtcStreamReadinessHandler_Factory;
import com.zennotor.vcc.android.webrtc.providers.WebRtcTurnAuthenticationProvider_Factory;
import com.zennotor.vcc.android.webrtc.providers.WebRtcWaitForVideoDelayProvider_Factory;
import com.zennotor.vcc.android.webrtc.turnurls.PelvitorWebRtcCompatibilityTest_Factory;
import com.zennotor.vcc.android.webrtc.turnurls.PelvitorWebRtcTurnUrlManager_Factory;
import com.zennotor.vcc.business.configuration.ClientApplicationConfigurationProvider_Factory;
import com.zennotor.vcc.business.configuration.color.PelvitorColorProvider_Factory;
import com.zennotor.vcc.shared.communication.InteractionChannelsMonitoring_Factory;
import com.zennotor.vcc.shared.communication.PelvitorKawasakiWebSocketFactory_Factory;
import com.zennotor.vcc.shared.communication.TcpChannelModifierFactory_Factory;
import com.zennotor.vcc.shared.communication.mediaChannels.PelvitorMediaChannelsAggregator_Factory;
import com.zennotor.vcc.shared.communication.proxies.CurrentSessionRestMessageInspector_Factory;
import com.zennotor.vcc.shared.communication.proxies.IonWrapper_Factory;
import com.zennotor.vcc.shared.configuration.ClientSystemInfoProvider_Factory;
import com.zennotor.vcc.shared.configuration.StyleProvider_Factory;
import com.zennotor.vcc.shared.events.InteractionEventAggregator_Factory;
import com.zennotor.vcc.shared.interaction.ClientUpgradeService_Factory;
import com.zennotor.vcc.shared.interaction.InteractionObject_Factory;
import com.zennotor.vcc.shared.interaction.SessionObject_Factory;
import com.zennotor.vcc.shared.interaction.TimeProvider_Factory;
import com.zennotor.vcc.shared.interaction.clientWindowState.PelvitorClientWindowStateController_Factory;
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.PelvitorWebRtcReceiverMetrics_Factory;
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.PelvitorWebRtcSenderMetrics_Factory;
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.RapidAdaptationStatisticsProvider_Factory;
import com.zennotor.vcc.shared.media.audio.AudioDecoderFactory_Factory;
import com.zennotor.vcc.shared.media.audio.AudioEncodingSettingsFactory_Factory;
import com.zennotor.vcc.shared.media.audio.AudioStreamControlFactory_Factory;
import com.zennotor.vcc.shared.media.screen.ScreenSharingPlayer_Factory;
import com.zennotor.vcc.shared.media.screen.annotations.AnnotationPresenterProvider_Factory;
import com.zennotor.vcc.shared.media.screen.annotations.AnnotationStreamHandler_Factory;
import com.zennotor.vcc.shared.media.video.CameraProvider_Factory;
import com.zennotor.vcc.shared.media.video.VideoStreamingConfig_Factory;
import com.zennotor.vcc.shared.media.video.VideoSynchronizationLogic_Factory;
import com.zennotor.vcc.shared.media.video.incoming.FileAdaptationStatisticsMonitor_Factory;
import com.zennotor.vcc.shared.media.video.incoming.PelvitorIncomingVideoBandwidthMonitor_Factory;
import com.zennotor.vcc.shared.statistics.VccStatisticsAggregator_Factory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import interaction.state.InteractionStateFactory;
import app.interaction3.InteractionStateStore_Factory;
import app.lifecycle2.AppLifecycleMonitorImpl_Factory;
import network.diagnostics.NetworkInfoReporter_Factory;
import permissions.factory.PermissionsManagerFactory;
import factory.ApplicationNavigatorHolder;
import factory.SingletonFactory;
import app.chat.mapper.ChatMessageMapperImpl;
import app.chat.mapper.ChatMessageMapperImplFactory;
import app.events.bus.EventBusImpl_Factory;
import app.interaction.unavailable.InitializingErrorPublisher;
import app.interaction.unavailable.InitializingErrorPublisher_Factory;
import app.provider.impl.NavigatorHolderImpl;
import app.provider.impl.ComponentProvider;
import app.lifecycle2.AppLifecycleMonitorImpl;
import app.misavio.MeetingProviderFactory;
import app.richcontent.SerializerFactory;
import mellavio.events.RvFrameEventDispatcher;
import mellavio.events.RvFrameEventDispatcher_Factory;
import com.zennotor.vcc.android.feature.bravino.PelvitorBraviNoComponent_Factory;
import app.session.MobileSessionService;
import app.session.SessionServiceFactory;
import app.survey2.EndingSurveyAvailability_Factory;
import app.video.session.WebRtcSessionFactory;
import app.config2.ConfigurationServiceFactory;
import app.config2.WorkingHoursStateImpl;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideAvatarsServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideClientBanServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideClientScreenSharingServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideConfigurationServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideCryptoKeysServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideCustomerAvatarsServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideCustomerFileDownloadServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideCustomerSessionCallbackServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideFileUploadServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideInteractionServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideKnowYourCustomerServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideMisaVioCustomerServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideMivoZaServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideParticipantsInfoServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideBraviNoServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideSurveyOperationServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideTimeSynchronizationServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideVccClientSessionServiceFactory;
import com.zennotor.util.di.module.StreamsModule_ProvideCameraChangedEventStreamFactory;
import com.zennotor.util.di.module.StreamsModule_ProvideChannelErrorEventStreamFactory;
import com.zennotor.util.di.module.StreamsModule_ProvideClientScreenSharingEventStreamFactory;
import com.zennotor.util.di.module.StreamsModule_ProvideClientScreenSharingStartEventStreamFactory;
import com.zennotor.util.di.module.StreamsModule_ProvideCustomerBanEventStreamFactory;
import com.zennotor.util.di.module.StreamsModule_ProvideExternalSessionTerminatedEventStreamFactory;
import com.zennotor.util.di.module.StreamsModule_ProvideInteractionBeginTransferEventStreamFactory;
import com.zennotor.util.di.module.StreamsModule_ProvideInteractionClosingEventStreamFactory;
import com.zennotor.util.di.module.StreamsModule_ProvideInteractionTransferRequestedEventStreamFactory;
import com.zennotor.util.di.module.StreamsModule_ProvideKnowYourCustomerEventStreamFactory;
import com.zennotor.util.di.module.StreamsModule_ProvideNotifyRoutingResultEventStreamFactory;
import com.zennotor.util.di.module.StreamsModule_ProvideOnScreenDebugEventStreamFactory;
import com.zennotor.util.di.module.StreamsModule_ProvideMivoZaEventStreamFactory;
import com.zennotor.util.di.module.StreamsModule_ProvideMivoZaStartRequestEventStreamFactory;
import com.zennotor.util.di.module.StreamsModule_ProvideParticipantInfoUpdatedEventStreamFactory;
import com.zennotor.util.di.module.StreamsModule_ProvidePresentationEventStreamFactory;
import com.zennotor.util.di.module.StreamsModule_ProvideRevokeStartClientScreenSharingEventStreamFactory;
import com.zennotor.util.di.module.StreamsModule_ProvideBraviNoStateEventStreamFactory;
import com.zennotor.util.di.module.StreamsModule_ProvideBraviNoSwitchEventStreamFactory;
import com.zennotor.vcc.android.RemoteVideoRendererProvider;
import com.zennotor.vcc.android.ObjectProvider;
import com.zennotor.vcc.android.business.MediaStateProvider_Factory;
import com.zennotor.vcc.android.communication.CommunicationConfigApiFactory;
import com.zennotor.vcc.android.communication.PelvitorDefaultExternalAppCommunicationApiFactory;
import com.zennotor.vcc.android.components.chat.files.preview.PreviewCacheManagerFactory;
import com.zennotor.vcc.android.components.chat.list.PelvitorChatMessagesListFactory;
import com.zennotor.vcc.android.components.chat.receiving.FileReceivingHelperFactory;
import com.zennotor.vcc.android.components.chat.receiving.HistoryFilePreviewLoader;
import com.zennotor.vcc.android.components.chat.receiving.PelviTorFilesReceivingComponentFactory;
import com.zennotor.vcc.android.components.chat.sending.PelviTorFilesSendingComponentFactory;
import com.zennotor.vcc.android.components.conference.PelvitorConferenceComponentFactory;
import com.zennotor.vcc.android.components.inactivity.SessionInactivityMonitorFactory;
import com.zennotor.vcc.android.components.initializing.flowcontrol.interaction.PelvitorInteractionInitializerFactory;
import com.zennotor.vcc.android.components.initializing.flowcontrol.session.PelvitorSessionCallbackComponentFactory;
import com.zennotor.vcc.android.components.initializing.flowcontrol.session.PelvitorSessionInitializerFactory;
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.PelvitorSessionProviderFactory;
import com.zennotor.vcc.android.components.initializing.interactionmediaavailability.PelvitorInteractionMediaAvailabilityComponentFactory;
import com.zennotor.vcc.android.components.initializing.technicalverification.PelvitorTechnicalVerificationComponentFactory;
import com.zennotor.vcc.android.components.interaction.customerban.PelvitorCustomerBanFactory;
import com.zennotor.vcc.android.components.interaction.networking.InteractionComponentFactory;
import com.zennotor.vcc.android.components.interaction.networking.PelvitorInteractionCallsProviderFactory;
import com.zennotor.vcc.android.components.survey.ending.PelviTorSurveyManagementComponentFactory;
import com.zennotor.vcc.android.feature.kyc.component.PelvitorKycComponentFactory;
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.PelvitorOLPComponentFactory;
import com.zennotor.vcc.android.feature.screensharing.PelvitorScreenSharingComponentFactory;
import com.zennotor.vcc.android.helpers.sharedpref.PelvitorSharedPrefsProvider_Factory;
import com.zennotor.vcc.android.interaction.hold.PelvitorHoldController_Factory;
import com.zennotor.vcc.android.interaction.mediacontrol.PelvitorInteractionMediaInitializer_Factory;
import com.zennotor.vcc.android.interaction.presentation.PelvitorPresentationChatController_Factory;
import com.zennotor.vcc.android.interaction.presentation.PelvitorPresentationController_Factory;
import com.zennotor.vcc.android.interaction.transfer.PelvitorTransferControllerFactory;
import com.zennotor.vcc.business.onscreendebug.PelvitorScreenDebugManager_Factory;
import com.zennotor.vcc.shared.business.file.PelviTorFilesManager_Factory;
import com.zennotor.vcc.shared.business.file.VccCobrowsingFileUploadManager_Factory;
import com.zennotor.vcc.shared.communication.cryptoKey.PelvitorCryptoKeyProvider_Factory;
import com.zennotor.vcc.shared.communication.timeSynchronization.PelvitorTimeSynchronizer_Factory;
import com.zennotor.vcc.shared.configuration.AccessibilityProvider_Factory;
import com.zennotor.vcc.shared.interaction.InteractionCallbackEventsProvider_Factory;
import com.zennotor.vcc.shared.interaction.avatars.PelvitorAvatarProvider_Factory;
import com.zennotor.vcc.shared.interaction.avatars.PelvitorAvatarServiceProxy_Factory;
import providers.ServiceFactory;
import providers.ControllerFactory;
import providers.HandlerFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideChatLinkPreviewRepositoryFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideContentResolverFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideChatServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideCustomerChatServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideHyperLinkWithImageOperationServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideTermsServiceFactory;
import com.zennotor.util.di.module.StreamsModule_ProvideApplicationErrorEventStreamFactory;
import com.zennotor.util.di.module.StreamsModule_ProvideAudioOutputChangedEventStreamFactory;
import com.zennotor.util.di.module.StreamsModule_ProvideBindChatListenersEventStreamFactory;
import com.zennotor.util.di.module.StreamsModule_ProvideCancelInitializationEventStreamFactory;
import com.zennotor.util.di.module.StreamsModule_ProvideCheckPendingMessagesEventStreamFactory;
import com.zennotor.util.di.module.StreamsModule_ProvideClientAppSettingsEventStreamFactory;
import com.zennotor.util.di.module.StreamsModule_ProvideConsultantFileEventStreamFactory;
import com.zennotor.util.di.module.StreamsModule_ProvideCustomerPartyInitializedEventStreamFactory;
import com.zennotor.util.di.module.StreamsModule_ProvideDisplaySurveyEventStreamFactory;
import com.zennotor.util.di.module.StreamsModule_ProvideExtendKeepAliveEventStreamFactory;
import com.zennotor.util.di.module.StreamsModule_ProvideExtendSessionEventStreamFactory;
import com.zennotor.util.di.module.StreamsModule_ProvideInitializationLogicEventStreamFactory;
import com.zennotor.util.di.module.StreamsModule_ProvideInteractionCreationFailedEventStreamFactory;
import com.zennotor.util.di.module.StreamsModule_ProvideNumberOfRequestsExceededEventStreamFactory;
import com.zennotor.util.di.module.StreamsModule_ProvidePhoneStateEventStreamFactory;
import com.zennotor.util.di.module.StreamsModule_ProvideRemoteLoggerErrorActivityEventStreamFactory;
import com.zennotor.util.di.module.StreamsModule_ProvideSecondInteractionConnectedEventStreamFactory;
import com.zennotor.util.di.module.StreamsModule_ProvideSendFileStartedDTOStreamFactory;
import com.zennotor.util.di.module.StreamsModule_ProvideSessionExpiredEventStreamFactory;
import com.zennotor.util.di.module.StreamsModule_ProvideSessionInitializationFailedEventStreamFactory;
import com.zennotor.util.di.module.StreamsModule_ProvideUnregisteredSessionInitializedStreamFactory;
import com.zennotor.util.di.module.StreamsModule_ProvideUploadFileFinishedEventStreamFactory;
import com.zennotor.vcc.android.components.survey.chat.ChatSurveyPresenterImpl;
import com.zennotor.vcc.android.components.survey.chat.ChatSurveyComponentFactory;
import com.zennotor.vcc.android.CallbackHandler_Factory;
import com.zennotor.vcc.android.feature.fileupload.FileUploadServiceFactory;
import com.zennotor.vcc.android.feature.interactionView.chat.DemoChatInteractorFactory;
import com.zennotor.vcc.android.helpers.KawasakiWebSocketDataReceiveTest_Factory;
import com.zennotor.vcc.android.helpers.LinkFinder_Factory;
import com.zennotor.vcc.android.helpers.PelvitorFlavorChecker_Factory;
import com.zennotor.vcc.business.authentication.AuthenticationManager_Factory;
import com.zennotor.vcc.business.authentication.AuthorizationManager_Factory;
import com.zennotor.vcc.shared.business.WaitForNotificationEventFactory_Factory;
import com.zennotor.vcc.shared.business.disclaimer.PelvitorDisclaimerManager_Factory;
import com.zennotor.vcc.shared.business.file.VccFileDownloadManager_Factory;
import com.zennotor.vcc.shared.interaction.BlankBannerAdProvider_Factory;
import com.zennotor.vcc.shared.interaction.BriteroVideoAdProvider_Factory;
import com.zennotor.vcc.shared.interaction.StaticAdProvider_Factory;
import com.zennotor.vcc.shared.logging.LogbackLoggingManager_Factory;
import com.zennotor.vcc.shared.media.MediaStreamingAggregator_Factory;
import app.vcc.audio.AudioSessionImpl_Factory;
import app.audio2.AudioInteractionFactory;
import app.audio2.PelviTorAudioSinkFactory;
import app.kyc.mapper.KycStepMapper_Factory;
import app.session.ResourcesProviderFactory;
import app.interaction.InitializingFactory;
import app.tree.factory.NodeFactory;
import app.tree.factory.UploadFileHolder;
import app.interaction2.InputAvailability_Factory;
import interaction.InteractionStateController_Factory;
import files.factory.FilesPresenterFactory;
import factory.chat.ChatComponentFactory;
import app.chat3.PelvitorPresentationChatInteractorFactory;
import presentationchatmapper.PresentationChatModelToStateMapperImpl_Factory;
import com.zennotor.util.di.module.BaseCoreModule_ProviderSummaryDirFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideAgentInfoServiceFactory;
import com.zennotor.vcc.android.VccService2;
import com.zennotor.vcc.android.VccService_MembersInjector;
import com.zennotor.vcc.android.activities.opengl.GlYuvRenderer_MembersInjector;
import com.zennotor.vcc.android.business.MediaPlayersMembersInjector;
import com.zennotor.vcc.android.components.initializing.applaunchflow.AppLaunchFlow;
import com.zennotor.vcc.android.components.survey.ending.PelvitorAllQuestionsEndingSurveyPresenter;
import com.zennotor.vcc.android.helpers.CpuAndMemoryAndGcStatusAsyncTask_MembersInjector;
import com.zennotor.vcc.android.helpers.NetworkConnectionTester_MembersInjector;
import com.zennotor.vcc.android.receivers.ClientScreenSharingReceiverMembersInjector;
import com.zennotor.vcc.android.receivers.TerminateReceiverMembersInjector;
import com.zennotor.vcc.android.webrtc.PelvitorWebRtcProvider_MembersInjector;
import com.zennotor.vcc.android.webrtc.connection.PelvitorWebRtcConnectionStatsProvider_MembersInjector;
import com.zennotor.vcc.android.webrtc.connection.PelvitorWebRtcSender_MembersInjector;
import com.zennotor.vcc.shared.business.file.FilesManager;
import com.zennotor.vcc.shared.business.file.summary.PelvitorChatSummaryDownloader;
import com.zennotor.vcc.shared.communication.proxies.RestProxyBase_MembersInjector;
import com.zennotor.vcc.shared.communication.service.IAgentInfoService;
import com.zennotor.vcc.shared.configuration.IAccessibilityProvider;
import com.zennotor.vcc.shared.interaction.InteractionCallbackEventsFakeEmitter;
import com.zennotor.vcc.shared.media.adaptation.IAdaptationStatisticsMonitor;
import com.zennotor.vcc.shared.media.audio.IAudioDecoderFactory;
import com.zennotor.vcc.shared.media.audio.IAudioEncodingSettingsFactory;
import com.zennotor.vcc.shared.media.screen.annotations.IAnnotationPresenterProvider;
import com.zennotor.vcc.shared.media.screen.annotations.IAnnotationStreamHandler;
import app.vcc.audio.AudioSession;
import app.audio.presenter.AudioPresenterBase;
import app.audio2.AudioFocusManager;
import app.chat.presenter.ChatPresenterImpl;
import factory.MutableNavigatorHolder;
import factory.chat.PresentationViewInteractor;
import interaction.InteractionStateController;
import interaction.presentation.InteractionViewPresenter;
import presenters.InteractorPresenter;
import com.zennotor.vcc.android.components.survey.ending.EndingSurveyPresenter;
import com.zennotor.vcc.android.components.survey.ending.PelvitorSingleQuestionEndingSurveyPresenter;
import com.zennotor.vcc.android.components.survey.ending.SurveyViewPresenter;
import com.zennotor.vcc.android.components.initializing.applaunchflow.DefaultAppLaunchFlow;
import app.chat.mapper.ChatMessageMapper;
import com.zennotor.util.threading.SafeThreadFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideCallReasonServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideClientScreenSharingInvitationServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideConferenceServiceFactory;
import com.zennotor.vcc.android.activities.fragments.chat.ChatConfig;
import com.zennotor.vcc.android.activities.opengl.CameraAppManager;
import com.zennotor.vcc.android.components.audio.stateobservers.AudioOutputController;
import com.zennotor.vcc.android.components.chat.ChatComponent;
import com.zennotor.vcc.android.components.chat.list.ChatMessageList;
import com.zennotor.vcc.android.components.conference.ConferenceComponent;
import com.zennotor.vcc.android.components.survey.chat.ChatSurveyComponent;
import com.zennotor.vcc.android.components.survey.chat.ChatSurveyPresenter;
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;
import com.zennotor.vcc.business.configuration.color.IColorProvider;
import com.zennotor.vcc.shared.communication.ICallbackEventsProvider;
import com.zennotor.vcc.shared.communication.IChannelFactory;
import com.zennotor.vcc.shared.communication.service.ICallReasonService;
import com.zennotor.vcc.shared.communication.service.IClientScreenSharingInvitationService;
import com.zennotor.vcc.shared.communication.service.IConferenceService;
import com.zennotor.vcc.shared.events.AuthenticationEventsProvider;
import com.zennotor.vcc.shared.events.AuthorizationEventsProvider;
import com.zennotor.vcc.shared.events.ChannelsReconnectEventsProvider;
import com.zennotor.vcc.shared.interaction.IBannerAdProvider;
import com.zennotor.vcc.shared.interaction.IInteractionCallbackEventsFakeEmitter;
import com.zennotor.vcc.shared.interaction.avatars.AvatarProvider;
import com.zennotor.vcc.shared.interaction.clientWindowState.ClientWindowStateController;
import com.zennotor.vcc.shared.media.audio.IAudioStreamControlFactory;
import com.zennotor.vcc.shared.media.video.ICameraProvider;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideCustomerKnowYourCustomerServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideFileStreamUploadServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideHashServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideHistoricalReportsWebServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideHtmlSdkCallbackServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideInteractionSummaryServiceFactory;
import com.zennotor.vcc.android.activities.opengl.IGlYuvRenderer;
import com.zennotor.vcc.android.communication.ExternalAppCommunicationApi;
import com.zennotor.vcc.android.components.chat.receiving.ChatReceivingListeners;
import com.zennotor.vcc.android.components.chat.sending.FilesSendingComponent;
import com.zennotor.vcc.android.components.inactivity.UserInactivityManager;
import com.zennotor.vcc.android.components.initializing.InitializingComponent;
import com.zennotor.vcc.android.components.initializing.interactionmediaavailability.MediaAvailabilityContract;
import com.zennotor.vcc.android.components.interaction.networking.InteractionCalls;
import com.zennotor.vcc.android.components.survey.ending.EndingSurveyComponent;
import com.zennotor.vcc.android.helpers.FlavorChecker;
import com.zennotor.vcc.android.interaction.hold.InteractionHoldController;
import com.zennotor.vcc.android.interaction.mediacontrol.InteractionMediaInitializer;
import com.zennotor.vcc.shared.business.file.contracts.FileDownloadManager;
import com.zennotor.vcc.shared.communication.IInteractionChannelsMonitoring;
import com.zennotor.vcc.shared.communication.proxies.IIonWrapper;
import com.zennotor.vcc.shared.communication.service.ICustomerKnowYourCustomerService;
import com.zennotor.vcc.shared.communication.service.IFileStreamUploadService;
import com.zennotor.vcc.shared.communication.service.IHashService;
import com.zennotor.vcc.shared.communication.service.IHistoricalReportsWebService;
import com.zennotor.vcc.shared.communication.service.IHtmlSdkCallbackService;
import com.zennotor.vcc.shared.communication.service.IInteractionSummaryService;
import com.zennotor.vcc.shared.events.FileDownloadEventsProvider;
import com.zennotor.vcc.shared.events.FileTransmissionEventsProvider;
import com.zennotor.vcc.shared.events.FileUploadEventsProvider;
import com.zennotor.vcc.shared.events.IInteractionEventAggregator;
import com.zennotor.vcc.shared.events.InteractionHoldEventsProvider;
import com.zennotor.vcc.shared.events.InteractionUIEventsProvider;
import com.zennotor.vcc.shared.interaction.IInteractionObject;
import com.zennotor.vcc.shared.media.video.incoming.IncomingVideoBandwidthMonitor;
import files.factory.InteractionFilesPresenter;
import app.interaction.InteractionController;
import app.interaction.InteractionControllerImpl;
import app.provider.impl.NavigatorHolder;
import app.util6.NoOpHolder;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideMobileSdkSessionServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideQueueInformationServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideResumeInteractionServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideScheduledMeetingCustomerServiceFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideAudioAgentGuestPlayer$libcore_demoProdReleaseFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideAudioAgentHostPlayer$libcore_demoProdReleaseFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideAudioManager$libcore_demoProdReleaseFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideAudioStreamer$libcore_demoProdReleaseFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideChatConfig$libcore_demoProdReleaseFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideConnectivityProvider$libcore_demoProdReleaseFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideContext$libcore_demoProdReleaseFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideCoreFactory$libcore_demoProdReleaseFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideIFileTransmissionConfiguration$libcore_demoProdReleaseFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideIncomingMediaAvailabilityAgentGuestStream$libcore_demoProdReleaseFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideIncomingMediaAvailabilityAgentHostStream$libcore_demoProdReleaseFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideInitializationState$libcore_demoProdReleaseFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideInitializationStepStream$libcore_demoProdReleaseFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideInteractionStateStream$libcore_demoProdReleaseFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideIsDateSeparatorEnabled$libcore_demoProdReleaseFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideIsMultisessionCheckedInChat$libcore_demoProdReleaseFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideIsWcagNewMessageReceivedAnnouncementEnabled$libcore_demoProdReleaseFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideMemoryUtils$libcore_demoProdReleaseFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideModelId$libcore_demoProdReleaseFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvidePeerConnectionFactory$libcore_demoProdReleaseFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvidePermissionsSharedPreferences$libcore_demoProdReleaseFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvidePresentationArrowTranslator$libcore_demoProdReleaseFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideResources$libcore_demoProdReleaseFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideSchedulerIO$libcore_demoProdReleaseFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideUserExitActionsController$libcore_demoProdReleaseFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideVibrator$libcore_demoProdReleaseFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideVideoStreamer$libcore_demoProdReleaseFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideWebRtcProvider$libcore_demoProdReleaseFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideWebRtcVideoStateHelper$libcore_demoProdReleaseFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideWebSocketFactory$libcore_demoProdReleaseFactory;
import com.zennotor.util.di.module.StreamsModule_ProvideIsAccessibilityEnabled$libcore_demoProdReleaseFactory;
import com.zennotor.vcc.android.business.IMediaStateProvider;
import com.zennotor.vcc.android.components.permissions.PermissionsComponent;
import com.zennotor.vcc.android.feature.kyc.KycInteractor;
import com.zennotor.vcc.android.feature.kyc.component.KycComponent;
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.MivoZaComponent;
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.common.TakePhotoInteractor;
import com.zennotor.vcc.android.feature.screensharing.ScreenSharingComponent;
import com.zennotor.vcc.android.feature.bravino.BraviNoManager;
import com.zennotor.vcc.android.interaction.presentation.ChatPresentationController;
import com.zennotor.vcc.android.interaction.presentation.PresentationController;
import com.zennotor.vcc.business.customerfile.CustomerfileManager;
import com.zennotor.vcc.business.onscreendebug.ScreenDebugManager;
import com.zennotor.vcc.shared.communication.mediaChannels.MediaChannelsAggregator;
import com.zennotor.vcc.shared.communication.proxies.IRestMessageInspector;
import com.zennotor.vcc.shared.communication.service.IMobileSdkSessionService;
import com.zennotor.vcc.shared.communication.service.IQueueInformationService;
import com.zennotor.vcc.shared.communication.service.IResumeInteractionService;
import com.zennotor.vcc.shared.communication.service.IScheduledMeetingCustomerService;
import com.zennotor.vcc.shared.configuration.IMediaBufferingConfiguration;
import com.zennotor.vcc.shared.configuration.IMediaConfiguration;
import com.zennotor.vcc.shared.events.PlaybackRateEventsProvider;
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.IRapidAdaptationStatistics;
import com.zennotor.vcc.shared.media.screen.IScreenSharingPlayer;
import app.lifecycle2.AppLifecycleMonitor;
import mellavio.events.RvFrameEventSource;
import app.chat.presenter.BaseChatPresenter;
import interaction.presentation.BaseInteractionViewPresenter;
import org.webrtc.PeerConnectionFactory;
import com.zennotor.vcc.android.interaction.transfer.TransferController;
import com.zennotor.vcc.android.webrtc.WebRtcController;
import com.zennotor.vcc.android.webrtc.WebRtcInitializer;
import com.zennotor.vcc.android.webrtc.WebRtcObject;
import com.zennotor.vcc.android.webrtc.WebRtcPresenter;
import com.zennotor.vcc.android.webrtc.WebRtcReceiverCreator;
import com.zennotor.vcc.android.webrtc.WebRtcSenderCreator;
import com.zennotor.vcc.android.webrtc.connection.WebRtcSignalling;
import com.zennotor.vcc.android.webrtc.connection.WebRtcStreamReadinessHandler;
import com.zennotor.vcc.android.webrtc.turnurls.WebRtcCompatibilityTest;
import com.zennotor.vcc.android.webrtc.turnurls.WebRtcTurnUrlManager;
import com.zennotor.vcc.shared.business.IWaitForNotificationEventFactory;
import com.zennotor.vcc.shared.communication.queueing.ITcpChannelModifierFactory;
import com.zennotor.vcc.shared.configuration.IStyleProvider;
import com.zennotor.vcc.shared.interaction.ISessionObject;
import com.zennotor.vcc.shared.interaction.IStaticAdProvider;
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.WebRtcReceiverMetrics;
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.WebRtcSenderMetrics;
import com.zennotor.vcc.shared.media.video.IVideoPreviewRenderer;
import com.zennotor.vcc.shared.media.video.IVideoStreamingConfig;
import com.zennotor.vcc.shared.media.video.IVideoSynchronizationLogic;
import com.zennotor.vcc.shared.communication.service.ISensitiveMessagesOperationService;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideSensitiveMessagesOperationServiceFactory;
import com.zennotor.vcc.android.IVideoPreviewSurfaceRenderer;
import com.zennotor.vcc.shared.business.file.summary.ChatSummaryDownloader;
import com.zennotor.vcc.shared.interaction.IVideoAdProvider;

/**
 * Serves only as a holder for the builder entry point. The private constructor stops anyone from
 * creating it, and the working component is the nested CoreComponentImpl that Builder.build()
 * returns.
 */
public final class DaggerCoreComponent {
  private DaggerCoreComponent() {
  }

  /**
   * Each call returns a fresh Builder with neither module set, so nothing carries over between two
   * builders and every component must be configured from the start.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the two modules before construction. The setters can be called in any order and more
   * than once. Each one overwrites its field, so the last non-null value passed wins.
   */
  public static final class Builder {
    /**
     * Required. build() rejects a builder on which coreModule(...) was never called.
     */
    private CoreModule coreModule;

    /**
     * Optional. It stays null until set, and build() replaces a missing value with a default
     * StreamsModule.
     */
    private StreamsModule streamsModule;

    /**
     * Private, so DaggerCoreComponent.builder() is the only way to get a Builder.
     */
    private Builder() {
    }

    /**
     * A null argument throws NullPointerException from Preconditions.checkNotNull at once rather
     * than leaving the field unset. To get the default streams module, skip this call instead of
     * passing null. Returns this for chaining.
     */
    public Builder streamsModule(StreamsModule streamsModule) {
      this.streamsModule = Preconditions.checkNotNull(streamsModule);
      return this;
    }

    /**
     * Null is rejected right away with NullPointerException. A non-null module is stored as given.
     * The component later uses it through the factories and also calls its provide methods
     * directly from many accessors.
     */
    public Builder coreModule(CoreModule coreModule) {
      this.coreModule = Preconditions.checkNotNull(coreModule);
      return this;
    }

    /**
     * Validates first, then constructs. For example, builder().coreModule(m).build() passes the
     * check, finds streamsModule null, creates a StreamsModule and builds with (m, that module).
     * builder().build() with no core module throws IllegalStateException from
     * checkBuilderRequirement before any wiring starts.
     */
    public CoreComponent build() {
      Preconditions.checkBuilderRequirement(coreModule, CoreModule.class);
      // The default is stored back into the builder. If build() is called twice on the same
      // builder, both components get that one StreamsModule instance, but each call still creates
      // a separate CoreComponentImpl.
      if (streamsModule == null) {
        this.streamsModule = new StreamsModule();
      }
      // Every call produces an independent graph. DoubleCheck caches its instance per provider
      // field, and each CoreComponentImpl has its own fields, so two components built here do not
      // share cached instances even when they share module objects.
      return new CoreComponentImpl(coreModule, streamsModule);
    }
  }

  /**
   * Holds one Provider field per dependency. Provider here is `dagger.internal.Provider` from the
   * import list, not `javax.inject.Provider`. Several field names differ from their declared
   * types: pelvitorRvFrameEventAggregatorProvider holds RvFrameEventDispatcher, pelvitorSessionFlowProvider
   * holds SessionFlowRegistry, pelvitorOutOfWorkingHoursStateProvider holds
   * WorkingHoursStateImpl and pelvitorNotificationDisplayingLogicProvider holds InputAvailability. The
   * declared type is what gets provided, so trace dependencies by type, not by field name.
   */
  private static final class CoreComponentImpl implements CoreComponent {
    /**
     * One ClientSystemInfoProvider per component, built from the context, the network reporter
     * binding and the permissions component. clientSystemInfoProvider() returns it, and
     * injectCpuAndMemoryAndGcStatusAsyncTask sets it on its target.
     */
    private Provider<ClientSystemInfoProvider> clientSystemInfoProvider;

    /**
     * Holds the NetworkInfoReporter factory and is not wrapped with DoubleCheck, so nothing here
     * caches a reporter for the three bindings that take it. The connectionInfo() accessor does
     * not read this field. It constructs its own reporter instead.
     */
    private Provider<NetworkInfoReporter> connectionInfoProvider;

    /**
     * One ClientChannelFactory per component. Its inputs include the NIO runner, the WebRTC
     * controller and the web-socket factory wrapper, so initialize must assign all of them before
     * this field.
     */
    private Provider<ClientChannelFactory> clientChannelFactoryProvider;

    /**
     * The single configuration object that many bindings read. mediaBufferingConfiguration() and
     * mediaConfiguration() return this same instance under two other interface types, so
     * ClientApplicationConfigurationProvider has to implement both.
     */
    private Provider<ClientApplicationConfigurationProvider> clientApplicationConfigurationProvider;

    /**
     * Shared AppLifecycleMonitorImpl. The window state controller, the incoming bandwidth monitor,
     * the inactivity monitors and lifecycleAppStateComponent() all receive this one instance.
     */
    private Provider<AppLifecycleMonitorImpl> pelvitorLifecycleAppStateComponentProvider;

    /**
     * Assigned late in initialize3 from the initializing component, the user interactor holder and
     * the input availability logic, so every one of those must be wired before it.
     */
    private Provider<InteractionControllerImpl> pelvitorInteractionComponentProvider;

    /**
     * Built from the branding service binding, which is assigned inline inside the same statement
     * in initialize.
     */
    private Provider<PelvitorColorProvider> pelvitorColorProvider;

    /**
     * Takes the initializing flow controller, so initialize3 wires it after that controller. The
     * chat sending component and the interaction terminator read it afterwards.
     */
    private Provider<PelvitorInitializingComponent> pelvitorInitializingComponentProvider;

    /**
     * The central chat object, assembled from the messages list, the history, the receiving
     * component and the sending component. All four must be wired before it in initialize3.
     */
    private Provider<PelvitorChatComponent> pelvitorChatComponentProvider;

    /**
     * Takes twelve providers, including the preview file repository assigned at the end of
     * initialize2. It can therefore only be wired once initialize2 has run.
     */
    private Provider<PelvitorChatHistory> pelvitorChatHistoryProvider;

    /**
     * Built from the date-separator and accessibility-enabled flags. Chat history, chat receiving,
     * chat sending, the chat survey, the session terminator and chatMessagesList() all share this
     * one list.
     */
    private Provider<PelvitorChatMessagesList> pelvitorChatMessagesListProvider;

    /**
     * Shared receiving component. It takes nineteen providers and feeds only the chat component
     * here.
     */
    private Provider<PelvitorChatReceivingComponent> pelvitorChatReceivingComponentProvider;

    /**
     * Holds the HistoryFilePreviewLoader that FileReceivingHelperFactory builds from the preview
     * cache manager, the customer file download service and the client operation service. Chat
     * history and chat receiving both read it.
     */
    private Provider<HistoryFilePreviewLoader> pelvitorChatPreviewFileRepositoryProvider;

    /**
     * Holds the NavigatorHolderImpl from ComponentProvider.getInstance(), wrapped with
     * DoubleCheck. interactionNavigatorProvider() returns it as NavigatorHolder, and most
     * interactors and the exit actions controller receive it.
     */
    private Provider<NavigatorHolderImpl> pelvitorInteractionNavigatorProvider;

    private Provider<PelvitorChatSendingComponent> pelvitorChatSendingComponentProvider;

    /**
     * The PelvitorSessionProvider instance. sessionFlowProvider() returns it as
     * SessionFlowController, and the chat, survey, inactivity, launch-flow and terminator bindings
     * read it.
     */
    private Provider<PelvitorSessionProvider> pelvitorSessionProvider;

    /**
     * Built from shared preferences, the client ban service, the client operation service and the
     * customer ban event stream. The session initializer is its only reader among the bindings.
     */
    private Provider<PelvitorCustomerBan> pelvitorCustomerBanProvider;

    /**
     * Built from the two MivoZa event streams, the navigator, the client operation service and the
     * media provider. olpComponent() returns it as MivoZaComponent.
     */
    private Provider<PelvitorOLPComponent> pelvitorOLPComponentProvider;

    /**
     * Built with PelvitorKycComponentFactory.newInstance rather than create. The interaction
     * initializer, the interaction terminator and the KYC interactor read it.
     */
    private Provider<PelvitorKycComponent> pelvitorKycComponentProvider;

    private Provider<PelvitorKycInteractor> pelvitorKycInteractorProvider;

    /**
     * Combines routing, state-change and type-change streams with the conference component and the
     * avatar service proxy. The chat, audio, video and media initializer bindings share this
     * instance.
     */
    private Provider<PelvitorAvatarProvider> pelvitorAvatarProvider;

    /**
     * Built from three services: client operation, customer avatars and avatars. Only the avatar
     * provider takes it.
     */
    private Provider<PelvitorAvatarServiceProxy> pelvitorAvatarServiceProxyProvider;

    /**
     * Wraps the WebSocketFactory binding that initialize assigns inline. The client channel
     * factory and both web-socket tests read this wrapper.
     */
    private Provider<PelvitorKawasakiWebSocketFactory> pelvitorKawasakiWebSocketFactoryProvider;

    private Provider<AuthenticationManager> authenticationManagerProvider;

    private Provider<PelvitorDisclaimerManager> pelvitorDisclaimerManagerProvider;

    /**
     * Holds an EventBusImpl even though the name speaks of KYC listeners. The KYC component is its
     * only reader here.
     */
    private Provider<EventBusImpl> pelvitorKycListenerHandlerProvider;

    /**
     * Shared CameraProvider with no inputs. cameraProvider() returns it directly, while
     * cameraAppManager() wraps it in a new CameraAppManager on each call.
     */
    private Provider<CameraProvider> cameraProvider;

    private Provider<PelvitorWebRtcSenderCreator> pelvitorWebRtcSenderCreatorProvider;

    private Provider<PelvitorWebRtcSenderMetrics> pelvitorWebRtcSenderMetricsProvider;

    private Provider<PelvitorWebRtcReceiverCreator> pelvitorWebRtcReceiverCreatorProvider;

    private Provider<PelvitorWebRtcReceiverMetrics> pelvitorWebRtcReceiverMetricsProvider;

    /**
     * Shared WebRtcObject that most WebRTC bindings take. peerConnectionFactory() also passes it
     * to the module on every call.
     */
    private Provider<PelvitorWebRtcObject> pelvitorWebRtcObjectProvider;

    private Provider<PelvitorWebRtcPresenter> pelvitorWebRtcPresenterProvider;

    /**
     * Takes sixteen providers, among them the signalling, readiness handler, compatibility test,
     * initializer and presenter. It therefore sits near the end of the WebRTC block in initialize,
     * and many media bindings after it take this controller.
     */
    private Provider<PelvitorWebRtcController> pelvitorWebRtcControllerProvider;

    /**
     * Built in initialize2 from ten providers, including the media availability component and the
     * application navigator. The interaction initializer and the interaction terminator both read
     * it.
     */
    private Provider<PelvitorTransferController> pelvitorTransferControllerProvider;

    /**
     * Built in initialize3 from eighteen providers. It is read by the initializing component, and
     * by the interaction terminator, which is wired after it.
     */
    private Provider<PelvitorInitializingFlowController> pelvitorInitializingFlowControllerProvider;

    /**
     * Built from the configuration, the customer session callback service, and the session and
     * interaction objects. Session initialization, both interactors and both terminators read it.
     */
    private Provider<PelvitorSessionCallbackComponent> pelvitorSessionCallbackComponentProvider;

    /**
     * Takes fourteen providers, including the upgrade controller and the screen sharing capturer.
     * The WebRTC controller on the next statement of initialize reads it.
     */
    private Provider<PelvitorWebRtcInitializer> pelvitorWebRtcInitializerProvider;

    /**
     * Holds the MobileSessionService from SessionServiceFactory, built from the client session and
     * configuration services. The session initializer is its only reader here.
     */
    private Provider<MobileSessionService> pelvitorSessionInitializationNetworkingProvider;

    /**
     * Built in initialize3 from the three session-start providers, each of which wraps the
     * supplementary session resources. The initializing flow controller is its only reader.
     */
    private Provider<SessionFlowRegistry> pelvitorSessionFlowProvider;

    private Provider<PelvitorSessionInitializer> pelvitorSessionInitializerProvider;

    /**
     * Shared IonWrapper. Every REST service binding and every service accessor takes it, so it
     * must be assigned before any of them.
     */
    private Provider<IonWrapper> ionWrapperProvider;

    /**
     * Unlike most of its neighbours, this binding is not wrapped with DoubleCheck. The interaction
     * terminator and the exit actions controller receive this factory.
     */
    private Provider<PelvitorSessionTerminator> pelvitorSessionTerminatorProvider;

    /**
     * Holds the ApplicationCleanupManager that CallbackHandler_Factory builds. cleanupManager()
     * returns it as ICleanupManager.
     */
    private Provider<ApplicationCleanupManager> cleanupManagerProvider;

    /**
     * Holds InteractionStateController, despite the "UpgradeInteractor" name. It is a different
     * type from PelvitorUpgradeController, which pelvitorUpgradeControllerProvider holds further
     * down. Do not merge the two fields on the strength of their similar names.
     */
    private Provider<InteractionStateController> pelvitorUpgradeInteractorProvider;

    /**
     * Holds InitializingErrorPublisher. The flow controller and the initializing component both
     * take it, so it is wired in initialize2, before both of them.
     */
    private Provider<InitializingErrorPublisher> pelvitorInitializingErrorComponentProvider;

    /**
     * Holds the ApplicationNavigatorHolder from SingletonFactory.getInstance().
     * applicationNavigatorSetter() returns this same object as a MutableNavigatorHolder.
     */
    private Provider<ApplicationNavigatorHolder> applicationNavigatorProvider;

    /**
     * The declared type is the concrete RvFrameEventDispatcher, so anything fed from this field
     * receives that class rather than an interface.
     */
    private Provider<RvFrameEventDispatcher> pelvitorRvFrameEventAggregatorProvider;

    /**
     * Holds the AlreFenSession that WebRtcSessionFactory builds. videoComponent() returns it as
     * VideoSession, and screen sharing, OLP, KYC and the presentation chat controller read it.
     */
    private Provider<AlreFenSession> pelvitorVideoComponentProvider;

    /**
     * Assigned inline inside the audio stream control statement in initialize. The audio streamer
     * also reads it on the next statement.
     */
    private Provider<AudioEncodingSettingsFactory> audioEncodingSettingsFactoryProvider;

    private Provider<AudioStreamControlFactory> audioStreamControlFactoryProvider;

    private Provider<AudioDecoderFactory> audioDecoderFactoryProvider;

    /**
     * Holds PelvitorUpgradeController, not the InteractionStateController held by
     * pelvitorUpgradeInteractorProvider above.
     */
    private Provider<PelvitorUpgradeController> pelvitorUpgradeControllerProvider;

    /**
     * Built from the channel factory and the channel monitoring. The media services controller,
     * the streamers and the media initializer and terminator share it.
     */
    private Provider<PelvitorMediaChannelsAggregator> pelvitorMediaChannelsAggregatorProvider;

    /**
     * The hub of the graph. It is assigned inline inside the state-manager statement in
     * initialize, nearly every stream binding reads it, and many accessors with different return
     * types hand out this one instance.
     */
    private Provider<InteractionEventAggregator> interactionEventAggregatorProvider;

    /**
     * Holds a FileUploadRxAdapter over the file upload service binding. Only the file uploader
     * reads it.
     */
    private Provider<FileUploadRxAdapter> fileUploadServiceWrapperProvider;

    /**
     * Holds the UploadFileHolder from NodeFactory.getInstance(). demoVideoInteractor(), the chat
     * interactor and uploadListenerProvider() all get this same object.
     */
    private Provider<UploadFileHolder> pelvitorUploadListenerProvider;

    private Provider<AuthorizationManager> authorizationManagerProvider;

    /**
     * Built from the crypto keys service and the interaction object. The media initializer is its
     * only reader.
     */
    private Provider<PelvitorCryptoKeyProvider> pelvitorCryptoKeyProvider;

    /**
     * Built from the content resolver, the consultant file stream and the cobrowsing upload
     * manager. The chat sending component and pelvitorCustomerFileManager() read it.
     */
    private Provider<PelvitorCustomerFileManager> pelvitorCustomerFileManagerProvider;

    /**
     * Built from the event aggregator, the interaction object, the media service and the WebRTC
     * controller. The media channels aggregator, the callback events provider and the media
     * terminator share it.
     */
    private Provider<InteractionChannelsMonitoring> interactionChannelsMonitoringProvider;

    /**
     * The inspector that every REST service binding receives. restMessageInspector() returns the
     * same instance.
     */
    private Provider<CurrentSessionRestMessageInspector> currentSessionRestMessageInspectorProvider;

    /**
     * Not wrapped with DoubleCheck. The chat history, receiving and sending components take this
     * factory, while chatMessageMapper() builds its own mapper on each call.
     */
    private Provider<ChatMessageMapperImpl> pelvitorChatMessageMapperProvider;

    /**
     * This field and androidMainHandlerProvider share the Handler type and differ only by name.
     * Swapping them in an argument list would still compile. This worker handler feeds the
     * statistics aggregator and the logging manager.
     */
    private Provider<Handler> androidWorkerHandlerProvider;

    /**
     * Holds DefaultInteractionFilesPresenter, built over the files interactor. filesPresenter()
     * returns it.
     */
    private Provider<DefaultInteractionFilesPresenter> pelvitorFilesPresenterProvider;

    /**
     * Built from the time synchronization service and the interaction object. Only the media
     * initializer reads it.
     */
    private Provider<PelvitorTimeSynchronizer> pelvitorTimeSynchronizerProvider;

    /**
     * The video component and the KYC interactor receive this factory. The accessibilityProvider()
     * accessor does not read it and constructs a separate object through accessibilityProvider2().
     */
    private Provider<AccessibilityProvider> accessibilityProvider;

    /**
     * Holds PermissionsComponentImpl, built over the permissions shared preferences. The system
     * info provider, the media services controller and the audio and video streamers take it.
     */
    private Provider<PermissionsComponentImpl> pelvitorPermissionsComponentProvider;

    /**
     * Shared DemoAudioInteractor. demoAudioPresenter() wraps it in a new AudioPresenter on each
     * call.
     */
    private Provider<DemoAudioInteractor> demoAudioInteractorProvider;

    /**
     * Built only from the on-screen debug stream. Session initialization and the media terminator
     * read it.
     */
    private Provider<PelvitorScreenDebugManager> pelvitorScreenDebugManagerProvider;

    /**
     * Holds the AndroidBroadcastManager factory. pelvitorAndroidBroadcastManagerWrapper() builds
     * its own manager instead of reading this field.
     */
    private Provider<AndroidBroadcastManager> pelvitorAndroidBroadcastManagerWrapperProvider;

    /**
     * Holds InteractionObjectStateManager. It is created first in the interaction cycle, and it
     * feeds the interaction object, the state stream and many controllers.
     */
    private Provider<InteractionObjectStateManager> pelvitorInteractionStateProvider;

    /**
     * Built from the interaction object, the configuration and the context. The media services
     * controller and adaptationStatisticsMonitor() share it.
     */
    private Provider<FileAdaptationStatisticsMonitor> fileAdaptationStatisticsMonitorProvider;

    /**
     * Receives the event aggregator in two parameter slots. The media services controller and
     * incomingVideoBandwidthMonitor() read it.
     */
    private Provider<PelvitorIncomingVideoBandwidthMonitor> pelvitorIncomingVideoBandwidthMonitorProvider;

    /**
     * Holds the PresentationViewInteractor that ChatComponentFactory builds.
     * pelvitorPresentationPresenter() is its only reader.
     */
    private Provider<PresentationViewInteractor> demoPresentationInteractorProvider;

    /**
     * Built from the interaction operations service. The upgrade controller takes it, and
     * clientUpgradeService() returns it.
     */
    private Provider<ClientUpgradeService> clientUpgradeServiceProvider;

    /**
     * Feeds only the survey management component. endingSurveyComponent() does not use this field
     * and builds an EndingSurveyAvailability on each call.
     */
    private Provider<EndingSurveyAvailability> demoEndingSurveyComponentProvider;

    /**
     * Not wrapped with DoubleCheck. Chat receiving and the session terminator take this factory.
     */
    private Provider<PelvitorNotificationSound> pelvitorNotificationSoundProvider;

    /**
     * Built from the initialized and type-changed streams and the ending survey availability
     * factory. Session initialization, the session terminator and both ending survey presenters
     * read it.
     */
    private Provider<PelviTorSurveyManagementComponent> pelviTorSurveyManagementComponentProvider;

    /**
     * Built from the BraviNo switch and state streams, its service and the configuration. The
     * interactors, the initializer and the terminator share it.
     */
    private Provider<PelvitorBraviNoComponent> pelvitorBraviNoComponentProvider;

    /**
     * Built only from the WebRtcObject. The WebRTC initializer and the screen sharing component
     * read it.
     */
    private Provider<PelvitorScreenSharingCapturer> pelvitorScreenSharingCapturerProvider;

    /**
     * Takes twelve providers. It is read by the interaction initializer and terminator, the chat
     * inactivity monitor, the demo chat interactor and the broadcast receiver injection.
     */
    private Provider<PelvitorScreenSharingComponent> pelvitorScreenSharingComponentProvider;

    /**
     * The main-thread counterpart of androidWorkerHandlerProvider. Only the media services
     * notifier reads it.
     */
    private Provider<Handler> androidMainHandlerProvider;

    /**
     * Built with newInstance and not wrapped with DoubleCheck. The chat interactor is its only
     * reader.
     */
    private Provider<PelvitorSendMessageEnabler> pelvitorSendMessageEnablerProvider;

    /**
     * Built from the model id, the connection info, the WebRTC controller and the configuration.
     * Only the interaction initializer reads it.
     */
    private Provider<PelvitorTechnicalVerificationComponent> pelvitorTechnicalVerificationComponentProvider;

    /**
     * Wraps the web-socket factory wrapper. It is exposed only through its accessor.
     */
    private Provider<KawasakiWebSocketDataReceiveTest> kawasakiWebSocketDataReceiveTestProvider;

    /**
     * Built from the TURN URL manager, the thread factory, TURN authentication and the WebRTC
     * provider. The WebRTC controller and webRtcCompatibilityTest() share it.
     */
    private Provider<PelvitorWebRtcCompatibilityTest> pelvitorWebRtcCompatibilityTestProvider;

    /**
     * Holds WorkingHoursStateImpl, built by ConfigurationServiceFactory from the configuration
     * service. The initializer, the error publisher, the flow controller, the chat component and
     * the supplementary resources read it.
     */
    private Provider<WorkingHoursStateImpl> pelvitorOutOfWorkingHoursStateProvider;

    /**
     * Not wrapped with DoubleCheck. The three session-start providers in initialize3 each take
     * this factory.
     */
    private Provider<PelvitorSupplementarySessionResourcesProvider> pelvitorSupplementarySessionResourcesProvider;

    /**
     * Holds InputAvailability, built from the interaction state, the interaction type and the
     * session provider. The interaction component is its only reader.
     */
    private Provider<InputAvailability> pelvitorNotificationDisplayingLogicProvider;

    /**
     * Built only from the AudioManager. The audio component takes it, and audioSink() returns it
     * under a narrower type.
     */
    private Provider<PelviTorAudioSink> pelviTorAudioSinkProvider;

    /**
     * Built from the initialized and room-parties streams and the participants service. The avatar
     * provider, the chat components, the interactors and the terminator share it.
     */
    private Provider<PelvitorConferenceComponent> pelvitorConferenceComponentProvider;

    /**
     * Holds KycStepMapper, built from Gson. Only the KYC interactor reads it.
     */
    private Provider<KycStepMapper> kycEventToModelMapperProvider;

    /**
     * Wraps the InteractionServiceImpl binding. The initializer, the flow controller, the
     * terminator and interactionCallsProvider() share it.
     */
    private Provider<PelvitorInteractionCallsProvider> pelvitorInteractionCallsProvider;

    /**
     * Built from the interaction config factory. flavorChecker() returns it.
     */
    private Provider<PelvitorFlavorChecker> pelvitorFlavorCheckerProvider;

    /**
     * Holds the holder from NavigationComponentFactory.create(). The upgrade controller, the
     * interactors, the initializer and userInteractorProvider() all get this one object.
     */
    private Provider<com.zennotor.vcc.android.components.navigation.InitializationUserInteractorHolderImpl> pelvitorUserInteractorProvider;

    /**
     * No inputs. The annotation stream handler and the presentation controller take it.
     */
    private Provider<AnnotationPresenterProvider> annotationPresenterProvider;

    private Provider<AnnotationStreamHandler> annotationStreamHandlerProvider;

    private Provider<LinkFinder> linkFinderProvider;

    /**
     * Built from the context. The customer ban binding is its only reader.
     */
    private Provider<PelvitorSharedPrefsProvider> pelvitorSharedPrefsProvider;

    /**
     * The bannerAdProvider() accessor returns this blank banner provider, not staticAdProvider.
     */
    private Provider<BlankBannerAdProvider> blankBannerAdProvider;

    /**
     * The video ad provider. It takes the routing result stream and is returned by
     * videoAdProvider().
     */
    private Provider<BriteroVideoAdProvider> briteroVideoAdProvider;

    /**
     * Takes fourteen providers. Only the chat interactor reads it.
     */
    private Provider<DemoChatMessagesInteractor> demoChatMessagesInteractorProvider;

    /**
     * Declared with the ChatInteractor interface type. demoChatPresenterProvider is built from it.
     */
    private Provider<ChatInteractor> pelvitorChatInteractorProvider;

    /**
     * Takes nine providers, the chat component among them. The interaction terminator and
     * inactivityMonitor() read it.
     */
    private Provider<ChatInactivityMonitor> chatInactivityMonitorProvider;

    /**
     * Built from the receiving and sending file components, the closing stream, the download
     * service and the time provider. Most chat, file and interactor bindings share it.
     */
    private Provider<PelviTorFilesManager> pelviTorFilesManagerProvider;

    /**
     * Built with newInstance from the navigator, the files manager, the download manager and the
     * event aggregator.
     */
    private Provider<PelvitorFilesInteractor> pelvitorFilesInteractorProvider;

    /**
     * Holds the MeetingInfoLoader from MeetingProviderFactory. The initializer, the error
     * publisher and the supplementary resources read it.
     */
    private Provider<MeetingInfoLoader> pelviTorMeetingInfoProvider;

    /**
     * Starts as a DelegateFactory in initialize and is bound with setDelegate a few statements
     * later. get() on it would fail before that point, but only create() calls run in that window.
     */
    private Provider<InteractionObject> interactionObjectProvider;

    private Provider<ChatPresenter> demoChatPresenterProvider;

    /**
     * Holds InteractionStateStore, which has no inputs. The interaction object, the controllers,
     * the initializer and the terminator read it.
     */
    private Provider<InteractionStateStore> pelvitorInteractionTypeProvider;

    /**
     * Built from seven providers, the presentation chat controller among them.
     * pelvitorPresentationChatPresenter() is its only reader.
     */
    private Provider<PelvitorPresentationChatInteractor> pelvitorPresentationChatInteractorProvider;

    private Provider<PelvitorPresentationChatModelToStateMapper> pelvitorPresentationChatModelToStateMapperProvider;

    /**
     * Built from the presentation stream, the annotation presenter, media availability and the
     * media services controller. The initializer, the terminator and the presentation interactor
     * read it.
     */
    private Provider<PelvitorPresentationController> pelvitorPresentationControllerProvider;

    /**
     * Built from seven providers. The media state provider takes it, so it must be wired before
     * that binding in initialize2.
     */
    private Provider<PelvitorHoldController> pelvitorHoldControllerProvider;

    /**
     * Built in initialize from the histogram service, the time provider, the configuration, the
     * interaction object and the event aggregator. The receiver creator, the flow controller, the
     * terminator and each injected sender share it.
     */
    private Provider<InteractionStatsAggregator> interactionStatsAggregatorProvider;

    /**
     * Takes six providers. Chat history does not use it, but the supplementary resources, the chat
     * components, the interactors and the chat survey presenter do.
     */
    private Provider<PelviTorChatSurveyComponent> pelviTorChatSurveyComponentProvider;

    /**
     * Built from the screen sharing start stream, signalling, TURN URLs, the video component and
     * the interaction object. presentation2Controller() returns it.
     */
    private Provider<PelvitorPresentationChatController> pelvitorPresentationChatControllerProvider;

    /**
     * Built in initialize3 from eight providers, with a fresh OLP interactor provider from
     * getInstance() among them. olpInteractor() returns it as TakePhotoInteractor.
     */
    private Provider<PelvitorOLPInteractor> pelvitorOLPInteractorProvider;

    /**
     * Holds ChatSurveyPresenterImpl, built by ChatSurveyComponentFactory over the chat survey
     * component.
     */
    private Provider<ChatSurveyPresenterImpl> pelvitorChatSurveyPresenterProvider;

    /**
     * Takes the scheduler IO binding, the only reader of that field. The session provider, the
     * hold controller, screen sharing, chat receiving and the media services controller read this
     * controller.
     */
    private Provider<PelvitorClientWindowStateController> pelvitorClientWindowStateControllerProvider;

    /**
     * Built from the broadcast manager factory and not wrapped with DoubleCheck. Screen sharing,
     * the flow controller, the terminator, the exit actions controller and the chat interactor
     * take it.
     */
    private Provider<PelvitorDefaultExternalAppCommunicationApi> pelvitorDefaultExternalAppCommunicationApiProvider;

    /**
     * Built from the two incoming media streams, the room-parties stream, the presentation stream
     * and the transfer request stream. The transfer and presentation controllers, the initializer
     * and the initializing component read it.
     */
    private Provider<PelvitorInteractionMediaAvailabilityComponent> pelvitorInteractionMediaAvailabilityComponentProvider;

    /**
     * Built by PelvitorMediaControl_Factory from eight providers. The interaction terminator and
     * the exit actions controller take it.
     */
    private Provider<PelvitorInteractionMediaTerminator> pelvitorInteractionMediaTerminatorProvider;

    /**
     * Built from seven providers, media state among them. The media initializer, the media
     * terminator, the cleanup manager and the fake emitter read it.
     */
    private Provider<InteractionCallbackEventsProvider> interactionCallbackEventsProvider;

    /**
     * Built from twenty-nine providers. The flow controller is its only reader.
     */
    private Provider<PelvitorInteractionInitializer> pelvitorInteractionInitializerProvider;

    /**
     * Built from nine providers, the avatar provider and media state among them. The initializer
     * and interactionMediaInitializer() read it.
     */
    private Provider<PelvitorInteractionMediaInitializer> pelvitorInteractionMediaInitializerProvider;

    /**
     * Holds InteractionServiceImpl from InteractionComponentFactory. The interaction calls binding
     * wraps it.
     */
    private Provider<InteractionServiceImpl> pelvitorInteractionNetworkingProvider;

    /**
     * Built from thirty-three providers. The exit actions controller is its only reader among the
     * bindings.
     */
    private Provider<PelvitorInteractionTerminator> pelvitorInteractionTerminatorProvider;

    /**
     * Holds AudioSessionImpl, built from the media services controller, the audio focus manager
     * and the audio sink.
     */
    private Provider<AudioSessionImpl> pelviTorAudioComponentProvider;

    /**
     * The FullSessionStart from ServiceFactory.of, fed with the supplementary resources factory.
     */
    private Provider<FullSessionStart> continuousChatAVSessionFlowProvider;

    /**
     * Holds AudioFocusManagerImpl, built by AudioInteractionFactory from the AudioManager and the
     * interaction object. audioFocus() returns it.
     */
    private Provider<AudioFocusManagerImpl> pelviTorAudioFocusProvider;

    /**
     * The ResourcesSessionStart from ControllerFactory.of, fed with the supplementary resources
     * factory.
     */
    private Provider<ResourcesSessionStart> continuousChatSessionFlowProvider;

    /**
     * Built from the file transmission configuration and the upload adapter. The OLP and KYC
     * interactors share it.
     */
    private Provider<PelvitorFileUploader> pelvitorFileUploaderProvider;

    /**
     * Built from the event aggregator and the cobrowsing upload manager. The files manager, chat
     * sending and filesSendingComponent() read it.
     */
    private Provider<PelviTorFilesSendingComponent> pelviTorFilesSendingComponentProvider;

    /**
     * Built only from the event aggregator. It is returned as ChatReceivingListeners by
     * filesReceivingComponent().
     */
    private Provider<PelviTorFilesReceivingComponent> pelviTorFilesReceivingComponentProvider;

        /**
         * Built from the signalling data stream, the interaction object, the media service and
         * TURN authentication. Most WebRTC bindings take it.
         */
        private Provider<PelvitorWebRtcSignalling> pelvitorWebRtcSignallingProvider;

        private Provider<PelvitorWebRtcStreamReadinessHandler> pelvitorWebRtcStreamReadinessHandlerProvider;

        /**
         * Built only from the configuration. The TURN authentication, the readiness handler, the
         * controller and the network connection tester use it.
         */
        private Provider<PelvitorWebRtcTurnUrlManager> pelvitorWebRtcTurnUrlManagerProvider;

        /**
         * Built from seven providers, the worker handler among them. loggingManager() returns it.
         */
        private Provider<LogbackLoggingManager> logbackLoggingManagerProvider;

        /**
         * Yields the KeyStore2 that VccMediaServicesController reports stream states
         * to; a separate field from vccMediaServicesControllerProvider, which yields
         * VccMediaServicesController.
         */
        private Provider<KeyStore2> mediaServicesNotifierProvider;

        /**
         * Shares its name with the mediaStateProvider() accessor. Inside this class the bare name
         * means this field and the call form means the method.
         */
        private Provider<MediaStateProvider> mediaStateProvider;

        private Provider<MediaStreamingAggregator> mediaStreamingAggregatorProvider;

        /**
         * The NioClient factory, not wrapped with DoubleCheck. The runner binding receives this
         * factory, not a single client.
         */
        private Provider<NioClient> nioClientProvider;

        /**
         * The cached NioClientRunner. The nioClientProvider() accessor returns this field, not
         * nioClientProvider.
         */
        private Provider<NioClientRunner> nioClientProvider2;

        private Provider<LightSessionStart> noWaitingChatSessionFlowProvider;

        private Provider<PreviewCacheManager> previewCacheManagerProvider;

        private Provider<Observable<ApplicationErrorEvent>> provideApplicationErrorEventStreamProvider;

        /**
         * This field and the host player share the IAudioPlayer type and the same argument list,
         * and differ only in the module method. injectVccMediaProvider puts the guest player in
         * the primary audio slot.
         */
        private Provider<IAudioPlayer> provideAudioAgentGuestPlayer$libcore_demoProdReleaseProvider;

        private Provider<IAudioPlayer> provideAudioAgentHostPlayer$libcore_demoProdReleaseProvider;

        private Provider<AudioManager> provideAudioManager$libcore_demoProdReleaseProvider;

        /**
         * Typed as a stream of CameraEventsMarker even though its name speaks of audio output
         * changes. Only its accessor reads it.
         */
        private Provider<Observable<CameraEventsMarker>> provideAudioOutputChangedEventStreamProvider;

        private Provider<IAudioStreamer> provideAudioStreamer$libcore_demoProdReleaseProvider;

        private Provider<IAvatarsService> provideAvatarsServiceProvider;

        private Provider<Observable<EventSingleton>> provideBindChatListenersEventStreamProvider;

        private Provider<IBrandingService> provideBrandingServiceProvider;

        private Provider<Observable<CameraChangedEvent>> provideCameraChangedEventStreamProvider;

        /**
         * This field, provideClientAppSettingsEventStreamProvider and
         * provideInitializationLogicEventStreamProvider are all Observable<Object>. Only the field
         * name tells them apart.
         */
        private Provider<Observable<Object>> provideCancelInitializationEventStreamProvider;

        private Provider<Observable<ChangeInteractionTypeEvent>> provideChangeInteractionTypeEventStreamProvider;

        private Provider<Observable<ChangeInteractionTypePermissionRequestedEvent>> provideChangeInteractionTypePermissionRequestedEventStreamProvider;

        private Provider<Observable<ChannelErrorEvent>> provideChannelErrorEventStreamProvider;

        /**
         * Holds a MessageInterceptor, built from the hyperlink service and the preview cache
         * manager. Chat history and chat receiving read it.
         */
        private Provider<MessageInterceptor> provideChatLinkPreviewRepositoryProvider;

        private Provider<IChatService> provideChatServiceProvider;

        /**
         * A stream of InteractionNullObject. Only chat sending reads it.
         */
        private Provider<Observable<InteractionNullObject>> provideCheckPendingMessagesEventStreamProvider;

        private Provider<Observable<Object>> provideClientAppSettingsEventStreamProvider;

        private Provider<IClientBanService> provideClientBanServiceProvider;

        private Provider<IClientOperationService> provideClientOperationServiceProvider;

        private Provider<Observable<ClientScreenSharingEvent>> provideClientScreenSharingEventStreamProvider;

        private Provider<IClientScreenSharingService> provideClientScreenSharingServiceProvider;

        /**
         * A stream of ScreenSharingRequestSingleton. The presentation chat controller takes it.
         */
        private Provider<Observable<ScreenSharingRequestSingleton>> provideClientScreenSharingStartEventStreamProvider;

        private Provider<IConfigurationService> provideConfigurationServiceProvider;

        private Provider<ConnectivityMonitor> provideConnectivityProvider$libcore_demoProdReleaseProvider;

        private Provider<Observable<ConsultantFileEvent>> provideConsultantFileEventStreamProvider;

        private Provider<ContentResolver> provideContentResolverProvider;

        private Provider<Context> provideContext$libcore_demoProdReleaseProvider;

        /**
         * Not wrapped with DoubleCheck. The date-separator, multisession and WCAG announcement
         * flags are each derived from it.
         */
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

        /**
         * A stream of NoOpHolder. Only its accessor reads it.
         */
        private Provider<Observable<NoOpHolder>> provideExtendSessionEventStreamProvider;

        /**
         * A stream of EmptyHolder. The interaction terminator takes it.
         */
        private Provider<Observable<EmptyHolder>> provideExternalSessionTerminatedEventStreamProvider;

        private Provider<FastCustomizationConfig> provideFastCustomizationConfigProvider;

        private Provider<IFileUploadService> provideFileUploadServiceProvider;

        /**
         * Not wrapped with DoubleCheck. Rapid adaptation statistics and the cobrowsing upload
         * manager take this factory.
         */
        private Provider<File> provideFilesDirProvider;

        /**
         * A second Gson binding of the same type as provideGsonProvider. Rapid adaptation
         * statistics is its only reader, and all other Gson consumers get the plain one.
         */
        private Provider<Gson> provideGsonPrettyProvider;

        private Provider<Gson> provideGsonProvider;

        private Provider<IHistogramDataCollectionService> provideHistogramDataCollectionServiceProvider;

        private Provider<IHyperLinkWithImageOperationService> provideHyperLinkWithImageOperationServiceProvider;

        private Provider<IFileTransmissionConfiguration> provideIFileTransmissionConfiguration$libcore_demoProdReleaseProvider;

        /**
         * Both incoming media availability streams are built from the media services controller,
         * and both feed the media availability component.
         */
        private Provider<Observable<MediaAvailabilityEvent>> provideIncomingMediaAvailabilityAgentGuestStream$libcore_demoProdReleaseProvider;

        private Provider<Observable<MediaAvailabilityEvent>> provideIncomingMediaAvailabilityAgentHostStream$libcore_demoProdReleaseProvider;

        private Provider<Observable<Object>> provideInitializationLogicEventStreamProvider;

        /**
         * Cached. The step stream, the initializer, the flow controller, the terminators, the
         * launch flow and the demo chat interactor share it.
         */
        private Provider<InitializationStateProvider> provideInitializationState$libcore_demoProdReleaseProvider;

        private Provider<Observable<InitializationStateProvider.InitializationStep>> provideInitializationStepStream$libcore_demoProdReleaseProvider;

        private Provider<Observable<InteractionBeginTransferEvent>> provideInteractionBeginTransferEventStreamProvider;

        private Provider<Observable<InteractionClosingEvent>> provideInteractionClosingEventStreamProvider;

        /**
         * Not wrapped with DoubleCheck. Many accessors skip this field and call the module's
         * provideInteractionConfig directly.
         */
        private Provider<InteractionConfig> provideInteractionConfigProvider;

        private Provider<Observable<ErrorInfo>> provideInteractionCreationFailedEventStreamProvider;

        private Provider<Observable<InteractionInitializedEvent>> provideInteractionInitializedEventStreamProvider;

        private Provider<IInteractionOperationsService> provideInteractionOperationsServiceProvider;

        private Provider<IInteractionService> provideInteractionServiceProvider;

        private Provider<Observable<InteractionStateChangedEvent>> provideInteractionStateChangedEventStreamProvider;

        /**
         * Not cached. The interactionObjectStateStream() accessor calls the module method itself
         * instead of reading this field.
         */
        private Provider<Observable<InteractionObjectState>> provideInteractionStateStream$libcore_demoProdReleaseProvider;

        private Provider<Observable<InteractionTransferRequestedEvent>> provideInteractionTransferRequestedEventStreamProvider;

        private Provider<Observable<InteractionTypeChangedEvent>> provideInteractionTypeChangedEventStreamProvider;

        private Provider<Ion> provideIonProvider;

        /**
         * None of the four Boolean flag bindings is wrapped with DoubleCheck.
         */
        private Provider<Boolean> provideIsAccessibilityEnabled$libcore_demoProdReleaseProvider;

        private Provider<Boolean> provideIsDateSeparatorEnabled$libcore_demoProdReleaseProvider;

        private Provider<Boolean> provideIsMultisessionCheckedInChat$libcore_demoProdReleaseProvider;

        private Provider<Boolean> provideIsWcagNewMessageReceivedAnnouncementEnabled$libcore_demoProdReleaseProvider;

        private Provider<Observable<KnowYourCustomerEvent>> provideKnowYourCustomerEventStreamProvider;

        private Provider<IKnowYourCustomerService> provideKnowYourCustomerServiceProvider;

        private Provider<ILogService> provideLogServiceProvider;

        private Provider<IMediaService> provideMediaServiceProvider;

        private Provider<IMisaVioCustomerService> provideMisaVioCustomerServiceProvider;

        private Provider<MemoryInfoSource> provideMemoryUtils$libcore_demoProdReleaseProvider;

        /**
         * A String binding that is not cached. Only the technical verification component reads it.
         */
        private Provider<String> provideModelId$libcore_demoProdReleaseProvider;

        private Provider<Observable<NotifyRoutingResultEvent>> provideNotifyRoutingResultEventStreamProvider;

        private Provider<Observable<NumberOfRequestsExceededEvent>> provideNumberOfRequestsExceededEventStreamProvider;

        private Provider<Observable<OnScreenDebugEvent>> provideOnScreenDebugEventStreamProvider;

        private Provider<Observable<MivoZaEvent>> provideMivoZaEventStreamProvider;

        private Provider<IMivoZaService> provideMivoZaServiceProvider;

        private Provider<Observable<MivoZaStartRequestEvent>> provideMivoZaStartRequestEventStreamProvider;

        /**
         * Typed as a stream of CongestionEventsPlaceholder even though its name speaks of
         * participant info. The avatar provider takes it.
         */
        private Provider<Observable<CongestionEventsPlaceholder>> provideParticipantInfoUpdatedEventStreamProvider;

        private Provider<IParticipantsInfoService> provideParticipantsInfoServiceProvider;

        /**
         * Assigned inline inside the permissions component statement in initialize.
         */
        private Provider<SharedPreferences> providePermissionsSharedPreferences$libcore_demoProdReleaseProvider;

        private Provider<Observable<PhoneStateEvent>> providePhoneStateEventStreamProvider;

        private Provider<PresentationArrowTranslator> providePresentationArrowTranslator$libcore_demoProdReleaseProvider;

        private Provider<Observable<PresentationEvent>> providePresentationEventStreamProvider;

        private Provider<Observable<RemoteLoggerErrorActivityEvent>> provideRemoteLoggerErrorActivityEventStreamProvider;

        private Provider<Resources> provideResources$libcore_demoProdReleaseProvider;

        /**
         * A stream of ScreenSharingStatusSingleton. The screen sharing component takes it.
         */
        private Provider<Observable<ScreenSharingStatusSingleton>> provideRevokeStartClientScreenSharingEventStreamProvider;

        private Provider<Observable<RoomActivePartiesChangedEvent>> provideRoomActivePartiesCollectionChangedEventStreamProvider;

        /**
         * A SafeThreadFactory2, separate from the plain ThreadFactory in
         * provideThreadFactoryProvider. The service bindings, the terminator and
         * safeThreadFactory() use this one.
         */
        private Provider<SafeThreadFactory2> provideSafeThreadFactoryProvider;

        /**
         * Cached. Only the window state controller reads it.
         */
        private Provider<Scheduler> provideSchedulerIO$libcore_demoProdReleaseProvider;

        private Provider<Observable<ScreenOrientationChangedEvent>> provideScreenOrientationChangedEventStreamProvider;

        private Provider<Observable<SecondInteractionConnectedEvent>> provideSecondInteractionConnectedEventStreamProvider;

        private Provider<IBraviNoService> provideBraviNoServiceProvider;

        private Provider<Observable<BraviNoStateEvent>> provideBraviNoStateEventStreamProvider;

        private Provider<Observable<BraviNoSwitchEvent>> provideBraviNoSwitchEventStreamProvider;

        private Provider<Observable<SendFileStartedDtoEvent>> provideSendFileStartedDTOStreamProvider;

        private Provider<Observable<SendWebRtcSignallingDataEvent>> provideSendWebRtcSignallingDataEventStreamProvider;

        private Provider<Observable<SessionExpiredEvent>> provideSessionExpiredEventStreamProvider;

        private Provider<Observable<SessionInitializationFailedEvent>> provideSessionInitializationFailedEventStreamProvider;

        /**
         * Unlike most service fields, surveyOperationService(), termsService(),
         * timeSynchronizationService() and vccClientSessionService() return get() on their fields
         * instead of calling the module directly.
         */
        private Provider<ISurveyOperationService> provideSurveyOperationServiceProvider;

        private Provider<ITermsService> provideTermsServiceProvider;

        private Provider<ITextResourcesProvider> provideTextResourcesProvider;

        private Provider<ThreadFactory> provideThreadFactoryProvider;

        private Provider<ITimeSynchronizationService> provideTimeSynchronizationServiceProvider;

        /**
         * A stream of InteractionNoopObject. It is returned by
         * interactionWillNotBeCreatedEventStream(), not by an accessor named after the field.
         */
        private Provider<Observable<InteractionNoopObject>> provideUnregisteredSessionInitializedStreamProvider;

        private Provider<Observable<UploadFileFinishedEvent>> provideUploadFileFinishedEventStreamProvider;

        /**
         * An ExitActionsNavigator built from eleven providers. The video, chat, audio and
         * presentation interactors, the terminate receiver and userActionsNavigator() read it.
         */
        private Provider<ExitActionsNavigator> provideUserExitActionsController$libcore_demoProdReleaseProvider;

        private Provider<IVccClientSessionService> provideVccClientSessionServiceProvider;

        private Provider<MediaProvider> provideVccMediaProvider;

        private Provider<Vibrator> provideVibrator$libcore_demoProdReleaseProvider;

        /**
         * The two IVideoPlayer fields have identical argument lists and differ only in the module
         * method. The guest player fills the primary video slot in injectVccMediaProvider.
         */
        private Provider<IVideoPlayer> provideVideoAgentGuestPlayerProvider;

        private Provider<IVideoPlayer> provideVideoAgentHostPlayerProvider;

        private Provider<IVideoStreamer> provideVideoStreamer$libcore_demoProdReleaseProvider;

        private Provider<IWebRtcProvider> provideWebRtcProvider$libcore_demoProdReleaseProvider;

        private Provider<WebRtcVideoStateHelper> provideWebRtcVideoStateHelper$libcore_demoProdReleaseProvider;

        /**
         * Not wrapped with DoubleCheck, and assigned inline inside the web-socket factory wrapper
         * statement.
         */
        private Provider<WebSocketFactory> provideWebSocketFactory$libcore_demoProdReleaseProvider;

        private Provider<RapidAdaptationStatisticsProvider> rapidAdaptationStatisticsProvider;

        /**
         * Holds RichContentParserImpl from SerializerFactory. The mapper binding,
         * pelvitorChatMessageMapper() and richContentParser() use it.
         */
        private Provider<RichContentParserImpl> richContentParserProvider;

        private Provider<ScreenSharingPlayer> screenSharingPlayerProvider;

        /**
         * Built from the lifecycle monitor, the session object, the event aggregator and the
         * initialization step stream. Only injectRestProxyBase reads it.
         */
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
         * Holds RemoteVideoRenderer from RemoteVideoRendererProvider.getInstance().
         * videoSurfaceRenderer() returns it as FrameRenderer.
         */
        private Provider<RemoteVideoRenderer> vccVideoRendererProvider;

        /**
         * Holds VideoPreviewSurfaceRenderer from ObjectProvider.getInstance().
         * videoPreviewRenderer() and videoPreviewSurfaceRenderer() return the same cached object.
         */
        private Provider<VideoPreviewSurfaceRenderer> videoPreviewRendererProvider;

        private Provider<VideoStreamingConfig> videoStreamingConfigProvider;

        private Provider<VideoSynchronizationLogic> videoSynchronizationLogicProvider;

        /**
         * Assigned inline inside the video streaming config statement in initialize. The video
         * streamer, the session initializer and vp8ConfigurationProvider() read it.
         */
        private Provider<Vp8ConfigurationProvider> vp8ConfigurationProvider;

        private Provider<WaitForNotificationEventFactory> waitForNotificationEventFactoryProvider;

        private Provider<WebRtcTurnAuthenticationProvider> webRtcTurnAuthenticationProvider;

        private Provider<WebRtcWaitForVideoDelayProvider> webRtcWaitForVideoDelayProvider;

        private Provider<WebSocketConnectivityTest> webSocketConnectivityTestProvider;

        private final CoreComponentImpl coreComponentImpl = this;

        /**
         * Kept after construction because many accessors call module methods directly on each
         * call, such as context(), chatConfig() and the service accessors. StreamsModule is not
         * kept, and after construction it is reachable only through the factories.
         */
        private final CoreModule coreModule;


        /**
         * Leaves the given NioClient as it is. No members are set on it.
         */
        @Override
        public void inject(NioClient nioClient) {
        }


    /**
     * Runs the three passes in a fixed order. Each later pass reads Provider fields that an
     * earlier one assigned, so reordering the calls would hand null fields to factories. The
     * streams module is used only during these passes.
     */
    private CoreComponentImpl(CoreModule coreModuleParam, StreamsModule streamsModuleParam) {
      // Stored before wiring. In initialize3 the parameter named coreModule shadows this field,
      // but it refers to the same object.
      this.coreModule = coreModuleParam;
      initialize(coreModuleParam, streamsModuleParam);
      initialize2(coreModuleParam, streamsModuleParam);
      initialize3(coreModuleParam, streamsModuleParam);
    }


    /**
     * Builds a new AccessibilityProvider on every call, from the module's context and the shared
     * text resources. For example, calling accessibilityProvider() twice returns two distinct
     * objects, and neither is the one behind the accessibilityProvider field.
     */
    private AccessibilityProvider accessibilityProvider2() {
      return new AccessibilityProvider(BaseCoreModule_ProvideContext$libcore_demoProdReleaseFactory.provideContext$libcore_demoProdRelease(coreModule), provideTextResourcesProvider.get());
    }


    /**
     * Each call gives a new AudioPresenter, but every presenter wraps the same cached
     * DemoAudioInteractor.
     */
    private AudioPresenter demoAudioPresenter() {
      return new AudioPresenter(demoAudioInteractorProvider.get());
    }


    /**
     * Builds a new object on every call. The survey service comes from surveyOperationService(),
     * and the interaction config comes straight from the module rather than from
     * provideInteractionConfigProvider.
     */
    private EndingSurveyAvailability demoEndingSurveyComponent() {
      return new EndingSurveyAvailability(surveyOperationService(), clientApplicationConfigurationProvider.get(), BaseCoreModule_ProvideInteractionConfigFactory.provideInteractionConfig(coreModule), interactionObjectProvider.get());
    }


    /**
     * Builds a new interactor on each call from sixteen cached instances. Several of them, such as
     * the upload listener and the chat component, are assigned only in initialize3, so this is
     * meant to run after construction.
     */
    private DemoVideoInteractor demoVideoInteractor() {
      return new DemoVideoInteractor(pelvitorInteractionNavigatorProvider.get(), pelvitorUserInteractorProvider.get(), pelvitorChatComponentProvider.get(), pelviTorAudioComponentProvider.get(), pelvitorVideoComponentProvider.get(), pelvitorConferenceComponentProvider.get(), pelvitorAvatarProvider.get(), pelvitorUploadListenerProvider.get(), pelvitorOLPComponentProvider.get(), interactionObjectProvider.get(), provideTextResourcesProvider.get(), provideUserExitActionsController$libcore_demoProdReleaseProvider.get(), pelviTorFilesManagerProvider.get(), pelvitorScreenSharingComponentProvider.get(), pelviTorFilesReceivingComponentProvider.get(), pelvitorBraviNoComponentProvider.get());
    }


    /**
     * Each call returns a new VideoPresenter over a new DemoVideoInteractor, so two presenters
     * never hold the same interactor object.
     */
    private com.zennotor.vcc.android.feature.interactionView.video.VideoPresenter demoVideoPresenter() {
      return new com.zennotor.vcc.android.feature.interactionView.video.VideoPresenter(demoVideoInteractor());
    }


    /**
     * Constructs the renderer through GlYuvRenderer_Factory.newInstance with the module's context,
     * then injects the statistics aggregator. iGlYuvRenderer() therefore returns a new renderer
     * each time.
     */
    private GlYuvRenderer glYuvRenderer() {
      return injectGlYuvRenderer(GlYuvRenderer_Factory.newInstance(BaseCoreModule_ProvideContext$libcore_demoProdReleaseFactory.provideContext$libcore_demoProdRelease(coreModule)));
    }


    /**
     * This overload, like several below, accepts its target and sets nothing on it.
     */
    @Override
    public void inject(ICleanupManager target) {

    }


    /**
     * Sets nothing. The component builds its own MediaStateProvider through
     * MediaStateProvider_Factory, and an instance passed in here stays unchanged.
     */
    @Override
    public void inject(MediaStateProvider target) {
    }


    /**
     * Sets three members on the tester from cached instances: the TURN URL manager, the WebRTC
     * controller and the web-socket connectivity test.
     */
    @Override
    public void inject(NetworkConnectionTester target) {
      injectNetworkConnectionTester(target);
    }


    /**
     * Fills the three playback players, the backup players and both streamers.
     * injectVccMediaProvider decides which binding goes into which slot.
     */
    @Override
    public void inject(MediaComponents target) {
      injectVccMediaProvider(target);
    }


    /**
     * Sets nothing on the receiver.
     */
    @Override
    public void inject(HeadphoneReceiver target) {
    }


    @Override
    public void inject(PhoneStateReceiver target) {
    }


    /**
     * Sets the cached screen sharing component on the receiver.
     */
    @Override
    public void inject(ClientScreenSharingBroadcastReceiver target) {
      injectClientScreenSharingBroadcastReceiver(target);
    }


    /**
     * Sets four members. One of them comes from peerConnectionFactory(), which calls the module on
     * every injection.
     */
    @Override
    public void inject(PelvitorWebRtcProvider target) {
      injectPelvitorWebRtcProvider(target);
    }


    /**
     * Sets nothing. The component's own logging manager is built by LogbackLoggingManager_Factory.
     */
    @Override
    public void inject(ILoggingManager target) {
    }


    /**
     * Sets the cached system info provider on the task.
     */
    @Override
    public void inject(CpuAndMemoryAndGcStatusAsyncTask target) {
      injectCpuAndMemoryAndGcStatusAsyncTask(target);
    }


    /**
     * Sets the cached exit actions controller as the receiver's terminate handler.
     */
    @Override
    public void inject(TerminateBroadcastReceiver target) {
      injectTerminateBroadcastReceiver(target);
    }


    /**
     * Sets a log service and the frame event dispatcher on the stats provider.
     */
    @Override
    public void inject(PelvitorWebRtcConnectionStatsProvider target) {
      injectPelvitorWebRtcConnectionStatsProvider(target);
    }


    /**
     * Java picks an overload by the argument's static type, so any receiver referenced as
     * BaseReceiver reaches this overload, which sets nothing, whatever its runtime class.
     */
    @Override
    public void inject(com.zennotor.vcc.android.BaseReceiver target) {
    }


    /**
     * The component's own handler comes from a factory with constructor arguments in initialize.
     * This overload sets nothing on the target it receives.
     */
    @Override
    public void inject(PelvitorWebRtcStreamReadinessHandler target) {
    }


    /**
     * Sets nothing. An object passed under this interface type is left unchanged.
     */
    @Override
    public void inject(IVccStatisticsAggregator target) {
    }


    /**
     * Sets four members on the proxy.
     */
    @Override
    public void inject(RestProxyBase target) {
      injectRestProxyBase(target);
    }


    /**
     * Sets the shared sender metrics and the interaction statistics aggregator.
     */
    @Override
    public void inject(PelvitorWebRtcSender target) {
      injectPelvitorWebRtcSender(target);
    }


    /**
     * Sets nothing. The component's own presenter comes from its factory in initialize.
     */
    @Override
    public void inject(PelvitorWebRtcPresenter target) {
    }


    /**
     * Sets nothing on the statistics provider.
     */
    @Override
    public void inject(RapidAdaptationStatisticsProvider target) {
    }


    /**
     * Sets nothing on the WebRtcObject.
     */
    @Override
    public void inject(PelvitorWebRtcObject target) {
    }


    /**
     * Sets nothing. The component's own test instance is built by its factory.
     */
    @Override
    public void inject(WebSocketConnectivityTest target) {
    }


    /**
     * Forwards to injectChatHeadService. Its return value is dropped because the target is changed
     * in place.
     */
    @Override
    public void inject(com.zennotor.vcc.android.VccService2 target) {
      injectChatHeadService(target);
    }


    /**
     * Sets nothing on the compatibility test.
     */
    @Override
    public void inject(PelvitorWebRtcCompatibilityTest target) {
    }


    /**
     * Sets nothing on the initializer.
     */
    @Override
    public void inject(PelvitorWebRtcInitializer target) {
    }


    /**
     * Sets nothing. Resolution by static type sends any object referenced as
     * IClientSystemInfoProvider here.
     */
    @Override
    public void inject(IClientSystemInfoProvider target) {
    }


    /**
     * Sets nothing on the receiver creator.
     */
    @Override
    public void inject(PelvitorWebRtcReceiverCreator target) {
    }


    /**
     * Sets nothing on the signalling object.
     */
    @Override
    public void inject(PelvitorWebRtcSignalling target) {
    }


    /**
     * Sets nothing on the sender creator.
     */
    @Override
    public void inject(PelvitorWebRtcSenderCreator target) {
    }


    /**
     * First pass: core infrastructure, the interaction object cycle, statistics, WebRTC and the
     * media players. The raw (javax.inject.Provider) casts let a provider of a concrete class go
     * where a provider of another declared type is expected. The annotation silences the unchecked
     * warnings that come from those casts.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final CoreModule coreModuleParam,
        final StreamsModule streamsModuleParam) {
      // Not wrapped with DoubleCheck, so nothing here caches the context. Most Android-facing
      // bindings take this factory.
      provideContext$libcore_demoProdReleaseProvider = BaseCoreModule_ProvideContext$libcore_demoProdReleaseFactory.create(coreModuleParam);
      // Cached, so every reader of provideGsonProvider shares one Gson. The pretty-printing Gson
      // further down is a separate binding.
      provideGsonProvider = DoubleCheck.provider(BaseCoreModule_ProvideGsonFactory.create(coreModuleParam));
      // Left without caching. The Ion binding on the next statement needs it, together with the
      // Gson above.
      provideInteractionConfigProvider = BaseCoreModule_ProvideInteractionConfigFactory.create(coreModuleParam);
      provideIonProvider = DoubleCheck.provider(BaseCoreModule_ProvideIonFactory.create(coreModuleParam, provideGsonProvider, provideInteractionConfigProvider));
      // Combines the context, Gson and Ion assigned on the lines above. Every REST service binding
      // below takes this wrapper.
      ionWrapperProvider = DoubleCheck.provider(IonWrapper_Factory.create(provideContext$libcore_demoProdReleaseProvider, provideGsonProvider, provideIonProvider));
      // No inputs, so it can come first. The inspector, the channel factory and several later
      // components depend on it.
      sessionObjectProvider = DoubleCheck.provider(SessionObject_Factory.create());
      // No inputs. The interaction object, the channel factory and many statistics bindings take
      // it.
      timeProvider = DoubleCheck.provider(TimeProvider_Factory.create());
      // Depends only on the context above. The interaction object's delegate binding below takes
      // it.
      provideTextResourcesProvider = DoubleCheck.provider(BaseCoreModule_ProvideTextResourcesProviderFactory.create(coreModuleParam, provideContext$libcore_demoProdReleaseProvider));
      // The interaction object is needed by the event aggregator before it can be built, so a delegate stands in until it is bound below.
      pelvitorInteractionStateProvider = DoubleCheck.provider(InteractionStateFactory.create((javax.inject.Provider) (interactionEventAggregatorProvider = DoubleCheck.provider(InteractionEventAggregator_Factory.create((javax.inject.Provider) (interactionObjectProvider = new DelegateFactory<InteractionObject>()))))));
      // No inputs. It must be assigned before the setDelegate call below, which passes it into the
      // interaction object.
      pelvitorInteractionTypeProvider = DoubleCheck.provider(InteractionStateStore_Factory.create());
      // Closes the cycle: InteractionObject needs the state manager, the state manager needs the
      // event aggregator, and the aggregator needs InteractionObject. After this call, get() on
      // interactionObjectProvider forwards to the DoubleCheck built here, so every holder of the
      // delegate sees one instance. DelegateFactory accepts one delegate only.
      DelegateFactory.setDelegate(interactionObjectProvider, DoubleCheck.provider(InteractionObject_Factory.create((javax.inject.Provider) timeProvider, provideTextResourcesProvider, (javax.inject.Provider) pelvitorInteractionStateProvider, (javax.inject.Provider) pelvitorInteractionTypeProvider)));
      // Combines the session and interaction objects. Every REST service binding and every service
      // accessor reads this inspector.
      currentSessionRestMessageInspectorProvider = DoubleCheck.provider(CurrentSessionRestMessageInspector_Factory.create((javax.inject.Provider) sessionObjectProvider, (javax.inject.Provider) interactionObjectProvider));
      // Cached. Every service binding takes it together with the Ion wrapper, the interaction
      // config and the inspector.
      provideSafeThreadFactoryProvider = DoubleCheck.provider(BaseCoreModule_ProvideSafeThreadFactoryFactory.create(coreModuleParam));
      // Not cached. The system info provider, the technical verification component and the media
      // state provider take this factory.
      connectionInfoProvider = NetworkInfoReporter_Factory.create(provideContext$libcore_demoProdReleaseProvider);
      // The assignment to the shared preferences field happens inside the argument, so the field
      // is set as a side effect before the permissions factory is created.
      pelvitorPermissionsComponentProvider = DoubleCheck.provider(PermissionsManagerFactory.create(providePermissionsSharedPreferences$libcore_demoProdReleaseProvider = DoubleCheck.provider(BaseCoreModule_ProvidePermissionsSharedPreferences$libcore_demoProdReleaseFactory.create(coreModuleParam, provideContext$libcore_demoProdReleaseProvider))));
      // Needs the permissions component assigned on the line above.
      clientSystemInfoProvider = DoubleCheck.provider(ClientSystemInfoProvider_Factory.create(provideContext$libcore_demoProdReleaseProvider, connectionInfoProvider, (javax.inject.Provider) pelvitorPermissionsComponentProvider));
      // No inputs. webRtcSenderMetrics(), the WebRTC provider injection and every injected sender
      // get this cached instance.
      pelvitorWebRtcSenderMetricsProvider = DoubleCheck.provider(PelvitorWebRtcSenderMetrics_Factory.create());
      // Not cached. Only the interaction statistics aggregator reads it among the bindings.
      provideHistogramDataCollectionServiceProvider = BaseServicesCoreModule_ProvideHistogramDataCollectionServiceFactory.create(coreModuleParam, (javax.inject.Provider) ionWrapperProvider, provideInteractionConfigProvider, (javax.inject.Provider) currentSessionRestMessageInspectorProvider, provideSafeThreadFactoryProvider);
      provideFastCustomizationConfigProvider = DoubleCheck.provider(BaseCoreModule_ProvideFastCustomizationConfigFactory.create(coreModuleParam));
      // Built from the context and the fast customization config on the line above.
      styleProvider = DoubleCheck.provider(StyleProvider_Factory.create(provideContext$libcore_demoProdReleaseProvider, provideFastCustomizationConfigProvider));
      // The branding service field is assigned inline here. brandingService() does not read it and
      // calls the module directly.
      pelvitorColorProvider = DoubleCheck.provider(PelvitorColorProvider_Factory.create(provideBrandingServiceProvider = BaseServicesCoreModule_ProvideBrandingServiceFactory.create(coreModuleParam, (javax.inject.Provider) ionWrapperProvider, provideInteractionConfigProvider, (javax.inject.Provider) currentSessionRestMessageInspectorProvider, provideSafeThreadFactoryProvider)));
      // Needs the style and color providers from the two lines above. Many later bindings read it,
      // so it sits early in this pass.
      clientApplicationConfigurationProvider = DoubleCheck.provider(ClientApplicationConfigurationProvider_Factory.create(provideContext$libcore_demoProdReleaseProvider, provideInteractionConfigProvider, (javax.inject.Provider) styleProvider, (javax.inject.Provider) pelvitorColorProvider));
      // Takes interactionObjectProvider, which is already bound at this point.
      interactionStatsAggregatorProvider = DoubleCheck.provider(InteractionStatsAggregator_Factory.create(provideHistogramDataCollectionServiceProvider, (javax.inject.Provider) timeProvider, (javax.inject.Provider) clientApplicationConfigurationProvider, (javax.inject.Provider) interactionObjectProvider, (javax.inject.Provider) interactionEventAggregatorProvider));
      // Like every stream binding here, it passes the streams module and the event aggregator to a
      // StreamsModule factory, cached with DoubleCheck.
      provideInteractionStateChangedEventStreamProvider = DoubleCheck.provider(StreamsModule_ProvideInteractionStateChangedEventStreamFactory.create(streamsModuleParam, interactionEventAggregatorProvider));
      // A plain ThreadFactory, distinct from the SafeThreadFactory2 binding. The NIO client, the
      // media controller, the players and the streamers take this one.
      provideThreadFactoryProvider = DoubleCheck.provider(BaseCoreModule_ProvideThreadFactoryFactory.create(coreModuleParam));
      // Not cached. The runner on the next line receives this factory rather than a single client.
      nioClientProvider = NioClient_Factory.create((javax.inject.Provider) interactionEventAggregatorProvider, provideThreadFactoryProvider);
      nioClientProvider2 = DoubleCheck.provider(NioClientProvider_Factory.create(nioClientProvider, provideThreadFactoryProvider));
      // Not cached. The statistics aggregator, rapid adaptation statistics and the logging manager
      // take it.
      provideLogServiceProvider = BaseServicesCoreModule_ProvideLogServiceFactory.create(coreModuleParam, (javax.inject.Provider) ionWrapperProvider, provideInteractionConfigProvider, (javax.inject.Provider) currentSessionRestMessageInspectorProvider, provideSafeThreadFactoryProvider);
      // Cached, so one worker Handler is shared by the statistics and logging bindings.
      androidWorkerHandlerProvider = DoubleCheck.provider(BaseCoreModule_AndroidWorkerHandlerFactory.create(coreModuleParam));
      // Built from the interaction object, Gson, the log service and the worker handler.
      vccStatisticsAggregatorProvider = DoubleCheck.provider(VccStatisticsAggregator_Factory.create((javax.inject.Provider) interactionObjectProvider, provideGsonProvider, provideLogServiceProvider, androidWorkerHandlerProvider));
      // Receives clientApplicationConfigurationProvider in two parameter slots, so the same
      // configuration instance fills both.
      tcpChannelModifierFactoryProvider = DoubleCheck.provider(TcpChannelModifierFactory_Factory.create((javax.inject.Provider) clientApplicationConfigurationProvider, (javax.inject.Provider) interactionEventAggregatorProvider, (javax.inject.Provider) clientApplicationConfigurationProvider));
      provideSendWebRtcSignallingDataEventStreamProvider = DoubleCheck.provider(StreamsModule_ProvideSendWebRtcSignallingDataEventStreamFactory.create(streamsModuleParam, interactionEventAggregatorProvider));
      provideInteractionInitializedEventStreamProvider = DoubleCheck.provider(StreamsModule_ProvideInteractionInitializedEventStreamFactory.create(streamsModuleParam, interactionEventAggregatorProvider));
      provideInteractionTypeChangedEventStreamProvider = DoubleCheck.provider(StreamsModule_ProvideInteractionTypeChangedEventStreamFactory.create(streamsModuleParam, interactionEventAggregatorProvider));
      // Not cached. Signalling, channel monitoring, the notifier, the media services controller
      // and the video players take this factory.
      provideMediaServiceProvider = BaseServicesCoreModule_ProvideMediaServiceFactory.create(coreModuleParam, (javax.inject.Provider) ionWrapperProvider, provideInteractionConfigProvider, (javax.inject.Provider) currentSessionRestMessageInspectorProvider, provideSafeThreadFactoryProvider);
      // Depends only on the configuration. Most WebRTC bindings below read it.
      pelvitorWebRtcTurnUrlManagerProvider = DoubleCheck.provider(PelvitorWebRtcTurnUrlManager_Factory.create((javax.inject.Provider) clientApplicationConfigurationProvider));
      // Built from the interaction object, the TURN URL manager and the time provider.
      webRtcTurnAuthenticationProvider = DoubleCheck.provider(WebRtcTurnAuthenticationProvider_Factory.create((javax.inject.Provider) interactionObjectProvider, (javax.inject.Provider) pelvitorWebRtcTurnUrlManagerProvider, (javax.inject.Provider) timeProvider));
      // Needs the signalling data stream and TURN authentication from the lines above.
      pelvitorWebRtcSignallingProvider = DoubleCheck.provider(PelvitorWebRtcSignalling_Factory.create(provideSendWebRtcSignallingDataEventStreamProvider, (javax.inject.Provider) interactionObjectProvider, provideMediaServiceProvider, webRtcTurnAuthenticationProvider));
      // Built from the signalling, the TURN URL manager and the interaction object.
      pelvitorWebRtcStreamReadinessHandlerProvider = DoubleCheck.provider(PelvitorWebRtcStreamReadinessHandler_Factory.create((javax.inject.Provider) pelvitorWebRtcSignallingProvider, (javax.inject.Provider) pelvitorWebRtcTurnUrlManagerProvider, (javax.inject.Provider) interactionObjectProvider));
      // Cached. Compatibility test, sender and receiver creators, initializer and controller share
      // it.
      provideWebRtcProvider$libcore_demoProdReleaseProvider = DoubleCheck.provider(BaseCoreModule_ProvideWebRtcProvider$libcore_demoProdReleaseFactory.create(coreModuleParam));
      // Needs the TURN URL manager, the thread factory, TURN authentication and the WebRTC
      // provider, all assigned above.
      pelvitorWebRtcCompatibilityTestProvider = DoubleCheck.provider(PelvitorWebRtcCompatibilityTest_Factory.create((javax.inject.Provider) pelvitorWebRtcTurnUrlManagerProvider, provideThreadFactoryProvider, webRtcTurnAuthenticationProvider, provideWebRtcProvider$libcore_demoProdReleaseProvider));
      // Not cached.
      provideFilesDirProvider = BaseCoreModule_ProvideFilesDirFactory.create(coreModuleParam, provideContext$libcore_demoProdReleaseProvider);
      // Cached, and separate from provideGsonProvider.
      provideGsonPrettyProvider = DoubleCheck.provider(BaseCoreModule_ProvideGsonPrettyFactory.create(coreModuleParam));
      // Built from the files directory, the log service, the pretty Gson and the configuration.
      rapidAdaptationStatisticsProvider = DoubleCheck.provider(RapidAdaptationStatisticsProvider_Factory.create(provideFilesDirProvider, provideLogServiceProvider, provideGsonPrettyProvider, (javax.inject.Provider) clientApplicationConfigurationProvider));
      provideWebRtcVideoStateHelper$libcore_demoProdReleaseProvider = DoubleCheck.provider(BaseCoreModule_ProvideWebRtcVideoStateHelper$libcore_demoProdReleaseFactory.create(coreModuleParam));
      // No inputs. Assigned before the sender creator, presenter, receiver creator and initializer
      // that need it.
      pelvitorWebRtcObjectProvider = DoubleCheck.provider(PelvitorWebRtcObject_Factory.create());
      // The VP8 configuration field is assigned inline here from the configuration and Gson, then
      // wrapped into the streaming config.
      videoStreamingConfigProvider = DoubleCheck.provider(VideoStreamingConfig_Factory.create((javax.inject.Provider) (vp8ConfigurationProvider = DoubleCheck.provider(Vp8ConfigurationProvider_Factory.create((javax.inject.Provider) clientApplicationConfigurationProvider, provideGsonProvider)))));
      // Built from six providers, including the signalling and the WebRtcObject.
      pelvitorWebRtcSenderCreatorProvider = DoubleCheck.provider(PelvitorWebRtcSenderCreator_Factory.create(webRtcTurnAuthenticationProvider, (javax.inject.Provider) pelvitorWebRtcObjectProvider, (javax.inject.Provider) pelvitorWebRtcTurnUrlManagerProvider, (javax.inject.Provider) interactionEventAggregatorProvider, (javax.inject.Provider) pelvitorWebRtcSignallingProvider, provideWebRtcProvider$libcore_demoProdReleaseProvider));
      // Built only from the WebRtcObject.
      pelvitorWebRtcPresenterProvider = DoubleCheck.provider(PelvitorWebRtcPresenter_Factory.create((javax.inject.Provider) pelvitorWebRtcObjectProvider));
      // No inputs. Only the receiver creator and its accessor use it.
      webRtcWaitForVideoDelayProvider = DoubleCheck.provider(WebRtcWaitForVideoDelayProvider_Factory.create());
      // Built from eleven providers, including the statistics aggregator.
      pelvitorWebRtcReceiverCreatorProvider = DoubleCheck.provider(PelvitorWebRtcReceiverCreator_Factory.create(provideWebRtcProvider$libcore_demoProdReleaseProvider, (javax.inject.Provider) pelvitorWebRtcSignallingProvider, provideWebRtcVideoStateHelper$libcore_demoProdReleaseProvider, (javax.inject.Provider) pelvitorWebRtcObjectProvider, (javax.inject.Provider) interactionObjectProvider, (javax.inject.Provider) pelvitorWebRtcTurnUrlManagerProvider, (javax.inject.Provider) pelvitorWebRtcPresenterProvider, webRtcWaitForVideoDelayProvider, (javax.inject.Provider) interactionEventAggregatorProvider, webRtcTurnAuthenticationProvider, interactionStatsAggregatorProvider));
      provideRoomActivePartiesCollectionChangedEventStreamProvider = DoubleCheck.provider(StreamsModule_ProvideRoomActivePartiesCollectionChangedEventStreamFactory.create(streamsModuleParam, interactionEventAggregatorProvider));
      provideChangeInteractionTypePermissionRequestedEventStreamProvider = DoubleCheck.provider(StreamsModule_ProvideChangeInteractionTypePermissionRequestedEventStreamFactory.create(streamsModuleParam, interactionEventAggregatorProvider));
      provideChangeInteractionTypeEventStreamProvider = DoubleCheck.provider(StreamsModule_ProvideChangeInteractionTypeEventStreamFactory.create(streamsModuleParam, interactionEventAggregatorProvider));
      // No inputs. The upgrade controller on a later line needs it.
      pelvitorUserInteractorProvider = DoubleCheck.provider(NavigationComponentFactory.create());
      // Not cached. The client upgrade service, the hold and transfer controllers and the
      // interaction networking take this factory.
      provideInteractionOperationsServiceProvider = BaseServicesCoreModule_ProvideInteractionOperationsServiceFactory.create(coreModuleParam, (javax.inject.Provider) ionWrapperProvider, provideInteractionConfigProvider, (javax.inject.Provider) currentSessionRestMessageInspectorProvider, provideSafeThreadFactoryProvider);
      clientUpgradeServiceProvider = DoubleCheck.provider(ClientUpgradeService_Factory.create(provideInteractionOperationsServiceProvider));
      // Built from eight providers. The WebRTC initializer and many later controllers take it.
      pelvitorUpgradeControllerProvider = DoubleCheck.provider(PelvitorUpgradeControllerFactory.create(provideChangeInteractionTypePermissionRequestedEventStreamProvider, provideChangeInteractionTypeEventStreamProvider, (javax.inject.Provider) pelvitorInteractionTypeProvider, (javax.inject.Provider) interactionEventAggregatorProvider, provideInteractionTypeChangedEventStreamProvider, (javax.inject.Provider) pelvitorUserInteractorProvider, (javax.inject.Provider) interactionObjectProvider, clientUpgradeServiceProvider));
      // Built only from the WebRtcObject. The initializer and the screen sharing component read
      // it.
      pelvitorScreenSharingCapturerProvider = DoubleCheck.provider(PelvitorScreenSharingCapturer_Factory.create((javax.inject.Provider) pelvitorWebRtcObjectProvider));
      // Cached. Only the WebRTC initializer reads it.
      provideMemoryUtils$libcore_demoProdReleaseProvider = DoubleCheck.provider(BaseCoreModule_ProvideMemoryUtils$libcore_demoProdReleaseFactory.create(coreModuleParam));
      // Built from fourteen providers, so it follows everything it needs in this pass.
      pelvitorWebRtcInitializerProvider = DoubleCheck.provider(PelvitorWebRtcInitializer_Factory.create(provideWebRtcProvider$libcore_demoProdReleaseProvider, (javax.inject.Provider) pelvitorWebRtcSignallingProvider, provideWebRtcVideoStateHelper$libcore_demoProdReleaseProvider, (javax.inject.Provider) pelvitorWebRtcStreamReadinessHandlerProvider, (javax.inject.Provider) pelvitorWebRtcObjectProvider, provideContext$libcore_demoProdReleaseProvider, videoStreamingConfigProvider, (javax.inject.Provider) pelvitorWebRtcSenderCreatorProvider, (javax.inject.Provider) pelvitorWebRtcReceiverCreatorProvider, provideRoomActivePartiesCollectionChangedEventStreamProvider, (javax.inject.Provider) pelvitorWebRtcTurnUrlManagerProvider, (javax.inject.Provider) pelvitorUpgradeControllerProvider, (javax.inject.Provider) pelvitorScreenSharingCapturerProvider, provideMemoryUtils$libcore_demoProdReleaseProvider));
      pelvitorWebRtcControllerProvider = DoubleCheck.provider(PelvitorWebRtcController_Factory.create(provideSendWebRtcSignallingDataEventStreamProvider, provideInteractionInitializedEventStreamProvider, provideInteractionTypeChangedEventStreamProvider, (javax.inject.Provider) pelvitorWebRtcStreamReadinessHandlerProvider, (javax.inject.Provider) pelvitorWebRtcCompatibilityTestProvider, (javax.inject.Provider) pelvitorWebRtcTurnUrlManagerProvider, (javax.inject.Provider) clientApplicationConfigurationProvider, provideInteractionConfigProvider, (javax.inject.Provider) rapidAdaptationStatisticsProvider, provideWebRtcProvider$libcore_demoProdReleaseProvider, (javax.inject.Provider) pelvitorWebRtcInitializerProvider, (javax.inject.Provider) pelvitorWebRtcSignallingProvider, (javax.inject.Provider) pelvitorWebRtcObjectProvider, (javax.inject.Provider) pelvitorWebRtcPresenterProvider, (javax.inject.Provider) sessionObjectProvider, interactionObjectProvider));
      // The WebSocketFactory field is assigned inline here and wrapped before the channel factory
      // reads the wrapper.
      pelvitorKawasakiWebSocketFactoryProvider = DoubleCheck.provider(PelvitorKawasakiWebSocketFactory_Factory.create(provideWebSocketFactory$libcore_demoProdReleaseProvider = BaseCoreModule_ProvideWebSocketFactory$libcore_demoProdReleaseFactory.create(coreModuleParam)));
      // Built from eleven providers, including the NIO runner and the WebRTC controller.
      clientChannelFactoryProvider = DoubleCheck.provider(ClientChannelFactory_Factory.create((javax.inject.Provider) interactionObjectProvider, provideInteractionConfigProvider, (javax.inject.Provider) timeProvider, (javax.inject.Provider) sessionObjectProvider, (javax.inject.Provider) clientApplicationConfigurationProvider, nioClientProvider2, (javax.inject.Provider) vccStatisticsAggregatorProvider, (javax.inject.Provider) tcpChannelModifierFactoryProvider, provideSafeThreadFactoryProvider, (javax.inject.Provider) pelvitorWebRtcControllerProvider, pelvitorKawasakiWebSocketFactoryProvider));
      // Built from the event aggregator, the interaction object, the media service and the WebRTC
      // controller.
      interactionChannelsMonitoringProvider = DoubleCheck.provider(InteractionChannelsMonitoring_Factory.create((javax.inject.Provider) interactionEventAggregatorProvider, (javax.inject.Provider) interactionObjectProvider, provideMediaServiceProvider, (javax.inject.Provider) pelvitorWebRtcControllerProvider));
      // Combines the channel factory and the channel monitoring from the two lines above.
      pelvitorMediaChannelsAggregatorProvider = DoubleCheck.provider(PelvitorMediaChannelsAggregator_Factory.create((javax.inject.Provider) clientChannelFactoryProvider, (javax.inject.Provider) interactionChannelsMonitoringProvider));
      // Cached. The audio factories, the screen sharing player, the streamers and the callback
      // events provider share this serializer.
      provideDataContractSerializerProvider = DoubleCheck.provider(BaseCoreModule_ProvideDataContractSerializerFactory.create(coreModuleParam, provideGsonProvider));
      annotationPresenterProvider = DoubleCheck.provider(AnnotationPresenterProvider_Factory.create());
      annotationStreamHandlerProvider = DoubleCheck.provider(AnnotationStreamHandler_Factory.create((javax.inject.Provider) annotationPresenterProvider));
      // Built from the event aggregator and the annotation stream handler.
      screenSharingPlayerProvider = DoubleCheck.provider(ScreenSharingPlayer_Factory.create((javax.inject.Provider) interactionEventAggregatorProvider, (javax.inject.Provider) annotationStreamHandlerProvider));
      // Built from the interaction object, the configuration and the context.
      fileAdaptationStatisticsMonitorProvider = DoubleCheck.provider(FileAdaptationStatisticsMonitor_Factory.create((javax.inject.Provider) interactionObjectProvider, (javax.inject.Provider) clientApplicationConfigurationProvider, provideContext$libcore_demoProdReleaseProvider));
      // Not cached. Many later bindings take this factory.
      provideClientOperationServiceProvider = BaseServicesCoreModule_ProvideClientOperationServiceFactory.create(coreModuleParam, (javax.inject.Provider) ionWrapperProvider, provideInteractionConfigProvider, (javax.inject.Provider) currentSessionRestMessageInspectorProvider, provideSafeThreadFactoryProvider);
      androidMainHandlerProvider = DoubleCheck.provider(BaseCoreModule_AndroidMainHandlerFactory.create(coreModuleParam));
      // Holds a KeyStore2 built from the media service and the main handler.
      mediaServicesNotifierProvider = DoubleCheck.provider(MediaServicesNotifier_Factory.create(provideMediaServiceProvider, androidMainHandlerProvider));
      pelvitorLifecycleAppStateComponentProvider = DoubleCheck.provider(AppLifecycleMonitorImpl_Factory.create());
      provideSchedulerIO$libcore_demoProdReleaseProvider = DoubleCheck.provider(BaseCoreModule_ProvideSchedulerIO$libcore_demoProdReleaseFactory.create(coreModuleParam));
      // Built from the client operation service, the interaction object, the lifecycle monitor and
      // the IO scheduler.
      pelvitorClientWindowStateControllerProvider = DoubleCheck.provider(PelvitorClientWindowStateController_Factory.create(provideClientOperationServiceProvider, (javax.inject.Provider) interactionObjectProvider, (javax.inject.Provider) pelvitorLifecycleAppStateComponentProvider, provideSchedulerIO$libcore_demoProdReleaseProvider));
      provideVccMediaProvider = DoubleCheck.provider(BaseCoreModule_ProvideVccMediaProviderFactory.create(coreModuleParam));
      // Receives the event aggregator in two parameter slots.
      pelvitorIncomingVideoBandwidthMonitorProvider = DoubleCheck.provider(PelvitorIncomingVideoBandwidthMonitor_Factory.create((javax.inject.Provider) pelvitorLifecycleAppStateComponentProvider, (javax.inject.Provider) rapidAdaptationStatisticsProvider, (javax.inject.Provider) timeProvider, (javax.inject.Provider) interactionEventAggregatorProvider, (javax.inject.Provider) interactionEventAggregatorProvider, (javax.inject.Provider) pelvitorWebRtcControllerProvider));
      // Built from twenty providers. The event aggregator and the configuration each fill two
      // slots, so it must follow all of them in this pass.
      vccMediaServicesControllerProvider = DoubleCheck.provider(VccMediaServicesController_Factory.create((javax.inject.Provider) interactionEventAggregatorProvider, provideInteractionStateChangedEventStreamProvider, (javax.inject.Provider) interactionEventAggregatorProvider, (javax.inject.Provider) pelvitorMediaChannelsAggregatorProvider, (javax.inject.Provider) interactionObjectProvider, provideDataContractSerializerProvider, provideThreadFactoryProvider, (javax.inject.Provider) screenSharingPlayerProvider, (javax.inject.Provider) clientApplicationConfigurationProvider, provideMediaServiceProvider, (javax.inject.Provider) fileAdaptationStatisticsMonitorProvider, (javax.inject.Provider) clientApplicationConfigurationProvider, (javax.inject.Provider) rapidAdaptationStatisticsProvider, provideClientOperationServiceProvider, (javax.inject.Provider) pelvitorWebRtcControllerProvider, mediaServicesNotifierProvider, (javax.inject.Provider) pelvitorClientWindowStateControllerProvider, provideVccMediaProvider, (javax.inject.Provider) pelvitorPermissionsComponentProvider, (javax.inject.Provider) pelvitorIncomingVideoBandwidthMonitorProvider));
      pelvitorWebRtcReceiverMetricsProvider = DoubleCheck.provider(PelvitorWebRtcReceiverMetrics_Factory.create());
      // Built only from the web-socket factory wrapper.
      webSocketConnectivityTestProvider = DoubleCheck.provider(WebSocketConnectivityTest_Factory.create((javax.inject.Provider) pelvitorKawasakiWebSocketFactoryProvider));
      provideAudioManager$libcore_demoProdReleaseProvider = DoubleCheck.provider(BaseCoreModule_ProvideAudioManager$libcore_demoProdReleaseFactory.create(coreModuleParam));
      // Built only from the data contract serializer.
      audioDecoderFactoryProvider = DoubleCheck.provider(AudioDecoderFactory_Factory.create(provideDataContractSerializerProvider));
      videoSynchronizationLogicProvider = DoubleCheck.provider(VideoSynchronizationLogic_Factory.create());
      // The host and guest audio players take identical argument lists. Only the module method
      // differs.
      provideAudioAgentHostPlayer$libcore_demoProdReleaseProvider = DoubleCheck.provider(BaseCoreModule_ProvideAudioAgentHostPlayer$libcore_demoProdReleaseFactory.create(coreModuleParam, provideAudioManager$libcore_demoProdReleaseProvider, (javax.inject.Provider) audioDecoderFactoryProvider, (javax.inject.Provider) clientApplicationConfigurationProvider, (javax.inject.Provider) interactionObjectProvider, (javax.inject.Provider) videoSynchronizationLogicProvider, (javax.inject.Provider) pelvitorWebRtcControllerProvider));
      provideAudioAgentGuestPlayer$libcore_demoProdReleaseProvider = DoubleCheck.provider(BaseCoreModule_ProvideAudioAgentGuestPlayer$libcore_demoProdReleaseFactory.create(coreModuleParam, provideAudioManager$libcore_demoProdReleaseProvider, (javax.inject.Provider) audioDecoderFactoryProvider, (javax.inject.Provider) clientApplicationConfigurationProvider, (javax.inject.Provider) interactionObjectProvider, (javax.inject.Provider) videoSynchronizationLogicProvider, (javax.inject.Provider) pelvitorWebRtcControllerProvider));
      // The two video players on the next lines need this orientation stream.
      provideScreenOrientationChangedEventStreamProvider = DoubleCheck.provider(StreamsModule_ProvideScreenOrientationChangedEventStreamFactory.create(streamsModuleParam, interactionEventAggregatorProvider));
      // The host and guest video players take identical argument lists. Only the module method
      // differs.
      provideVideoAgentHostPlayerProvider = DoubleCheck.provider(BaseCoreModule_ProvideVideoAgentHostPlayerFactory.create(coreModuleParam, (javax.inject.Provider) vccStatisticsAggregatorProvider, (javax.inject.Provider) videoSynchronizationLogicProvider, provideThreadFactoryProvider, provideScreenOrientationChangedEventStreamProvider, provideMediaServiceProvider, (javax.inject.Provider) interactionObjectProvider, (javax.inject.Provider) pelvitorWebRtcControllerProvider));
      provideVideoAgentGuestPlayerProvider = DoubleCheck.provider(BaseCoreModule_ProvideVideoAgentGuestPlayerFactory.create(coreModuleParam, (javax.inject.Provider) vccStatisticsAggregatorProvider, (javax.inject.Provider) videoSynchronizationLogicProvider, provideThreadFactoryProvider, provideScreenOrientationChangedEventStreamProvider, provideMediaServiceProvider, (javax.inject.Provider) interactionObjectProvider, (javax.inject.Provider) pelvitorWebRtcControllerProvider));
      // The encoding settings field is assigned inline and passed into the stream control factory.
      // The audio streamer on the next line reads both.
      audioStreamControlFactoryProvider = DoubleCheck.provider(AudioStreamControlFactory_Factory.create((javax.inject.Provider) (audioEncodingSettingsFactoryProvider = DoubleCheck.provider(AudioEncodingSettingsFactory_Factory.create(provideDataContractSerializerProvider))), provideDataContractSerializerProvider));
      // Built from ten providers, including the permissions component and the WebRTC controller.
      provideAudioStreamer$libcore_demoProdReleaseProvider = DoubleCheck.provider(BaseCoreModule_ProvideAudioStreamer$libcore_demoProdReleaseFactory.create(coreModuleParam, provideContext$libcore_demoProdReleaseProvider, (javax.inject.Provider) pelvitorMediaChannelsAggregatorProvider, provideThreadFactoryProvider, (javax.inject.Provider) audioEncodingSettingsFactoryProvider, (javax.inject.Provider) audioStreamControlFactoryProvider, provideDataContractSerializerProvider, (javax.inject.Provider) interactionObjectProvider, (javax.inject.Provider) pelvitorWebRtcControllerProvider, (javax.inject.Provider) pelvitorPermissionsComponentProvider));
      // No inputs. It is placed last, but only the video streamer in initialize2 reads it.
      cameraProvider = DoubleCheck.provider(CameraProvider_Factory.create());
    }


    /**
     * Wires the session, interaction, media, chat and file bindings. Order is the main rule. Java
     * passes each field's current value, so a provider field read on a line above the one that
     * assigns it is handed on as null. Fields this method reads but never assigns must already be
     * set when it runs. These include interactionEventAggregatorProvider, ionWrapperProvider,
     * provideInteractionConfigProvider, currentSessionRestMessageInspectorProvider,
     * provideSafeThreadFactoryProvider, provideContext$libcore_demoProdReleaseProvider,
     * sessionObjectProvider, interactionObjectProvider, clientApplicationConfigurationProvider,
     * vccMediaServicesControllerProvider and pelvitorWebRtcControllerProvider. The module and
     * streamsModule arguments are handed to their factories as given.
     */
    private void initialize2(CoreModule module, StreamsModule streamsModule) {
      // Comes first because the video streamer two lines below takes it.
      this.videoPreviewRendererProvider = DoubleCheck.provider(ObjectProvider.getInstance());
      this.provideCameraChangedEventStreamProvider = DoubleCheck.provider(StreamsModule_ProvideCameraChangedEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      // Built from fifteen providers, including the camera and the camera-changed stream from the
      // line above.
      this.provideVideoStreamer$libcore_demoProdReleaseProvider = DoubleCheck.provider(BaseCoreModule_ProvideVideoStreamer$libcore_demoProdReleaseFactory.create(module, this.provideContext$libcore_demoProdReleaseProvider, (javax.inject.Provider) this.pelvitorMediaChannelsAggregatorProvider, (javax.inject.Provider) this.videoStreamingConfigProvider, this.provideDataContractSerializerProvider, (javax.inject.Provider) this.vccStatisticsAggregatorProvider, (javax.inject.Provider) this.cameraProvider, (javax.inject.Provider) this.videoPreviewRendererProvider, this.provideThreadFactoryProvider, this.provideCameraChangedEventStreamProvider, this.provideScreenOrientationChangedEventStreamProvider, (javax.inject.Provider) this.vp8ConfigurationProvider, (javax.inject.Provider) this.interactionObjectProvider, (javax.inject.Provider) this.pelvitorWebRtcControllerProvider, (javax.inject.Provider) this.clientApplicationConfigurationProvider, (javax.inject.Provider) this.pelvitorPermissionsComponentProvider));
      // No inputs. Only injectPelvitorWebRtcConnectionStatsProvider and rvFrameEventAggregator()
      // read it.
      this.pelvitorRvFrameEventAggregatorProvider = DoubleCheck.provider(RvFrameEventDispatcher_Factory.create());
      // Cached. The next line builds the step stream from it.
      this.provideInitializationState$libcore_demoProdReleaseProvider = DoubleCheck.provider(BaseCoreModule_ProvideInitializationState$libcore_demoProdReleaseFactory.create(module));
      // Built from the state provider on the line above, so that line must come first. Unlike the
      // state provider, it is not passed through DoubleCheck.provider. Keep each binding's wrapping
      // as it is when moving lines.
      this.provideInitializationStepStream$libcore_demoProdReleaseProvider = BaseCoreModule_ProvideInitializationStepStream$libcore_demoProdReleaseFactory.create(module, this.provideInitializationState$libcore_demoProdReleaseProvider);
      // Built from the lifecycle monitor, the session object, the event aggregator and the step
      // stream.
      this.sessionInactivityMonitorProvider = DoubleCheck.provider(SessionInactivityMonitorFactory.create((javax.inject.Provider) this.pelvitorLifecycleAppStateComponentProvider, (javax.inject.Provider) this.sessionObjectProvider, (javax.inject.Provider) this.interactionEventAggregatorProvider, this.provideInitializationStepStream$libcore_demoProdReleaseProvider));
      // Cached over the instance from ComponentProvider.getInstance().
      this.pelvitorInteractionNavigatorProvider = DoubleCheck.provider(ComponentProvider.getInstance());
      // Cached over the instance from SingletonFactory.getInstance().
      this.applicationNavigatorProvider = DoubleCheck.provider(SingletonFactory.getInstance());
      // Built from the configuration, the session object, the interaction type, the window state
      // controller, the state-changed stream and the interaction object.
      this.pelvitorSessionProvider = DoubleCheck.provider(PelvitorSessionProviderFactory.create((javax.inject.Provider) this.clientApplicationConfigurationProvider, (javax.inject.Provider) this.sessionObjectProvider, (javax.inject.Provider) this.pelvitorInteractionTypeProvider, (javax.inject.Provider) this.pelvitorClientWindowStateControllerProvider, this.provideInteractionStateChangedEventStreamProvider, (javax.inject.Provider) this.interactionObjectProvider));
      // Every service binding below is built from the same four inputs: ionWrapper, interaction
      // config, the current-session message inspector and the safe thread factory. None of them is
      // wrapped with DoubleCheck.provider.
      this.provideInteractionServiceProvider = BaseServicesCoreModule_ProvideInteractionServiceFactory.create(module, (javax.inject.Provider) this.ionWrapperProvider, this.provideInteractionConfigProvider, (javax.inject.Provider) this.currentSessionRestMessageInspectorProvider, this.provideSafeThreadFactoryProvider);
      // Combines the interaction and operations services with the system info, interaction object
      // and session object.
      this.pelvitorInteractionNetworkingProvider = DoubleCheck.provider(InteractionComponentFactory.create(this.provideInteractionServiceProvider, this.provideInteractionOperationsServiceProvider, (javax.inject.Provider) this.clientSystemInfoProvider, (javax.inject.Provider) this.interactionObjectProvider, (javax.inject.Provider) this.sessionObjectProvider));
      // Wraps the interaction networking from the line above.
      this.pelvitorInteractionCallsProvider = DoubleCheck.provider(PelvitorInteractionCallsProviderFactory.create((javax.inject.Provider) this.pelvitorInteractionNetworkingProvider));
      this.provideExternalSessionTerminatedEventStreamProvider = DoubleCheck.provider(StreamsModule_ProvideExternalSessionTerminatedEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      this.provideInteractionClosingEventStreamProvider = DoubleCheck.provider(StreamsModule_ProvideInteractionClosingEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      this.provideChannelErrorEventStreamProvider = DoubleCheck.provider(StreamsModule_ProvideChannelErrorEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      this.provideVccClientSessionServiceProvider = BaseServicesCoreModule_ProvideVccClientSessionServiceFactory.create(module, (javax.inject.Provider) this.ionWrapperProvider, this.provideInteractionConfigProvider, (javax.inject.Provider) this.currentSessionRestMessageInspectorProvider, this.provideSafeThreadFactoryProvider);
      this.provideConfigurationServiceProvider = BaseServicesCoreModule_ProvideConfigurationServiceFactory.create(module, (javax.inject.Provider) this.ionWrapperProvider, this.provideInteractionConfigProvider, (javax.inject.Provider) this.currentSessionRestMessageInspectorProvider, this.provideSafeThreadFactoryProvider);
      // Built from the client session and configuration services assigned on the two lines above.
      this.pelvitorSessionInitializationNetworkingProvider = DoubleCheck.provider(SessionServiceFactory.create(this.provideVccClientSessionServiceProvider, this.provideInteractionConfigProvider, (javax.inject.Provider) this.clientSystemInfoProvider, (javax.inject.Provider) this.clientApplicationConfigurationProvider, this.provideConfigurationServiceProvider));
      this.provideOnScreenDebugEventStreamProvider = DoubleCheck.provider(StreamsModule_ProvideOnScreenDebugEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      // Built only from the debug stream on the line above.
      this.pelvitorScreenDebugManagerProvider = DoubleCheck.provider(PelvitorScreenDebugManager_Factory.create(this.provideOnScreenDebugEventStreamProvider));
      this.pelvitorSharedPrefsProvider = DoubleCheck.provider(PelvitorSharedPrefsProvider_Factory.create(this.provideContext$libcore_demoProdReleaseProvider));
      this.provideClientBanServiceProvider = BaseServicesCoreModule_ProvideClientBanServiceFactory.create(module, (javax.inject.Provider) this.ionWrapperProvider, this.provideInteractionConfigProvider, (javax.inject.Provider) this.currentSessionRestMessageInspectorProvider, this.provideSafeThreadFactoryProvider);
      this.provideCustomerBanEventStreamProvider = DoubleCheck.provider(StreamsModule_ProvideCustomerBanEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      // Built from the shared preferences, the ban service, the client operation service and the
      // ban stream.
      this.pelvitorCustomerBanProvider = DoubleCheck.provider(PelvitorCustomerBanFactory.create((javax.inject.Provider) this.pelvitorSharedPrefsProvider, this.provideClientBanServiceProvider, this.provideClientOperationServiceProvider, this.provideCustomerBanEventStreamProvider));
      this.provideSurveyOperationServiceProvider = BaseServicesCoreModule_ProvideSurveyOperationServiceFactory.create(module, (javax.inject.Provider) this.ionWrapperProvider, this.provideInteractionConfigProvider, (javax.inject.Provider) this.currentSessionRestMessageInspectorProvider, this.provideSafeThreadFactoryProvider);
      // Not wrapped with DoubleCheck.provider. Its only reader here is the survey management
      // component on the next line.
      this.demoEndingSurveyComponentProvider = EndingSurveyAvailability_Factory.create(this.provideSurveyOperationServiceProvider, (javax.inject.Provider) this.clientApplicationConfigurationProvider, this.provideInteractionConfigProvider, (javax.inject.Provider) this.interactionObjectProvider);
      // Takes the ending survey availability factory, not a cached value.
      this.pelviTorSurveyManagementComponentProvider = DoubleCheck.provider(PelviTorSurveyManagementComponentFactory.create(this.provideInteractionInitializedEventStreamProvider, this.provideInteractionTypeChangedEventStreamProvider, (javax.inject.Provider) this.demoEndingSurveyComponentProvider));
      this.provideCustomerSessionCallbackServiceProvider = BaseServicesCoreModule_ProvideCustomerSessionCallbackServiceFactory.create(module, (javax.inject.Provider) this.ionWrapperProvider, this.provideInteractionConfigProvider, (javax.inject.Provider) this.currentSessionRestMessageInspectorProvider, this.provideSafeThreadFactoryProvider);
      // Needs the callback service from the line above.
      this.pelvitorSessionCallbackComponentProvider = DoubleCheck.provider(PelvitorSessionCallbackComponentFactory.create((javax.inject.Provider) this.clientApplicationConfigurationProvider, this.provideCustomerSessionCallbackServiceProvider, (javax.inject.Provider) this.sessionObjectProvider, (javax.inject.Provider) this.interactionObjectProvider));
      // Built from ten providers, including the customer ban, the survey management and the
      // callback component.
      this.pelvitorSessionInitializerProvider = DoubleCheck.provider(PelvitorSessionInitializerFactory.create((javax.inject.Provider) this.sessionObjectProvider, (javax.inject.Provider) this.pelvitorSessionInitializationNetworkingProvider, (javax.inject.Provider) this.clientApplicationConfigurationProvider, this.provideTextResourcesProvider, (javax.inject.Provider) this.pelvitorWebRtcControllerProvider, (javax.inject.Provider) this.vp8ConfigurationProvider, (javax.inject.Provider) this.pelvitorScreenDebugManagerProvider, (javax.inject.Provider) this.pelvitorCustomerBanProvider, (javax.inject.Provider) this.pelviTorSurveyManagementComponentProvider, (javax.inject.Provider) this.pelvitorSessionCallbackComponentProvider));
      // Not cached. The technical verification component on the next line is its only reader.
      this.provideModelId$libcore_demoProdReleaseProvider = BaseCoreModule_ProvideModelId$libcore_demoProdReleaseFactory.create(module);
      this.pelvitorTechnicalVerificationComponentProvider = DoubleCheck.provider(PelvitorTechnicalVerificationComponentFactory.create(this.provideModelId$libcore_demoProdReleaseProvider, this.connectionInfoProvider, (javax.inject.Provider) this.pelvitorWebRtcControllerProvider, (javax.inject.Provider) this.clientApplicationConfigurationProvider, this.provideInteractionConfigProvider));
      // Both incoming media streams come from the media services controller assigned in
      // initialize.
      this.provideIncomingMediaAvailabilityAgentHostStream$libcore_demoProdReleaseProvider = DoubleCheck.provider(BaseCoreModule_ProvideIncomingMediaAvailabilityAgentHostStream$libcore_demoProdReleaseFactory.create(module, this.vccMediaServicesControllerProvider));
      this.provideIncomingMediaAvailabilityAgentGuestStream$libcore_demoProdReleaseProvider = DoubleCheck.provider(BaseCoreModule_ProvideIncomingMediaAvailabilityAgentGuestStream$libcore_demoProdReleaseFactory.create(module, this.vccMediaServicesControllerProvider));
      this.providePresentationEventStreamProvider = DoubleCheck.provider(StreamsModule_ProvidePresentationEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      this.provideInteractionTransferRequestedEventStreamProvider = DoubleCheck.provider(StreamsModule_ProvideInteractionTransferRequestedEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      // Built from five streams, including the two incoming media streams and the transfer request
      // stream.
      this.pelvitorInteractionMediaAvailabilityComponentProvider = DoubleCheck.provider(PelvitorInteractionMediaAvailabilityComponentFactory.create(this.provideIncomingMediaAvailabilityAgentHostStream$libcore_demoProdReleaseProvider, this.provideIncomingMediaAvailabilityAgentGuestStream$libcore_demoProdReleaseProvider, this.provideRoomActivePartiesCollectionChangedEventStreamProvider, this.providePresentationEventStreamProvider, this.provideInteractionTransferRequestedEventStreamProvider));
      this.provideTimeSynchronizationServiceProvider = BaseServicesCoreModule_ProvideTimeSynchronizationServiceFactory.create(module, (javax.inject.Provider) this.ionWrapperProvider, this.provideInteractionConfigProvider, (javax.inject.Provider) this.currentSessionRestMessageInspectorProvider, this.provideSafeThreadFactoryProvider);
      // Built from the time synchronization service and the interaction object.
      this.pelvitorTimeSynchronizerProvider = DoubleCheck.provider(PelvitorTimeSynchronizer_Factory.create(this.provideTimeSynchronizationServiceProvider, (javax.inject.Provider) this.interactionObjectProvider));
      this.provideCryptoKeysServiceProvider = BaseServicesCoreModule_ProvideCryptoKeysServiceFactory.create(module, (javax.inject.Provider) this.ionWrapperProvider, this.provideInteractionConfigProvider, (javax.inject.Provider) this.currentSessionRestMessageInspectorProvider, this.provideSafeThreadFactoryProvider);
      // Built from the crypto keys service and the interaction object.
      this.pelvitorCryptoKeyProvider = DoubleCheck.provider(PelvitorCryptoKeyProvider_Factory.create(this.provideCryptoKeysServiceProvider, (javax.inject.Provider) this.interactionObjectProvider));
      // Built from seven providers, including the window state controller and the application
      // navigator.
      this.pelvitorHoldControllerProvider = DoubleCheck.provider(PelvitorHoldController_Factory.create(this.provideInteractionInitializedEventStreamProvider, (javax.inject.Provider) this.interactionEventAggregatorProvider, this.vccMediaServicesControllerProvider, this.provideInteractionOperationsServiceProvider, (javax.inject.Provider) this.pelvitorClientWindowStateControllerProvider, (javax.inject.Provider) this.pelvitorInteractionStateProvider, (javax.inject.Provider) this.applicationNavigatorProvider));
      // Needs the hold controller from the line above.
      this.mediaStateProvider = DoubleCheck.provider(MediaStateProvider_Factory.create((javax.inject.Provider) this.interactionObjectProvider, this.provideConfigurationServiceProvider, this.vccMediaServicesControllerProvider, (javax.inject.Provider) this.interactionEventAggregatorProvider, this.connectionInfoProvider, (javax.inject.Provider) this.pelvitorHoldControllerProvider));
      this.provideParticipantsInfoServiceProvider = BaseServicesCoreModule_ProvideParticipantsInfoServiceFactory.create(module, (javax.inject.Provider) this.ionWrapperProvider, this.provideInteractionConfigProvider, (javax.inject.Provider) this.currentSessionRestMessageInspectorProvider, this.provideSafeThreadFactoryProvider);
      // Built from seven providers, including the media state from two lines above.
      this.interactionCallbackEventsProvider = DoubleCheck.provider(InteractionCallbackEventsProvider_Factory.create(this.provideDataContractSerializerProvider, (javax.inject.Provider) this.clientChannelFactoryProvider, (javax.inject.Provider) this.interactionEventAggregatorProvider, (javax.inject.Provider) this.mediaStateProvider, this.provideParticipantsInfoServiceProvider, (javax.inject.Provider) this.interactionChannelsMonitoringProvider, this.provideGsonProvider));
      this.provideNotifyRoutingResultEventStreamProvider = DoubleCheck.provider(StreamsModule_ProvideNotifyRoutingResultEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      // Built from the initialized stream, the room-parties stream and the participants service.
      this.pelvitorConferenceComponentProvider = DoubleCheck.provider(PelvitorConferenceComponentFactory.create(this.provideInteractionInitializedEventStreamProvider, this.provideRoomActivePartiesCollectionChangedEventStreamProvider, this.provideParticipantsInfoServiceProvider));
      this.provideParticipantInfoUpdatedEventStreamProvider = DoubleCheck.provider(StreamsModule_ProvideParticipantInfoUpdatedEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      this.provideCustomerAvatarsServiceProvider = BaseServicesCoreModule_ProvideCustomerAvatarsServiceFactory.create(module, (javax.inject.Provider) this.ionWrapperProvider, this.provideInteractionConfigProvider, (javax.inject.Provider) this.currentSessionRestMessageInspectorProvider, this.provideSafeThreadFactoryProvider);
      this.provideAvatarsServiceProvider = BaseServicesCoreModule_ProvideAvatarsServiceFactory.create(module, (javax.inject.Provider) this.ionWrapperProvider, this.provideInteractionConfigProvider, (javax.inject.Provider) this.currentSessionRestMessageInspectorProvider, this.provideSafeThreadFactoryProvider);
      // Combines the client operation, customer avatars and avatars services.
      this.pelvitorAvatarServiceProxyProvider = DoubleCheck.provider(PelvitorAvatarServiceProxy_Factory.create(this.provideClientOperationServiceProvider, this.provideCustomerAvatarsServiceProvider, this.provideAvatarsServiceProvider));
      // Built from eight providers, including the conference component and the avatar service
      // proxy.
      this.pelvitorAvatarProvider = DoubleCheck.provider(PelvitorAvatarProvider_Factory.create(this.provideNotifyRoutingResultEventStreamProvider, this.provideInteractionStateChangedEventStreamProvider, this.provideChangeInteractionTypeEventStreamProvider, (javax.inject.Provider) this.interactionObjectProvider, this.provideInteractionConfigProvider, (javax.inject.Provider) this.pelvitorConferenceComponentProvider, this.provideParticipantInfoUpdatedEventStreamProvider, (javax.inject.Provider) this.pelvitorAvatarServiceProxyProvider));
      // Built from nine providers, including the time synchronizer, the crypto keys and the avatar
      // provider.
      this.pelvitorInteractionMediaInitializerProvider = DoubleCheck.provider(PelvitorInteractionMediaInitializer_Factory.create((javax.inject.Provider) this.pelvitorTimeSynchronizerProvider, (javax.inject.Provider) this.pelvitorCryptoKeyProvider, (javax.inject.Provider) this.interactionCallbackEventsProvider, (javax.inject.Provider) this.pelvitorMediaChannelsAggregatorProvider, this.provideInteractionInitializedEventStreamProvider, this.vccMediaServicesControllerProvider, (javax.inject.Provider) this.pelvitorAvatarProvider, (javax.inject.Provider) this.mediaStateProvider, (javax.inject.Provider) this.vccStatisticsAggregatorProvider));
      this.provideInteractionBeginTransferEventStreamProvider = DoubleCheck.provider(StreamsModule_ProvideInteractionBeginTransferEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      // Built from ten providers, including the media availability component.
      this.pelvitorTransferControllerProvider = DoubleCheck.provider(PelvitorTransferControllerFactory.create(this.provideInteractionOperationsServiceProvider, this.vccMediaServicesControllerProvider, this.provideInteractionTransferRequestedEventStreamProvider, this.provideInteractionBeginTransferEventStreamProvider, this.provideInteractionInitializedEventStreamProvider, (javax.inject.Provider) this.interactionObjectProvider, (javax.inject.Provider) this.pelvitorInteractionStateProvider, (javax.inject.Provider) this.pelvitorInteractionTypeProvider, (javax.inject.Provider) this.pelvitorInteractionMediaAvailabilityComponentProvider, (javax.inject.Provider) this.applicationNavigatorProvider));
      // Built from the presentation stream, the annotation presenter, media availability and the
      // media services controller.
      this.pelvitorPresentationControllerProvider = DoubleCheck.provider(PelvitorPresentationController_Factory.create(this.providePresentationEventStreamProvider, (javax.inject.Provider) this.annotationPresenterProvider, (javax.inject.Provider) this.pelvitorInteractionMediaAvailabilityComponentProvider, this.vccMediaServicesControllerProvider));
      this.provideClientScreenSharingStartEventStreamProvider = DoubleCheck.provider(StreamsModule_ProvideClientScreenSharingStartEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      // Cached over the instance from RemoteVideoRendererProvider.getInstance().
      this.vccVideoRendererProvider = DoubleCheck.provider(RemoteVideoRendererProvider.getInstance());
      // Not wrapped with DoubleCheck.provider. Both the video component and the accessibility-enabled
      // flag take this provider, so it must precede both.
      this.accessibilityProvider = AccessibilityProvider_Factory.create(this.provideContext$libcore_demoProdReleaseProvider, this.provideTextResourcesProvider);
      // Built from seven providers. It needs the remote and preview renderers and the
      // accessibility factory above.
      this.pelvitorVideoComponentProvider = DoubleCheck.provider(WebRtcSessionFactory.create((javax.inject.Provider) this.pelvitorWebRtcControllerProvider, (javax.inject.Provider) this.vccVideoRendererProvider, (javax.inject.Provider) this.videoPreviewRendererProvider, this.vccMediaServicesControllerProvider, (javax.inject.Provider) this.pelvitorWebRtcPresenterProvider, (javax.inject.Provider) this.pelvitorWebRtcObjectProvider, (javax.inject.Provider) this.accessibilityProvider));
      // Needs the video component from the line above.
      this.pelvitorPresentationChatControllerProvider = DoubleCheck.provider(PelvitorPresentationChatController_Factory.create(this.provideClientScreenSharingStartEventStreamProvider, (javax.inject.Provider) this.pelvitorWebRtcSignallingProvider, (javax.inject.Provider) this.pelvitorWebRtcTurnUrlManagerProvider, (javax.inject.Provider) this.pelvitorVideoComponentProvider, (javax.inject.Provider) this.interactionObjectProvider));
      // Built only from the configuration service.
      this.pelvitorOutOfWorkingHoursStateProvider = DoubleCheck.provider(ConfigurationServiceFactory.create(this.provideConfigurationServiceProvider));
      this.provideMivoZaEventStreamProvider = DoubleCheck.provider(StreamsModule_ProvideMivoZaEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      this.provideMivoZaStartRequestEventStreamProvider = DoubleCheck.provider(StreamsModule_ProvideMivoZaStartRequestEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      // Built from both MivoZa streams, the navigator, the client operation service and the media
      // provider.
      this.pelvitorOLPComponentProvider = DoubleCheck.provider(PelvitorOLPComponentFactory.create(this.provideMivoZaEventStreamProvider, this.provideMivoZaStartRequestEventStreamProvider, (javax.inject.Provider) this.pelvitorInteractionNavigatorProvider, this.provideClientOperationServiceProvider, this.provideVccMediaProvider));
      this.provideKnowYourCustomerEventStreamProvider = DoubleCheck.provider(StreamsModule_ProvideKnowYourCustomerEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      // No inputs.
      this.pelvitorKycListenerHandlerProvider = DoubleCheck.provider(EventBusImpl_Factory.create());
      this.provideKnowYourCustomerServiceProvider = BaseServicesCoreModule_ProvideKnowYourCustomerServiceFactory.create(module, (javax.inject.Provider) this.ionWrapperProvider, this.provideInteractionConfigProvider, (javax.inject.Provider) this.currentSessionRestMessageInspectorProvider, this.provideSafeThreadFactoryProvider);
      // Uses newInstance rather than create, with the KYC stream, the event bus, the KYC service,
      // the navigator and Gson.
      this.pelvitorKycComponentProvider = DoubleCheck.provider(PelvitorKycComponentFactory.newInstance(this.provideKnowYourCustomerEventStreamProvider, (javax.inject.Provider) this.pelvitorKycListenerHandlerProvider, this.provideKnowYourCustomerServiceProvider, (javax.inject.Provider) this.pelvitorInteractionNavigatorProvider, this.provideGsonProvider));
      this.provideClientScreenSharingEventStreamProvider = DoubleCheck.provider(StreamsModule_ProvideClientScreenSharingEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      this.provideRevokeStartClientScreenSharingEventStreamProvider = DoubleCheck.provider(StreamsModule_ProvideRevokeStartClientScreenSharingEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      // Not wrapped with DoubleCheck.provider. The external communication API on the next line is
      // built from it.
      this.pelvitorAndroidBroadcastManagerWrapperProvider = CommunicationConfigApiFactory.create(this.provideContext$libcore_demoProdReleaseProvider, (javax.inject.Provider) this.clientApplicationConfigurationProvider);
      // Not wrapped with DoubleCheck.
      this.pelvitorDefaultExternalAppCommunicationApiProvider = PelvitorDefaultExternalAppCommunicationApiFactory.create((javax.inject.Provider) this.pelvitorAndroidBroadcastManagerWrapperProvider);
      this.provideClientScreenSharingServiceProvider = BaseServicesCoreModule_ProvideClientScreenSharingServiceFactory.create(module, (javax.inject.Provider) this.ionWrapperProvider, this.provideInteractionConfigProvider, (javax.inject.Provider) this.currentSessionRestMessageInspectorProvider, this.provideSafeThreadFactoryProvider);
      // Built from twelve providers. It needs the external communication API and the video
      // component assigned above.
      this.pelvitorScreenSharingComponentProvider = DoubleCheck.provider(PelvitorScreenSharingComponentFactory.create(this.provideClientScreenSharingEventStreamProvider, this.provideRevokeStartClientScreenSharingEventStreamProvider, (javax.inject.Provider) this.pelvitorDefaultExternalAppCommunicationApiProvider, (javax.inject.Provider) this.pelvitorVideoComponentProvider, (javax.inject.Provider) this.pelvitorScreenSharingCapturerProvider, this.provideOnScreenDebugEventStreamProvider, this.provideClientScreenSharingServiceProvider, (javax.inject.Provider) this.pelvitorClientWindowStateControllerProvider, this.provideInteractionClosingEventStreamProvider, this.provideInteractionStateChangedEventStreamProvider, (javax.inject.Provider) this.pelvitorWebRtcSenderCreatorProvider, (javax.inject.Provider) this.interactionObjectProvider));
      this.provideBraviNoSwitchEventStreamProvider = DoubleCheck.provider(StreamsModule_ProvideBraviNoSwitchEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      this.provideBraviNoStateEventStreamProvider = DoubleCheck.provider(StreamsModule_ProvideBraviNoStateEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      this.provideBraviNoServiceProvider = BaseServicesCoreModule_ProvideBraviNoServiceFactory.create(module, (javax.inject.Provider) this.ionWrapperProvider, this.provideInteractionConfigProvider, (javax.inject.Provider) this.currentSessionRestMessageInspectorProvider, this.provideSafeThreadFactoryProvider);
      // Built from the two BraviNo streams, its service and the configuration.
      this.pelvitorBraviNoComponentProvider = DoubleCheck.provider(PelvitorBraviNoComponent_Factory.create(this.provideBraviNoSwitchEventStreamProvider, this.provideBraviNoStateEventStreamProvider, this.provideBraviNoServiceProvider, (javax.inject.Provider) this.clientApplicationConfigurationProvider));
      this.provideMisaVioCustomerServiceProvider = BaseServicesCoreModule_ProvideMisaVioCustomerServiceFactory.create(module, (javax.inject.Provider) this.ionWrapperProvider, this.provideInteractionConfigProvider, (javax.inject.Provider) this.currentSessionRestMessageInspectorProvider, this.provideSafeThreadFactoryProvider);
      // Built from the MisaVio customer service and the text resources.
      this.pelviTorMeetingInfoProvider = DoubleCheck.provider(MeetingProviderFactory.create(this.provideMisaVioCustomerServiceProvider, this.provideTextResourcesProvider));
      // Built from twenty-nine providers, so it comes after all of them in this pass.
      this.pelvitorInteractionInitializerProvider = DoubleCheck.provider(PelvitorInteractionInitializerFactory.create((javax.inject.Provider) this.provideInitializationState$libcore_demoProdReleaseProvider, (javax.inject.Provider) this.pelvitorInteractionStateProvider, (javax.inject.Provider) this.pelvitorInteractionTypeProvider, (javax.inject.Provider) this.pelvitorTechnicalVerificationComponentProvider, (javax.inject.Provider) this.pelvitorInteractionMediaAvailabilityComponentProvider, (javax.inject.Provider) this.pelvitorInteractionMediaInitializerProvider, (javax.inject.Provider) this.clientApplicationConfigurationProvider, (javax.inject.Provider) this.pelvitorInteractionCallsProvider, (javax.inject.Provider) this.provideInteractionStateChangedEventStreamProvider, (javax.inject.Provider) this.pelvitorUserInteractorProvider, (javax.inject.Provider) this.interactionObjectProvider, (javax.inject.Provider) this.provideClientOperationServiceProvider, (javax.inject.Provider) this.pelvitorHoldControllerProvider, (javax.inject.Provider) this.pelvitorUpgradeControllerProvider, (javax.inject.Provider) this.pelvitorTransferControllerProvider, (javax.inject.Provider) this.pelvitorPresentationControllerProvider, (javax.inject.Provider) this.pelvitorPresentationChatControllerProvider, (javax.inject.Provider) this.pelvitorConferenceComponentProvider, (javax.inject.Provider) this.pelvitorOutOfWorkingHoursStateProvider, (javax.inject.Provider) this.pelvitorOLPComponentProvider, (javax.inject.Provider) this.pelvitorKycComponentProvider, (javax.inject.Provider) this.applicationNavigatorProvider, (javax.inject.Provider) this.pelvitorSessionProvider, (javax.inject.Provider) this.pelvitorScreenSharingComponentProvider, (javax.inject.Provider) this.pelvitorSessionCallbackComponentProvider, (javax.inject.Provider) this.pelvitorBraviNoComponentProvider, (javax.inject.Provider) this.provideInteractionConfigProvider, (javax.inject.Provider) this.pelviTorMeetingInfoProvider, (javax.inject.Provider) this.interactionEventAggregatorProvider));
      this.provideResources$libcore_demoProdReleaseProvider = DoubleCheck.provider(BaseCoreModule_ProvideResources$libcore_demoProdReleaseFactory.create(module, this.provideContext$libcore_demoProdReleaseProvider));
      // Built from eight providers, including the working hours state and the meeting info.
      this.pelvitorInitializingErrorComponentProvider = DoubleCheck.provider(InitializingErrorPublisher_Factory.create(this.provideTextResourcesProvider, this.provideResources$libcore_demoProdReleaseProvider, this.provideContext$libcore_demoProdReleaseProvider, (javax.inject.Provider) this.pelvitorOutOfWorkingHoursStateProvider, (javax.inject.Provider) this.interactionObjectProvider, (javax.inject.Provider) this.clientApplicationConfigurationProvider, (javax.inject.Provider) this.pelvitorInteractionTypeProvider, (javax.inject.Provider) this.pelviTorMeetingInfoProvider));
      // Not cached.
      this.provideCoreFactory$libcore_demoProdReleaseProvider = BaseCoreModule_ProvideCoreFactory$libcore_demoProdReleaseFactory.create(module);
      // Not cached and derived from the core factory.
      this.provideIsDateSeparatorEnabled$libcore_demoProdReleaseProvider = BaseCoreModule_ProvideIsDateSeparatorEnabled$libcore_demoProdReleaseFactory.create(module, this.provideCoreFactory$libcore_demoProdReleaseProvider);
      // Not cached and built from the accessibility factory.
      this.provideIsAccessibilityEnabled$libcore_demoProdReleaseProvider = StreamsModule_ProvideIsAccessibilityEnabled$libcore_demoProdReleaseFactory.create(streamsModule, (javax.inject.Provider) this.accessibilityProvider);
      // Built from the two flags on the lines above.
      this.pelvitorChatMessagesListProvider = DoubleCheck.provider(PelvitorChatMessagesListFactory.create(this.provideIsDateSeparatorEnabled$libcore_demoProdReleaseProvider, this.provideIsAccessibilityEnabled$libcore_demoProdReleaseProvider));
      // Cached.
      this.richContentParserProvider = DoubleCheck.provider(SerializerFactory.create(this.provideDataContractSerializerProvider));
      // Not cached.
      this.pelvitorChatMessageMapperProvider = ChatMessageMapperImplFactory.create((javax.inject.Provider) this.richContentParserProvider);
      // Built only from the event aggregator.
      this.pelviTorFilesReceivingComponentProvider = DoubleCheck.provider(PelviTorFilesReceivingComponentFactory.create((javax.inject.Provider) this.interactionEventAggregatorProvider));
      this.provideFileUploadServiceProvider = BaseServicesCoreModule_ProvideFileUploadServiceFactory.create(module, (javax.inject.Provider) this.ionWrapperProvider, this.provideInteractionConfigProvider, (javax.inject.Provider) this.currentSessionRestMessageInspectorProvider, this.provideSafeThreadFactoryProvider);
      this.provideMivoZaServiceProvider = BaseServicesCoreModule_ProvideMivoZaServiceFactory.create(module, (javax.inject.Provider) this.ionWrapperProvider, this.provideInteractionConfigProvider, (javax.inject.Provider) this.currentSessionRestMessageInspectorProvider, this.provideSafeThreadFactoryProvider);
      // Receives the event aggregator in two parameter slots.
      this.vccCobrowsingFileUploadManagerProvider = DoubleCheck.provider(VccCobrowsingFileUploadManager_Factory.create(this.provideFilesDirProvider, (javax.inject.Provider) this.interactionEventAggregatorProvider, (javax.inject.Provider) this.interactionEventAggregatorProvider, this.provideInteractionClosingEventStreamProvider, this.provideFileUploadServiceProvider, this.provideMivoZaServiceProvider));
      // Built from the event aggregator and the cobrowsing upload manager.
      this.pelviTorFilesSendingComponentProvider = DoubleCheck.provider(PelviTorFilesSendingComponentFactory.create((javax.inject.Provider) this.interactionEventAggregatorProvider, this.vccCobrowsingFileUploadManagerProvider));
      this.provideCustomerFileDownloadServiceProvider = BaseServicesCoreModule_ProvideCustomerFileDownloadServiceFactory.create(module, (javax.inject.Provider) this.ionWrapperProvider, this.provideInteractionConfigProvider, (javax.inject.Provider) this.currentSessionRestMessageInspectorProvider, this.provideSafeThreadFactoryProvider);
      // Needs both file components, the closing stream, the download service and the time
      // provider.
      this.pelviTorFilesManagerProvider = DoubleCheck.provider(PelviTorFilesManager_Factory.create((javax.inject.Provider) this.pelviTorFilesReceivingComponentProvider, (javax.inject.Provider) this.pelviTorFilesSendingComponentProvider, this.provideInteractionClosingEventStreamProvider, this.provideCustomerFileDownloadServiceProvider, (javax.inject.Provider) this.timeProvider));
      // Not wrapped with DoubleCheck.provider. The file receiving helper on the next line is built
      // from it together with the download service.
      this.previewCacheManagerProvider = PreviewCacheManagerFactory.create(this.provideContext$libcore_demoProdReleaseProvider);
      // Combines the preview cache, the download service and the client operation service.
      this.pelvitorChatPreviewFileRepositoryProvider = DoubleCheck.provider(FileReceivingHelperFactory.create(this.previewCacheManagerProvider, this.provideCustomerFileDownloadServiceProvider, this.provideClientOperationServiceProvider));
    }


    /**
     * Third pass: chat history and survey, session flows, the flow controller, audio, termination,
     * ads, interactors and the remaining streams. Its coreModule parameter shadows the field of
     * the same name but refers to the same object.
     */
    private void initialize3(final CoreModule coreModule,
        final StreamsModule streamsModule) {
      // The hyperlink service field is assigned inline, and the previewCacheManagerProvider set at
      // the end of initialize2 is passed in.
      this.provideChatLinkPreviewRepositoryProvider = dagger.internal.DoubleCheck.provider(BaseCoreModule_ProvideChatLinkPreviewRepositoryFactory.create(coreModule, provideHyperLinkWithImageOperationServiceProvider = BaseServicesCoreModule_ProvideHyperLinkWithImageOperationServiceFactory.create(coreModule, (javax.inject.Provider) ionWrapperProvider, provideInteractionConfigProvider, (javax.inject.Provider) currentSessionRestMessageInspectorProvider, this.provideSafeThreadFactoryProvider), previewCacheManagerProvider));
      this.linkFinderProvider = dagger.internal.DoubleCheck.provider(LinkFinder_Factory.create());
      // Not cached. Chat history, chat receiving and the chat component take this factory.
      this.provideCustomerChatServiceProvider = BaseServicesCoreModule_ProvideCustomerChatServiceFactory.create(coreModule, (javax.inject.Provider) ionWrapperProvider, provideInteractionConfigProvider, (javax.inject.Provider) currentSessionRestMessageInspectorProvider, this.provideSafeThreadFactoryProvider);
      // Built from twelve providers, including the preview file repository and the chat link
      // preview repository.
      this.pelvitorChatHistoryProvider = dagger.internal.DoubleCheck.provider(com.zennotor.vcc.android.components.chat.history.PelvitorChatHistoryFactory.create((javax.inject.Provider) pelvitorChatMessagesListProvider, (javax.inject.Provider) pelvitorChatMessageMapperProvider, (javax.inject.Provider) pelviTorFilesManagerProvider, (javax.inject.Provider) pelvitorChatPreviewFileRepositoryProvider, provideChatLinkPreviewRepositoryProvider, linkFinderProvider, (javax.inject.Provider) clientApplicationConfigurationProvider, provideCustomerChatServiceProvider, provideIsDateSeparatorEnabled$libcore_demoProdReleaseProvider, (javax.inject.Provider) timeProvider, (javax.inject.Provider) pelvitorAvatarProvider, (javax.inject.Provider) pelvitorSessionProvider));
      // Not cached and derived from the core factory.
      this.provideIsMultisessionCheckedInChat$libcore_demoProdReleaseProvider = BaseCoreModule_ProvideIsMultisessionCheckedInChat$libcore_demoProdReleaseFactory.create(coreModule, provideCoreFactory$libcore_demoProdReleaseProvider);
      this.provideDisplaySurveyEventStreamProvider = dagger.internal.DoubleCheck.provider(StreamsModule_ProvideDisplaySurveyEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      // Built from six providers, including the messages list and the session provider.
      this.pelviTorChatSurveyComponentProvider = dagger.internal.DoubleCheck.provider(com.zennotor.vcc.android.components.survey.chat.PelviTorChatSurveyComponentFactory.create(provideDisplaySurveyEventStreamProvider, (javax.inject.Provider) clientApplicationConfigurationProvider, provideSurveyOperationServiceProvider, (javax.inject.Provider) pelvitorChatMessagesListProvider, timeProvider, (javax.inject.Provider) pelvitorSessionProvider));
      // Not wrapped with DoubleCheck.
      this.pelvitorSupplementarySessionResourcesProvider = ResourcesProviderFactory.create((javax.inject.Provider) pelvitorOutOfWorkingHoursStateProvider, (javax.inject.Provider) pelvitorChatHistoryProvider, (javax.inject.Provider) sessionObjectProvider, (javax.inject.Provider) pelviTorChatSurveyComponentProvider, (javax.inject.Provider) pelviTorMeetingInfoProvider, provideInteractionConfigProvider);
      // Each of the next three session flows takes the supplementary resources factory.
      this.continuousChatSessionFlowProvider = ControllerFactory.of((javax.inject.Provider) pelvitorSupplementarySessionResourcesProvider);
      this.continuousChatAVSessionFlowProvider = ServiceFactory.of((javax.inject.Provider) pelvitorSupplementarySessionResourcesProvider);
      this.noWaitingChatSessionFlowProvider = HandlerFactory.of((javax.inject.Provider) pelvitorSupplementarySessionResourcesProvider);
      // Combines the three session flows from the lines above.
      this.pelvitorSessionFlowProvider = dagger.internal.DoubleCheck.provider(com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowFactory.create(continuousChatSessionFlowProvider, continuousChatAVSessionFlowProvider, noWaitingChatSessionFlowProvider));
      // Built from eighteen providers, including the session and interaction initializers.
      this.pelvitorInitializingFlowControllerProvider = dagger.internal.DoubleCheck.provider(com.zennotor.vcc.android.components.initializing.flowcontrol.PelvitorInitializingFlowControllerFactory.create(provideInitializationState$libcore_demoProdReleaseProvider, (javax.inject.Provider) pelvitorSessionInitializerProvider, (javax.inject.Provider) pelvitorInteractionInitializerProvider, (javax.inject.Provider) this.pelvitorInteractionCallsProvider, (javax.inject.Provider) pelvitorInitializingErrorComponentProvider, (javax.inject.Provider) pelvitorInteractionTypeProvider, (javax.inject.Provider) pelvitorUserInteractorProvider, (javax.inject.Provider) applicationNavigatorProvider, (javax.inject.Provider) pelvitorSessionProvider, (javax.inject.Provider) pelvitorChatHistoryProvider, provideIsMultisessionCheckedInChat$libcore_demoProdReleaseProvider, (javax.inject.Provider) pelvitorSessionFlowProvider, (javax.inject.Provider) pelvitorDefaultExternalAppCommunicationApiProvider, (javax.inject.Provider) this.interactionObjectProvider, (javax.inject.Provider) this.interactionEventAggregatorProvider, interactionStatsAggregatorProvider, (javax.inject.Provider) clientApplicationConfigurationProvider, (javax.inject.Provider) pelvitorOutOfWorkingHoursStateProvider));
      this.mediaStreamingAggregatorProvider = dagger.internal.DoubleCheck.provider(MediaStreamingAggregator_Factory.create());
      // Built from the AudioManager and the interaction object.
      this.pelviTorAudioFocusProvider = dagger.internal.DoubleCheck.provider(AudioInteractionFactory.create(provideAudioManager$libcore_demoProdReleaseProvider, (javax.inject.Provider) this.interactionObjectProvider));
      this.pelviTorAudioSinkProvider = dagger.internal.DoubleCheck.provider(PelviTorAudioSinkFactory.create(provideAudioManager$libcore_demoProdReleaseProvider));
      // Built from the media services controller, the audio focus manager and the audio sink.
      this.pelviTorAudioComponentProvider = dagger.internal.DoubleCheck.provider(AudioSessionImpl_Factory.create(vccMediaServicesControllerProvider, (javax.inject.Provider) pelviTorAudioFocusProvider, (javax.inject.Provider) pelviTorAudioSinkProvider));
      // Built from eight providers, including the audio component from the line above.
      this.pelvitorInteractionMediaTerminatorProvider = dagger.internal.DoubleCheck.provider(com.zennotor.vcc.android.interaction.mediacontrol.PelvitorMediaControl_Factory.create((javax.inject.Provider) interactionCallbackEventsProvider, vccMediaServicesControllerProvider, (javax.inject.Provider) mediaStreamingAggregatorProvider, (javax.inject.Provider) pelvitorMediaChannelsAggregatorProvider, (javax.inject.Provider) interactionChannelsMonitoringProvider, (javax.inject.Provider) pelvitorWebRtcControllerProvider, (javax.inject.Provider) pelviTorAudioComponentProvider, (javax.inject.Provider) pelvitorScreenDebugManagerProvider));
      this.provideCustomerPartyInitializedEventStreamProvider = dagger.internal.DoubleCheck.provider(StreamsModule_ProvideCustomerPartyInitializedEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      // Built from eleven providers, including the flow controller.
      this.pelvitorInitializingComponentProvider = dagger.internal.DoubleCheck.provider(com.zennotor.vcc.android.components.initializing.PelvitorInitializingComponentFactory.create((javax.inject.Provider) pelvitorInitializingFlowControllerProvider, provideInitializationState$libcore_demoProdReleaseProvider, (javax.inject.Provider) pelvitorInteractionStateProvider, provideInteractionClosingEventStreamProvider, provideCustomerPartyInitializedEventStreamProvider, (javax.inject.Provider) this.interactionEventAggregatorProvider, provideNotifyRoutingResultEventStreamProvider, provideInteractionInitializedEventStreamProvider, (javax.inject.Provider) pelvitorInteractionMediaAvailabilityComponentProvider, (javax.inject.Provider) pelvitorInitializingErrorComponentProvider, (javax.inject.Provider) this.interactionObjectProvider));
      // Not wrapped with DoubleCheck.
      this.pelvitorNotificationSoundProvider = com.zennotor.vcc.android.components.sound.PelvitorNotificationSoundFactory.create(provideContext$libcore_demoProdReleaseProvider, (javax.inject.Provider) clientApplicationConfigurationProvider);
      this.provideIsWcagNewMessageReceivedAnnouncementEnabled$libcore_demoProdReleaseProvider = BaseCoreModule_ProvideIsWcagNewMessageReceivedAnnouncementEnabled$libcore_demoProdReleaseFactory.create(coreModule, provideCoreFactory$libcore_demoProdReleaseProvider);
      // Built from nineteen providers, including the notification sound and the WCAG flag.
      this.pelvitorChatReceivingComponentProvider = dagger.internal.DoubleCheck.provider(com.zennotor.vcc.android.components.chat.receiving.PelvitorChatReceivingComponentFactory.create(provideContext$libcore_demoProdReleaseProvider, (javax.inject.Provider) pelvitorChatMessagesListProvider, (javax.inject.Provider) pelvitorChatMessageMapperProvider, (javax.inject.Provider) pelviTorFilesReceivingComponentProvider, (javax.inject.Provider) pelvitorChatPreviewFileRepositoryProvider, (javax.inject.Provider) pelviTorChatSurveyComponentProvider, (javax.inject.Provider) this.interactionEventAggregatorProvider, provideTextResourcesProvider, (javax.inject.Provider) this.interactionObjectProvider, provideCustomerChatServiceProvider, provideChatLinkPreviewRepositoryProvider, linkFinderProvider, (javax.inject.Provider) clientApplicationConfigurationProvider, (javax.inject.Provider) pelvitorConferenceComponentProvider, (javax.inject.Provider) pelviTorFilesManagerProvider, (javax.inject.Provider) pelvitorChatHistoryProvider, (javax.inject.Provider) pelvitorClientWindowStateControllerProvider, (javax.inject.Provider) pelvitorNotificationSoundProvider, provideIsWcagNewMessageReceivedAnnouncementEnabled$libcore_demoProdReleaseProvider));
      // Not cached. Chat sending is its only reader among the bindings.
      this.provideChatServiceProvider = BaseServicesCoreModule_ProvideChatServiceFactory.create(coreModule, (javax.inject.Provider) ionWrapperProvider, provideInteractionConfigProvider, (javax.inject.Provider) currentSessionRestMessageInspectorProvider, this.provideSafeThreadFactoryProvider);
      this.provideContentResolverProvider = dagger.internal.DoubleCheck.provider(BaseCoreModule_ProvideContentResolverFactory.create(coreModule, provideContext$libcore_demoProdReleaseProvider));
      this.provideConsultantFileEventStreamProvider = dagger.internal.DoubleCheck.provider(StreamsModule_ProvideConsultantFileEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      // Built from seven providers. The event aggregator fills two slots.
      this.pelvitorCustomerFileManagerProvider = dagger.internal.DoubleCheck.provider(com.zennotor.vcc.business.customerfile.PelvitorCustomerFileManager_Factory.create(this.provideContentResolverProvider, provideConsultantFileEventStreamProvider, (javax.inject.Provider) this.interactionEventAggregatorProvider, (javax.inject.Provider) this.interactionEventAggregatorProvider, (javax.inject.Provider) this.interactionObjectProvider, vccCobrowsingFileUploadManagerProvider, (javax.inject.Provider) clientApplicationConfigurationProvider));
      this.provideConnectivityProvider$libcore_demoProdReleaseProvider = dagger.internal.DoubleCheck.provider(BaseCoreModule_ProvideConnectivityProvider$libcore_demoProdReleaseFactory.create(coreModule));
      this.provideCheckPendingMessagesEventStreamProvider = dagger.internal.DoubleCheck.provider(StreamsModule_ProvideCheckPendingMessagesEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      // Built from fifteen providers. The event aggregator fills two slots.
      this.pelvitorChatSendingComponentProvider = dagger.internal.DoubleCheck.provider(com.zennotor.vcc.android.components.chat.sending.PelvitorChatSendingComponentFactory.create((javax.inject.Provider) this.interactionEventAggregatorProvider, (javax.inject.Provider) pelvitorChatMessagesListProvider, (javax.inject.Provider) pelvitorChatMessageMapperProvider, (javax.inject.Provider) pelviTorFilesSendingComponentProvider, provideChatServiceProvider, provideTextResourcesProvider, (javax.inject.Provider) pelvitorCustomerFileManagerProvider, (javax.inject.Provider) this.interactionObjectProvider, (javax.inject.Provider) pelvitorInitializingComponentProvider, (javax.inject.Provider) pelviTorChatSurveyComponentProvider, timeProvider, provideConnectivityProvider$libcore_demoProdReleaseProvider, (javax.inject.Provider) this.interactionEventAggregatorProvider, provideCheckPendingMessagesEventStreamProvider, (javax.inject.Provider) pelvitorAvatarProvider));
      // Built from ten providers, including the receiving and sending components.
      this.pelvitorChatComponentProvider = dagger.internal.DoubleCheck.provider(com.zennotor.vcc.android.components.chat.PelvitorChatComponentFactory.create((javax.inject.Provider) pelvitorChatMessagesListProvider, (javax.inject.Provider) pelvitorChatHistoryProvider, (javax.inject.Provider) this.interactionObjectProvider, (javax.inject.Provider) pelvitorOutOfWorkingHoursStateProvider, provideIsDateSeparatorEnabled$libcore_demoProdReleaseProvider, provideCustomerChatServiceProvider, (javax.inject.Provider) pelvitorChatReceivingComponentProvider, (javax.inject.Provider) pelvitorChatSendingComponentProvider, (javax.inject.Provider) pelvitorConferenceComponentProvider, provideTextResourcesProvider));
      // Not cached.
      this.provideInteractionStateStream$libcore_demoProdReleaseProvider = BaseCoreModule_ProvideInteractionStateStream$libcore_demoProdReleaseFactory.create(coreModule, (javax.inject.Provider) pelvitorInteractionStateProvider);
      // Built from nine providers, including the chat component.
      this.chatInactivityMonitorProvider = dagger.internal.DoubleCheck.provider(com.zennotor.vcc.android.components.inactivity.ChatInactivityMonitorFactory.create((javax.inject.Provider) this.interactionObjectProvider, (javax.inject.Provider) clientApplicationConfigurationProvider, (javax.inject.Provider) pelvitorChatComponentProvider, this.provideClientOperationServiceProvider, provideInteractionStateStream$libcore_demoProdReleaseProvider, (javax.inject.Provider) timeProvider, (javax.inject.Provider) pelvitorSessionProvider, (javax.inject.Provider) pelvitorLifecycleAppStateComponentProvider, (javax.inject.Provider) pelvitorScreenSharingComponentProvider));
      // Not wrapped with DoubleCheck.
      this.pelvitorSessionTerminatorProvider = com.zennotor.vcc.android.components.initializing.flowcontrol.session.PelvitorSessionTerminatorFactory.create(provideVccClientSessionServiceProvider, sessionObjectProvider, provideInitializationState$libcore_demoProdReleaseProvider, (javax.inject.Provider) pelvitorChatMessagesListProvider, (javax.inject.Provider) pelviTorSurveyManagementComponentProvider, (javax.inject.Provider) pelvitorNotificationSoundProvider, (javax.inject.Provider) pelvitorSessionCallbackComponentProvider);
      // Built from thirty-three providers. The event aggregator fills two slots.
      this.pelvitorInteractionTerminatorProvider = dagger.internal.DoubleCheck.provider(com.zennotor.vcc.android.components.interaction.closing.PelvitorInteractionTerminatorFactory.create((javax.inject.Provider) this.pelvitorInteractionCallsProvider, (javax.inject.Provider) this.interactionObjectProvider, this.provideSafeThreadFactoryProvider, (javax.inject.Provider) this.interactionEventAggregatorProvider, provideExternalSessionTerminatedEventStreamProvider, provideInteractionClosingEventStreamProvider, provideChannelErrorEventStreamProvider, provideInitializationState$libcore_demoProdReleaseProvider, (javax.inject.Provider) pelvitorInteractionStateProvider, (javax.inject.Provider) pelvitorInteractionTypeProvider, (javax.inject.Provider) pelvitorInitializingFlowControllerProvider, (javax.inject.Provider) pelvitorInteractionMediaTerminatorProvider, (javax.inject.Provider) sessionObjectProvider, (javax.inject.Provider) applicationNavigatorProvider, (javax.inject.Provider) pelvitorHoldControllerProvider, (javax.inject.Provider) pelvitorUpgradeControllerProvider, (javax.inject.Provider) pelvitorTransferControllerProvider, (javax.inject.Provider) pelvitorPresentationControllerProvider, (javax.inject.Provider) pelvitorPresentationChatControllerProvider, (javax.inject.Provider) pelvitorConferenceComponentProvider, (javax.inject.Provider) pelvitorInitializingComponentProvider, previewCacheManagerProvider, (javax.inject.Provider) chatInactivityMonitorProvider, (javax.inject.Provider) pelvitorOLPComponentProvider, (javax.inject.Provider) pelvitorKycComponentProvider, (javax.inject.Provider) pelvitorSessionProvider, (javax.inject.Provider) pelvitorSessionTerminatorProvider, (javax.inject.Provider) pelvitorDefaultExternalAppCommunicationApiProvider, (javax.inject.Provider) pelvitorScreenSharingComponentProvider, (javax.inject.Provider) pelvitorSessionCallbackComponentProvider, (javax.inject.Provider) pelvitorBraviNoComponentProvider, this.interactionEventAggregatorProvider, interactionStatsAggregatorProvider));
      // Built from eleven providers, including the terminators.
      this.provideUserExitActionsController$libcore_demoProdReleaseProvider = dagger.internal.DoubleCheck.provider(BaseCoreModule_ProvideUserExitActionsController$libcore_demoProdReleaseFactory.create(coreModule, (javax.inject.Provider) clientApplicationConfigurationProvider, (javax.inject.Provider) this.pelvitorInteractionNavigatorProvider, (javax.inject.Provider) applicationNavigatorProvider, (javax.inject.Provider) pelvitorSessionProvider, (javax.inject.Provider) pelvitorInteractionTerminatorProvider, (javax.inject.Provider) pelvitorInteractionStateProvider, this.interactionObjectProvider, (javax.inject.Provider) pelvitorSessionTerminatorProvider, (javax.inject.Provider) pelvitorInteractionMediaTerminatorProvider, (javax.inject.Provider) pelvitorDefaultExternalAppCommunicationApiProvider));
      this.provideVibrator$libcore_demoProdReleaseProvider = dagger.internal.DoubleCheck.provider(BaseCoreModule_ProvideVibrator$libcore_demoProdReleaseFactory.create(coreModule, provideContext$libcore_demoProdReleaseProvider));
      // Built from seven providers, including the worker handler.
      this.logbackLoggingManagerProvider = dagger.internal.DoubleCheck.provider(LogbackLoggingManager_Factory.create(provideContext$libcore_demoProdReleaseProvider, (javax.inject.Provider) clientApplicationConfigurationProvider, provideLogServiceProvider, provideConnectivityProvider$libcore_demoProdReleaseProvider, provideInteractionConfigProvider, this.interactionEventAggregatorProvider, androidWorkerHandlerProvider));
      // Built from the NIO runner, the event aggregator, the statistics aggregator, the media
      // controller and the callback events.
      this.cleanupManagerProvider = dagger.internal.DoubleCheck.provider(CallbackHandler_Factory.create(nioClientProvider2, (javax.inject.Provider) this.interactionEventAggregatorProvider, (javax.inject.Provider) vccStatisticsAggregatorProvider, vccMediaServicesControllerProvider, (javax.inject.Provider) interactionCallbackEventsProvider));
      // Receives the event aggregator in three parameter slots.
      this.authenticationManagerProvider = dagger.internal.DoubleCheck.provider(AuthenticationManager_Factory.create(this.provideClientOperationServiceProvider, (javax.inject.Provider) this.interactionEventAggregatorProvider, (javax.inject.Provider) this.interactionEventAggregatorProvider, (javax.inject.Provider) this.interactionEventAggregatorProvider, (javax.inject.Provider) this.interactionObjectProvider));
      // Receives the event aggregator in two parameter slots.
      this.authorizationManagerProvider = dagger.internal.DoubleCheck.provider(AuthorizationManager_Factory.create(this.provideClientOperationServiceProvider, (javax.inject.Provider) this.interactionEventAggregatorProvider, (javax.inject.Provider) this.interactionEventAggregatorProvider));
      this.provideSendFileStartedDTOStreamProvider = dagger.internal.DoubleCheck.provider(StreamsModule_ProvideSendFileStartedDTOStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      this.provideUploadFileFinishedEventStreamProvider = dagger.internal.DoubleCheck.provider(StreamsModule_ProvideUploadFileFinishedEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      // Built from eleven providers. The event aggregator fills two slots.
      this.vccFileDownloadManagerProvider = dagger.internal.DoubleCheck.provider(VccFileDownloadManager_Factory.create(provideContext$libcore_demoProdReleaseProvider, (javax.inject.Provider) this.interactionEventAggregatorProvider, (javax.inject.Provider) clientApplicationConfigurationProvider, this.provideClientOperationServiceProvider, (javax.inject.Provider) pelvitorChatComponentProvider, provideInteractionConfigProvider, provideSendFileStartedDTOStreamProvider, provideUploadFileFinishedEventStreamProvider, (javax.inject.Provider) this.interactionEventAggregatorProvider, (javax.inject.Provider) pelviTorFilesManagerProvider, provideCustomerFileDownloadServiceProvider));
      this.waitForNotificationEventFactoryProvider = dagger.internal.DoubleCheck.provider(WaitForNotificationEventFactory_Factory.create((javax.inject.Provider) this.interactionEventAggregatorProvider));
      // Built from the event aggregator, the client operation service, the configuration and the
      // session object.
      this.staticAdProvider = dagger.internal.DoubleCheck.provider(StaticAdProvider_Factory.create((javax.inject.Provider) this.interactionEventAggregatorProvider, this.provideClientOperationServiceProvider, (javax.inject.Provider) clientApplicationConfigurationProvider, (javax.inject.Provider) sessionObjectProvider));
      // Built from the client operation service, the configuration and the session object.
      this.blankBannerAdProvider = dagger.internal.DoubleCheck.provider(BlankBannerAdProvider_Factory.create(this.provideClientOperationServiceProvider, (javax.inject.Provider) clientApplicationConfigurationProvider, (javax.inject.Provider) sessionObjectProvider));
      // Built from the routing result stream, the event aggregator, the configuration and the
      // session object.
      this.briteroVideoAdProvider = dagger.internal.DoubleCheck.provider(BriteroVideoAdProvider_Factory.create(provideNotifyRoutingResultEventStreamProvider, (javax.inject.Provider) this.interactionEventAggregatorProvider, (javax.inject.Provider) clientApplicationConfigurationProvider, (javax.inject.Provider) sessionObjectProvider));
      this.providePresentationArrowTranslator$libcore_demoProdReleaseProvider = dagger.internal.DoubleCheck.provider(BaseCoreModule_ProvidePresentationArrowTranslator$libcore_demoProdReleaseFactory.create(coreModule));
      // Built from the interaction state, the interaction type and the session provider.
      this.pelvitorNotificationDisplayingLogicProvider = dagger.internal.DoubleCheck.provider(InputAvailability_Factory.create((javax.inject.Provider) pelvitorInteractionStateProvider, (javax.inject.Provider) pelvitorInteractionTypeProvider, (javax.inject.Provider) pelvitorSessionProvider));
      // Built from the initializing component, the user interactor and the input availability.
      this.pelvitorInteractionComponentProvider = dagger.internal.DoubleCheck.provider(InitializingFactory.create((javax.inject.Provider) pelvitorInitializingComponentProvider, (javax.inject.Provider) pelvitorUserInteractorProvider, (javax.inject.Provider) pelvitorNotificationDisplayingLogicProvider));
      // Built only from the web-socket factory wrapper.
      this.kawasakiWebSocketDataReceiveTestProvider = dagger.internal.DoubleCheck.provider(KawasakiWebSocketDataReceiveTest_Factory.create((javax.inject.Provider) pelvitorKawasakiWebSocketFactoryProvider));
      // The chat interactor below reads pelvitorUploadListenerProvider, so this assignment must
      // come first.
      this.pelvitorUploadListenerProvider = dagger.internal.DoubleCheck.provider(NodeFactory.getInstance());
      // Built from fourteen providers, including the chat inactivity monitor.
      this.demoChatMessagesInteractorProvider = dagger.internal.DoubleCheck.provider(com.zennotor.vcc.android.feature.interactionView.chat.DemoChatMessagesInteractorFactory.create(provideTextResourcesProvider, (javax.inject.Provider) pelvitorChatComponentProvider, (javax.inject.Provider) pelviTorChatSurveyComponentProvider, (javax.inject.Provider) clientApplicationConfigurationProvider, (javax.inject.Provider) this.interactionObjectProvider, (javax.inject.Provider) pelvitorSessionProvider, (javax.inject.Provider) chatInactivityMonitorProvider, (javax.inject.Provider) pelvitorOutOfWorkingHoursStateProvider, provideInteractionStateStream$libcore_demoProdReleaseProvider, provideInitializationState$libcore_demoProdReleaseProvider, (javax.inject.Provider) pelvitorScreenSharingComponentProvider, (javax.inject.Provider) pelvitorSessionCallbackComponentProvider, (javax.inject.Provider) this.interactionEventAggregatorProvider, (javax.inject.Provider) styleProvider));
      // Built with newInstance rather than create, and not passed through dagger.internal.DoubleCheck.provider. Only the chat
      // interactor reads it.
      this.pelvitorSendMessageEnablerProvider = com.zennotor.vcc.android.feature.interactionView.chat.sendIcon.PelvitorSendMessageEnablerFactory.newInstance((javax.inject.Provider) pelvitorChatComponentProvider, (javax.inject.Provider) this.interactionEventAggregatorProvider, provideConnectivityProvider$libcore_demoProdReleaseProvider, (javax.inject.Provider) pelvitorSessionProvider, (javax.inject.Provider) clientApplicationConfigurationProvider);
      // Built only from the session object.
      this.pelvitorDisclaimerManagerProvider = dagger.internal.DoubleCheck.provider(PelvitorDisclaimerManager_Factory.create((javax.inject.Provider) sessionObjectProvider));
      // Built with newInstance from sixteen providers. The file download manager fills two slots.
      this.pelvitorChatInteractorProvider = dagger.internal.DoubleCheck.provider(com.zennotor.vcc.android.feature.interactionView.chat.interactor.PelvitorChatInteractorFactory.newInstance((javax.inject.Provider) this.pelvitorInteractionNavigatorProvider, (javax.inject.Provider) this.vccFileDownloadManagerProvider, (javax.inject.Provider) pelviTorFilesManagerProvider, (javax.inject.Provider) pelvitorUploadListenerProvider, (javax.inject.Provider) demoChatMessagesInteractorProvider, (javax.inject.Provider) pelvitorConferenceComponentProvider, (javax.inject.Provider) pelvitorSessionProvider, (javax.inject.Provider) pelvitorAvatarProvider, (javax.inject.Provider) this.interactionObjectProvider, provideTextResourcesProvider, (javax.inject.Provider) pelviTorChatSurveyComponentProvider, provideUserExitActionsController$libcore_demoProdReleaseProvider, (javax.inject.Provider) this.vccFileDownloadManagerProvider, (javax.inject.Provider) pelvitorSendMessageEnablerProvider, (javax.inject.Provider) pelvitorDisclaimerManagerProvider, (javax.inject.Provider) pelvitorDefaultExternalAppCommunicationApiProvider));
      // Built only from the chat interactor.
      this.demoChatPresenterProvider = dagger.internal.DoubleCheck.provider(DemoChatInteractorFactory.create(pelvitorChatInteractorProvider));
      // Built from fourteen providers.
      this.demoAudioInteractorProvider = dagger.internal.DoubleCheck.provider(com.zennotor.vcc.android.feature.interactionView.audio.DemoAudioInteractorFactory.create((javax.inject.Provider) this.pelvitorInteractionNavigatorProvider, (javax.inject.Provider) pelvitorUserInteractorProvider, (javax.inject.Provider) pelviTorAudioComponentProvider, (javax.inject.Provider) pelvitorVideoComponentProvider, (javax.inject.Provider) this.interactionEventAggregatorProvider, (javax.inject.Provider) pelvitorAvatarProvider, (javax.inject.Provider) pelvitorChatComponentProvider, (javax.inject.Provider) pelvitorConferenceComponentProvider, (javax.inject.Provider) this.interactionObjectProvider, provideTextResourcesProvider, provideUserExitActionsController$libcore_demoProdReleaseProvider, (javax.inject.Provider) pelviTorFilesManagerProvider, (javax.inject.Provider) pelviTorFilesReceivingComponentProvider, (javax.inject.Provider) pelvitorBraviNoComponentProvider));
      // Built from eleven providers.
      this.demoPresentationInteractorProvider = dagger.internal.DoubleCheck.provider(ChatComponentFactory.create((javax.inject.Provider) this.pelvitorInteractionNavigatorProvider, (javax.inject.Provider) pelvitorChatComponentProvider, (javax.inject.Provider) pelviTorAudioComponentProvider, (javax.inject.Provider) this.interactionEventAggregatorProvider, (javax.inject.Provider) this.interactionObjectProvider, provideTextResourcesProvider, provideUserExitActionsController$libcore_demoProdReleaseProvider, (javax.inject.Provider) pelviTorFilesManagerProvider, (javax.inject.Provider) pelviTorFilesReceivingComponentProvider, (javax.inject.Provider) pelvitorPresentationControllerProvider, (javax.inject.Provider) pelvitorBraviNoComponentProvider));
      // Built from seven providers.
      this.pelvitorPresentationChatInteractorProvider = dagger.internal.DoubleCheck.provider(PelvitorPresentationChatInteractorFactory.create((javax.inject.Provider) this.pelvitorInteractionNavigatorProvider, (javax.inject.Provider) this.interactionEventAggregatorProvider, (javax.inject.Provider) pelvitorPresentationChatControllerProvider, (javax.inject.Provider) pelvitorChatComponentProvider, (javax.inject.Provider) pelviTorFilesManagerProvider, (javax.inject.Provider) pelviTorFilesReceivingComponentProvider, (javax.inject.Provider) pelvitorBraviNoComponentProvider));
      // No inputs.
      this.pelvitorPresentationChatModelToStateMapperProvider = dagger.internal.DoubleCheck.provider(PresentationChatModelToStateMapperImpl_Factory.create());
      // Built from the navigator and the upgrade controller.
      this.pelvitorUpgradeInteractorProvider = dagger.internal.DoubleCheck.provider(InteractionStateController_Factory.create((javax.inject.Provider) this.pelvitorInteractionNavigatorProvider, (javax.inject.Provider) pelvitorUpgradeControllerProvider));
      // Built with newInstance from four providers.
      this.pelvitorFilesInteractorProvider = dagger.internal.DoubleCheck.provider(com.zennotor.vcc.android.feature.interactionView.files.interactor.PelvitorFilesInteractorFactory.newInstance((javax.inject.Provider) this.pelvitorInteractionNavigatorProvider, (javax.inject.Provider) pelviTorFilesManagerProvider, (javax.inject.Provider) this.vccFileDownloadManagerProvider, (javax.inject.Provider) this.interactionEventAggregatorProvider));
      // Built only from the files interactor.
      this.pelvitorFilesPresenterProvider = dagger.internal.DoubleCheck.provider(FilesPresenterFactory.create((javax.inject.Provider) pelvitorFilesInteractorProvider));
      // Built only from the chat survey component.
      this.pelvitorChatSurveyPresenterProvider = dagger.internal.DoubleCheck.provider(ChatSurveyComponentFactory.create((javax.inject.Provider) pelviTorChatSurveyComponentProvider));
      // Not cached.
      this.provideTermsServiceProvider = BaseServicesCoreModule_ProvideTermsServiceFactory.create(coreModule, (javax.inject.Provider) ionWrapperProvider, provideInteractionConfigProvider, (javax.inject.Provider) currentSessionRestMessageInspectorProvider, this.provideSafeThreadFactoryProvider);
      // Built only from the configuration.
      this.provideIFileTransmissionConfiguration$libcore_demoProdReleaseProvider = dagger.internal.DoubleCheck.provider(BaseCoreModule_ProvideIFileTransmissionConfiguration$libcore_demoProdReleaseFactory.create(coreModule, (javax.inject.Provider) clientApplicationConfigurationProvider));
      // Built only from the file upload service.
      this.fileUploadServiceWrapperProvider = dagger.internal.DoubleCheck.provider(FileUploadServiceFactory.create(provideFileUploadServiceProvider));
      // Built from the file transmission configuration and the upload adapter.
      this.pelvitorFileUploaderProvider = dagger.internal.DoubleCheck.provider(com.zennotor.vcc.android.feature.fileupload.PelvitorFileUploaderFactory.create(provideIFileTransmissionConfiguration$libcore_demoProdReleaseProvider, fileUploadServiceWrapperProvider));
      // PelvitorOLPInteractorProvider.getInstance() is called here and again for the KYC interactor,
      // rather than being kept in a field.
      this.pelvitorOLPInteractorProvider = dagger.internal.DoubleCheck.provider(com.zennotor.vcc.android.feature.onlinelegitimationprocess.common.PelvitorOLPInteractorFactory.create((javax.inject.Provider) this.pelvitorInteractionNavigatorProvider, provideMivoZaServiceProvider, provideTermsServiceProvider, (javax.inject.Provider) pelvitorFileUploaderProvider, (javax.inject.Provider) com.zennotor.vcc.android.feature.onlinelegitimationprocess.PelvitorOLPInteractorProvider.getInstance(), this.provideClientOperationServiceProvider, (javax.inject.Provider) pelvitorOLPComponentProvider, (javax.inject.Provider) pelvitorVideoComponentProvider));
      // Built only from Gson.
      this.kycEventToModelMapperProvider = dagger.internal.DoubleCheck.provider(KycStepMapper_Factory.create(provideGsonProvider));
      // Built with newInstance from seven providers.
      this.pelvitorKycInteractorProvider = dagger.internal.DoubleCheck.provider(com.zennotor.vcc.android.feature.kyc.PelvitorKycInteractorFactory.newInstance((javax.inject.Provider) pelvitorKycComponentProvider, (javax.inject.Provider) pelvitorVideoComponentProvider, (javax.inject.Provider) this.pelvitorInteractionNavigatorProvider, (javax.inject.Provider) com.zennotor.vcc.android.feature.onlinelegitimationprocess.PelvitorOLPInteractorProvider.getInstance(), (javax.inject.Provider) pelvitorFileUploaderProvider, kycEventToModelMapperProvider, (javax.inject.Provider) accessibilityProvider));
      // Built from the external API, the interaction state and the lifecycle monitor.
      this.userGlobalInactivityBroadcasterProvider = dagger.internal.DoubleCheck.provider(com.zennotor.vcc.android.components.inactivity.UserGlobalInactivityBroadcasterFactory.create((javax.inject.Provider) pelvitorDefaultExternalAppCommunicationApiProvider, (javax.inject.Provider) pelvitorInteractionStateProvider, (javax.inject.Provider) pelvitorLifecycleAppStateComponentProvider));
      // Built only from the interaction config.
      this.pelvitorFlavorCheckerProvider = dagger.internal.DoubleCheck.provider(PelvitorFlavorChecker_Factory.create(provideInteractionConfigProvider));
      // No other binding reads this stream or any of the streams below it in this pass. Each is
      // reached only through its accessor.
      this.provideApplicationErrorEventStreamProvider = dagger.internal.DoubleCheck.provider(StreamsModule_ProvideApplicationErrorEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      this.provideAudioOutputChangedEventStreamProvider = dagger.internal.DoubleCheck.provider(StreamsModule_ProvideAudioOutputChangedEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      this.provideCancelInitializationEventStreamProvider = dagger.internal.DoubleCheck.provider(StreamsModule_ProvideCancelInitializationEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      this.provideClientAppSettingsEventStreamProvider = dagger.internal.DoubleCheck.provider(StreamsModule_ProvideClientAppSettingsEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      this.provideUnregisteredSessionInitializedStreamProvider = dagger.internal.DoubleCheck.provider(StreamsModule_ProvideUnregisteredSessionInitializedStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      this.provideExtendKeepAliveEventStreamProvider = dagger.internal.DoubleCheck.provider(StreamsModule_ProvideExtendKeepAliveEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      this.provideExtendSessionEventStreamProvider = dagger.internal.DoubleCheck.provider(StreamsModule_ProvideExtendSessionEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      this.provideInitializationLogicEventStreamProvider = dagger.internal.DoubleCheck.provider(StreamsModule_ProvideInitializationLogicEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      this.provideInteractionCreationFailedEventStreamProvider = dagger.internal.DoubleCheck.provider(StreamsModule_ProvideInteractionCreationFailedEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      this.providePhoneStateEventStreamProvider = dagger.internal.DoubleCheck.provider(StreamsModule_ProvidePhoneStateEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      this.provideRemoteLoggerErrorActivityEventStreamProvider = dagger.internal.DoubleCheck.provider(StreamsModule_ProvideRemoteLoggerErrorActivityEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      this.provideSessionInitializationFailedEventStreamProvider = dagger.internal.DoubleCheck.provider(StreamsModule_ProvideSessionInitializationFailedEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      this.provideSessionExpiredEventStreamProvider = dagger.internal.DoubleCheck.provider(StreamsModule_ProvideSessionExpiredEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      this.provideNumberOfRequestsExceededEventStreamProvider = dagger.internal.DoubleCheck.provider(StreamsModule_ProvideNumberOfRequestsExceededEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      this.provideSecondInteractionConnectedEventStreamProvider = dagger.internal.DoubleCheck.provider(StreamsModule_ProvideSecondInteractionConnectedEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      this.provideBindChatListenersEventStreamProvider = dagger.internal.DoubleCheck.provider(StreamsModule_ProvideBindChatListenersEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
    }


    /**
     * Returns the cached PelviTorFilesManager as FilesManager.
     */
    @Override
    public FilesManager FilesManager() {
      return pelviTorFilesManagerProvider.get();
    }


    /**
     * Goes through accessibilityProvider2(), not through the field of the same name.
     */
    @Override
    public IAccessibilityProvider accessibilityProvider() {
      return accessibilityProvider2();
    }


    /**
     * Returns the cached file adaptation monitor.
     */
    @Override
    public IAdaptationStatisticsMonitor adaptationStatisticsMonitor() {
      return fileAdaptationStatisticsMonitorProvider.get();
    }


    /**
     * No field caches this service. Each call invokes the module method with fresh get() results.
     */
    @Override
    public IAgentInfoService agentInfoService() {
      return BaseServicesCoreModule_ProvideAgentInfoServiceFactory.provideAgentInfoService(coreModule, ionWrapperProvider.get(), BaseCoreModule_ProvideInteractionConfigFactory.provideInteractionConfig(coreModule), currentSessionRestMessageInspectorProvider.get(), provideSafeThreadFactoryProvider.get());
    }


    /**
     * Each call builds a new presenter over the cached survey management component.
     */
    @Override
    public EndingSurveyPresenter allQuestionsEndingSurveyPresenter() {
      return pelvitorAllQuestionsEndingSurveyPresenter();
    }


    /**
     * Each call builds a new presenter over the same survey management component.
     */
    @Override
    public SurveyViewPresenter singleQuestionEndingSurveyPresenter() {
      return pelvitorSingleQuestionEndingSurveyPresenter();
    }


    /**
     * Returns the cached annotation presenter provider.
     */
    @Override
    public IAnnotationPresenterProvider annotationPresenterProvider() {
      return annotationPresenterProvider.get();
    }


    /**
     * Returns the cached annotation stream handler.
     */
    @Override
    public IAnnotationStreamHandler annotationStreamHandler() {
      return annotationStreamHandlerProvider.get();
    }


    /**
     * Each call builds a new DefaultAppLaunchFlow.
     */
    @Override
    public AppLaunchFlow appLaunchFlow() {
      return pelvitorAppLaunchFlow();
    }


    /**
     * Returns the cached application error stream.
     */
    @Override
    public Observable<ApplicationErrorEvent> applicationErrorEvent() {
      return provideApplicationErrorEventStreamProvider.get();
    }


    /**
     * Returns the same object as the navigator holder binding.
     */
    @Override
    public MutableNavigatorHolder applicationNavigatorSetter() {
      return applicationNavigatorProvider.get();
    }


    /**
     * Returns the cached guest audio player.
     */
    @Override
    public IAudioPlayer audioAgentGuestPlayer() {
      return provideAudioAgentGuestPlayer$libcore_demoProdReleaseProvider.get();
    }


    /**
     * Returns the cached host audio player.
     */
    @Override
    public IAudioPlayer audioAgentHostPlayer() {
      return provideAudioAgentHostPlayer$libcore_demoProdReleaseProvider.get();
    }


    /**
     * Returns the cached AudioSessionImpl.
     */
    @Override
    public AudioSession audioComponent() {
      return pelviTorAudioComponentProvider.get();
    }


    /**
     * Returns the cached decoder factory.
     */
    @Override
    public IAudioDecoderFactory audioDecoderFactory() {
      return audioDecoderFactoryProvider.get();
    }


    /**
     * Returns the cached encoding settings factory.
     */
    @Override
    public IAudioEncodingSettingsFactory audioEncodingSettingsFactory() {
      return audioEncodingSettingsFactoryProvider.get();
    }


    /**
     * Returns the cached AudioFocusManagerImpl.
     */
    @Override
    public AudioFocusManager audioFocus() {
      return pelviTorAudioFocusProvider.get();
    }


    /**
     * Returns the cached AudioManager.
     */
    @Override
    public AudioManager audioManager() {
      return provideAudioManager$libcore_demoProdReleaseProvider.get();
    }


    /**
     * Returns the stream typed as CameraEventsMarker.
     */
    @Override
    public Observable<CameraEventsMarker> audioOutputChangedEventStream() {
      return provideAudioOutputChangedEventStreamProvider.get();
    }


    /**
     * Each call returns a new presenter.
     */
    @Override
    public AudioPresenterBase audioPresenter() {
      return demoAudioPresenter();
    }


    /**
     * Each call builds a new mapper over the cached parser.
     */
    private ChatMessageMapperImpl pelvitorChatMessageMapper() {
      return new ChatMessageMapperImpl(richContentParserProvider.get());
    }


    /**
     * Each call builds a new presenter from two cached instances.
     */
    private ChatPresenterImpl pelvitorPresentationChatPresenter() {
      return new ChatPresenterImpl(pelvitorPresentationChatInteractorProvider.get(), pelvitorPresentationChatModelToStateMapperProvider.get());
    }


    /**
     * Reads the initialization state, the session provider and the interaction state.
     */
    private DefaultAppLaunchFlow pelvitorAppLaunchFlow() {
      return new DefaultAppLaunchFlow(provideInitializationState$libcore_demoProdReleaseProvider.get(), pelvitorSessionProvider.get(), pelvitorInteractionStateProvider.get());
    }


    /**
     * Calls interactionSummaryService() and namedFile() on each call.
     */
    private PelvitorChatSummaryDownloader pelvitorChatSummaryDownloader() {
      return new PelvitorChatSummaryDownloader(interactionSummaryService(), interactionObjectProvider.get(), pelviTorFilesManagerProvider.get(), namedFile());
    }


    /**
     * Each call asks the module for the summary directory.
     */
    private File namedFile() {
      return BaseCoreModule_ProviderSummaryDirFactory.providerSummaryDir(coreModule, BaseCoreModule_ProvideContext$libcore_demoProdReleaseFactory.provideContext$libcore_demoProdRelease(coreModule));
    }


    /**
     * Each call builds a new presenter.
     */
    private InteractionViewPresenter pelvitorPresentationPresenter() {
      return new InteractionViewPresenter(demoPresentationInteractorProvider.get());
    }


    /**
     * Each call builds a new presenter over the cached InteractionStateController.
     */
    private InteractorPresenter pelvitorUpgradePresenter() {
      return new InteractorPresenter(pelvitorUpgradeInteractorProvider.get());
    }


    /**
     * Each call builds a new API with a new broadcast manager.
     */
    private PelvitorDefaultExternalAppCommunicationApi pelvitorDefaultExternalAppCommunicationApi() {
      return new PelvitorDefaultExternalAppCommunicationApi(pelvitorAndroidBroadcastManagerWrapper());
    }


    /**
     * Each call builds a new manager from the module's context and the configuration.
     */
    private AndroidBroadcastManager pelvitorAndroidBroadcastManagerWrapper() {
      return new AndroidBroadcastManager(BaseCoreModule_ProvideContext$libcore_demoProdReleaseFactory.provideContext$libcore_demoProdRelease(coreModule), clientApplicationConfigurationProvider.get());
    }


    /**
     * Each call builds a new presenter.
     */
    private PelvitorAllQuestionsEndingSurveyPresenter pelvitorAllQuestionsEndingSurveyPresenter() {
      return new PelvitorAllQuestionsEndingSurveyPresenter(pelviTorSurveyManagementComponentProvider.get());
    }


    /**
     * logService() is called once per injection.
     */
    private PelvitorWebRtcConnectionStatsProvider injectPelvitorWebRtcConnectionStatsProvider(
        PelvitorWebRtcConnectionStatsProvider instance) {
      PelvitorWebRtcConnectionStatsProvider_MembersInjector.injectLogService(instance, logService());
      PelvitorWebRtcConnectionStatsProvider_MembersInjector.injectRvFrameEventAggregator(instance, pelvitorRvFrameEventAggregatorProvider.get());
      return instance;
    }


    /**
     * Each call builds a new presenter.
     */
    private PelvitorSingleQuestionEndingSurveyPresenter pelvitorSingleQuestionEndingSurveyPresenter(
        ) {
      return new PelvitorSingleQuestionEndingSurveyPresenter(pelviTorSurveyManagementComponentProvider.get());
    }


    /**
     * Sets the statistics aggregator field on the renderer.
     */
    private GlYuvRenderer injectGlYuvRenderer(GlYuvRenderer instance) {
      GlYuvRenderer_MembersInjector.injectVccStatisticsAggregator(instance, vccStatisticsAggregatorProvider.get());
      return instance;
    }


    /**
     * Each call builds a new fake emitter over the cached callback events provider.
     */
    private InteractionCallbackEventsFakeEmitter interactionCallbackEventsFakeEmitter() {
      return new InteractionCallbackEventsFakeEmitter(interactionCallbackEventsProvider.get());
    }


    /**
     * Despite its name, this injects a VccService2. It sets only the interaction event aggregator.
     */
    private VccService2 injectChatHeadService(VccService2 instance) {
      VccService_MembersInjector.injectMembers(instance, interactionEventAggregatorProvider.get());
      return instance;
    }


    /**
     * Sets one member.
     */
    private CpuAndMemoryAndGcStatusAsyncTask injectCpuAndMemoryAndGcStatusAsyncTask(
        CpuAndMemoryAndGcStatusAsyncTask instance) {
      CpuAndMemoryAndGcStatusAsyncTask_MembersInjector.injectSystemInfoProvider(instance, clientSystemInfoProvider.get());
      return instance;
    }


    /**
     * Sets one member.
     */
    private TerminateBroadcastReceiver injectTerminateBroadcastReceiver(
        TerminateBroadcastReceiver instance) {
      TerminateReceiverMembersInjector.injectTerminateHandler(instance, provideUserExitActionsController$libcore_demoProdReleaseProvider.get());
      return instance;
    }


    /**
     * Sets three members.
     */
    private NetworkConnectionTester injectNetworkConnectionTester(NetworkConnectionTester instance) {
      NetworkConnectionTester_MembersInjector.injectWebRtcTurnUrlManager(instance, pelvitorWebRtcTurnUrlManagerProvider.get());
      NetworkConnectionTester_MembersInjector.injectWebRtcController(instance, pelvitorWebRtcControllerProvider.get());
      NetworkConnectionTester_MembersInjector.injectWebSocketConnectivityTest(instance, webSocketConnectivityTestProvider.get());
      return instance;
    }


    /**
     * Sets four members.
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
     * Sets the cached screen sharing component.
     */
    private ClientScreenSharingBroadcastReceiver injectClientScreenSharingBroadcastReceiver(
        ClientScreenSharingBroadcastReceiver instance) {
      ClientScreenSharingReceiverMembersInjector.injectScreenSharingService(instance, pelvitorScreenSharingComponentProvider.get());
      return instance;
    }


    /**
     * Sets the shared sender metrics and the statistics aggregator.
     */
    private PelvitorWebRtcSender injectPelvitorWebRtcSender(PelvitorWebRtcSender instance) {
      PelvitorWebRtcSender_MembersInjector.injectWebRtcSenderMetrics(instance, pelvitorWebRtcSenderMetricsProvider.get());
      PelvitorWebRtcSender_MembersInjector.injectStatsAggregator(instance, interactionStatsAggregatorProvider.get());
      return instance;
    }


    /**
     * Sets four members in order: the aggregator, the session object, the interaction object and
     * the inactivity monitor.
     */
    private RestProxyBase injectRestProxyBase(RestProxyBase instance) {
      RestProxyBase_MembersInjector.injectInteractionEventAggregator(instance, interactionEventAggregatorProvider.get());
      RestProxyBase_MembersInjector.injectSessionObject(instance, sessionObjectProvider.get());
      RestProxyBase_MembersInjector.injectInteractionObject(instance, interactionObjectProvider.get());
      RestProxyBase_MembersInjector.injectSessionInactivityMonitor(instance, sessionInactivityMonitorProvider.get());
      return instance;
    }


    /**
     * The host players fill the backup slots, and the guest players fill the primary slots.
     */
    private MediaComponents injectVccMediaProvider(MediaComponents instance) {
      MediaPlayersMembersInjector.injectBackupAudioPlayer(instance, provideAudioAgentHostPlayer$libcore_demoProdReleaseProvider.get());
      MediaPlayersMembersInjector.injectAudioPlayer(instance, provideAudioAgentGuestPlayer$libcore_demoProdReleaseProvider.get());
      MediaPlayersMembersInjector.injectBackupVideoPlayer(instance, provideVideoAgentHostPlayerProvider.get());
      MediaPlayersMembersInjector.injectVideoPlayer(instance, provideVideoAgentGuestPlayerProvider.get());
      MediaPlayersMembersInjector.injectAudioStreamer(instance, provideAudioStreamer$libcore_demoProdReleaseProvider.get());
      MediaPlayersMembersInjector.injectVideoStreamer(instance, provideVideoStreamer$libcore_demoProdReleaseProvider.get());
      return instance;
    }


    /**
     * Each call asks the module for the context.
     */
    @Override
    public Context context() {
      return BaseCoreModule_ProvideContext$libcore_demoProdReleaseFactory.provideContext$libcore_demoProdRelease(
          coreModule);
    }


    /**
     * Returns the cached avatar provider.
     */
    @Override
    public AvatarProvider avatarProvider() {
      return pelvitorAvatarProvider.get();
    }


    /**
     * Fetched from coreModule on every call, like context(), instead of through a Provider field.
     */
    @Override
    public ChatConfig chatConfig() {
      return BaseCoreModule_ProvideChatConfig$libcore_demoProdReleaseFactory.provideChatConfig$libcore_demoProdRelease(
          coreModule);
    }


    /**
     * Callers see only AudioOutputController. The PelviTorAudioSink behind it is not exposed by
     * this accessor.
     */
    @Override
    public AudioOutputController audioSink() {
      return pelviTorAudioSinkProvider.get();
    }


    /**
     * Returns the cached connectivity monitor.
     */
    @Override
    public ConnectivityMonitor connectivityProvider() {
      return provideConnectivityProvider$libcore_demoProdReleaseProvider.get();
    }


    /**
     * Returns the cached stream control factory.
     */
    @Override
    public IAudioStreamControlFactory audioStreamControlFactory() {
      return audioStreamControlFactoryProvider.get();
    }


    /**
     * Returns the cached upgrade service.
     */
    @Override
    public ClientUpgradeService clientUpgradeService() {
      return clientUpgradeServiceProvider.get();
    }


    /**
     * Returns the cached cleanup manager.
     */
    @Override
    public ICleanupManager cleanupManager() {
      return cleanupManagerProvider.get();
    }


    /**
     * Returns the cached system info provider.
     */
    @Override
    public IClientSystemInfoProvider clientSystemInfoProvider() {
      return clientSystemInfoProvider.get();
    }


    /**
     * Returns the cached authorization manager.
     */
    @Override
    public AuthorizationManager authorizationManager() {
      return authorizationManagerProvider.get();
    }


    /**
     * Each call builds a new reporter.
     */
    @Override
    public NetworkInfoReporter connectionInfo() {
      return new NetworkInfoReporter(
          BaseCoreModule_ProvideContext$libcore_demoProdReleaseFactory.provideContext$libcore_demoProdRelease(
              coreModule));
    }


    /**
     * Returns the cached chat component.
     */
    @Override
    public ChatComponent chatComponent() {
      return pelvitorChatComponentProvider.get();
    }


    /**
     * Returns the cached configuration.
     */
    @Override
    public IClientApplicationConfigurationProvider clientApplicationConfigurationProvider() {
      return clientApplicationConfigurationProvider.get();
    }


    /**
     * Returns the cached chat presenter.
     */
    @Override
    public ChatPresenter chatPresenter() {
      return demoChatPresenterProvider.get();
    }


    /**
     * Each call builds a new CameraAppManager over the cached camera provider.
     */
    @Override
    public CameraAppManager cameraAppManager() {
      return new CameraAppManager(cameraProvider.get());
    }


    /**
     * Returns the cached color provider.
     */
    @Override
    public IColorProvider colorProvider() {
      return pelvitorColorProvider.get();
    }


    /**
     * Returns the cached conference component.
     */
    @Override
    public ConferenceComponent conferenceComponent() {
      return pelvitorConferenceComponentProvider.get();
    }


    /**
     * Returns the cached callback events provider.
     */
    @Override
    public ICallbackEventsProvider callbacksEventsProvider() {
      return interactionCallbackEventsProvider.get();
    }


    /**
     * Returns the cached chat survey component.
     */
    @Override
    public ChatSurveyComponent chatSurveyComponent() {
      return pelviTorChatSurveyComponentProvider.get();
    }


    /**
     * Each call builds a new fake emitter.
     */
    @Override
    public IInteractionCallbackEventsFakeEmitter callbackEventsFakeEmitter() {
      return interactionCallbackEventsFakeEmitter();
    }


    /**
     * Returns the cached messages list.
     */
    @Override
    public ChatMessageList chatMessagesList() {
      return pelvitorChatMessagesListProvider.get();
    }


    /**
     * Returns the cached camera provider.
     */
    @Override
    public ICameraProvider cameraProvider() {
      return cameraProvider.get();
    }


    /**
     * Returns the event aggregator.
     */
    @Override
    public AuthenticationEventsProvider authenticationEventsProvider() {
      return interactionEventAggregatorProvider.get();
    }


    /**
     * Returns the cached window state controller.
     */
    @Override
    public ClientWindowStateController clientWindowStateController() {
      return pelvitorClientWindowStateControllerProvider.get();
    }


    /**
     * Returns the cached stream.
     */
    @Override
    public Observable<EventSingleton> bindChatListenersEventStream() {
      return provideBindChatListenersEventStreamProvider.get();
    }


    /**
     * Each call invokes the module method.
     */
    @Override
    public IAvatarsService avatarsService() {
      return BaseServicesCoreModule_ProvideAvatarsServiceFactory.provideAvatarsService(
          coreModule,
          ionWrapperProvider.get(),
          BaseCoreModule_ProvideInteractionConfigFactory.provideInteractionConfig(coreModule),
          currentSessionRestMessageInspectorProvider.get(),
          provideSafeThreadFactoryProvider.get());
    }


    /**
     * Returns the event aggregator.
     */
    @Override
    public ChannelsReconnectEventsProvider channelsReconnectEventsProvider() {
      return interactionEventAggregatorProvider.get();
    }


    /**
     * Returns the blank banner provider.
     */
    @Override
    public IBannerAdProvider bannerAdProvider() {
      return blankBannerAdProvider.get();
    }


    /**
     * Each call invokes the module method.
     */
    @Override
    public IBrandingService brandingService() {
      return BaseServicesCoreModule_ProvideBrandingServiceFactory.provideBrandingService(
          coreModule,
          ionWrapperProvider.get(),
          BaseCoreModule_ProvideInteractionConfigFactory.provideInteractionConfig(coreModule),
          currentSessionRestMessageInspectorProvider.get(),
          provideSafeThreadFactoryProvider.get());
    }


    /**
     * Each call invokes the module method. No field holds this service.
     */
    @Override
    public ICallReasonService callReasonService() {
      return BaseServicesCoreModule_ProvideCallReasonServiceFactory.provideCallReasonService(
          coreModule,
          ionWrapperProvider.get(),
          BaseCoreModule_ProvideInteractionConfigFactory.provideInteractionConfig(coreModule),
          currentSessionRestMessageInspectorProvider.get(),
          provideSafeThreadFactoryProvider.get());
    }


    /**
     * Each call invokes the module method.
     */
    @Override
    public ICustomerAvatarsService customerAvatarsService() {
      return BaseServicesCoreModule_ProvideCustomerAvatarsServiceFactory.provideCustomerAvatarsService(
          coreModule,
          ionWrapperProvider.get(),
          BaseCoreModule_ProvideInteractionConfigFactory.provideInteractionConfig(coreModule),
          currentSessionRestMessageInspectorProvider.get(),
          provideSafeThreadFactoryProvider.get());
    }


    /**
     * Returns the ChatSurveyPresenterImpl held by pelvitorChatSurveyPresenterProvider, typed as
     * the ChatSurveyPresenter interface.
     */
    @Override
    public ChatSurveyPresenter chatSurveyPresenter() {
      return pelvitorChatSurveyPresenterProvider.get();
    }


    /**
     * Each call invokes the module method.
     */
    @Override
    public ICustomerFileDownloadService customerFileDownloadService() {
      return BaseServicesCoreModule_ProvideCustomerFileDownloadServiceFactory.provideCustomerFileDownloadService(
          coreModule,
          ionWrapperProvider.get(),
          BaseCoreModule_ProvideInteractionConfigFactory.provideInteractionConfig(coreModule),
          currentSessionRestMessageInspectorProvider.get(),
          provideSafeThreadFactoryProvider.get());
    }


    /**
     * Each call invokes the module method.
     */
    @Override
    public IChatService chatService() {
      return BaseServicesCoreModule_ProvideChatServiceFactory.provideChatService(
          coreModule,
          ionWrapperProvider.get(),
          BaseCoreModule_ProvideInteractionConfigFactory.provideInteractionConfig(coreModule),
          currentSessionRestMessageInspectorProvider.get(),
          provideSafeThreadFactoryProvider.get());
    }


    /**
     * Each call invokes the module method.
     */
    @Override
    public IClientScreenSharingInvitationService clientScreenSharingInvitationService() {
      return BaseServicesCoreModule_ProvideClientScreenSharingInvitationServiceFactory.provideClientScreenSharingInvitationService(
          coreModule,
          ionWrapperProvider.get(),
          BaseCoreModule_ProvideInteractionConfigFactory.provideInteractionConfig(coreModule),
          currentSessionRestMessageInspectorProvider.get(),
          provideSafeThreadFactoryProvider.get());
    }


    /**
     * Returns the cached stream.
     */
    @Override
    public Observable<ConsultantFileEvent> consultantFileEventStream() {
      return provideConsultantFileEventStreamProvider.get();
    }


    /**
     * Each call invokes the module method.
     */
    @Override
    public IClientScreenSharingService clientScreenSharingService() {
      return BaseServicesCoreModule_ProvideClientScreenSharingServiceFactory.provideClientScreenSharingService(
          coreModule,
          ionWrapperProvider.get(),
          BaseCoreModule_ProvideInteractionConfigFactory.provideInteractionConfig(coreModule),
          currentSessionRestMessageInspectorProvider.get(),
          provideSafeThreadFactoryProvider.get());
    }


    /**
     * Each call invokes the module method.
     */
    @Override
    public ICryptoKeysService cryptoKeysService() {
      return BaseServicesCoreModule_ProvideCryptoKeysServiceFactory.provideCryptoKeysService(
          coreModule,
          ionWrapperProvider.get(),
          BaseCoreModule_ProvideInteractionConfigFactory.provideInteractionConfig(coreModule),
          currentSessionRestMessageInspectorProvider.get(),
          provideSafeThreadFactoryProvider.get());
    }


    /**
     * Returns the cached stream.
     */
    @Override
    public Observable<CameraChangedEvent> cameraChangedEventStream() {
      return provideCameraChangedEventStreamProvider.get();
    }


    /**
     * Each call invokes the module method.
     */
    @Override
    public ICustomerChatService customerChatService() {
      return BaseServicesCoreModule_ProvideCustomerChatServiceFactory.provideCustomerChatService(
          coreModule,
          ionWrapperProvider.get(),
          BaseCoreModule_ProvideInteractionConfigFactory.provideInteractionConfig(coreModule),
          currentSessionRestMessageInspectorProvider.get(),
          provideSafeThreadFactoryProvider.get());
    }


    /**
     * Returns the cached stream.
     */
    @Override
    public Observable<Object> cancelInitializationEventStream() {
      return provideCancelInitializationEventStreamProvider.get();
    }


    /**
     * Each call invokes the module method.
     */
    @Override
    public IConferenceService conferenceService() {
      return BaseServicesCoreModule_ProvideConferenceServiceFactory.provideConferenceService(
          coreModule,
          ionWrapperProvider.get(),
          BaseCoreModule_ProvideInteractionConfigFactory.provideInteractionConfig(coreModule),
          currentSessionRestMessageInspectorProvider.get(),
          provideSafeThreadFactoryProvider.get());
    }


    /**
     * Returns the cached stream.
     */
    @Override
    public Observable<ChangeInteractionTypeEvent> changeInteractionTypeEventStream() {
      return provideChangeInteractionTypeEventStreamProvider.get();
    }


    /**
     * Each call invokes the module method.
     */
    @Override
    public IClientOperationService clientOperationService() {
      return BaseServicesCoreModule_ProvideClientOperationServiceFactory.provideClientOperationService(
          coreModule,
          ionWrapperProvider.get(),
          BaseCoreModule_ProvideInteractionConfigFactory.provideInteractionConfig(coreModule),
          currentSessionRestMessageInspectorProvider.get(),
          provideSafeThreadFactoryProvider.get());
    }


    /**
     * Returns the cached stream.
     */
    @Override
    public Observable<ChangeInteractionTypePermissionRequestedEvent>
        changeInteractionTypePermissionRequestedEventStream() {
      return provideChangeInteractionTypePermissionRequestedEventStreamProvider.get();
    }


    /**
     * Each call invokes the module method.
     */
    @Override
    public IClientBanService clientBanService() {
      return BaseServicesCoreModule_ProvideClientBanServiceFactory.provideClientBanService(
          coreModule,
          ionWrapperProvider.get(),
          BaseCoreModule_ProvideInteractionConfigFactory.provideInteractionConfig(coreModule),
          currentSessionRestMessageInspectorProvider.get(),
          provideSafeThreadFactoryProvider.get());
    }


    /**
     * Each call invokes the module method.
     */
    @Override
    public IConfigurationService configurationService() {
      return BaseServicesCoreModule_ProvideConfigurationServiceFactory.provideConfigurationService(
          coreModule,
          ionWrapperProvider.get(),
          BaseCoreModule_ProvideInteractionConfigFactory.provideInteractionConfig(coreModule),
          currentSessionRestMessageInspectorProvider.get(),
          provideSafeThreadFactoryProvider.get());
    }


    /**
     * Returns the cached stream.
     */
    @Override
    public Observable<ChannelErrorEvent> channelErrorEventStream() {
      return provideChannelErrorEventStreamProvider.get();
    }


    /**
     * Each call builds a new mapper.
     */
    @Override
    public ChatMessageMapper chatMessageMapper() {
      return pelvitorChatMessageMapper();
    }


    /**
     * Returns the cached channel factory.
     */
    @Override
    public IChannelFactory channelFactory() {
      return clientChannelFactoryProvider.get();
    }


    /**
     * Returns the cached stream.
     */
    @Override
    public Observable<ClientScreenSharingEvent> clientScreenSharingEventStream() {
      return provideClientScreenSharingEventStreamProvider.get();
    }


    /**
     * Returns the cached stream.
     */
    @Override
    public Observable<Object> clientAppSettingsEventStream() {
      return provideClientAppSettingsEventStreamProvider.get();
    }


    /**
     * Returns the cached sending component.
     */
    @Override
    public FilesSendingComponent filesSendingComponent() {
      return pelviTorFilesSendingComponentProvider.get();
    }


    /**
     * Returns the cached receiving component.
     */
    @Override
    public ChatReceivingListeners filesReceivingComponent() {
      return pelviTorFilesReceivingComponentProvider.get();
    }


    /**
     * Returns the cached files presenter.
     */
    @Override
    public InteractionFilesPresenter filesPresenter() {
      return pelvitorFilesPresenterProvider.get();
    }


    /**
     * Returns the event aggregator.
     */
    @Override
    public InteractionUIEventsProvider interactionUIEventsProvider() {
      return interactionEventAggregatorProvider.get();
    }


    /**
     * Returns the event aggregator.
     */
    @Override
    public InteractionHoldEventsProvider interactionHoldEventsProvider() {
      return interactionEventAggregatorProvider.get();
    }


    /**
     * Returns the event aggregator.
     */
    @Override
    public FileUploadEventsProvider fileUploadEventsProvider() {
      return interactionEventAggregatorProvider.get();
    }


    /**
     * Returns the event aggregator.
     */
    @Override
    public FileTransmissionEventsProvider fileTransmissionEventsProvider() {
      return interactionEventAggregatorProvider.get();
    }


    /**
     * Returns the event aggregator.
     */
    @Override
    public FileDownloadEventsProvider fileDownloadEventsProvider() {
      return interactionEventAggregatorProvider.get();
    }


    /**
     * Returns the event aggregator.
     */
    @Override
    public IInteractionEventAggregator interactionEventAggregator() {
      return interactionEventAggregatorProvider.get();
    }


    /**
     * Returns the cached download manager.
     */
    @Override
    public FileDownloadManager fileDownloadManager() {
      return vccFileDownloadManagerProvider.get();
    }


    /**
     * Returns the cached stream.
     */
    @Override
    public Observable<InteractionInitializedEvent> interactionInitializedEventStream() {
      return provideInteractionInitializedEventStreamProvider.get();
    }


    /**
     * Returns the bound delegate's instance.
     */
    @Override
    public IInteractionObject interactionObject() {
      return interactionObjectProvider.get();
    }


    /**
     * The name says "component", but the value is the InteractionControllerImpl held in
     * pelvitorInteractionComponentProvider.
     */
    @Override
    public InteractionController interactionComponent() {
      return pelvitorInteractionComponentProvider.get();
    }


    /**
     * Returns the cached hold controller.
     */
    @Override
    public InteractionHoldController holdController() {
      return pelvitorHoldControllerProvider.get();
    }


    /**
     * Returns the cached initializing component.
     */
    @Override
    public InitializingComponent initializingComponent() {
      return pelvitorInitializingComponentProvider.get();
    }


    /**
     * Returns the cached media availability component.
     */
    @Override
    public MediaAvailabilityContract interactionMediaAvailabilityComponent() {
      return pelvitorInteractionMediaAvailabilityComponentProvider.get();
    }


    /**
     * Returns the cached interaction calls.
     */
    @Override
    public InteractionCalls interactionCallsProvider() {
      return pelvitorInteractionCallsProvider.get();
    }


    /**
     * Returns the cached channel monitoring.
     */
    @Override
    public IInteractionChannelsMonitoring interactionChannelsMonitoring() {
      return interactionChannelsMonitoringProvider.get();
    }


    /**
     * Returns the cached navigator holder.
     */
    @Override
    public NavigatorHolder interactionNavigatorProvider() {
      return pelvitorInteractionNavigatorProvider.get();
    }


    /**
     * Returns the cached media initializer.
     */
    @Override
    public InteractionMediaInitializer interactionMediaInitializer() {
      return pelvitorInteractionMediaInitializerProvider.get();
    }


    /**
     * Returns the cached flavor checker.
     */
    @Override
    public FlavorChecker flavorChecker() {
      return pelvitorFlavorCheckerProvider.get();
    }


    /**
     * Returns the cached stream.
     */
    @Override
    public Observable<DisplaySurveyEvent> displaySurveyEventStream() {
      return provideDisplaySurveyEventStreamProvider.get();
    }


    /**
     * Returns the cached stream.
     */
    @Override
    public Observable<InteractionStateChangedEvent> interactionStateChangedEventStream() {
      return provideInteractionStateChangedEventStreamProvider.get();
    }


    /**
     * Returns the unregistered session stream.
     */
    @Override
    public Observable<InteractionNoopObject> interactionWillNotBeCreatedEventStream() {
      return provideUnregisteredSessionInitializedStreamProvider.get();
    }


    /**
     * Returns the cached stream.
     */
    @Override
    public Observable<CustomerPartyInitializedEvent> customerPartyInitializedEventStream() {
      return provideCustomerPartyInitializedEventStreamProvider.get();
    }


    /**
     * Returns the cached stream.
     */
    @Override
    public Observable<InteractionBeginTransferEvent> interactionBeginTransferEventStream() {
      return provideInteractionBeginTransferEventStreamProvider.get();
    }


    /**
     * Returns the cached stream.
     */
    @Override
    public Observable<InteractionTypeChangedEvent> interactionTypeChangedEventStream() {
      return provideInteractionTypeChangedEventStreamProvider.get();
    }


    /**
     * Returns the cached stream.
     */
    @Override
    public Observable<InteractionClosingEvent> interactionClosingEventStream() {
      return provideInteractionClosingEventStreamProvider.get();
    }


    /**
     * Returns the cached stream.
     */
    @Override
    public Observable<InteractionTransferRequestedEvent> interactionTransferRequestedEventStream() {
      return provideInteractionTransferRequestedEventStreamProvider.get();
    }


    /**
     * Returns the cached stream.
     */
    @Override
    public Observable<Object> initializationLogicEventStream() {
      return provideInitializationLogicEventStreamProvider.get();
    }


    /**
     * Returns the cached stream.
     */
    @Override
    public Observable<EmptyHolder> externalSessionTerminatedEventStream() {
      return provideExternalSessionTerminatedEventStreamProvider.get();
    }


    /**
     * Returns the cached stream.
     */
    @Override
    public Observable<ErrorInfo> interactionCreationFailedEventStream() {
      return provideInteractionCreationFailedEventStreamProvider.get();
    }


    /**
     * Returns the cached stream.
     */
    @Override
    public Observable<ExtendKeepAliveEvent> extendKeepAliveEventStream() {
      return provideExtendKeepAliveEventStreamProvider.get();
    }


    /**
     * Returns the cached stream.
     */
    @Override
    public Observable<NoOpHolder> extendSessionEventStream() {
      return provideExtendSessionEventStreamProvider.get();
    }


    /**
     * Returns the cached serializer.
     */
    @Override
    public DataContractSerializer dataContractSerializer() {
      return provideDataContractSerializerProvider.get();
    }


    /**
     * Each call invokes the module method.
     */
    @Override
    public Observable<InteractionObjectState> interactionObjectStateStream() {
      return BaseCoreModule_ProvideInteractionStateStream$libcore_demoProdReleaseFactory.provideInteractionStateStream$libcore_demoProdRelease(coreModule,
          pelvitorInteractionStateProvider.get());
    }


    /**
     * Returns the cached bandwidth monitor.
     */
    @Override
    public IncomingVideoBandwidthMonitor incomingVideoBandwidthMonitor() {
      return pelvitorIncomingVideoBandwidthMonitorProvider.get();
    }


    /**
     * Returns the chat inactivity monitor.
     */
    @Override
    public UserInactivityManager inactivityMonitor() {
      return chatInactivityMonitorProvider.get();
    }


    /**
     * Returns the cached Ion wrapper.
     */
    @Override
    public IIonWrapper ionWrapper() {
      return ionWrapperProvider.get();
    }


    /**
     * Each call invokes the module method.
     */
    @Override
    public IInteractionOperationsService interactionOperationsService() {
      return BaseServicesCoreModule_ProvideInteractionOperationsServiceFactory.provideInteractionOperationsService(coreModule,
          ionWrapperProvider.get(),
          BaseCoreModule_ProvideInteractionConfigFactory.provideInteractionConfig(coreModule),
          currentSessionRestMessageInspectorProvider.get(), provideSafeThreadFactoryProvider.get());
    }


    /**
     * Each call invokes the module method.
     */
    @Override
    public IInteractionService interactionService() {
      return BaseServicesCoreModule_ProvideInteractionServiceFactory.provideInteractionService(coreModule,
          ionWrapperProvider.get(),
          BaseCoreModule_ProvideInteractionConfigFactory.provideInteractionConfig(coreModule),
          currentSessionRestMessageInspectorProvider.get(), provideSafeThreadFactoryProvider.get());
    }


    /**
     * Each call invokes the module method.
     */
    @Override
    public InteractionConfig interactionConfig() {
      return BaseCoreModule_ProvideInteractionConfigFactory.provideInteractionConfig(coreModule);
    }


    /**
     * Each call invokes the module method.
     */
    @Override
    public IFileStreamUploadService fileStreamUploadService() {
      return BaseServicesCoreModule_ProvideFileStreamUploadServiceFactory.provideFileStreamUploadService(coreModule,
          ionWrapperProvider.get(),
          BaseCoreModule_ProvideInteractionConfigFactory.provideInteractionConfig(coreModule),
          currentSessionRestMessageInspectorProvider.get(), provideSafeThreadFactoryProvider.get());
    }


    /**
     * Each call invokes the module method.
     */
    @Override
    public IFileUploadService fileUploadService() {
      return BaseServicesCoreModule_ProvideFileUploadServiceFactory.provideFileUploadService(coreModule,
          ionWrapperProvider.get(),
          BaseCoreModule_ProvideInteractionConfigFactory.provideInteractionConfig(coreModule),
          currentSessionRestMessageInspectorProvider.get(), provideSafeThreadFactoryProvider.get());
    }


    /**
     * Each call invokes the module method.
     */
    @Override
    public IHashService hashService() {
      return BaseServicesCoreModule_ProvideHashServiceFactory.provideHashService(coreModule,
          ionWrapperProvider.get(),
          BaseCoreModule_ProvideInteractionConfigFactory.provideInteractionConfig(coreModule),
          currentSessionRestMessageInspectorProvider.get(), provideSafeThreadFactoryProvider.get());
    }


    /**
     * Each call invokes the module method.
     */
    @Override
    public IHistogramDataCollectionService histogramDataCollectionService() {
      return BaseServicesCoreModule_ProvideHistogramDataCollectionServiceFactory.provideHistogramDataCollectionService(coreModule,
          ionWrapperProvider.get(),
          BaseCoreModule_ProvideInteractionConfigFactory.provideInteractionConfig(coreModule),
          currentSessionRestMessageInspectorProvider.get(), provideSafeThreadFactoryProvider.get());
    }


    /**
     * Each call invokes the module method.
     */
    @Override
    public IHistoricalReportsWebService historicalReportsWebService() {
      return BaseServicesCoreModule_ProvideHistoricalReportsWebServiceFactory.provideHistoricalReportsWebService(coreModule,
          ionWrapperProvider.get(),
          BaseCoreModule_ProvideInteractionConfigFactory.provideInteractionConfig(coreModule),
          currentSessionRestMessageInspectorProvider.get(), provideSafeThreadFactoryProvider.get());
    }


    /**
     * Each call invokes the module method.
     */
    @Override
    public IHtmlSdkCallbackService htmlSdkCallbackService() {
      return BaseServicesCoreModule_ProvideHtmlSdkCallbackServiceFactory.provideHtmlSdkCallbackService(coreModule,
          ionWrapperProvider.get(),
          BaseCoreModule_ProvideInteractionConfigFactory.provideInteractionConfig(coreModule),
          currentSessionRestMessageInspectorProvider.get(), provideSafeThreadFactoryProvider.get());
    }


    /**
     * Each call invokes the module method.
     */
    @Override
    public IHyperLinkWithImageOperationService hyperLinkWithImageOperationService() {
      return BaseServicesCoreModule_ProvideHyperLinkWithImageOperationServiceFactory.provideHyperLinkWithImageOperationService(coreModule,
          ionWrapperProvider.get(),
          BaseCoreModule_ProvideInteractionConfigFactory.provideInteractionConfig(coreModule),
          currentSessionRestMessageInspectorProvider.get(), provideSafeThreadFactoryProvider.get());
    }


    /**
     * Each call invokes the module method.
     */
    @Override
    public ICustomerKnowYourCustomerService customerKnowYourCustomerService() {
      return BaseServicesCoreModule_ProvideCustomerKnowYourCustomerServiceFactory.provideCustomerKnowYourCustomerService(coreModule,
          ionWrapperProvider.get(),
          BaseCoreModule_ProvideInteractionConfigFactory.provideInteractionConfig(coreModule),
          currentSessionRestMessageInspectorProvider.get(), provideSafeThreadFactoryProvider.get());
    }


    /**
     * Each call invokes the module method.
     */
    @Override
    public ICustomerSessionCallbackService customerSessionCallbackService() {
      return BaseServicesCoreModule_ProvideCustomerSessionCallbackServiceFactory.provideCustomerSessionCallbackService(coreModule,
          ionWrapperProvider.get(),
          BaseCoreModule_ProvideInteractionConfigFactory.provideInteractionConfig(coreModule),
          currentSessionRestMessageInspectorProvider.get(), provideSafeThreadFactoryProvider.get());
    }


    /**
     * Each call invokes the module method.
     */
    @Override
    public IInteractionSummaryService interactionSummaryService() {
      return BaseServicesCoreModule_ProvideInteractionSummaryServiceFactory.provideInteractionSummaryService(coreModule,
          ionWrapperProvider.get(),
          BaseCoreModule_ProvideInteractionConfigFactory.provideInteractionConfig(coreModule),
          currentSessionRestMessageInspectorProvider.get(), provideSafeThreadFactoryProvider.get());
    }


    /**
     * Each call builds a new renderer.
     */
    @Override
    public IGlYuvRenderer iGlYuvRenderer() {
      return glYuvRenderer();
    }


    /**
     * Each call builds a new object.
     */
    @Override
    public EndingSurveyComponent endingSurveyComponent() {
      return demoEndingSurveyComponent();
    }


    /**
     * Each call builds a new API.
     */
    @Override
    public ExternalAppCommunicationApi externalAppCommunicationApi() {
      return pelvitorDefaultExternalAppCommunicationApi();
    }


    /**
     * Returns the cached test.
     */
    @Override
    public KawasakiWebSocketDataReceiveTest kawasakiWebSocketDataReceiveTest() {
      return kawasakiWebSocketDataReceiveTestProvider.get();
    }


    /**
     * Each call invokes the module method.
     */
    @Override
    public IKnowYourCustomerService knowYourCustomerService() {
      return BaseServicesCoreModule_ProvideKnowYourCustomerServiceFactory
          .provideKnowYourCustomerService(coreModule,
              ionWrapperProvider.get(),
              BaseCoreModule_ProvideInteractionConfigFactory
                  .provideInteractionConfig(coreModule),
              currentSessionRestMessageInspectorProvider.get(),
              provideSafeThreadFactoryProvider.get());
    }


    /**
     * Returns the cached KYC component.
     */
    @Override
    public KycComponent kycComponent() {
      return pelvitorKycComponentProvider.get();
    }


    /**
     * Returns the cached KYC interactor.
     */
    @Override
    public KycInteractor kycInteractor() {
      return pelvitorKycInteractorProvider.get();
    }


    /**
     * Returns the cached lifecycle monitor.
     */
    @Override
    public AppLifecycleMonitor lifecycleAppStateComponent() {
      return pelvitorLifecycleAppStateComponentProvider.get();
    }


    /**
     * Returns the cached link finder.
     */
    @Override
    public LinkFinder linkFinder() {
      return linkFinderProvider.get();
    }


    /**
     * Returns the cached customer file manager.
     */
    @Override
    public CustomerfileManager pelvitorCustomerFileManager() {
      return pelvitorCustomerFileManagerProvider.get();
    }


    /**
     * Each call invokes the module method.
     */
    @Override
    public ILogService logService() {
      return BaseServicesCoreModule_ProvideLogServiceFactory
          .provideLogService(coreModule,
              ionWrapperProvider.get(),
              BaseCoreModule_ProvideInteractionConfigFactory
                  .provideInteractionConfig(coreModule),
              currentSessionRestMessageInspectorProvider.get(),
              provideSafeThreadFactoryProvider.get());
    }


    /**
     * Returns the cached logging manager.
     */
    @Override
    public ILoggingManager loggingManager() {
      return logbackLoggingManagerProvider.get();
    }


    /**
     * Returns the configuration.
     */
    @Override
    public IMediaBufferingConfiguration mediaBufferingConfiguration() {
      return clientApplicationConfigurationProvider.get();
    }


    /**
     * Returns the cached media channels aggregator.
     */
    @Override
    public MediaChannelsAggregator mediaChannelsAggregator() {
      return pelvitorMediaChannelsAggregatorProvider.get();
    }


    /**
     * Returns the configuration.
     */
    @Override
    public IMediaConfiguration mediaConfiguration() {
      return clientApplicationConfigurationProvider.get();
    }


    /**
     * Each call invokes the module method.
     */
    @Override
    public IMediaService mediaService() {
      return BaseServicesCoreModule_ProvideMediaServiceFactory
          .provideMediaService(coreModule,
              ionWrapperProvider.get(),
              BaseCoreModule_ProvideInteractionConfigFactory
                  .provideInteractionConfig(coreModule),
              currentSessionRestMessageInspectorProvider.get(),
              provideSafeThreadFactoryProvider.get());
    }


    /**
     * Returns the cached media state.
     */
    @Override
    public IMediaStateProvider mediaStateProvider() {
      return mediaStateProvider.get();
    }


    /**
     * Each call invokes the module method.
     */
    @Override
    public IMisaVioCustomerService misaVioCustomerService() {
      return BaseServicesCoreModule_ProvideMisaVioCustomerServiceFactory
          .provideMisaVioCustomerService(coreModule,
              ionWrapperProvider.get(),
              BaseCoreModule_ProvideInteractionConfigFactory
                  .provideInteractionConfig(coreModule),
              currentSessionRestMessageInspectorProvider.get(),
              provideSafeThreadFactoryProvider.get());
    }


    /**
     * Each call invokes the module method.
     */
    @Override
    public IMobileSdkSessionService mobileSdkSessionService() {
      return BaseServicesCoreModule_ProvideMobileSdkSessionServiceFactory
          .provideMobileSdkSessionService(coreModule,
              ionWrapperProvider.get(),
              BaseCoreModule_ProvideInteractionConfigFactory
                  .provideInteractionConfig(coreModule),
              currentSessionRestMessageInspectorProvider.get(),
              provideSafeThreadFactoryProvider.get());
    }


    /**
     * Returns the runner.
     */
    @Override
    public NioClientRunner nioClientProvider() {
      return nioClientProvider2.get();
    }


    /**
     * Returns the cached stream.
     */
    @Override
    public Observable<NotifyRoutingResultEvent> notifyRoutingResultEventStream() {
      return provideNotifyRoutingResultEventStreamProvider.get();
    }


    /**
     * Returns the cached stream.
     */
    @Override
    public Observable<NumberOfRequestsExceededEvent> numberOfRequestsExceededEventStream() {
      return provideNumberOfRequestsExceededEventStreamProvider.get();
    }


    /**
     * Returns the cached OLP component.
     */
    @Override
    public MivoZaComponent olpComponent() {
      return pelvitorOLPComponentProvider.get();
    }


    /**
     * Returns the cached OLP interactor.
     */
    @Override
    public TakePhotoInteractor olpInteractor() {
      return pelvitorOLPInteractorProvider.get();
    }


    /**
     * Returns the cached stream.
     */
    @Override
    public Observable<OnScreenDebugEvent> onScreenDebugEventStream() {
      return provideOnScreenDebugEventStreamProvider.get();
    }


    /**
     * Returns the cached debug manager.
     */
    @Override
    public ScreenDebugManager onScreenDebugManager() {
      return pelvitorScreenDebugManagerProvider.get();
    }


    /**
     * Returns the cached stream.
     */
    @Override
    public Observable<MivoZaEvent> mivoZaEventStream() {
      return provideMivoZaEventStreamProvider.get();
    }


    /**
     * Each call invokes the module method.
     */
    @Override
    public IMivoZaService mivoZaService() {
      return BaseServicesCoreModule_ProvideMivoZaServiceFactory
          .provideMivoZaService(coreModule,
              ionWrapperProvider.get(),
              BaseCoreModule_ProvideInteractionConfigFactory
                  .provideInteractionConfig(coreModule),
              currentSessionRestMessageInspectorProvider.get(),
              provideSafeThreadFactoryProvider.get());
    }


    /**
     * Returns the cached stream.
     */
    @Override
    public Observable<MivoZaStartRequestEvent> mivoZaStartRequestEventStream(
        ) {
      return provideMivoZaStartRequestEventStreamProvider.get();
    }


    /**
     * Returns the cached stream.
     */
    @Override
    public Observable<CongestionEventsPlaceholder> participantInfoUpdatedEventStream() {
      return provideParticipantInfoUpdatedEventStreamProvider.get();
    }


    /**
     * Each call invokes the module method.
     */
    @Override
    public IParticipantsInfoService participantsInfoService() {
      return BaseServicesCoreModule_ProvideParticipantsInfoServiceFactory
          .provideParticipantsInfoService(coreModule,
              ionWrapperProvider.get(),
              BaseCoreModule_ProvideInteractionConfigFactory
                  .provideInteractionConfig(coreModule),
              currentSessionRestMessageInspectorProvider.get(),
              provideSafeThreadFactoryProvider.get());
    }


    /**
     * Each call invokes the module method.
     */
    @Override
    public PeerConnectionFactory peerConnectionFactory() {
      return BaseCoreModule_ProvidePeerConnectionFactory$libcore_demoProdReleaseFactory
          .providePeerConnectionFactory$libcore_demoProdRelease(coreModule,
              clientApplicationConfigurationProvider.get(),
              pelvitorWebRtcObjectProvider.get());
    }


    /**
     * Returns the cached permissions component.
     */
    @Override
    public PermissionsComponent permissionsComponent() {
      return pelvitorPermissionsComponentProvider.get();
    }


    /**
     * Returns the cached stream.
     */
    @Override
    public Observable<PhoneStateEvent> phoneStateEventStream() {
      return providePhoneStateEventStreamProvider.get();
    }


    /**
     * Returns the event aggregator.
     */
    @Override
    public PlaybackRateEventsProvider playbackRateEventsProvider() {
      return interactionEventAggregatorProvider.get();
    }


    /**
     * Returns the cached presentation chat controller.
     */
    @Override
    public ChatPresentationController presentation2Controller() {
      return pelvitorPresentationChatControllerProvider.get();
    }


    /**
     * Each call builds a new presenter.
     */
    @Override
    public BaseChatPresenter presentation2Presenter() {
      return pelvitorPresentationChatPresenter();
    }


    /**
     * Returns the cached arrow translator.
     */
    @Override
    public PresentationArrowTranslator presentationArrowTranslator() {
      return providePresentationArrowTranslator$libcore_demoProdReleaseProvider.get();
    }


    /**
     * Returns the cached presentation controller.
     */
    @Override
    public PresentationController presentationController() {
      return pelvitorPresentationControllerProvider.get();
    }


    /**
     * Returns the cached stream.
     */
    @Override
    public Observable<PresentationEvent> presentationEventStream() {
      return providePresentationEventStreamProvider.get();
    }


    /**
     * Each call builds a new presenter.
     */
    @Override
    public BaseInteractionViewPresenter presentationPresenter() {
      return pelvitorPresentationPresenter();
    }


    /**
     * Each call builds a new PreviewCacheManager.
     */
    @Override
    public PreviewCacheManager previewCacheManager() {
      return new PreviewCacheManager(BaseCoreModule_ProvideContext$libcore_demoProdReleaseFactory
          .provideContext$libcore_demoProdRelease(coreModule));
    }


    /**
     * Each call invokes the module method.
     */
    @Override
    public IQueueInformationService queueInformationService() {
      return BaseServicesCoreModule_ProvideQueueInformationServiceFactory
          .provideQueueInformationService(coreModule,
              ionWrapperProvider.get(),
              BaseCoreModule_ProvideInteractionConfigFactory
                  .provideInteractionConfig(coreModule),
              currentSessionRestMessageInspectorProvider.get(),
              provideSafeThreadFactoryProvider.get());
    }


    /**
     * Returns the cached statistics.
     */
    @Override
    public IRapidAdaptationStatistics rapidAdaptationStatistics() {
      return rapidAdaptationStatisticsProvider.get();
    }


    /**
     * Returns the cached stream.
     */
    @Override
    public Observable<RemoteLoggerErrorActivityEvent> remoteLoggerErrorActivityEventStream() {
      return provideRemoteLoggerErrorActivityEventStreamProvider.get();
    }


    /**
     * Returns the cached inspector.
     */
    @Override
    public IRestMessageInspector restMessageInspector() {
      return currentSessionRestMessageInspectorProvider.get();
    }


    /**
     * Each call invokes the module method.
     */
    @Override
    public IResumeInteractionService resumeInteractionService() {
      return BaseServicesCoreModule_ProvideResumeInteractionServiceFactory
          .provideResumeInteractionService(coreModule,
              ionWrapperProvider.get(),
              BaseCoreModule_ProvideInteractionConfigFactory
                  .provideInteractionConfig(coreModule),
              currentSessionRestMessageInspectorProvider.get(),
              provideSafeThreadFactoryProvider.get());
    }


    /**
     * Returns the cached parser.
     */
    @Override
    public RichContentParserImpl richContentParser() {
      return richContentParserProvider.get();
    }


    /**
     * Returns the cached stream.
     */
    @Override
    public Observable<RoomActivePartiesChangedEvent> roomActivePartiesCollectionChangedEventStream(
        ) {
      return provideRoomActivePartiesCollectionChangedEventStreamProvider.get();
    }


    /**
     * Returns the cached frame event dispatcher.
     */
    @Override
    public RvFrameEventSource rvFrameEventAggregator() {
      return pelvitorRvFrameEventAggregatorProvider.get();
    }


    /**
     * Returns the cached thread factory.
     */
    @Override
    public SafeThreadFactory2 safeThreadFactory() {
      return provideSafeThreadFactoryProvider.get();
    }


    /**
     * Each call invokes the module method.
     */
    @Override
    public IScheduledMeetingCustomerService scheduledMeetingCustomerService() {
      return BaseServicesCoreModule_ProvideScheduledMeetingCustomerServiceFactory
          .provideScheduledMeetingCustomerService(coreModule,
              ionWrapperProvider.get(),
              BaseCoreModule_ProvideInteractionConfigFactory
                  .provideInteractionConfig(coreModule),
              currentSessionRestMessageInspectorProvider.get(),
              provideSafeThreadFactoryProvider.get());
    }


    /**
     * Returns the cached stream.
     */
    @Override
    public Observable<ScreenOrientationChangedEvent> screenOrientationChangedEventStream() {
      return provideScreenOrientationChangedEventStreamProvider.get();
    }


    /**
     * Returns the cached screen sharing component.
     */
    @Override
    public ScreenSharingComponent screenSharingComponent() {
      return pelvitorScreenSharingComponentProvider.get();
    }


    /**
     * Returns the cached screen sharing player.
     */
    @Override
    public IScreenSharingPlayer screenSharingPlayer() {
      return screenSharingPlayerProvider.get();
    }


    /**
     * Returns the cached stream.
     */
    @Override
    public Observable<SecondInteractionConnectedEvent> secondInteractionConnectedEventStream() {
      return provideSecondInteractionConnectedEventStreamProvider.get();
    }


    /**
     * Returns the cached BraviNo component.
     */
    @Override
    public BraviNoManager braviNoComponent() {
      return pelvitorBraviNoComponentProvider.get();
    }


    /**
     * Each call invokes the module method.
     */
    @Override
    public IBraviNoService braviNoService() {
      return BaseServicesCoreModule_ProvideBraviNoServiceFactory
          .provideBraviNoService(coreModule,
              ionWrapperProvider.get(),
              BaseCoreModule_ProvideInteractionConfigFactory
                  .provideInteractionConfig(coreModule),
              currentSessionRestMessageInspectorProvider.get(),
              provideSafeThreadFactoryProvider.get());
    }

    /**
     * Returns the cached authentication manager.
     */
    @Override
    public AuthenticationManager authenticationManager() {
      return authenticationManagerProvider.get();
    }

    /**
     * Returns the cached stream.
     */
    @Override
    public Observable<BraviNoSwitchEvent> braviNoSwitchEventStream() {
      return provideBraviNoSwitchEventStreamProvider.get();
    }

    /**
     * Returns the cached stream.
     */
    @Override
    public Observable<file.events.SendFileStartedDtoEvent> sendFileStartedDTOStream() {
      return provideSendFileStartedDTOStreamProvider.get();
    }

    /**
     * Returns the cached stream.
     */
    @Override
    public Observable<SendWebRtcSignallingDataEvent> sendWebRtcSignallingDataEventStream() {
      return provideSendWebRtcSignallingDataEventStreamProvider.get();
    }

    /**
     * Returns the cached stream.
     */
    @Override
    public Observable<app.error.SessionExpiredEvent> sessionExpiredEventStream() {
      return provideSessionExpiredEventStreamProvider.get();
    }

    /**
     * Returns the cached stream.
     */
    @Override
    public Observable<app.session8.SessionInitializationFailedEvent> sessionInitializationFailedEventStream() {
      return provideSessionInitializationFailedEventStreamProvider.get();
    }

    /**
     * Returns the cached session object.
     */
    @Override
    public ISessionObject sessionObject() {
      return sessionObjectProvider.get();
    }

    /**
     * Returns the cached static ad provider.
     */
    @Override
    public IStaticAdProvider staticAdProvider() {
      return staticAdProvider.get();
    }

    /**
     * Returns the cached style provider.
     */
    @Override
    public IStyleProvider styleProvider() {
      return styleProvider.get();
    }

    /**
     * Each call builds a new summary downloader.
     */
    @Override
    public ChatSummaryDownloader summaryChatFileExecutor() {
      return pelvitorChatSummaryDownloader();
    }

    /**
     * Returns the cached channel modifier factory.
     */
    @Override
    public ITcpChannelModifierFactory tcpChannelModifierFactory() {
      return tcpChannelModifierFactoryProvider.get();
    }

    /**
     * Returns the cached text resources.
     */
    @Override
    public ITextResourcesProvider textResourcesProvider() {
      return provideTextResourcesProvider.get();
    }

    /**
     * Returns the cached thread factory.
     */
    @Override
    public ThreadFactory threadFactory() {
      return provideThreadFactoryProvider.get();
    }

    /**
     * Returns the cached transfer controller.
     */
    @Override
    public TransferController transferController() {
      return pelvitorTransferControllerProvider.get();
    }

    /**
     * Returns the cached upgrade controller.
     */
    @Override
    public com.zennotor.vcc.android.interaction.upgrade.UpgradeController upgradeController() {
      return pelvitorUpgradeControllerProvider.get();
    }

    /**
     * Returns the cached stream.
     */
    @Override
    public Observable<file.events.UploadFileFinishedEvent> uploadFileFinishedEventStream() {
      return provideUploadFileFinishedEventStreamProvider.get();
    }

    /**
     * Returns the cached upload listener holder.
     */
    @Override
    public app.tree.factory.UploadFileListenerHolder uploadListenerProvider() {
      return pelvitorUploadListenerProvider.get();
    }

    /**
     * Returns the cached user interactor holder.
     */
    @Override
    public com.zennotor.vcc.android.components.navigation.InitializationUserInteractorHolder userInteractorProvider() {
      return pelvitorUserInteractorProvider.get();
    }

    /**
     * Returns the cached cobrowsing upload manager.
     */
    @Override
    public VccCobrowsingFileUploadManager vccCobrowsingFileUploadManager() {
      return vccCobrowsingFileUploadManagerProvider.get();
    }

    /**
     * Returns the cached media services controller.
     */
    @Override
    public VccMediaServicesController vccMediaServicesController() {
      return vccMediaServicesControllerProvider.get();
    }

    /**
     * Returns the cached statistics aggregator.
     */
    @Override
    public IVccStatisticsAggregator vccStatisticsAggregator() {
      return vccStatisticsAggregatorProvider.get();
    }

    /**
     * Returns the cached vibrator.
     */
    @Override
    public Vibrator vibrator() {
      return provideVibrator$libcore_demoProdReleaseProvider.get();
    }

    /**
     * Returns the cached video ad provider.
     */
    @Override
    public IVideoAdProvider videoAdProvider() {
      return briteroVideoAdProvider.get();
    }

    /**
     * Returns the cached guest video player.
     */
    @Override
    public IVideoPlayer videoAgentGuestPlayer() {
      return provideVideoAgentGuestPlayerProvider.get();
    }

    /**
     * Returns the cached host video player.
     */
    @Override
    public IVideoPlayer videoAgentHostPlayer() {
      return provideVideoAgentHostPlayerProvider.get();
    }

    /**
     * Returns the cached video session.
     */
    @Override
    public app.video.session.VideoSession videoComponent() {
      return pelvitorVideoComponentProvider.get();
    }

    /**
     * Returns the cached preview renderer.
     */
    @Override
    public IVideoPreviewRenderer videoPreviewRenderer() {
      return videoPreviewRendererProvider.get();
    }

    /**
     * Returns the same cached preview renderer.
     */
    @Override
    public IVideoPreviewSurfaceRenderer videoPreviewSurfaceRenderer() {
      return videoPreviewRendererProvider.get();
    }

    /**
     * Returns the cached streaming config.
     */
    @Override
    public IVideoStreamingConfig videoStreamingConfig() {
      return videoStreamingConfigProvider.get();
    }

    /**
     * Returns the cached synchronization logic.
     */
    @Override
    public IVideoSynchronizationLogic videoSynchronizationLogic() {
      return videoSynchronizationLogicProvider.get();
    }

    /**
     * Returns the cached VP8 configuration.
     */
    @Override
    public com.zennotor.vcc.android.encoding.video.encoder.Vp8ConfigurationProvider vp8ConfigurationProvider() {
      return vp8ConfigurationProvider.get();
    }

    /**
     * Returns the cached factory.
     */
    @Override
    public IWaitForNotificationEventFactory waitForNotificationEventFactory() {
      return waitForNotificationEventFactoryProvider.get();
    }

    /**
     * Returns the cached compatibility test.
     */
    @Override
    public WebRtcCompatibilityTest webRtcCompatibilityTest() {
      return pelvitorWebRtcCompatibilityTestProvider.get();
    }

    /**
     * Returns the cached WebRTC controller.
     */
    @Override
    public WebRtcController webRtcController() {
      return pelvitorWebRtcControllerProvider.get();
    }

    /**
     * Returns the cached WebRTC initializer.
     */
    @Override
    public WebRtcInitializer webRtcInitializer() {
      return pelvitorWebRtcInitializerProvider.get();
    }

    /**
     * Returns the cached WebRtcObject.
     */
    @Override
    public WebRtcObject webRtcObject() {
      return pelvitorWebRtcObjectProvider.get();
    }

    /**
     * Returns the cached presenter.
     */
    @Override
    public WebRtcPresenter webRtcPresenter() {
      return pelvitorWebRtcPresenterProvider.get();
    }

    /**
     * Returns the cached receiver creator.
     */
    @Override
    public WebRtcReceiverCreator webRtcReceiverCreator() {
      return pelvitorWebRtcReceiverCreatorProvider.get();
    }

    /**
     * Returns the cached receiver metrics.
     */
    @Override
    public WebRtcReceiverMetrics webRtcReceiverMetrics() {
      return pelvitorWebRtcReceiverMetricsProvider.get();
    }

    /**
     * Returns the cached sender creator.
     */
    @Override
    public WebRtcSenderCreator webRtcSenderCreator() {
      return pelvitorWebRtcSenderCreatorProvider.get();
    }

    /**
     * Returns the cached sender metrics.
     */
    @Override
    public WebRtcSenderMetrics webRtcSenderMetrics() {
      return pelvitorWebRtcSenderMetricsProvider.get();
    }

    /**
     * Returns the cached signalling.
     */
    @Override
    public WebRtcSignalling webRtcSignalling() {
      return pelvitorWebRtcSignallingProvider.get();
    }

    /**
     * Returns the cached readiness handler.
     */
    @Override
    public WebRtcStreamReadinessHandler webRtcStreamReadinessHandler() {
      return pelvitorWebRtcStreamReadinessHandlerProvider.get();
    }

    /**
     * Returns the cached TURN authentication.
     */
    @Override
    public WebRtcTurnAuthenticationProvider webRtcTurnAuthenticationProvider() {
      return webRtcTurnAuthenticationProvider.get();
    }

    /**
     * Returns the cached TURN URL manager.
     */
    @Override
    public WebRtcTurnUrlManager webRtcTurnUrlManager() {
      return pelvitorWebRtcTurnUrlManagerProvider.get();
    }

    /**
     * Returns the cached video state helper.
     */
    @Override
    public WebRtcVideoStateHelper webRtcVideoStateHelper() {
      return provideWebRtcVideoStateHelper$libcore_demoProdReleaseProvider.get();
    }

    /**
     * Returns the cached delay provider.
     */
    @Override
    public WebRtcWaitForVideoDelayProvider webRtcWaitForVideoDelayProvider() {
      return webRtcWaitForVideoDelayProvider.get();
    }

    /**
     * Reads the field instead of calling the module.
     */
    @Override
    public IVccClientSessionService vccClientSessionService() {
      return provideVccClientSessionServiceProvider.get();
    }

    /**
     * Reads the field instead of calling the module.
     */
    @Override
    public ITermsService termsService() {
      return provideTermsServiceProvider.get();
    }

    /**
     * Reads the field instead of calling the module.
     */
    @Override
    public ISurveyOperationService surveyOperationService() {
      return provideSurveyOperationServiceProvider.get();
    }

    /**
     * Reads the field instead of calling the module.
     */
    @Override
    public ITimeSynchronizationService timeSynchronizationService() {
      return provideTimeSynchronizationServiceProvider.get();
    }

    /**
     * Each call invokes the module method.
     */
    @Override
    public ISensitiveMessagesOperationService sensitiveMessagesOperationService() {
      return BaseServicesCoreModule_ProvideSensitiveMessagesOperationServiceFactory
          .provideSensitiveMessagesOperationService(coreModule,
              ionWrapperProvider.get(),
              BaseCoreModule_ProvideInteractionConfigFactory
                  .provideInteractionConfig(coreModule),
              currentSessionRestMessageInspectorProvider.get(),
              provideSafeThreadFactoryProvider.get());
    }

    /**
     * Returns the event aggregator.
     */
    @Override
    public AuthorizationEventsProvider authorizationEventsProvider() {
      return interactionEventAggregatorProvider.get();
    }

    /**
     * Each call builds a new presenter.
     */
    @Override
    public presenters.StatefulPresenter upgradePresenter() {
      return pelvitorUpgradePresenter();
    }

    /**
     * Returns the cached exit actions controller.
     */
    @Override
    public ExitActionsNavigator userActionsNavigator() {
      return provideUserExitActionsController$libcore_demoProdReleaseProvider.get();
    }

    /**
     * Returns the cached remote video renderer.
     */
    @Override
    public com.zennotor.vcc.android.FrameRenderer videoSurfaceRenderer() {
      return vccVideoRendererProvider.get();
    }

    /**
     * Returns pelvitorSessionProvider, not pelvitorSessionFlowProvider, despite this accessor's
     * name.
     */
    @Override
    public com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController sessionFlowProvider() {
      return pelvitorSessionProvider.get();
    }

    /**
     * Returns the cached global inactivity broadcaster.
     */
    @Override
    public com.zennotor.vcc.android.components.inactivity.UserActivityReporter userGlobalInactivityMonitor() {
      return userGlobalInactivityBroadcasterProvider.get();
    }

    /**
     * Each call builds a new presenter through demoVideoPresenter().
     */
    @Override
    public eU.BaseVideoPresenter videoPresenter() {
      return demoVideoPresenter();
    }
  }
}
