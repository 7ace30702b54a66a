package com.zennotor.util.di.component;

import factory.ApplicationNavigatorHolder;
import factory.SingletonFactory;

import channel.ClientChannelFactory;

import app.chat.mapper.ChatMessageMapperImpl;
import chatmapper.ChatMessageMapperImplFactory;

import app.events.bus.EventBusImpl;
import eventbus.EventBusImplFactory;

import app.interaction.unavailable.InitializingErrorPublisher;
import initializingerror.InitializingErrorPublisherFactory;

import javax.inject.Provider;
import inject.Providers;

import app.provider.impl.NavigatorHolderImpl;
import interactionnavigation.NavigatorHolderImplFactory;

import interaction.state.InteractionObjectStateManager;

import app.interaction3.InteractionStateStore;

import app.lifecycle2.AppLifecycleMonitorImpl;

import app.misavio.MeetingInfoLoader;
import app.misavio.MeetingProviderFactory;

import network.diagnostics.NetworkInfoReporter;

import app.richcontent.SerializerFactory;

import mellavio.events.RvFrameEventDispatcher;
import mellavio.RvFrameEventDispatcherFactory;

import bravino.BraviNoComponentFactory;

import app.session.MobileSessionService;
import app.session.SessionServiceFactory;

import app.survey2.EndingSurveyAvailability;
import survey.EndingSurveyAvailabilityFactory;

import video.LivebankVideoComponentFactory;

import app.config2.ConfigurationServiceFactory;
import app.config2.WorkingHoursStateImpl;

import com.zennotor.util.di.module.BaseCoreModule_ProvideCoreFactory$libcore_demoProdReleaseFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideIncomingMediaAvailabilityAgentGuestStream$libcore_demoProdReleaseFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideIncomingMediaAvailabilityAgentHostStream$libcore_demoProdReleaseFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideInitializationState$libcore_demoProdReleaseFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideInitializationStepStream$libcore_demoProdReleaseFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideIsDateSeparatorEnabled$libcore_demoProdReleaseFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideModelId$libcore_demoProdReleaseFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideResources$libcore_demoProdReleaseFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideVideoStreamer$libcore_demoProdReleaseFactory;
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
import com.zennotor.util.di.module.CoreModule;
import com.zennotor.util.di.module.StreamsModule;
import com.zennotor.util.di.module.StreamsModule_ProvideCameraChangedEventStreamFactory;
import com.zennotor.util.di.module.StreamsModule_ProvideChannelErrorEventStreamFactory;
import com.zennotor.util.di.module.StreamsModule_ProvideClientScreenSharingEventStreamFactory;
import com.zennotor.util.di.module.StreamsModule_ProvideClientScreenSharingStartEventStreamFactory;
import com.zennotor.util.di.module.StreamsModule_ProvideCustomerBanEventStreamFactory;
import com.zennotor.util.di.module.StreamsModule_ProvideExternalSessionTerminatedEventStreamFactory;
import com.zennotor.util.di.module.StreamsModule_ProvideInteractionBeginTransferEventStreamFactory;
import com.zennotor.util.di.module.StreamsModule_ProvideInteractionClosingEventStreamFactory;
import com.zennotor.util.di.module.StreamsModule_ProvideInteractionTransferRequestedEventStreamFactory;
import com.zennotor.util.di.module.StreamsModule_ProvideIsAccessibilityEnabled$libcore_demoProdReleaseFactory;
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
import com.zennotor.vcc.android.VccVideoRendererFactory;
import com.zennotor.vcc.android.VideoPreviewRendererFactory;
import com.zennotor.vcc.android.business.MediaStateProvider_Factory;
import com.zennotor.vcc.android.communication.AndroidBroadcastManager;
import com.zennotor.vcc.android.communication.CommunicationConfigApiFactory;
import com.zennotor.vcc.android.communication.PelvitorDefaultExternalAppCommunicationApi;
import com.zennotor.vcc.android.communication.PelvitorDefaultExternalAppCommunicationApiFactory;
import com.zennotor.vcc.android.components.chat.files.preview.PreviewCacheManagerFactory;
import com.zennotor.vcc.android.components.chat.list.PelvitorChatMessagesList;
import com.zennotor.vcc.android.components.chat.list.PelvitorChatMessagesListFactory;
import com.zennotor.vcc.android.components.chat.receiving.FileReceivingHelperFactory;
import com.zennotor.vcc.android.components.chat.receiving.HistoryFilePreviewLoader;
import com.zennotor.vcc.android.components.chat.receiving.PelviTorFilesReceivingComponent;
import com.zennotor.vcc.android.components.chat.receiving.PelviTorFilesReceivingComponentFactory;
import com.zennotor.vcc.android.components.chat.sending.PelviTorFilesSendingComponent;
import com.zennotor.vcc.android.components.chat.sending.PelviTorFilesSendingComponentFactory;
import com.zennotor.vcc.android.components.conference.PelvitorConferenceComponent;
import com.zennotor.vcc.android.components.conference.PelvitorConferenceComponentFactory;
import com.zennotor.vcc.android.components.inactivity.SessionInactivityMonitorFactory;
import com.zennotor.vcc.android.components.initializing.flowcontrol.interaction.PelvitorInteractionInitializer;
import com.zennotor.vcc.android.components.initializing.flowcontrol.interaction.PelvitorInteractionInitializerFactory;
import com.zennotor.vcc.android.components.initializing.flowcontrol.session.PelvitorSessionCallbackComponent;
import com.zennotor.vcc.android.components.initializing.flowcontrol.session.PelvitorSessionCallbackComponentFactory;
import com.zennotor.vcc.android.components.initializing.flowcontrol.session.PelvitorSessionInitializer;
import com.zennotor.vcc.android.components.initializing.flowcontrol.session.PelvitorSessionInitializerFactory;
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.PelvitorSessionProvider;
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.PelvitorSessionProviderFactory;
import com.zennotor.vcc.android.components.initializing.interactionmediaavailability.PelvitorInteractionMediaAvailabilityComponent;
import com.zennotor.vcc.android.components.initializing.interactionmediaavailability.PelvitorInteractionMediaAvailabilityComponentFactory;
import com.zennotor.vcc.android.components.initializing.technicalverification.PelvitorTechnicalVerificationComponentFactory;
import com.zennotor.vcc.android.components.interaction.customerban.PelvitorCustomerBan;
import com.zennotor.vcc.android.components.interaction.customerban.PelvitorCustomerBanFactory;
import com.zennotor.vcc.android.components.interaction.networking.InteractionComponentFactory;
import com.zennotor.vcc.android.components.interaction.networking.InteractionServiceImpl;
import com.zennotor.vcc.android.components.interaction.networking.PelvitorInteractionCallsProvider;
import com.zennotor.vcc.android.components.interaction.networking.PelvitorInteractionCallsProviderFactory;
import com.zennotor.vcc.android.components.permissions.PermissionsComponentImpl;
import com.zennotor.vcc.android.components.survey.ending.PelviTorSurveyManagementComponent;
import com.zennotor.vcc.android.components.survey.ending.PelviTorSurveyManagementComponentFactory;
import com.zennotor.vcc.android.feature.kyc.component.PelvitorKycComponent;
import com.zennotor.vcc.android.feature.kyc.component.PelvitorKycComponentFactory;
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.PelvitorOLPComponent;
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.PelvitorOLPComponentFactory;
import com.zennotor.vcc.android.feature.screensharing.PelvitorScreenSharingComponent;
import com.zennotor.vcc.android.feature.screensharing.PelvitorScreenSharingComponentFactory;
import com.zennotor.vcc.android.feature.bravino.PelvitorBraviNoComponent;
import com.zennotor.vcc.android.helpers.sharedpref.PelvitorSharedPrefsProvider_Factory;
import com.zennotor.vcc.android.interaction.hold.PelvitorHoldController;
import com.zennotor.vcc.android.interaction.hold.PelvitorHoldControllerFactory;
import com.zennotor.vcc.android.interaction.mediacontrol.PelvitorInteractionMediaInitializer;
import com.zennotor.vcc.android.interaction.mediacontrol.PelvitorInteractionMediaInitializer_Factory;
import com.zennotor.vcc.android.interaction.presentation.PelvitorPresentationChatController;
import com.zennotor.vcc.android.interaction.presentation.PelvitorPresentationChatControllerFactory;
import com.zennotor.vcc.android.interaction.presentation.PelvitorPresentationController;
import com.zennotor.vcc.android.interaction.presentation.PelvitorPresentationControllerFactory;
import com.zennotor.vcc.android.interaction.transfer.PelvitorTransferControllerFactory;
import com.zennotor.vcc.android.webrtc.PelvitorScreenSharingCapturer;
import com.zennotor.vcc.business.configuration.ClientApplicationConfigurationProvider;
import com.zennotor.vcc.business.onscreendebug.PelvitorScreenDebugManager;
import com.zennotor.vcc.business.onscreendebug.PelvitorScreenDebugManager_Factory;
import com.zennotor.vcc.shared.business.file.PelviTorFilesManager;
import com.zennotor.vcc.shared.business.file.PelviTorFilesManager_Factory;
import com.zennotor.vcc.shared.business.file.VccCobrowsingFileUploadManager_Factory;
import com.zennotor.vcc.shared.communication.InteractionChannelsMonitoring;
import com.zennotor.vcc.shared.communication.cryptoKey.PelvitorCryptoKeyProvider;
import com.zennotor.vcc.shared.communication.cryptoKey.PelvitorCryptoKeyProvider_Factory;
import com.zennotor.vcc.shared.communication.mediaChannels.PelvitorMediaChannelsAggregator;
import com.zennotor.vcc.shared.communication.proxies.CurrentSessionRestMessageInspector;
import com.zennotor.vcc.shared.communication.proxies.IonWrapper;
import com.zennotor.vcc.shared.communication.timeSynchronization.PelvitorTimeSynchronizer_Factory;
import com.zennotor.vcc.shared.configuration.AccessibilityProvider;
import com.zennotor.vcc.shared.configuration.AccessibilityProvider_Factory;
import com.zennotor.vcc.shared.configuration.ClientSystemInfoProvider;
import com.zennotor.vcc.shared.events.InteractionEventAggregator;
import com.zennotor.vcc.shared.interaction.InteractionCallbackEventsProvider;
import com.zennotor.vcc.shared.interaction.InteractionCallbackEventsProvider_Factory;
import com.zennotor.vcc.shared.interaction.InteractionObject;
import com.zennotor.vcc.shared.interaction.avatars.PelvitorAvatarProvider;
import com.zennotor.vcc.shared.interaction.avatars.PelvitorAvatarProvider_Factory;
import com.zennotor.vcc.shared.interaction.avatars.PelvitorAvatarServiceProxy;
import com.zennotor.vcc.shared.interaction.avatars.PelvitorAvatarServiceProxy_Factory;
import com.zennotor.vcc.shared.interaction.clientWindowState.PelvitorClientWindowStateController;
import com.zennotor.vcc.shared.media.screen.annotations.AnnotationPresenterProvider;
import com.zennotor.vcc.shared.media.video.CameraProvider;

/**
 * Holder for CoreComponentImpl. Every binding of the core graph is a Provider field of the inner
 * class, set once during initialization.
 */
public final class DaggerCoreComponent {

  /**
   * Each field holds a Provider for one binding. A factory gets the provider objects its
   * dependencies hold at the moment it is created, so a field must be assigned before any line
   * that passes it on. Several field names differ from their types, for example
   * connectionInfoProvider holds a NetworkInfoReporter. Search by field name, not by type name.
   */
  private static final class CoreComponentImpl implements CoreComponent {
    private Provider<AccessibilityProvider> accessibilityProvider;

    private Provider<AnnotationPresenterProvider> annotationPresenterProvider;

    private Provider<ApplicationNavigatorHolder> applicationNavigatorProvider;

    private Provider<CameraProvider> cameraProvider;

    private Provider<ClientApplicationConfigurationProvider>
    clientApplicationConfigurationProvider;

    private Provider<ClientChannelFactory> clientChannelFactoryProvider;

    private Provider<ClientSystemInfoProvider> clientSystemInfoProvider;

    /**
     * Typed NetworkInfoReporter. It is passed to technical verification and MediaStateProvider
     * under this name.
     */
    private Provider<NetworkInfoReporter> connectionInfoProvider;

    private Provider<CurrentSessionRestMessageInspector>
    currentSessionRestMessageInspectorProvider;

    /**
     * Typed EndingSurveyAvailability. Its only reader in initialize2 is the survey management
     * component.
     */
    private Provider<EndingSurveyAvailability> demoEndingSurveyComponentProvider;

    private Provider<InteractionCallbackEventsProvider> interactionCallbackEventsProvider;

    private Provider<InteractionChannelsMonitoring> interactionChannelsMonitoringProvider;

    private Provider<InteractionEventAggregator> interactionEventAggregatorProvider;

    private Provider<InteractionObject> interactionObjectProvider;

    private Provider<IonWrapper> ionWrapperProvider;

    private Provider<PelviTorFilesManager> pelviTorFilesManagerProvider;

    private Provider<PelviTorFilesReceivingComponent>
    pelviTorFilesReceivingComponentProvider;

    private Provider<PelviTorFilesSendingComponent> pelviTorFilesSendingComponentProvider;

    private Provider<MeetingInfoLoader> pelviTorMeetingInfoProvider;

    private Provider<PelviTorSurveyManagementComponent>
    pelviTorSurveyManagementComponentProvider;

    private Provider<AndroidBroadcastManager>
    pelvitorAndroidBroadcastManagerWrapperProvider;

    private Provider<PelvitorAvatarProvider> pelvitorAvatarProvider;

    private Provider<PelvitorAvatarServiceProxy> pelvitorAvatarServiceProxyProvider;

    private Provider<ChatMessageMapperImpl> pelvitorChatMessageMapperProvider;

    private Provider<PelvitorChatMessagesList> pelvitorChatMessagesListProvider;

    private Provider<HistoryFilePreviewLoader> pelvitorChatPreviewFileRepositoryProvider;

    private Provider<PelvitorClientWindowStateController>
    pelvitorClientWindowStateControllerProvider;

    private Provider<PelvitorConferenceComponent> pelvitorConferenceComponentProvider;

    private Provider<PelvitorCryptoKeyProvider> pelvitorCryptoKeyProvider;

    private Provider<PelvitorCustomerBan> pelvitorCustomerBanProvider;

    private Provider<PelvitorDefaultExternalAppCommunicationApi>
    pelvitorDefaultExternalAppCommunicationApiProvider;

    private Provider<PelvitorHoldController> pelvitorHoldControllerProvider;

    private Provider<InitializingErrorPublisher> pelvitorInitializingErrorComponentProvider;

    private Provider<PelvitorInteractionCallsProvider> pelvitorInteractionCallsProvider;

    private Provider<PelvitorInteractionInitializer> pelvitorInteractionInitializerProvider;

    private Provider<PelvitorInteractionMediaAvailabilityComponent>
    pelvitorInteractionMediaAvailabilityComponentProvider;

    private Provider<PelvitorInteractionMediaInitializer>
    pelvitorInteractionMediaInitializerProvider;

    private Provider<NavigatorHolderImpl> pelvitorInteractionNavigatorProvider;

    private Provider<InteractionServiceImpl> pelvitorInteractionNetworkingProvider;

    private Provider<InteractionObjectStateManager> pelvitorInteractionStateProvider;

    private Provider<InteractionStateStore> pelvitorInteractionTypeProvider;

    private Provider<PelvitorKycComponent> pelvitorKycComponentProvider;

    /**
     * Typed EventBusImpl and created with no inputs. Its only reader in initialize2 is the KYC
     * component.
     */
    private Provider<EventBusImpl> pelvitorKycListenerHandlerProvider;

    private Provider<AppLifecycleMonitorImpl> pelvitorLifecycleAppStateComponentProvider;

    private Provider<PelvitorMediaChannelsAggregator>
    pelvitorMediaChannelsAggregatorProvider;

    private Provider<PelvitorOLPComponent> pelvitorOLPComponentProvider;

    /**
     * Typed WorkingHoursStateImpl and built from the configuration service. The interaction
     * initializer and the initializing-error publisher read it.
     */
    private Provider<WorkingHoursStateImpl> pelvitorOutOfWorkingHoursStateProvider;

    private Provider<PermissionsComponentImpl> pelvitorPermissionsComponentProvider;

    private Provider<PelvitorPresentationChatController>
    pelvitorPresentationChatControllerProvider;

    private Provider<PelvitorPresentationController> pelvitorPresentationControllerProvider;

    private Provider<RvFrameEventDispatcher> pelvitorRvFrameEventAggregatorProvider;

    private Provider<PelvitorScreenDebugManager> pelvitorScreenDebugManagerProvider;

    private Provider<PelvitorScreenSharingCapturer> pelvitorScreenSharingCapturerProvider;

    private Provider<PelvitorScreenSharingComponent> pelvitorScreenSharingComponentProvider;

    private Provider<PelvitorBraviNoComponent>
    pelvitorBraviNoComponentProvider;

    private Provider<PelvitorSessionCallbackComponent>
    pelvitorSessionCallbackComponentProvider;

    private Provider<MobileSessionService> pelvitorSessionInitializationNetworkingProvider;

    private Provider<PelvitorSessionInitializer> pelvitorSessionInitializerProvider;

    private Provider<PelvitorSessionProvider> pelvitorSessionProvider;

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
      // Must stay above the video streamer below and the video component further down. Both take
      // this same provider object.
      this.videoPreviewRendererProvider = Providers.provide(VideoPreviewRendererFactory.create());
      // Must come before the video streamer, which takes this stream as an argument.
      this.provideCameraChangedEventStreamProvider = Providers.provide(StreamsModule_ProvideCameraChangedEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      // Reads the camera-changed stream and preview renderer set just above. The permissions, VP8,
      // statistics, WebRTC controller and screen-orientation providers are not assigned in this
      // method, so they must already be set.
      this.provideVideoStreamer$libcore_demoProdReleaseProvider = Providers.provide(BaseCoreModule_ProvideVideoStreamer$libcore_demoProdReleaseFactory.create(module, this.provideContext$libcore_demoProdReleaseProvider, this.pelvitorMediaChannelsAggregatorProvider, this.videoStreamingConfigProvider, this.provideDataContractSerializerProvider, this.vccStatisticsAggregatorProvider, this.cameraProvider, this.videoPreviewRendererProvider, this.provideThreadFactoryProvider, this.provideCameraChangedEventStreamProvider, this.provideScreenOrientationChangedEventStreamProvider, this.vp8ConfigurationProvider, this.interactionObjectProvider, this.pelvitorWebRtcControllerProvider, this.clientApplicationConfigurationProvider, this.pelvitorPermissionsComponentProvider));
      this.pelvitorRvFrameEventAggregatorProvider = Providers.provide(RvFrameEventDispatcherFactory.create());
      // The interaction initializer below also takes this state provider, not only the step
      // stream.
      this.provideInitializationState$libcore_demoProdReleaseProvider = Providers.provide(BaseCoreModule_ProvideInitializationState$libcore_demoProdReleaseFactory.create(module));
      // Built from the state provider on the line above, so that line must come first. Unlike the
      // state provider, it is not passed through Providers.provide. Keep each binding's wrapping
      // as it is when moving lines.
      this.provideInitializationStepStream$libcore_demoProdReleaseProvider = BaseCoreModule_ProvideInitializationStepStream$libcore_demoProdReleaseFactory.create(module, this.provideInitializationState$libcore_demoProdReleaseProvider);
      // Needs the step stream from the line above. It also needs the lifecycle and session object
      // providers.
      this.sessionInactivityMonitorProvider = Providers.provide(SessionInactivityMonitorFactory.create(this.pelvitorLifecycleAppStateComponentProvider, this.sessionObjectProvider, this.interactionEventAggregatorProvider, this.provideInitializationStepStream$libcore_demoProdReleaseProvider));
      this.pelvitorInteractionNavigatorProvider = Providers.provide(NavigatorHolderImplFactory.create());
      // Created with no inputs. The hold controller, transfer controller and interaction
      // initializer all take this one provider, so it must stay above all three.
      this.applicationNavigatorProvider = Providers.provide(SingletonFactory.create());
      // Reads the interaction type, window state and state-changed stream providers, which this
      // method does not assign. They must be set beforehand.
      this.pelvitorSessionProvider = Providers.provide(PelvitorSessionProviderFactory.create(this.clientApplicationConfigurationProvider, this.sessionObjectProvider, this.pelvitorInteractionTypeProvider, this.pelvitorClientWindowStateControllerProvider, this.provideInteractionStateChangedEventStreamProvider, this.interactionObjectProvider));
      // Every service binding below is built from the same four inputs: ionWrapper, interaction
      // config, the current-session message inspector and the safe thread factory. None of them is
      // wrapped with Providers.provide.
      this.provideInteractionServiceProvider = BaseServicesCoreModule_ProvideInteractionServiceFactory.create(module, this.ionWrapperProvider, this.provideInteractionConfigProvider, this.currentSessionRestMessageInspectorProvider, this.provideSafeThreadFactoryProvider);
      // Must come before the calls provider on the next line, which is built solely from this
      // networking provider.
      this.pelvitorInteractionNetworkingProvider = Providers.provide(InteractionComponentFactory.create(this.provideInteractionServiceProvider, this.provideInteractionOperationsServiceProvider, this.clientSystemInfoProvider, this.interactionObjectProvider, this.sessionObjectProvider));
      this.pelvitorInteractionCallsProvider = Providers.provide(PelvitorInteractionCallsProviderFactory.create(this.pelvitorInteractionNetworkingProvider));
      this.provideExternalSessionTerminatedEventStreamProvider = Providers.provide(StreamsModule_ProvideExternalSessionTerminatedEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      this.provideInteractionClosingEventStreamProvider = Providers.provide(StreamsModule_ProvideInteractionClosingEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      this.provideChannelErrorEventStreamProvider = Providers.provide(StreamsModule_ProvideChannelErrorEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      // The session networking binding two lines below needs both this service and the
      // configuration service.
      this.provideVccClientSessionServiceProvider = BaseServicesCoreModule_ProvideVccClientSessionServiceFactory.create(module, this.ionWrapperProvider, this.provideInteractionConfigProvider, this.currentSessionRestMessageInspectorProvider, this.provideSafeThreadFactoryProvider);
      // Also read later by MediaStateProvider and the working-hours state. Keep it above both.
      this.provideConfigurationServiceProvider = BaseServicesCoreModule_ProvideConfigurationServiceFactory.create(module, this.ionWrapperProvider, this.provideInteractionConfigProvider, this.currentSessionRestMessageInspectorProvider, this.provideSafeThreadFactoryProvider);
      this.pelvitorSessionInitializationNetworkingProvider = Providers.provide(SessionServiceFactory.create(this.provideVccClientSessionServiceProvider, this.provideInteractionConfigProvider, this.clientSystemInfoProvider, this.clientApplicationConfigurationProvider, this.provideConfigurationServiceProvider));
      this.provideOnScreenDebugEventStreamProvider = Providers.provide(StreamsModule_ProvideOnScreenDebugEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      this.pelvitorScreenDebugManagerProvider = Providers.provide(PelvitorScreenDebugManager_Factory.create(this.provideOnScreenDebugEventStreamProvider));
      // Must be set before the customer ban binding, which reads shared preferences through it.
      this.pelvitorSharedPrefsProvider = Providers.provide(PelvitorSharedPrefsProvider_Factory.create(this.provideContext$libcore_demoProdReleaseProvider));
      this.provideClientBanServiceProvider = BaseServicesCoreModule_ProvideClientBanServiceFactory.create(module, this.ionWrapperProvider, this.provideInteractionConfigProvider, this.currentSessionRestMessageInspectorProvider, this.provideSafeThreadFactoryProvider);
      this.provideCustomerBanEventStreamProvider = Providers.provide(StreamsModule_ProvideCustomerBanEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      // Combines shared prefs, the ban service, the client operation service and the ban event
      // stream. All but the client operation service are assigned just above.
      this.pelvitorCustomerBanProvider = Providers.provide(PelvitorCustomerBanFactory.create(this.pelvitorSharedPrefsProvider, this.provideClientBanServiceProvider, this.provideClientOperationServiceProvider, this.provideCustomerBanEventStreamProvider));
      this.provideSurveyOperationServiceProvider = BaseServicesCoreModule_ProvideSurveyOperationServiceFactory.create(module, this.ionWrapperProvider, this.provideInteractionConfigProvider, this.currentSessionRestMessageInspectorProvider, this.provideSafeThreadFactoryProvider);
      // Not wrapped with Providers.provide. Its only reader here is the survey management
      // component on the next line.
      this.demoEndingSurveyComponentProvider = EndingSurveyAvailabilityFactory.create(this.provideSurveyOperationServiceProvider, this.clientApplicationConfigurationProvider, this.provideInteractionConfigProvider, this.interactionObjectProvider);
      this.pelviTorSurveyManagementComponentProvider = Providers.provide(PelviTorSurveyManagementComponentFactory.create(this.provideInteractionInitializedEventStreamProvider, this.provideInteractionTypeChangedEventStreamProvider, this.demoEndingSurveyComponentProvider));
      this.provideCustomerSessionCallbackServiceProvider = BaseServicesCoreModule_ProvideCustomerSessionCallbackServiceFactory.create(module, this.ionWrapperProvider, this.provideInteractionConfigProvider, this.currentSessionRestMessageInspectorProvider, this.provideSafeThreadFactoryProvider);
      this.pelvitorSessionCallbackComponentProvider = Providers.provide(PelvitorSessionCallbackComponentFactory.create(this.clientApplicationConfigurationProvider, this.provideCustomerSessionCallbackServiceProvider, this.sessionObjectProvider, this.interactionObjectProvider));
      // Takes the screen debug manager, customer ban, survey management and session callback
      // bindings, all assigned above. Moving this line up would hand one of them on as null.
      this.pelvitorSessionInitializerProvider = Providers.provide(PelvitorSessionInitializerFactory.create(this.sessionObjectProvider, this.pelvitorSessionInitializationNetworkingProvider, this.clientApplicationConfigurationProvider, this.provideTextResourcesProvider, this.pelvitorWebRtcControllerProvider, this.vp8ConfigurationProvider, this.pelvitorScreenDebugManagerProvider, this.pelvitorCustomerBanProvider, this.pelviTorSurveyManagementComponentProvider, this.pelvitorSessionCallbackComponentProvider));
      this.provideModelId$libcore_demoProdReleaseProvider = BaseCoreModule_ProvideModelId$libcore_demoProdReleaseFactory.create(module);
      // Uses the model id from the previous line. It also uses connection info, which must be set
      // before this method runs.
      this.pelvitorTechnicalVerificationComponentProvider = Providers.provide(PelvitorTechnicalVerificationComponentFactory.create(this.provideModelId$libcore_demoProdReleaseProvider, this.connectionInfoProvider, this.pelvitorWebRtcControllerProvider, this.clientApplicationConfigurationProvider, this.provideInteractionConfigProvider));
      // The host and guest streams both come from the media services controller. Both must exist
      // before the media availability component.
      this.provideIncomingMediaAvailabilityAgentHostStream$libcore_demoProdReleaseProvider = Providers.provide(BaseCoreModule_ProvideIncomingMediaAvailabilityAgentHostStream$libcore_demoProdReleaseFactory.create(module, this.vccMediaServicesControllerProvider));
      this.provideIncomingMediaAvailabilityAgentGuestStream$libcore_demoProdReleaseProvider = Providers.provide(BaseCoreModule_ProvideIncomingMediaAvailabilityAgentGuestStream$libcore_demoProdReleaseFactory.create(module, this.vccMediaServicesControllerProvider));
      this.providePresentationEventStreamProvider = Providers.provide(StreamsModule_ProvidePresentationEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      this.provideInteractionTransferRequestedEventStreamProvider = Providers.provide(StreamsModule_ProvideInteractionTransferRequestedEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      // Needs both media availability streams, the presentation stream and the transfer-requested
      // stream from the lines above. The room active parties stream comes from outside this
      // method.
      this.pelvitorInteractionMediaAvailabilityComponentProvider = Providers.provide(PelvitorInteractionMediaAvailabilityComponentFactory.create(this.provideIncomingMediaAvailabilityAgentHostStream$libcore_demoProdReleaseProvider, this.provideIncomingMediaAvailabilityAgentGuestStream$libcore_demoProdReleaseProvider, this.provideRoomActivePartiesCollectionChangedEventStreamProvider, this.providePresentationEventStreamProvider, this.provideInteractionTransferRequestedEventStreamProvider));
      this.provideTimeSynchronizationServiceProvider = BaseServicesCoreModule_ProvideTimeSynchronizationServiceFactory.create(module, this.ionWrapperProvider, this.provideInteractionConfigProvider, this.currentSessionRestMessageInspectorProvider, this.provideSafeThreadFactoryProvider);
      // The time synchronizer and the crypto key provider on the next lines both feed the media
      // initializer, so they must stay above it.
      this.pelvitorTimeSynchronizerProvider = Providers.provide(PelvitorTimeSynchronizer_Factory.create(this.provideTimeSynchronizationServiceProvider, this.interactionObjectProvider));
      this.provideCryptoKeysServiceProvider = BaseServicesCoreModule_ProvideCryptoKeysServiceFactory.create(module, this.ionWrapperProvider, this.provideInteractionConfigProvider, this.currentSessionRestMessageInspectorProvider, this.provideSafeThreadFactoryProvider);
      this.pelvitorCryptoKeyProvider = Providers.provide(PelvitorCryptoKeyProvider_Factory.create(this.provideCryptoKeysServiceProvider, this.interactionObjectProvider));
      // Must precede MediaStateProvider, the transfer controller and the interaction initializer.
      // All three take the hold controller.
      this.pelvitorHoldControllerProvider = Providers.provide(PelvitorHoldControllerFactory.create(this.provideInteractionInitializedEventStreamProvider, this.interactionEventAggregatorProvider, this.vccMediaServicesControllerProvider, this.provideInteractionOperationsServiceProvider, this.pelvitorClientWindowStateControllerProvider, this.pelvitorInteractionStateProvider, this.applicationNavigatorProvider));
      // MediaStateProvider must be set before the callback events binding and the media
      // initializer, which both take it.
      this.mediaStateProvider = Providers.provide(MediaStateProvider_Factory.create(this.interactionObjectProvider, this.provideConfigurationServiceProvider, this.vccMediaServicesControllerProvider, this.interactionEventAggregatorProvider, this.connectionInfoProvider, this.pelvitorHoldControllerProvider));
      this.provideParticipantsInfoServiceProvider = BaseServicesCoreModule_ProvideParticipantsInfoServiceFactory.create(module, this.ionWrapperProvider, this.provideInteractionConfigProvider, this.currentSessionRestMessageInspectorProvider, this.provideSafeThreadFactoryProvider);
      this.interactionCallbackEventsProvider = Providers.provide(InteractionCallbackEventsProvider_Factory.create(this.provideDataContractSerializerProvider, this.clientChannelFactoryProvider, this.interactionEventAggregatorProvider, this.mediaStateProvider, this.provideParticipantsInfoServiceProvider, this.interactionChannelsMonitoringProvider, this.provideGsonProvider));
      this.provideNotifyRoutingResultEventStreamProvider = Providers.provide(StreamsModule_ProvideNotifyRoutingResultEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      // Needed by the avatar provider and the interaction initializer below, so it stays above
      // them.
      this.pelvitorConferenceComponentProvider = Providers.provide(PelvitorConferenceComponentFactory.create(this.provideInteractionInitializedEventStreamProvider, this.provideRoomActivePartiesCollectionChangedEventStreamProvider, this.provideParticipantsInfoServiceProvider));
      this.provideParticipantInfoUpdatedEventStreamProvider = Providers.provide(StreamsModule_ProvideParticipantInfoUpdatedEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      this.provideCustomerAvatarsServiceProvider = BaseServicesCoreModule_ProvideCustomerAvatarsServiceFactory.create(module, this.ionWrapperProvider, this.provideInteractionConfigProvider, this.currentSessionRestMessageInspectorProvider, this.provideSafeThreadFactoryProvider);
      this.provideAvatarsServiceProvider = BaseServicesCoreModule_ProvideAvatarsServiceFactory.create(module, this.ionWrapperProvider, this.provideInteractionConfigProvider, this.currentSessionRestMessageInspectorProvider, this.provideSafeThreadFactoryProvider);
      // Merges three sources: the client operation service and the two avatar services assigned
      // just above.
      this.pelvitorAvatarServiceProxyProvider = Providers.provide(PelvitorAvatarServiceProxy_Factory.create(this.provideClientOperationServiceProvider, this.provideCustomerAvatarsServiceProvider, this.provideAvatarsServiceProvider));
      // Combines the routing, state-changed and interaction-type streams with the conference
      // component, the participant info stream and the avatar proxy.
      this.pelvitorAvatarProvider = Providers.provide(PelvitorAvatarProvider_Factory.create(this.provideNotifyRoutingResultEventStreamProvider, this.provideInteractionStateChangedEventStreamProvider, this.provideChangeInteractionTypeEventStreamProvider, this.interactionObjectProvider, this.provideInteractionConfigProvider, this.pelvitorConferenceComponentProvider, this.provideParticipantInfoUpdatedEventStreamProvider, this.pelvitorAvatarServiceProxyProvider));
      // Collects the time synchronizer, crypto keys, callback events, avatar provider and media
      // state from above. It is the last media binding before the interaction initializer.
      this.pelvitorInteractionMediaInitializerProvider = Providers.provide(PelvitorInteractionMediaInitializer_Factory.create(this.pelvitorTimeSynchronizerProvider, this.pelvitorCryptoKeyProvider, this.interactionCallbackEventsProvider, this.pelvitorMediaChannelsAggregatorProvider, this.provideInteractionInitializedEventStreamProvider, this.vccMediaServicesControllerProvider, this.pelvitorAvatarProvider, this.mediaStateProvider, this.vccStatisticsAggregatorProvider));
      this.provideInteractionBeginTransferEventStreamProvider = Providers.provide(StreamsModule_ProvideInteractionBeginTransferEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      // Requires the media availability component and the transfer-requested and begin-transfer
      // streams, all assigned above.
      this.pelvitorTransferControllerProvider = Providers.provide(PelvitorTransferControllerFactory.create(this.provideInteractionOperationsServiceProvider, this.vccMediaServicesControllerProvider, this.provideInteractionTransferRequestedEventStreamProvider, this.provideInteractionBeginTransferEventStreamProvider, this.provideInteractionInitializedEventStreamProvider, this.interactionObjectProvider, this.pelvitorInteractionStateProvider, this.pelvitorInteractionTypeProvider, this.pelvitorInteractionMediaAvailabilityComponentProvider, this.applicationNavigatorProvider));
      this.pelvitorPresentationControllerProvider = Providers.provide(PelvitorPresentationControllerFactory.create(this.providePresentationEventStreamProvider, this.annotationPresenterProvider, this.pelvitorInteractionMediaAvailabilityComponentProvider, this.vccMediaServicesControllerProvider));
      this.provideClientScreenSharingStartEventStreamProvider = Providers.provide(StreamsModule_ProvideClientScreenSharingStartEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      this.vccVideoRendererProvider = Providers.provide(VccVideoRendererFactory.create());
      // Not wrapped with Providers.provide. Both the video component and the accessibility-enabled
      // flag take this provider, so it must precede both.
      this.accessibilityProvider = AccessibilityProvider_Factory.create(this.provideContext$libcore_demoProdReleaseProvider, this.provideTextResourcesProvider);
      // Shares the preview renderer provider with the video streamer. The presentation chat
      // controller and the screen sharing component below both depend on this line.
      this.pelvitorVideoComponentProvider = Providers.provide(LivebankVideoComponentFactory.create(this.pelvitorWebRtcControllerProvider, this.vccVideoRendererProvider, this.videoPreviewRendererProvider, this.vccMediaServicesControllerProvider, this.pelvitorWebRtcPresenterProvider, this.pelvitorWebRtcObjectProvider, this.accessibilityProvider));
      this.pelvitorPresentationChatControllerProvider = Providers.provide(PelvitorPresentationChatControllerFactory.create(this.provideClientScreenSharingStartEventStreamProvider, this.pelvitorWebRtcSignallingProvider, this.pelvitorWebRtcTurnUrlManagerProvider, this.pelvitorVideoComponentProvider, this.interactionObjectProvider));
      // The working-hours state is built from the configuration service. The interaction
      // initializer and the error publisher read it later.
      this.pelvitorOutOfWorkingHoursStateProvider = Providers.provide(ConfigurationServiceFactory.create(this.provideConfigurationServiceProvider));
      this.provideMivoZaEventStreamProvider = Providers.provide(StreamsModule_ProvideMivoZaEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      this.provideMivoZaStartRequestEventStreamProvider = Providers.provide(StreamsModule_ProvideMivoZaStartRequestEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      this.pelvitorOLPComponentProvider = Providers.provide(PelvitorOLPComponentFactory.create(this.provideMivoZaEventStreamProvider, this.provideMivoZaStartRequestEventStreamProvider, this.pelvitorInteractionNavigatorProvider, this.provideClientOperationServiceProvider, this.provideVccMediaProvider));
      this.provideKnowYourCustomerEventStreamProvider = Providers.provide(StreamsModule_ProvideKnowYourCustomerEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      this.pelvitorKycListenerHandlerProvider = Providers.provide(EventBusImplFactory.create());
      this.provideKnowYourCustomerServiceProvider = BaseServicesCoreModule_ProvideKnowYourCustomerServiceFactory.create(module, this.ionWrapperProvider, this.provideInteractionConfigProvider, this.currentSessionRestMessageInspectorProvider, this.provideSafeThreadFactoryProvider);
      // Receives the event bus created two lines above and the interaction navigator set near the
      // top of this method.
      this.pelvitorKycComponentProvider = Providers.provide(PelvitorKycComponentFactory.create(this.provideKnowYourCustomerEventStreamProvider, this.pelvitorKycListenerHandlerProvider, this.provideKnowYourCustomerServiceProvider, this.pelvitorInteractionNavigatorProvider, this.provideGsonProvider));
      this.provideClientScreenSharingEventStreamProvider = Providers.provide(StreamsModule_ProvideClientScreenSharingEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      this.provideRevokeStartClientScreenSharingEventStreamProvider = Providers.provide(StreamsModule_ProvideRevokeStartClientScreenSharingEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      // Not wrapped with Providers.provide. The external communication API on the next line is
      // built from it.
      this.pelvitorAndroidBroadcastManagerWrapperProvider = CommunicationConfigApiFactory.create(this.provideContext$libcore_demoProdReleaseProvider, this.clientApplicationConfigurationProvider);
      this.pelvitorDefaultExternalAppCommunicationApiProvider = PelvitorDefaultExternalAppCommunicationApiFactory.create(this.pelvitorAndroidBroadcastManagerWrapperProvider);
      this.provideClientScreenSharingServiceProvider = BaseServicesCoreModule_ProvideClientScreenSharingServiceFactory.create(module, this.ionWrapperProvider, this.provideInteractionConfigProvider, this.currentSessionRestMessageInspectorProvider, this.provideSafeThreadFactoryProvider);
      // Needs the screen-sharing and revoke streams, the external communication API, the video
      // component, the on-screen debug stream and the interaction closing stream, all set above.
      // The capturer and WebRTC sender creator are set elsewhere.
      this.pelvitorScreenSharingComponentProvider = Providers.provide(PelvitorScreenSharingComponentFactory.create(this.provideClientScreenSharingEventStreamProvider, this.provideRevokeStartClientScreenSharingEventStreamProvider, this.pelvitorDefaultExternalAppCommunicationApiProvider, this.pelvitorVideoComponentProvider, this.pelvitorScreenSharingCapturerProvider, this.provideOnScreenDebugEventStreamProvider, this.provideClientScreenSharingServiceProvider, this.pelvitorClientWindowStateControllerProvider, this.provideInteractionClosingEventStreamProvider, this.provideInteractionStateChangedEventStreamProvider, this.pelvitorWebRtcSenderCreatorProvider, this.interactionObjectProvider));
      this.provideBraviNoSwitchEventStreamProvider = Providers.provide(StreamsModule_ProvideBraviNoSwitchEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      this.provideBraviNoStateEventStreamProvider = Providers.provide(StreamsModule_ProvideBraviNoStateEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      this.provideBraviNoServiceProvider = BaseServicesCoreModule_ProvideBraviNoServiceFactory.create(module, this.ionWrapperProvider, this.provideInteractionConfigProvider, this.currentSessionRestMessageInspectorProvider, this.provideSafeThreadFactoryProvider);
      // Assembled from the two selective recording streams and the selective recording service set
      // on the three lines above.
      this.pelvitorBraviNoComponentProvider = Providers.provide(BraviNoComponentFactory.create(this.provideBraviNoSwitchEventStreamProvider, this.provideBraviNoStateEventStreamProvider, this.provideBraviNoServiceProvider, this.clientApplicationConfigurationProvider));
      this.provideMisaVioCustomerServiceProvider = BaseServicesCoreModule_ProvideMisaVioCustomerServiceFactory.create(module, this.ionWrapperProvider, this.provideInteractionConfigProvider, this.currentSessionRestMessageInspectorProvider, this.provideSafeThreadFactoryProvider);
      // The meeting info loader is read by both the interaction initializer and the error
      // publisher. Keep it above both.
      this.pelviTorMeetingInfoProvider = Providers.provide(MeetingProviderFactory.create(this.provideMisaVioCustomerServiceProvider, this.provideTextResourcesProvider));
      // Depends on nearly every interaction binding in this method, so it must stay below all of
      // them. The user interactor and upgrade controller it receives are not assigned here and
      // must already be set.
      this.pelvitorInteractionInitializerProvider = Providers.provide(PelvitorInteractionInitializerFactory.create(this.provideInitializationState$libcore_demoProdReleaseProvider, this.pelvitorInteractionStateProvider, this.pelvitorInteractionTypeProvider, this.pelvitorTechnicalVerificationComponentProvider, this.pelvitorInteractionMediaAvailabilityComponentProvider, this.pelvitorInteractionMediaInitializerProvider, this.clientApplicationConfigurationProvider, this.pelvitorInteractionCallsProvider, this.provideInteractionStateChangedEventStreamProvider, this.pelvitorUserInteractorProvider, this.interactionObjectProvider, this.provideClientOperationServiceProvider, this.pelvitorHoldControllerProvider, this.pelvitorUpgradeControllerProvider, this.pelvitorTransferControllerProvider, this.pelvitorPresentationControllerProvider, this.pelvitorPresentationChatControllerProvider, this.pelvitorConferenceComponentProvider, this.pelvitorOutOfWorkingHoursStateProvider, this.pelvitorOLPComponentProvider, this.pelvitorKycComponentProvider, this.applicationNavigatorProvider, this.pelvitorSessionProvider, this.pelvitorScreenSharingComponentProvider, this.pelvitorSessionCallbackComponentProvider, this.pelvitorBraviNoComponentProvider, this.provideInteractionConfigProvider, this.pelviTorMeetingInfoProvider, this.interactionEventAggregatorProvider));
      this.provideResources$libcore_demoProdReleaseProvider = Providers.provide(BaseCoreModule_ProvideResources$libcore_demoProdReleaseFactory.create(module, this.provideContext$libcore_demoProdReleaseProvider));
      // Needs the resources provider from the line above and the working-hours state and meeting
      // info loader assigned earlier.
      this.pelvitorInitializingErrorComponentProvider = Providers.provide(InitializingErrorPublisherFactory.create(this.provideTextResourcesProvider, this.provideResources$libcore_demoProdReleaseProvider, this.provideContext$libcore_demoProdReleaseProvider, this.pelvitorOutOfWorkingHoursStateProvider, this.interactionObjectProvider, this.clientApplicationConfigurationProvider, this.pelvitorInteractionTypeProvider, this.pelviTorMeetingInfoProvider));
      this.provideCoreFactory$libcore_demoProdReleaseProvider = BaseCoreModule_ProvideCoreFactory$libcore_demoProdReleaseFactory.create(module);
      // The date-separator flag is derived from the core factory provider on the previous line.
      this.provideIsDateSeparatorEnabled$libcore_demoProdReleaseProvider = BaseCoreModule_ProvideIsDateSeparatorEnabled$libcore_demoProdReleaseFactory.create(module, this.provideCoreFactory$libcore_demoProdReleaseProvider);
      // Derived from the accessibility provider assigned earlier. The chat messages list reads
      // both flags.
      this.provideIsAccessibilityEnabled$libcore_demoProdReleaseProvider = StreamsModule_ProvideIsAccessibilityEnabled$libcore_demoProdReleaseFactory.create(streamsModule, this.accessibilityProvider);
      this.pelvitorChatMessagesListProvider = Providers.provide(PelvitorChatMessagesListFactory.create(this.provideIsDateSeparatorEnabled$libcore_demoProdReleaseProvider, this.provideIsAccessibilityEnabled$libcore_demoProdReleaseProvider));
      this.richContentParserProvider = Providers.provide(SerializerFactory.create(this.provideDataContractSerializerProvider));
      // Built from the rich content parser on the previous line, so that line must come first.
      this.pelvitorChatMessageMapperProvider = ChatMessageMapperImplFactory.create(this.richContentParserProvider);
      this.pelviTorFilesReceivingComponentProvider = Providers.provide(PelviTorFilesReceivingComponentFactory.create(this.interactionEventAggregatorProvider));
      this.provideFileUploadServiceProvider = BaseServicesCoreModule_ProvideFileUploadServiceFactory.create(module, this.ionWrapperProvider, this.provideInteractionConfigProvider, this.currentSessionRestMessageInspectorProvider, this.provideSafeThreadFactoryProvider);
      this.provideMivoZaServiceProvider = BaseServicesCoreModule_ProvideMivoZaServiceFactory.create(module, this.ionWrapperProvider, this.provideInteractionConfigProvider, this.currentSessionRestMessageInspectorProvider, this.provideSafeThreadFactoryProvider);
      // The same event aggregator provider fills two consecutive parameters, so both receive
      // objects from one source. The files directory provider is not assigned here.
      this.vccCobrowsingFileUploadManagerProvider = Providers.provide(VccCobrowsingFileUploadManager_Factory.create(this.provideFilesDirProvider, this.interactionEventAggregatorProvider, this.interactionEventAggregatorProvider, this.provideInteractionClosingEventStreamProvider, this.provideFileUploadServiceProvider, this.provideMivoZaServiceProvider));
      // The sending component takes the upload manager from the line above.
      this.pelviTorFilesSendingComponentProvider = Providers.provide(PelviTorFilesSendingComponentFactory.create(this.interactionEventAggregatorProvider, this.vccCobrowsingFileUploadManagerProvider));
      this.provideCustomerFileDownloadServiceProvider = BaseServicesCoreModule_ProvideCustomerFileDownloadServiceFactory.create(module, this.ionWrapperProvider, this.provideInteractionConfigProvider, this.currentSessionRestMessageInspectorProvider, this.provideSafeThreadFactoryProvider);
      // Needs the receiving and sending components and the download service assigned above. The
      // time provider comes from outside this method.
      this.pelviTorFilesManagerProvider = Providers.provide(PelviTorFilesManager_Factory.create(this.pelviTorFilesReceivingComponentProvider, this.pelviTorFilesSendingComponentProvider, this.provideInteractionClosingEventStreamProvider, this.provideCustomerFileDownloadServiceProvider, this.timeProvider));
      // Not wrapped with Providers.provide. The file receiving helper on the next line is built
      // from it together with the download service.
      this.previewCacheManagerProvider = PreviewCacheManagerFactory.create(this.provideContext$libcore_demoProdReleaseProvider);
      this.pelvitorChatPreviewFileRepositoryProvider = Providers.provide(FileReceivingHelperFactory.create(this.previewCacheManagerProvider, this.provideCustomerFileDownloadServiceProvider, this.provideClientOperationServiceProvider));
    }
  }
}
