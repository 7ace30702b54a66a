package com.zennotor.util.di.component;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import channels.ClientChannelFactory;
import channels.ClientChannelFactory_Factory;
import com.zennotor.util.di.module.BaseCoreModule_AndroidMainHandlerFactory;
import com.zennotor.util.di.module.BaseCoreModule_AndroidWorkerHandlerFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideAudioAgentGuestPlayer$libcore_demoProdReleaseFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideAudioAgentHostPlayer$libcore_demoProdReleaseFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideAudioManager$libcore_demoProdReleaseFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideAudioStreamer$libcore_demoProdReleaseFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideContext$libcore_demoProdReleaseFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideDataContractSerializerFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideFastCustomizationConfigFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideFilesDirFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideGsonFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideGsonPrettyFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideInteractionConfigFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideIonFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideMemoryUtils$libcore_demoProdReleaseFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvidePermissionsSharedPreferences$libcore_demoProdReleaseFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideSafeThreadFactoryFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideSchedulerIO$libcore_demoProdReleaseFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideTextResourcesProviderFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideThreadFactoryFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideVccMediaProviderFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideVideoAgentGuestPlayerFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideVideoAgentHostPlayerFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideWebRtcProvider$libcore_demoProdReleaseFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideWebRtcVideoStateHelper$libcore_demoProdReleaseFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideWebSocketFactory$libcore_demoProdReleaseFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideBrandingServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideClientOperationServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideHistogramDataCollectionServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideInteractionOperationsServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideLogServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideMediaServiceFactory;
import com.zennotor.util.di.module.CoreModule;
import com.zennotor.util.di.module.StreamsModule;
import com.zennotor.util.di.module.StreamsModule_ProvideChangeInteractionTypeEventStreamFactory;
import com.zennotor.util.di.module.StreamsModule_ProvideChangeInteractionTypePermissionRequestedEventStreamFactory;
import com.zennotor.util.di.module.StreamsModule_ProvideInteractionInitializedEventStreamFactory;
import com.zennotor.util.di.module.StreamsModule_ProvideInteractionStateChangedEventStreamFactory;
import com.zennotor.util.di.module.StreamsModule_ProvideInteractionTypeChangedEventStreamFactory;
import com.zennotor.util.di.module.StreamsModule_ProvideRoomActivePartiesCollectionChangedEventStreamFactory;
import com.zennotor.util.di.module.StreamsModule_ProvideScreenOrientationChangedEventStreamFactory;
import com.zennotor.util.di.module.StreamsModule_ProvideSendWebRtcSignallingDataEventStreamFactory;
import com.zennotor.util.nio.NioClient;
import com.zennotor.util.nio.NioClientProvider_Factory;
import com.zennotor.util.nio.NioClientRunner;
import com.zennotor.util.nio.NioClient_Factory;
import com.zennotor.vcc.android.business.MediaServicesNotifier;
import com.zennotor.vcc.android.business.MediaServicesNotifier_Factory;
import com.zennotor.vcc.android.business.VccMediaServicesController_Factory;
import com.zennotor.vcc.android.components.navigation.InitializationUserInteractorHolderImpl;
import com.zennotor.vcc.android.components.navigation.NavigationComponentFactory;
import com.zennotor.vcc.android.components.permissions.PermissionsComponentImpl;
import com.zennotor.vcc.android.encoding.video.encoder.Vp8ConfigurationProvider_Factory;
import com.zennotor.vcc.android.feature.statscollection.InteractionStatsAggregator;
import com.zennotor.vcc.android.feature.statscollection.InteractionStatsAggregatorFactory_Factory;
import com.zennotor.vcc.android.helpers.WebSocketConnectivityTest_Factory;
import com.zennotor.vcc.android.interaction.upgrade.PelvitorUpgradeController;
import com.zennotor.vcc.android.interaction.upgrade.PelvitorUpgradeControllerFactory;
import com.zennotor.vcc.android.webrtc.PelvitorScreenSharingCapturer;
import com.zennotor.vcc.android.webrtc.PelvitorScreenSharingCapturer_Factory;
import com.zennotor.vcc.android.webrtc.PelvitorWebRtcController;
import com.zennotor.vcc.android.webrtc.PelvitorWebRtcController_Factory;
import com.zennotor.vcc.android.webrtc.PelvitorWebRtcInitializer;
import com.zennotor.vcc.android.webrtc.PelvitorWebRtcInitializer_Factory;
import com.zennotor.vcc.android.webrtc.PelvitorWebRtcObject;
import com.zennotor.vcc.android.webrtc.PelvitorWebRtcObject_Factory;
import com.zennotor.vcc.android.webrtc.PelvitorWebRtcPresenter;
import com.zennotor.vcc.android.webrtc.PelvitorWebRtcPresenter_Factory;
import com.zennotor.vcc.android.webrtc.PelvitorWebRtcReceiverCreator;
import com.zennotor.vcc.android.webrtc.PelvitorWebRtcReceiverCreator_Factory;
import com.zennotor.vcc.android.webrtc.PelvitorWebRtcSenderCreator;
import com.zennotor.vcc.android.webrtc.PelvitorWebRtcSenderCreator_Factory;
import com.zennotor.vcc.android.webrtc.connection.PelvitorWebRtcSignalling;
import com.zennotor.vcc.android.webrtc.connection.PelvitorWebRtcSignalling_Factory;
import com.zennotor.vcc.android.webrtc.connection.PelvitorWebRtcStreamReadinessHandler;
import com.zennotor.vcc.android.webrtc.connection.PelvitorWebRtcStreamReadinessHandler_Factory;
import com.zennotor.vcc.android.webrtc.providers.WebRtcTurnAuthenticationProvider_Factory;
import com.zennotor.vcc.android.webrtc.providers.WebRtcWaitForVideoDelayProvider_Factory;
import com.zennotor.vcc.android.webrtc.turnurls.PelvitorWebRtcCompatibilityTest;
import com.zennotor.vcc.android.webrtc.turnurls.PelvitorWebRtcCompatibilityTest_Factory;
import com.zennotor.vcc.android.webrtc.turnurls.PelvitorWebRtcTurnUrlManager;
import com.zennotor.vcc.android.webrtc.turnurls.PelvitorWebRtcTurnUrlManager_Factory;
import com.zennotor.vcc.business.configuration.ClientApplicationConfigurationProvider;
import com.zennotor.vcc.business.configuration.ClientApplicationConfigurationProvider_Factory;
import com.zennotor.vcc.business.configuration.color.PelvitorColorProvider;
import com.zennotor.vcc.business.configuration.color.PelvitorColorProvider_Factory;
import com.zennotor.vcc.shared.communication.InteractionChannelsMonitoring;
import com.zennotor.vcc.shared.communication.InteractionChannelsMonitoring_Factory;
import com.zennotor.vcc.shared.communication.PelvitorKawasakiWebSocketFactory;
import com.zennotor.vcc.shared.communication.PelvitorKawasakiWebSocketFactory_Factory;
import com.zennotor.vcc.shared.communication.TcpChannelModifierFactory_Factory;
import com.zennotor.vcc.shared.communication.mediaChannels.PelvitorMediaChannelsAggregator;
import com.zennotor.vcc.shared.communication.mediaChannels.PelvitorMediaChannelsAggregator_Factory;
import com.zennotor.vcc.shared.communication.proxies.CurrentSessionRestMessageInspector;
import com.zennotor.vcc.shared.communication.proxies.CurrentSessionRestMessageInspector_Factory;
import com.zennotor.vcc.shared.communication.proxies.IonWrapper;
import com.zennotor.vcc.shared.communication.proxies.IonWrapper_Factory;
import com.zennotor.vcc.shared.communication.service.IBrandingService;
import com.zennotor.vcc.shared.communication.service.IClientOperationService;
import com.zennotor.vcc.shared.configuration.ClientSystemInfoProvider;
import com.zennotor.vcc.shared.configuration.ClientSystemInfoProvider_Factory;
import com.zennotor.vcc.shared.configuration.StyleProvider_Factory;
import com.zennotor.vcc.shared.events.InteractionEventAggregator;
import com.zennotor.vcc.shared.events.InteractionEventAggregator_Factory;
import com.zennotor.vcc.shared.interaction.ClientUpgradeService;
import com.zennotor.vcc.shared.interaction.ClientUpgradeService_Factory;
import com.zennotor.vcc.shared.interaction.InteractionObject;
import com.zennotor.vcc.shared.interaction.InteractionObject_Factory;
import com.zennotor.vcc.shared.interaction.SessionObject_Factory;
import com.zennotor.vcc.shared.interaction.TimeProvider_Factory;
import com.zennotor.vcc.shared.interaction.clientWindowState.PelvitorClientWindowStateController;
import com.zennotor.vcc.shared.interaction.clientWindowState.PelvitorClientWindowStateController_Factory;
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.PelvitorWebRtcReceiverMetrics;
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.PelvitorWebRtcReceiverMetrics_Factory;
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.PelvitorWebRtcSenderMetrics;
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.PelvitorWebRtcSenderMetrics_Factory;
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.RapidAdaptationStatisticsProvider_Factory;
import com.zennotor.vcc.shared.media.audio.AudioDecoderFactory;
import com.zennotor.vcc.shared.media.audio.AudioDecoderFactory_Factory;
import com.zennotor.vcc.shared.media.audio.AudioEncodingSettingsFactory;
import com.zennotor.vcc.shared.media.audio.AudioEncodingSettingsFactory_Factory;
import com.zennotor.vcc.shared.media.audio.AudioStreamControlFactory;
import com.zennotor.vcc.shared.media.audio.AudioStreamControlFactory_Factory;
import com.zennotor.vcc.shared.media.audio.IAudioPlayer;
import com.zennotor.vcc.shared.media.audio.IAudioStreamer;
import com.zennotor.vcc.shared.media.screen.ScreenSharingPlayer_Factory;
import com.zennotor.vcc.shared.media.screen.annotations.AnnotationPresenterProvider;
import com.zennotor.vcc.shared.media.screen.annotations.AnnotationPresenterProvider_Factory;
import com.zennotor.vcc.shared.media.screen.annotations.AnnotationStreamHandler;
import com.zennotor.vcc.shared.media.screen.annotations.AnnotationStreamHandler_Factory;
import com.zennotor.vcc.shared.media.video.CameraProvider;
import com.zennotor.vcc.shared.media.video.CameraProvider_Factory;
import com.zennotor.vcc.shared.media.video.VideoStreamingConfig_Factory;
import com.zennotor.vcc.shared.media.video.VideoSynchronizationLogic_Factory;
import com.zennotor.vcc.shared.media.video.incoming.FileAdaptationStatisticsMonitor;
import com.zennotor.vcc.shared.media.video.incoming.FileAdaptationStatisticsMonitor_Factory;
import com.zennotor.vcc.shared.media.video.incoming.PelvitorIncomingVideoBandwidthMonitor;
import com.zennotor.vcc.shared.media.video.incoming.PelvitorIncomingVideoBandwidthMonitor_Factory;
import com.zennotor.vcc.shared.statistics.VccStatisticsAggregator_Factory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import interaction.permission.ChangeInteractionTypeEvent;
import interaction.permission.ChangeInteractionTypePermissionRequestedEvent;
import interaction.state.InteractionObjectStateManager;
import interaction.state.InteractionStateFactory;
import app.interaction3.InteractionStateStore;
import interactiontype.InteractionStateStore_Factory;
import io.reactivex.Observable;
import lifecycle.PelvitorLifecycleAppStateComponent;
import lifecycle.PelvitorLifecycleAppStateComponent_Factory;
import network.NetworkInfoReporter_Factory;
import network.VccNetworkInfoProvider;
import permissions.PermissionsManagerFactory_Factory;

public final class DaggerCoreComponent {
  /**
   * This holds one provider per binding. A provider wrapped in DoubleCheck creates its object on
   * the first get() and returns that same object for the rest of this component's life. An
   * unwrapped provider calls its factory again on every get().
   */
  private static final class CoreComponentImpl implements CoreComponent {
    private Provider<Handler> androidMainHandlerProvider;

    private Provider<Handler> androidWorkerHandlerProvider;

    private Provider<AnnotationPresenterProvider> annotationPresenterProvider;

    private Provider<AnnotationStreamHandler> annotationStreamHandlerProvider;

    private Provider<AudioDecoderFactory> audioDecoderFactoryProvider;

    private Provider<AudioEncodingSettingsFactory> audioEncodingSettingsFactoryProvider;

    private Provider<AudioStreamControlFactory> audioStreamControlFactoryProvider;

    private Provider<CameraProvider> cameraProvider;

    private Provider<ClientApplicationConfigurationProvider> clientApplicationConfigurationProvider;

    private Provider<ClientChannelFactory> clientChannelFactoryProvider;

    private Provider<ClientSystemInfoProvider> clientSystemInfoProvider;

    private Provider<ClientUpgradeService> clientUpgradeServiceProvider;

    /**
     * This binding is not scoped, so every get() builds a new NetworkInfoReporter from the
     * context.
     */
    private Provider<VccNetworkInfoProvider> connectionInfoProvider;

    private Provider<CurrentSessionRestMessageInspector> currentSessionRestMessageInspectorProvider;

    private Provider<FileAdaptationStatisticsMonitor> fileAdaptationStatisticsMonitorProvider;

    private Provider<InteractionChannelsMonitoring> interactionChannelsMonitoringProvider;

    private Provider<InteractionEventAggregator> interactionEventAggregatorProvider;

    /**
     * This field is an empty DelegateFactory at first, so the event aggregator can be wired before
     * the interaction object binding exists. A get() on it before setDelegate has run throws
     * IllegalStateException.
     */
    private Provider<InteractionObject> interactionObjectProvider;

    private Provider<InteractionStatsAggregator> interactionStatsAggregatorProvider;

    private Provider<IonWrapper> ionWrapperProvider;

    private Provider<PelvitorClientWindowStateController> pelvitorClientWindowStateControllerProvider;

    private Provider<PelvitorColorProvider> pelvitorColorProvider;

    private Provider<PelvitorIncomingVideoBandwidthMonitor> pelvitorIncomingVideoBandwidthMonitorProvider;

    private Provider<InteractionObjectStateManager> pelvitorInteractionStateProvider;

    private Provider<InteractionStateStore> pelvitorInteractionTypeProvider;

    private Provider<PelvitorKawasakiWebSocketFactory> pelvitorKawasakiWebSocketFactoryProvider;

    private Provider<PelvitorLifecycleAppStateComponent> pelvitorLifecycleAppStateComponentProvider;

    private Provider<PelvitorMediaChannelsAggregator> pelvitorMediaChannelsAggregatorProvider;

    private Provider<PermissionsComponentImpl> pelvitorPermissionsComponentProvider;

    private Provider<PelvitorScreenSharingCapturer> pelvitorScreenSharingCapturerProvider;

    private Provider<PelvitorUpgradeController> pelvitorUpgradeControllerProvider;

    private Provider<InitializationUserInteractorHolderImpl> pelvitorUserInteractorProvider;

    private Provider<PelvitorWebRtcCompatibilityTest> pelvitorWebRtcCompatibilityTestProvider;

    private Provider<PelvitorWebRtcController> pelvitorWebRtcControllerProvider;

    private Provider<PelvitorWebRtcInitializer> pelvitorWebRtcInitializerProvider;

    private Provider<PelvitorWebRtcObject> pelvitorWebRtcObjectProvider;

    private Provider<PelvitorWebRtcPresenter> pelvitorWebRtcPresenterProvider;

    private Provider<PelvitorWebRtcReceiverCreator> pelvitorWebRtcReceiverCreatorProvider;

    private Provider<PelvitorWebRtcReceiverMetrics> pelvitorWebRtcReceiverMetricsProvider;

    private Provider<PelvitorWebRtcSenderCreator> pelvitorWebRtcSenderCreatorProvider;

    private Provider<PelvitorWebRtcSenderMetrics> pelvitorWebRtcSenderMetricsProvider;

    private Provider<PelvitorWebRtcSignalling> pelvitorWebRtcSignallingProvider;

    private Provider<PelvitorWebRtcStreamReadinessHandler> pelvitorWebRtcStreamReadinessHandlerProvider;

    private Provider<PelvitorWebRtcTurnUrlManager> pelvitorWebRtcTurnUrlManagerProvider;

    private Provider<MediaServicesNotifier> mediaServicesNotifierProvider;

    private Provider<NioClient> nioClientProvider;

    /**
     * This field holds the single NioClientRunner, which differs from nioClientProvider above; the
     * runner is what the client channel factory receives.
     */
    private Provider<NioClientRunner> nioClientProvider2;

    private Provider<IAudioPlayer> provideAudioAgentGuestPlayer$libcore_demoProdReleaseProvider;

    private Provider<IAudioPlayer> provideAudioAgentHostPlayer$libcore_demoProdReleaseProvider;

    private Provider<AudioManager> provideAudioManager$libcore_demoProdReleaseProvider;

    private Provider<IAudioStreamer> provideAudioStreamer$libcore_demoProdReleaseProvider;

    private Provider<IBrandingService> provideBrandingServiceProvider;

    private Provider<Observable<ChangeInteractionTypeEvent>> provideChangeInteractionTypeEventStreamProvider;

    private Provider<Observable<ChangeInteractionTypePermissionRequestedEvent>> provideChangeInteractionTypePermissionRequestedEventStreamProvider;

    private Provider<IClientOperationService> provideClientOperationServiceProvider;

    private Provider<Context> provideContext$libcore_demoProdReleaseProvider;

    /**
     * This method only builds providers and never calls get(), so no object is created here. Each
     * field must be assigned before a later create() reads it, because create() keeps the provider
     * reference it is given. Moving a line above the assignment of something it uses would hand
     * that factory a null provider. The raw javax.inject.Provider casts are unchecked, so a wrong
     * argument still compiles and fails only with ClassCastException when the object is first
     * requested.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final CoreModule coreModuleParam,
        final StreamsModule streamsModuleParam) {
      // The context binding is not scoped, so each get() asks the module again. Many bindings
      // below take this provider.
      provideContext$libcore_demoProdReleaseProvider = BaseCoreModule_ProvideContext$libcore_demoProdReleaseFactory.create(coreModuleParam);
      // This Gson is a single instance for the component, and Ion, the Ion wrapper, VP8
      // configuration, statistics and the data contract serializer all receive it.
      provideGsonProvider = DoubleCheck.provider(BaseCoreModule_ProvideGsonFactory.create(coreModuleParam));
      // This binding is not scoped, so the module method runs on every get(). Nearly every service
      // and configuration binding below depends on it.
      provideInteractionConfigProvider = BaseCoreModule_ProvideInteractionConfigFactory.create(coreModuleParam);
      provideIonProvider = DoubleCheck.provider(BaseCoreModule_ProvideIonFactory.create(coreModuleParam, provideGsonProvider, provideInteractionConfigProvider));
      ionWrapperProvider = DoubleCheck.provider(IonWrapper_Factory.create(provideContext$libcore_demoProdReleaseProvider, provideGsonProvider, provideIonProvider));
      // The session object and the time provider have no dependencies. Each is a single instance
      // shared by everything that injects it.
      sessionObjectProvider = DoubleCheck.provider(SessionObject_Factory.create());
      timeProvider = DoubleCheck.provider(TimeProvider_Factory.create());
      provideTextResourcesProvider = DoubleCheck.provider(BaseCoreModule_ProvideTextResourcesProviderFactory.create(coreModuleParam, provideContext$libcore_demoProdReleaseProvider));
      // The interaction object is needed by the event aggregator before it can be built, so a delegate stands in until it is bound below.
      pelvitorInteractionStateProvider = DoubleCheck.provider(InteractionStateFactory.create(interactionEventAggregatorProvider = DoubleCheck.provider(InteractionEventAggregator_Factory.create(interactionObjectProvider = new DelegateFactory<InteractionObject>()))));
      pelvitorInteractionTypeProvider = DoubleCheck.provider(InteractionStateStore_Factory.create());
      // This completes the cycle begun on the line above. The interaction object needs the state
      // manager, the state manager needs the event aggregator, and the event aggregator needs the
      // interaction object. setDelegate may run only once on a given DelegateFactory, and a second
      // call throws. From here on, every holder of interactionObjectProvider, the event aggregator
      // included, receives the same scoped InteractionObject.
      DelegateFactory.setDelegate(interactionObjectProvider, DoubleCheck.provider(InteractionObject_Factory.create((javax.inject.Provider) timeProvider, provideTextResourcesProvider, (javax.inject.Provider) pelvitorInteractionStateProvider, pelvitorInteractionTypeProvider)));
      // The inspector is built once and then passed to every REST service binding below, together
      // with the same Ion wrapper, interaction config and safe thread factory.
      currentSessionRestMessageInspectorProvider = DoubleCheck.provider(CurrentSessionRestMessageInspector_Factory.create((javax.inject.Provider) sessionObjectProvider, (javax.inject.Provider) interactionObjectProvider));
      provideSafeThreadFactoryProvider = DoubleCheck.provider(BaseCoreModule_ProvideSafeThreadFactoryFactory.create(coreModuleParam));
      connectionInfoProvider = NetworkInfoReporter_Factory.create(provideContext$libcore_demoProdReleaseProvider);
      // The shared-preferences provider is assigned inside the argument list. The field is
      // therefore set before the permissions factory captures it, and the scoped instance stays
      // reachable through the field.
      pelvitorPermissionsComponentProvider = DoubleCheck.provider(PermissionsManagerFactory_Factory.create(providePermissionsSharedPreferences$libcore_demoProdReleaseProvider = DoubleCheck.provider(BaseCoreModule_ProvidePermissionsSharedPreferences$libcore_demoProdReleaseFactory.create(coreModuleParam, provideContext$libcore_demoProdReleaseProvider))));
      clientSystemInfoProvider = DoubleCheck.provider(ClientSystemInfoProvider_Factory.create(provideContext$libcore_demoProdReleaseProvider, connectionInfoProvider, pelvitorPermissionsComponentProvider));
      pelvitorWebRtcSenderMetricsProvider = DoubleCheck.provider(PelvitorWebRtcSenderMetrics_Factory.create());
      // This service binding is not scoped, and neither are the branding, log, media, interaction
      // operations and client operation services. Each get() calls the module method again with
      // the same Ion wrapper, interaction config, inspector and safe thread factory.
      provideHistogramDataCollectionServiceProvider = BaseServicesCoreModule_ProvideHistogramDataCollectionServiceFactory.create(coreModuleParam, (javax.inject.Provider) ionWrapperProvider, provideInteractionConfigProvider, (javax.inject.Provider) currentSessionRestMessageInspectorProvider, provideSafeThreadFactoryProvider);
      provideFastCustomizationConfigProvider = DoubleCheck.provider(BaseCoreModule_ProvideFastCustomizationConfigFactory.create(coreModuleParam));
      styleProvider = DoubleCheck.provider(StyleProvider_Factory.create(provideContext$libcore_demoProdReleaseProvider, provideFastCustomizationConfigProvider));
      // The branding service provider is assigned inline, and in this method only the color
      // provider uses it.
      pelvitorColorProvider = DoubleCheck.provider(PelvitorColorProvider_Factory.create(provideBrandingServiceProvider = BaseServicesCoreModule_ProvideBrandingServiceFactory.create(coreModuleParam, (javax.inject.Provider) ionWrapperProvider, provideInteractionConfigProvider, (javax.inject.Provider) currentSessionRestMessageInspectorProvider, provideSafeThreadFactoryProvider)));
      clientApplicationConfigurationProvider = DoubleCheck.provider(ClientApplicationConfigurationProvider_Factory.create(provideContext$libcore_demoProdReleaseProvider, provideInteractionConfigProvider, (javax.inject.Provider) styleProvider, pelvitorColorProvider));
      interactionStatsAggregatorProvider = DoubleCheck.provider(InteractionStatsAggregatorFactory_Factory.create(provideHistogramDataCollectionServiceProvider, (javax.inject.Provider) timeProvider, clientApplicationConfigurationProvider, (javax.inject.Provider) interactionObjectProvider, (javax.inject.Provider) interactionEventAggregatorProvider));
      provideInteractionStateChangedEventStreamProvider = DoubleCheck.provider(StreamsModule_ProvideInteractionStateChangedEventStreamFactory.create(streamsModuleParam, interactionEventAggregatorProvider));
      provideThreadFactoryProvider = DoubleCheck.provider(BaseCoreModule_ProvideThreadFactoryFactory.create(coreModuleParam));
      // This provider is not scoped, so each get() constructs a new NioClient. The runner on the
      // next line keeps this provider rather than a single client.
      nioClientProvider = NioClient_Factory.create((javax.inject.Provider) interactionEventAggregatorProvider, provideThreadFactoryProvider);
      nioClientProvider2 = DoubleCheck.provider(NioClientProvider_Factory.create(nioClientProvider, provideThreadFactoryProvider));
      provideLogServiceProvider = BaseServicesCoreModule_ProvideLogServiceFactory.create(coreModuleParam, (javax.inject.Provider) ionWrapperProvider, provideInteractionConfigProvider, (javax.inject.Provider) currentSessionRestMessageInspectorProvider, provideSafeThreadFactoryProvider);
      androidWorkerHandlerProvider = DoubleCheck.provider(BaseCoreModule_AndroidWorkerHandlerFactory.create(coreModuleParam));
      vccStatisticsAggregatorProvider = DoubleCheck.provider(VccStatisticsAggregator_Factory.create((javax.inject.Provider) interactionObjectProvider, provideGsonProvider, provideLogServiceProvider, androidWorkerHandlerProvider));
      // The same configuration provider fills the first and third parameters, so both receive the
      // one scoped ClientApplicationConfigurationProvider.
      tcpChannelModifierFactoryProvider = DoubleCheck.provider(TcpChannelModifierFactory_Factory.create((javax.inject.Provider) clientApplicationConfigurationProvider, (javax.inject.Provider) interactionEventAggregatorProvider, (javax.inject.Provider) clientApplicationConfigurationProvider));
      // Each event stream is taken from the one event aggregator and kept as a single Observable
      // per component, so all its subscribers share it.
      provideSendWebRtcSignallingDataEventStreamProvider = DoubleCheck.provider(StreamsModule_ProvideSendWebRtcSignallingDataEventStreamFactory.create(streamsModuleParam, interactionEventAggregatorProvider));
      provideInteractionInitializedEventStreamProvider = DoubleCheck.provider(StreamsModule_ProvideInteractionInitializedEventStreamFactory.create(streamsModuleParam, interactionEventAggregatorProvider));
      provideInteractionTypeChangedEventStreamProvider = DoubleCheck.provider(StreamsModule_ProvideInteractionTypeChangedEventStreamFactory.create(streamsModuleParam, interactionEventAggregatorProvider));
      provideMediaServiceProvider = BaseServicesCoreModule_ProvideMediaServiceFactory.create(coreModuleParam, (javax.inject.Provider) ionWrapperProvider, provideInteractionConfigProvider, (javax.inject.Provider) currentSessionRestMessageInspectorProvider, provideSafeThreadFactoryProvider);
      pelvitorWebRtcTurnUrlManagerProvider = DoubleCheck.provider(PelvitorWebRtcTurnUrlManager_Factory.create((javax.inject.Provider) clientApplicationConfigurationProvider));
      webRtcTurnAuthenticationProvider = DoubleCheck.provider(WebRtcTurnAuthenticationProvider_Factory.create((javax.inject.Provider) interactionObjectProvider, pelvitorWebRtcTurnUrlManagerProvider, (javax.inject.Provider) timeProvider));
      // The stream readiness handler, both creators, the initializer and the controller all share
      // this one signalling instance. It depends on the send-signalling stream, the interaction
      // object, the media service and TURN authentication.
      pelvitorWebRtcSignallingProvider = DoubleCheck.provider(PelvitorWebRtcSignalling_Factory.create(provideSendWebRtcSignallingDataEventStreamProvider, (javax.inject.Provider) interactionObjectProvider, provideMediaServiceProvider, webRtcTurnAuthenticationProvider));
      pelvitorWebRtcStreamReadinessHandlerProvider = DoubleCheck.provider(PelvitorWebRtcStreamReadinessHandler_Factory.create(pelvitorWebRtcSignallingProvider, (javax.inject.Provider) pelvitorWebRtcTurnUrlManagerProvider, (javax.inject.Provider) interactionObjectProvider));
      provideWebRtcProvider$libcore_demoProdReleaseProvider = DoubleCheck.provider(BaseCoreModule_ProvideWebRtcProvider$libcore_demoProdReleaseFactory.create(coreModuleParam));
      pelvitorWebRtcCompatibilityTestProvider = DoubleCheck.provider(PelvitorWebRtcCompatibilityTest_Factory.create((javax.inject.Provider) pelvitorWebRtcTurnUrlManagerProvider, provideThreadFactoryProvider, webRtcTurnAuthenticationProvider, provideWebRtcProvider$libcore_demoProdReleaseProvider));
      provideFilesDirProvider = BaseCoreModule_ProvideFilesDirFactory.create(coreModuleParam, provideContext$libcore_demoProdReleaseProvider);
      // The pretty-printing Gson is a separate scoped instance from the shared Gson. Of the two,
      // the rapid adaptation statistics provider takes this one.
      provideGsonPrettyProvider = DoubleCheck.provider(BaseCoreModule_ProvideGsonPrettyFactory.create(coreModuleParam));
      rapidAdaptationStatisticsProvider = DoubleCheck.provider(RapidAdaptationStatisticsProvider_Factory.create(provideFilesDirProvider, provideLogServiceProvider, provideGsonPrettyProvider, (javax.inject.Provider) clientApplicationConfigurationProvider));
      provideWebRtcVideoStateHelper$libcore_demoProdReleaseProvider = DoubleCheck.provider(BaseCoreModule_ProvideWebRtcVideoStateHelper$libcore_demoProdReleaseFactory.create(coreModuleParam));
      pelvitorWebRtcObjectProvider = DoubleCheck.provider(PelvitorWebRtcObject_Factory.create());
      // The VP8 configuration provider is assigned inline, and in this method it is reached only
      // through the video streaming config.
      videoStreamingConfigProvider = DoubleCheck.provider(VideoStreamingConfig_Factory.create(vp8ConfigurationProvider = DoubleCheck.provider(Vp8ConfigurationProvider_Factory.create((javax.inject.Provider) clientApplicationConfigurationProvider, provideGsonProvider))));
      pelvitorWebRtcSenderCreatorProvider = DoubleCheck.provider(PelvitorWebRtcSenderCreator_Factory.create(webRtcTurnAuthenticationProvider, (javax.inject.Provider) pelvitorWebRtcObjectProvider, (javax.inject.Provider) pelvitorWebRtcTurnUrlManagerProvider, (javax.inject.Provider) interactionEventAggregatorProvider, (javax.inject.Provider) pelvitorWebRtcSignallingProvider, provideWebRtcProvider$libcore_demoProdReleaseProvider));
      pelvitorWebRtcPresenterProvider = DoubleCheck.provider(PelvitorWebRtcPresenter_Factory.create((javax.inject.Provider) pelvitorWebRtcObjectProvider));
      webRtcWaitForVideoDelayProvider = DoubleCheck.provider(WebRtcWaitForVideoDelayProvider_Factory.create());
      pelvitorWebRtcReceiverCreatorProvider = DoubleCheck.provider(PelvitorWebRtcReceiverCreator_Factory.create(provideWebRtcProvider$libcore_demoProdReleaseProvider, (javax.inject.Provider) pelvitorWebRtcSignallingProvider, provideWebRtcVideoStateHelper$libcore_demoProdReleaseProvider, (javax.inject.Provider) pelvitorWebRtcObjectProvider, (javax.inject.Provider) interactionObjectProvider, (javax.inject.Provider) pelvitorWebRtcTurnUrlManagerProvider, (javax.inject.Provider) pelvitorWebRtcPresenterProvider, webRtcWaitForVideoDelayProvider, (javax.inject.Provider) interactionEventAggregatorProvider, webRtcTurnAuthenticationProvider, interactionStatsAggregatorProvider));
      provideRoomActivePartiesCollectionChangedEventStreamProvider = DoubleCheck.provider(StreamsModule_ProvideRoomActivePartiesCollectionChangedEventStreamFactory.create(streamsModuleParam, interactionEventAggregatorProvider));
      provideChangeInteractionTypePermissionRequestedEventStreamProvider = DoubleCheck.provider(StreamsModule_ProvideChangeInteractionTypePermissionRequestedEventStreamFactory.create(streamsModuleParam, interactionEventAggregatorProvider));
      provideChangeInteractionTypeEventStreamProvider = DoubleCheck.provider(StreamsModule_ProvideChangeInteractionTypeEventStreamFactory.create(streamsModuleParam, interactionEventAggregatorProvider));
      pelvitorUserInteractorProvider = DoubleCheck.provider(NavigationComponentFactory.create());
      provideInteractionOperationsServiceProvider = BaseServicesCoreModule_ProvideInteractionOperationsServiceFactory.create(coreModuleParam, (javax.inject.Provider) ionWrapperProvider, provideInteractionConfigProvider, (javax.inject.Provider) currentSessionRestMessageInspectorProvider, provideSafeThreadFactoryProvider);
      clientUpgradeServiceProvider = DoubleCheck.provider(ClientUpgradeService_Factory.create(provideInteractionOperationsServiceProvider));
      // All three interaction-type streams passed here come from the same event aggregator. The
      // upgrade service comes from the unscoped interaction operations binding.
      pelvitorUpgradeControllerProvider = DoubleCheck.provider(PelvitorUpgradeControllerFactory.create(provideChangeInteractionTypePermissionRequestedEventStreamProvider, provideChangeInteractionTypeEventStreamProvider, (javax.inject.Provider) pelvitorInteractionTypeProvider, (javax.inject.Provider) interactionEventAggregatorProvider, provideInteractionTypeChangedEventStreamProvider, (javax.inject.Provider) pelvitorUserInteractorProvider, (javax.inject.Provider) interactionObjectProvider, clientUpgradeServiceProvider));
      pelvitorScreenSharingCapturerProvider = DoubleCheck.provider(PelvitorScreenSharingCapturer_Factory.create((javax.inject.Provider) pelvitorWebRtcObjectProvider));
      provideMemoryUtils$libcore_demoProdReleaseProvider = DoubleCheck.provider(BaseCoreModule_ProvideMemoryUtils$libcore_demoProdReleaseFactory.create(coreModuleParam));
      // The initializer reads the fields of the sender creator, receiver creator, upgrade
      // controller and screen-sharing capturer, so it must come after all four.
      pelvitorWebRtcInitializerProvider = DoubleCheck.provider(PelvitorWebRtcInitializer_Factory.create(provideWebRtcProvider$libcore_demoProdReleaseProvider, (javax.inject.Provider) pelvitorWebRtcSignallingProvider, provideWebRtcVideoStateHelper$libcore_demoProdReleaseProvider, (javax.inject.Provider) pelvitorWebRtcStreamReadinessHandlerProvider, (javax.inject.Provider) pelvitorWebRtcObjectProvider, provideContext$libcore_demoProdReleaseProvider, videoStreamingConfigProvider, (javax.inject.Provider) pelvitorWebRtcSenderCreatorProvider, (javax.inject.Provider) pelvitorWebRtcReceiverCreatorProvider, provideRoomActivePartiesCollectionChangedEventStreamProvider, (javax.inject.Provider) pelvitorWebRtcTurnUrlManagerProvider, (javax.inject.Provider) pelvitorUpgradeControllerProvider, (javax.inject.Provider) pelvitorScreenSharingCapturerProvider, provideMemoryUtils$libcore_demoProdReleaseProvider));
      // The controller is wired after the initializer and signalling it reads. The channel
      // factory, channel monitoring, media services controller, bandwidth monitor and all four
      // players take this field, so they must stay below this line. The delegate is passed without
      // a cast because its declared type already matches.
      pelvitorWebRtcControllerProvider = DoubleCheck.provider(PelvitorWebRtcController_Factory.create(provideSendWebRtcSignallingDataEventStreamProvider, provideInteractionInitializedEventStreamProvider, provideInteractionTypeChangedEventStreamProvider, (javax.inject.Provider) pelvitorWebRtcStreamReadinessHandlerProvider, (javax.inject.Provider) pelvitorWebRtcCompatibilityTestProvider, (javax.inject.Provider) pelvitorWebRtcTurnUrlManagerProvider, (javax.inject.Provider) clientApplicationConfigurationProvider, provideInteractionConfigProvider, (javax.inject.Provider) rapidAdaptationStatisticsProvider, provideWebRtcProvider$libcore_demoProdReleaseProvider, pelvitorWebRtcInitializerProvider, (javax.inject.Provider) pelvitorWebRtcSignallingProvider, (javax.inject.Provider) pelvitorWebRtcObjectProvider, (javax.inject.Provider) pelvitorWebRtcPresenterProvider, (javax.inject.Provider) sessionObjectProvider, interactionObjectProvider));
      // The web socket factory binding is not scoped and is assigned inline. The Kawasaki factory
      // that wraps it is a single instance, and the connectivity test below uses that same
      // instance.
      pelvitorKawasakiWebSocketFactoryProvider = DoubleCheck.provider(PelvitorKawasakiWebSocketFactory_Factory.create(provideWebSocketFactory$libcore_demoProdReleaseProvider = BaseCoreModule_ProvideWebSocketFactory$libcore_demoProdReleaseFactory.create(coreModuleParam)));
      // The channel factory receives the scoped NioClientRunner, not the per-call NioClient
      // provider.
      clientChannelFactoryProvider = DoubleCheck.provider(ClientChannelFactory_Factory.create((javax.inject.Provider) interactionObjectProvider, provideInteractionConfigProvider, (javax.inject.Provider) timeProvider, (javax.inject.Provider) sessionObjectProvider, (javax.inject.Provider) clientApplicationConfigurationProvider, nioClientProvider2, (javax.inject.Provider) vccStatisticsAggregatorProvider, (javax.inject.Provider) tcpChannelModifierFactoryProvider, provideSafeThreadFactoryProvider, (javax.inject.Provider) pelvitorWebRtcControllerProvider, pelvitorKawasakiWebSocketFactoryProvider));
      interactionChannelsMonitoringProvider = DoubleCheck.provider(InteractionChannelsMonitoring_Factory.create((javax.inject.Provider) interactionEventAggregatorProvider, (javax.inject.Provider) interactionObjectProvider, provideMediaServiceProvider, (javax.inject.Provider) pelvitorWebRtcControllerProvider));
      // The media channels aggregator shares the single channel factory and the single channel
      // monitoring instance.
      pelvitorMediaChannelsAggregatorProvider = DoubleCheck.provider(PelvitorMediaChannelsAggregator_Factory.create((javax.inject.Provider) clientChannelFactoryProvider, interactionChannelsMonitoringProvider));
      provideDataContractSerializerProvider = DoubleCheck.provider(BaseCoreModule_ProvideDataContractSerializerFactory.create(coreModuleParam, provideGsonProvider));
      annotationPresenterProvider = DoubleCheck.provider(AnnotationPresenterProvider_Factory.create());
      // Screen sharing gets its annotation handler through this chain, and each link is a single
      // instance.
      annotationStreamHandlerProvider = DoubleCheck.provider(AnnotationStreamHandler_Factory.create(annotationPresenterProvider));
      screenSharingPlayerProvider = DoubleCheck.provider(ScreenSharingPlayer_Factory.create((javax.inject.Provider) interactionEventAggregatorProvider, annotationStreamHandlerProvider));
      fileAdaptationStatisticsMonitorProvider = DoubleCheck.provider(FileAdaptationStatisticsMonitor_Factory.create((javax.inject.Provider) interactionObjectProvider, (javax.inject.Provider) clientApplicationConfigurationProvider, provideContext$libcore_demoProdReleaseProvider));
      provideClientOperationServiceProvider = BaseServicesCoreModule_ProvideClientOperationServiceFactory.create(coreModuleParam, (javax.inject.Provider) ionWrapperProvider, provideInteractionConfigProvider, (javax.inject.Provider) currentSessionRestMessageInspectorProvider, provideSafeThreadFactoryProvider);
      androidMainHandlerProvider = DoubleCheck.provider(BaseCoreModule_AndroidMainHandlerFactory.create(coreModuleParam));
      // This notifier uses the main-thread handler, while the statistics aggregator above uses the
      // worker handler.
      mediaServicesNotifierProvider = DoubleCheck.provider(MediaServicesNotifier_Factory.create(provideMediaServiceProvider, androidMainHandlerProvider));
      pelvitorLifecycleAppStateComponentProvider = DoubleCheck.provider(PelvitorLifecycleAppStateComponent_Factory.create());
      provideSchedulerIO$libcore_demoProdReleaseProvider = DoubleCheck.provider(BaseCoreModule_ProvideSchedulerIO$libcore_demoProdReleaseFactory.create(coreModuleParam));
      pelvitorClientWindowStateControllerProvider = DoubleCheck.provider(PelvitorClientWindowStateController_Factory.create(provideClientOperationServiceProvider, (javax.inject.Provider) interactionObjectProvider, (javax.inject.Provider) pelvitorLifecycleAppStateComponentProvider, provideSchedulerIO$libcore_demoProdReleaseProvider));
      provideVccMediaProvider = DoubleCheck.provider(BaseCoreModule_ProvideVccMediaProviderFactory.create(coreModuleParam));
      // The event aggregator fills two parameters here, and both receive the one scoped instance.
      pelvitorIncomingVideoBandwidthMonitorProvider = DoubleCheck.provider(PelvitorIncomingVideoBandwidthMonitor_Factory.create((javax.inject.Provider) pelvitorLifecycleAppStateComponentProvider, (javax.inject.Provider) rapidAdaptationStatisticsProvider, (javax.inject.Provider) timeProvider, (javax.inject.Provider) interactionEventAggregatorProvider, (javax.inject.Provider) interactionEventAggregatorProvider, (javax.inject.Provider) pelvitorWebRtcControllerProvider));
      // The event aggregator and the configuration provider each fill two parameters, so the
      // controller receives one instance of each through both. This line must stay below every
      // binding it reads, including the bandwidth monitor just above.
      vccMediaServicesControllerProvider = DoubleCheck.provider(VccMediaServicesController_Factory.create(interactionEventAggregatorProvider, provideInteractionStateChangedEventStreamProvider, interactionEventAggregatorProvider, (javax.inject.Provider) pelvitorMediaChannelsAggregatorProvider, (javax.inject.Provider) interactionObjectProvider, provideDataContractSerializerProvider, provideThreadFactoryProvider, (javax.inject.Provider) screenSharingPlayerProvider, clientApplicationConfigurationProvider, provideMediaServiceProvider, (javax.inject.Provider) fileAdaptationStatisticsMonitorProvider, clientApplicationConfigurationProvider, (javax.inject.Provider) rapidAdaptationStatisticsProvider, provideClientOperationServiceProvider, (javax.inject.Provider) pelvitorWebRtcControllerProvider, mediaServicesNotifierProvider, (javax.inject.Provider) pelvitorClientWindowStateControllerProvider, provideVccMediaProvider, (javax.inject.Provider) pelvitorPermissionsComponentProvider, pelvitorIncomingVideoBandwidthMonitorProvider));
      pelvitorWebRtcReceiverMetricsProvider = DoubleCheck.provider(PelvitorWebRtcReceiverMetrics_Factory.create());
      webSocketConnectivityTestProvider = DoubleCheck.provider(WebSocketConnectivityTest_Factory.create((javax.inject.Provider) pelvitorKawasakiWebSocketFactoryProvider));
      provideAudioManager$libcore_demoProdReleaseProvider = DoubleCheck.provider(BaseCoreModule_ProvideAudioManager$libcore_demoProdReleaseFactory.create(coreModuleParam));
      audioDecoderFactoryProvider = DoubleCheck.provider(AudioDecoderFactory_Factory.create(provideDataContractSerializerProvider));
      // Both audio players and both video players below share one synchronization logic instance.
      videoSynchronizationLogicProvider = DoubleCheck.provider(VideoSynchronizationLogic_Factory.create());
      // The host and guest audio players take identical inputs but are separate scoped bindings,
      // so each one is its own instance.
      provideAudioAgentHostPlayer$libcore_demoProdReleaseProvider = DoubleCheck.provider(BaseCoreModule_ProvideAudioAgentHostPlayer$libcore_demoProdReleaseFactory.create(coreModuleParam, provideAudioManager$libcore_demoProdReleaseProvider, (javax.inject.Provider) audioDecoderFactoryProvider, (javax.inject.Provider) clientApplicationConfigurationProvider, (javax.inject.Provider) interactionObjectProvider, videoSynchronizationLogicProvider, (javax.inject.Provider) pelvitorWebRtcControllerProvider));
      provideAudioAgentGuestPlayer$libcore_demoProdReleaseProvider = DoubleCheck.provider(BaseCoreModule_ProvideAudioAgentGuestPlayer$libcore_demoProdReleaseFactory.create(coreModuleParam, provideAudioManager$libcore_demoProdReleaseProvider, (javax.inject.Provider) audioDecoderFactoryProvider, (javax.inject.Provider) clientApplicationConfigurationProvider, (javax.inject.Provider) interactionObjectProvider, (javax.inject.Provider) videoSynchronizationLogicProvider, (javax.inject.Provider) pelvitorWebRtcControllerProvider));
      provideScreenOrientationChangedEventStreamProvider = DoubleCheck.provider(StreamsModule_ProvideScreenOrientationChangedEventStreamFactory.create(streamsModuleParam, interactionEventAggregatorProvider));
      // The host and guest video players also take identical inputs, and each is a separate scoped
      // instance.
      provideVideoAgentHostPlayerProvider = DoubleCheck.provider(BaseCoreModule_ProvideVideoAgentHostPlayerFactory.create(coreModuleParam, (javax.inject.Provider) vccStatisticsAggregatorProvider, (javax.inject.Provider) videoSynchronizationLogicProvider, provideThreadFactoryProvider, provideScreenOrientationChangedEventStreamProvider, provideMediaServiceProvider, (javax.inject.Provider) interactionObjectProvider, (javax.inject.Provider) pelvitorWebRtcControllerProvider));
      provideVideoAgentGuestPlayerProvider = DoubleCheck.provider(BaseCoreModule_ProvideVideoAgentGuestPlayerFactory.create(coreModuleParam, (javax.inject.Provider) vccStatisticsAggregatorProvider, (javax.inject.Provider) videoSynchronizationLogicProvider, provideThreadFactoryProvider, provideScreenOrientationChangedEventStreamProvider, provideMediaServiceProvider, (javax.inject.Provider) interactionObjectProvider, (javax.inject.Provider) pelvitorWebRtcControllerProvider));
      // The encoding settings factory is assigned inline, so the audio streamer below receives the
      // same instance as the stream control factory.
      audioStreamControlFactoryProvider = DoubleCheck.provider(AudioStreamControlFactory_Factory.create(audioEncodingSettingsFactoryProvider = DoubleCheck.provider(AudioEncodingSettingsFactory_Factory.create(provideDataContractSerializerProvider)), provideDataContractSerializerProvider));
      provideAudioStreamer$libcore_demoProdReleaseProvider = DoubleCheck.provider(BaseCoreModule_ProvideAudioStreamer$libcore_demoProdReleaseFactory.create(coreModuleParam, provideContext$libcore_demoProdReleaseProvider, (javax.inject.Provider) pelvitorMediaChannelsAggregatorProvider, provideThreadFactoryProvider, (javax.inject.Provider) audioEncodingSettingsFactoryProvider, audioStreamControlFactoryProvider, provideDataContractSerializerProvider, (javax.inject.Provider) interactionObjectProvider, (javax.inject.Provider) pelvitorWebRtcControllerProvider, (javax.inject.Provider) pelvitorPermissionsComponentProvider));
      // The camera provider has no dependencies, and there is one per component.
      cameraProvider = DoubleCheck.provider(CameraProvider_Factory.create());
    }
  }
}
