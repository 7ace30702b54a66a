package com.zennotor.util.di.component;

import javax.inject.Provider;
import com.zennotor.util.di.module.BaseCoreModule_ProvideContext$libcore_demoProdReleaseFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideInteractionConfigFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvidePeerConnectionFactory$libcore_demoProdReleaseFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideKnowYourCustomerServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideLogServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideMediaServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideMisaVioCustomerServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideMobileSdkSessionServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideMivoZaServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideParticipantsInfoServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideQueueInformationServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideResumeInteractionServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideScheduledMeetingCustomerServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideBraviNoServiceFactory;
import com.zennotor.util.di.module.CoreModule;
import com.zennotor.util.nio.NioClient;
import com.zennotor.util.nio.NioClientRunner;
import com.zennotor.vcc.android.business.IMediaStateProvider;
import com.zennotor.vcc.android.business.MediaStateProvider;
import com.zennotor.vcc.android.components.chat.files.preview.PreviewCacheManager;
import com.zennotor.vcc.android.components.permissions.PermissionsComponent;
import com.zennotor.vcc.android.components.permissions.PermissionsComponentImpl;
import com.zennotor.vcc.android.events.presentation.PresentationEvent;
import com.zennotor.vcc.android.feature.kyc.KycInteractor;
import com.zennotor.vcc.android.feature.kyc.PelvitorKycInteractor;
import com.zennotor.vcc.android.feature.kyc.component.KycComponent;
import com.zennotor.vcc.android.feature.kyc.component.PelvitorKycComponent;
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.PelvitorOLPComponent;
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.MivoZaComponent;
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.common.PelvitorOLPInteractor;
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.common.TakePhotoInteractor;
import com.zennotor.vcc.android.feature.screensharing.PelvitorScreenSharingComponent;
import com.zennotor.vcc.android.feature.screensharing.ScreenSharingManager;
import com.zennotor.vcc.android.feature.bravino.PelvitorBraviNoComponent;
import com.zennotor.vcc.android.feature.bravino.BraviNoManager;
import com.zennotor.vcc.android.helpers.KawasakiWebSocketDataReceiveTest;
import com.zennotor.vcc.android.helpers.LinkFinder;
import com.zennotor.vcc.android.helpers.PresentationArrowTranslator;
import com.zennotor.vcc.android.interaction.presentation.ChatPresentationController;
import com.zennotor.vcc.android.interaction.presentation.PelvitorPresentationChatController;
import com.zennotor.vcc.android.interaction.presentation.PelvitorPresentationController;
import com.zennotor.vcc.android.interaction.presentation.PresentationController;
import com.zennotor.vcc.android.webrtc.PelvitorWebRtcObject;
import com.zennotor.vcc.business.configuration.ClientApplicationConfigurationProvider;
import com.zennotor.vcc.business.customerfile.CustomerfileManager;
import com.zennotor.vcc.business.customerfile.PelvitorCustomerFileManager;
import com.zennotor.vcc.business.onscreendebug.PelvitorScreenDebugManager;
import com.zennotor.vcc.business.onscreendebug.ScreenDebugManager;
import com.zennotor.vcc.shared.communication.mediaChannels.PelvitorMediaChannelsAggregator;
import com.zennotor.vcc.shared.communication.mediaChannels.MediaChannelsAggregator;
import com.zennotor.vcc.shared.communication.proxies.CurrentSessionRestMessageInspector;
import com.zennotor.vcc.shared.communication.proxies.IRestMessageInspector;
import com.zennotor.vcc.shared.communication.proxies.IonWrapper;
import com.zennotor.vcc.shared.communication.service.IKnowYourCustomerService;
import com.zennotor.vcc.shared.communication.service.ILogService;
import com.zennotor.vcc.shared.communication.service.IMediaService;
import com.zennotor.vcc.shared.communication.service.IMisaVioCustomerService;
import com.zennotor.vcc.shared.communication.service.IMobileSdkSessionService;
import com.zennotor.vcc.shared.communication.service.IMivoZaService;
import com.zennotor.vcc.shared.communication.service.IParticipantsInfoService;
import com.zennotor.vcc.shared.communication.service.IQueueInformationService;
import com.zennotor.vcc.shared.communication.service.IResumeInteractionService;
import com.zennotor.vcc.shared.communication.service.IScheduledMeetingCustomerService;
import com.zennotor.vcc.shared.communication.service.IBraviNoService;
import com.zennotor.vcc.shared.configuration.IMediaBufferingConfiguration;
import com.zennotor.vcc.shared.configuration.IMediaConfiguration;
import com.zennotor.vcc.shared.events.InteractionEventAggregator;
import com.zennotor.vcc.shared.events.PlaybackRateEventsProvider;
import com.zennotor.vcc.shared.logging.ILoggingManager;
import com.zennotor.vcc.shared.logging.LogbackLoggingManager;
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.IRapidAdaptationStatistics;
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.RapidAdaptationStatisticsProvider;
import com.zennotor.vcc.shared.media.screen.IScreenSharingPlayer;
import com.zennotor.vcc.shared.media.screen.ScreenSharingPlayer;

import app.vallerel.events.MivoZaEvent;
import vallerel.MivoZaStartRequestEvent;
import app.lifecycle2.AppLifecycleMonitor;
import app.lifecycle2.AppLifecycleMonitorImpl;
import app.error.NotifyRoutingResultEvent;
import requests.NumberOfRequestsExceededEvent;
import app.events3.OnScreenDebugEvent;
import app.events3.ScreenOrientationChangedEvent;
import events2.ParticipantInfoUpdatedEvent;
import events2.RemoteLoggerErrorActivityEvent;
import app.camera.event.PhoneStateEvent;
import app.richcontent.RichContentParserImpl;
import app.sync.SafeThreadFactory2;
import mellavio.events.RvFrameEventDispatcher;
import mellavio.events.RvFrameEventSource;
import app.chat.presenter.BaseChatPresenter;
import interaction.presentation.BaseInteractionViewPresenter;
import interaction2.SecondInteractionConnectedEvent;
import room.RoomActivePartiesChangedEvent;

import io.reactivex.Observable;

import org.webrtc.PeerConnectionFactory;

/**
 * Holds the implementation of CoreComponent. Every accessor resolves its value at call time,
 * either through a Provider field or by calling a module factory method directly.
 */
public final class DaggerCoreComponent {
  /**
   * A value reached through a Provider field is fetched with get() on every call, so whether
   * callers share one instance is up to that provider. Accessors that call factory methods
   * directly keep nothing between calls in this class.
   */
  private static final class CoreComponentImpl implements CoreComponent {
    /**
     * Passed first to every module factory method. It also supplies the interaction config, the
     * Android context and the peer connection factory, each read again on every call.
     */
    private final CoreModule coreModule;

    private Provider<InteractionEventAggregator> interactionEventAggregatorProvider;

    private Provider<RapidAdaptationStatisticsProvider> rapidAdaptationStatisticsProvider;

    /**
     * Shared by safeThreadFactory() and all service accessors. Changing this provider changes the
     * thread factory every service receives.
     */
    private Provider<SafeThreadFactory2> provideSafeThreadFactoryProvider;

    /**
     * Holds NioClient. The nioClientProvider() accessor does not read this field; it reads
     * nioClientProvider2, so keep the two apart when renaming.
     */
    private Provider<NioClient> nioClientProvider;

    private Provider<PresentationArrowTranslator>
        providePresentationArrowTranslator$libcore_demoProdReleaseProvider;

    private Provider<Observable<NumberOfRequestsExceededEvent>>
        provideNumberOfRequestsExceededEventStreamProvider;

    private Provider<Observable<MivoZaEvent>>
        provideMivoZaEventStreamProvider;

    private Provider<ScreenSharingPlayer> screenSharingPlayerProvider;

    private Provider<Observable<PresentationEvent>> providePresentationEventStreamProvider;

    private Provider<Observable<ScreenOrientationChangedEvent>>
        provideScreenOrientationChangedEventStreamProvider;

    private Provider<MediaStateProvider> mediaStateProvider;

    private Provider<Observable<ParticipantInfoUpdatedEvent>>
        provideParticipantInfoUpdatedEventStreamProvider;

    private Provider<Observable<RoomActivePartiesChangedEvent>>
        provideRoomActivePartiesCollectionChangedEventStreamProvider;

    private Provider<PelvitorKycComponent> pelvitorKycComponentProvider;

    private Provider<Observable<NotifyRoutingResultEvent>>
        provideNotifyRoutingResultEventStreamProvider;

    private Provider<LogbackLoggingManager> logbackLoggingManagerProvider;

    private Provider<Observable<SecondInteractionConnectedEvent>>
        provideSecondInteractionConnectedEventStreamProvider;

    /**
     * One provider backs both mediaBufferingConfiguration() and mediaConfiguration(). It is also
     * an input to peerConnectionFactory(), so the two configuration interfaces and WebRTC setup
     * all read from one provider.
     */
    private Provider<ClientApplicationConfigurationProvider>
        clientApplicationConfigurationProvider;

    private Provider<LinkFinder> linkFinderProvider;

    private Provider<Observable<MivoZaStartRequestEvent>>
        provideMivoZaStartRequestEventStreamProvider;

    /**
     * Passed to every service factory, together with the interaction config, the REST message
     * inspector and the safe thread factory.
     */
    private Provider<IonWrapper> ionWrapperProvider;

    private Provider<PelvitorPresentationChatController>
        pelvitorPresentationChatControllerProvider;

    private Provider<PelvitorScreenSharingComponent> pelvitorScreenSharingComponentProvider;

    private Provider<PelvitorMediaChannelsAggregator>
        pelvitorMediaChannelsAggregatorProvider;

    /**
     * Typed as RvFrameEventDispatcher, but rvFrameEventAggregator() exposes it only as
     * RvFrameEventSource, so component callers get the source view.
     */
    private Provider<RvFrameEventDispatcher> pelvitorRvFrameEventAggregatorProvider;

    private Provider<PelvitorScreenDebugManager> pelvitorScreenDebugManagerProvider;

    /**
     * Used by restMessageInspector() and passed into every service factory. Whether both receive
     * the same inspector object depends on this provider's scope.
     */
    private Provider<CurrentSessionRestMessageInspector>
        currentSessionRestMessageInspectorProvider;

    private Provider<PelvitorOLPComponent> pelvitorOLPComponentProvider;

    private Provider<Observable<PhoneStateEvent>> providePhoneStateEventStreamProvider;

    private Provider<RichContentParserImpl> richContentParserProvider;

    /**
     * Holds AppLifecycleMonitorImpl, which lifecycleAppStateComponent() returns as
     * AppLifecycleMonitor.
     */
    private Provider<AppLifecycleMonitorImpl> pelvitorLifecycleAppStateComponentProvider;

    private Provider<PelvitorPresentationController> pelvitorPresentationControllerProvider;

    private Provider<Observable<OnScreenDebugEvent>> provideOnScreenDebugEventStreamProvider;

    private Provider<PelvitorKycInteractor> pelvitorKycInteractorProvider;

    /**
     * Typed NioClientRunner. This is the field behind the nioClientProvider() accessor.
     */
    private Provider<NioClientRunner> nioClientProvider2;

    private Provider<Observable<RemoteLoggerErrorActivityEvent>>
        provideRemoteLoggerErrorActivityEventStreamProvider;

    private Provider<PermissionsComponentImpl> pelvitorPermissionsComponentProvider;

    private Provider<PelvitorOLPInteractor> pelvitorOLPInteractorProvider;

    private Provider<KawasakiWebSocketDataReceiveTest>
        kawasakiWebSocketDataReceiveTestProvider;

    private Provider<PelvitorWebRtcObject> pelvitorWebRtcObjectProvider;

    private Provider<PelvitorCustomerFileManager> pelvitorCustomerFileManagerProvider;

    private Provider<PelvitorBraviNoComponent>
        pelvitorBraviNoComponentProvider;

    @Override
    public KawasakiWebSocketDataReceiveTest kawasakiWebSocketDataReceiveTest() {
      return kawasakiWebSocketDataReceiveTestProvider.get();
    }

    @Override
    public IKnowYourCustomerService knowYourCustomerService() {
      // The factory runs on every call, and this class does no caching. The argument order is ion
      // wrapper, interaction config, inspector, thread factory. The other service accessors pass
      // the same four values in the same order, so keep them in step when a dependency changes.
      return BaseServicesCoreModule_ProvideKnowYourCustomerServiceFactory
          .provideKnowYourCustomerService(coreModule,
              ionWrapperProvider.get(),
              BaseCoreModule_ProvideInteractionConfigFactory
                  .provideInteractionConfig(coreModule),
              currentSessionRestMessageInspectorProvider.get(),
              provideSafeThreadFactoryProvider.get());
    }

    @Override
    public KycComponent kycComponent() {
      return pelvitorKycComponentProvider.get();
    }

    @Override
    public KycInteractor kycInteractor() {
      return pelvitorKycInteractorProvider.get();
    }

    @Override
    public AppLifecycleMonitor lifecycleAppStateComponent() {
      return pelvitorLifecycleAppStateComponentProvider.get();
    }

    @Override
    public LinkFinder linkFinder() {
      return linkFinderProvider.get();
    }

    @Override
    public CustomerfileManager pelvitorCustomerFileManager() {
      return pelvitorCustomerFileManagerProvider.get();
    }

    @Override
    public ILogService logService() {
      // Same four dependencies as knowYourCustomerService(). The factory is invoked on each call.
      return BaseServicesCoreModule_ProvideLogServiceFactory
          .provideLogService(coreModule,
              ionWrapperProvider.get(),
              BaseCoreModule_ProvideInteractionConfigFactory
                  .provideInteractionConfig(coreModule),
              currentSessionRestMessageInspectorProvider.get(),
              provideSafeThreadFactoryProvider.get());
    }

    @Override
    public ILoggingManager loggingManager() {
      return logbackLoggingManagerProvider.get();
    }

    @Override
    public IMediaBufferingConfiguration mediaBufferingConfiguration() {
      // Same provider as mediaConfiguration(), exposed through a different interface.
      return clientApplicationConfigurationProvider.get();
    }

    @Override
    public MediaChannelsAggregator mediaChannelsAggregator() {
      return pelvitorMediaChannelsAggregatorProvider.get();
    }

    @Override
    public IMediaConfiguration mediaConfiguration() {
      // Same provider as mediaBufferingConfiguration().
      return clientApplicationConfigurationProvider.get();
    }

    @Override
    public IMediaService mediaService() {
      // Same four dependencies as the other service accessors. The factory is invoked on each
      // call.
      return BaseServicesCoreModule_ProvideMediaServiceFactory
          .provideMediaService(coreModule,
              ionWrapperProvider.get(),
              BaseCoreModule_ProvideInteractionConfigFactory
                  .provideInteractionConfig(coreModule),
              currentSessionRestMessageInspectorProvider.get(),
              provideSafeThreadFactoryProvider.get());
    }

    @Override
    public IMediaStateProvider mediaStateProvider() {
      return mediaStateProvider.get();
    }

    @Override
    public IMisaVioCustomerService misaVioCustomerService() {
      // Same four dependencies as the other service accessors. The factory is invoked on each
      // call.
      return BaseServicesCoreModule_ProvideMisaVioCustomerServiceFactory
          .provideMisaVioCustomerService(coreModule,
              ionWrapperProvider.get(),
              BaseCoreModule_ProvideInteractionConfigFactory
                  .provideInteractionConfig(coreModule),
              currentSessionRestMessageInspectorProvider.get(),
              provideSafeThreadFactoryProvider.get());
    }

    @Override
    public IMobileSdkSessionService mobileSdkSessionService() {
      // Same four dependencies as the other service accessors. The factory is invoked on each
      // call.
      return BaseServicesCoreModule_ProvideMobileSdkSessionServiceFactory
          .provideMobileSdkSessionService(coreModule,
              ionWrapperProvider.get(),
              BaseCoreModule_ProvideInteractionConfigFactory
                  .provideInteractionConfig(coreModule),
              currentSessionRestMessageInspectorProvider.get(),
              provideSafeThreadFactoryProvider.get());
    }

    /**
     * The accessor name matches the NioClient field, but it returns the NioClientRunner from
     * nioClientProvider2.
     */
    @Override
    public NioClientRunner nioClientProvider() {
      return nioClientProvider2.get();
    }

    @Override
    public Observable<NotifyRoutingResultEvent> notifyRoutingResultEventStream() {
      return provideNotifyRoutingResultEventStreamProvider.get();
    }

    @Override
    public Observable<NumberOfRequestsExceededEvent> numberOfRequestsExceededEventStream() {
      return provideNumberOfRequestsExceededEventStreamProvider.get();
    }

    @Override
    public MivoZaComponent olpComponent() {
      return pelvitorOLPComponentProvider.get();
    }

    @Override
    public TakePhotoInteractor olpInteractor() {
      return pelvitorOLPInteractorProvider.get();
    }

    @Override
    public Observable<OnScreenDebugEvent> onScreenDebugEventStream() {
      return provideOnScreenDebugEventStreamProvider.get();
    }

    @Override
    public ScreenDebugManager onScreenDebugManager() {
      return pelvitorScreenDebugManagerProvider.get();
    }

    @Override
    public Observable<MivoZaEvent> mivoZaEventStream() {
      return provideMivoZaEventStreamProvider.get();
    }

    @Override
    public IMivoZaService mivoZaService() {
      // Same four dependencies as the other service accessors. The factory is invoked on each
      // call.
      return BaseServicesCoreModule_ProvideMivoZaServiceFactory
          .provideMivoZaService(coreModule,
              ionWrapperProvider.get(),
              BaseCoreModule_ProvideInteractionConfigFactory
                  .provideInteractionConfig(coreModule),
              currentSessionRestMessageInspectorProvider.get(),
              provideSafeThreadFactoryProvider.get());
    }

    @Override
    public Observable<MivoZaStartRequestEvent> mivoZaStartRequestEventStream(
        ) {
      return provideMivoZaStartRequestEventStreamProvider.get();
    }

    @Override
    public Observable<ParticipantInfoUpdatedEvent> participantInfoUpdatedEventStream() {
      return provideParticipantInfoUpdatedEventStreamProvider.get();
    }

    @Override
    public IParticipantsInfoService participantsInfoService() {
      // Same four dependencies as the other service accessors. The factory is invoked on each
      // call.
      return BaseServicesCoreModule_ProvideParticipantsInfoServiceFactory
          .provideParticipantsInfoService(coreModule,
              ionWrapperProvider.get(),
              BaseCoreModule_ProvideInteractionConfigFactory
                  .provideInteractionConfig(coreModule),
              currentSessionRestMessageInspectorProvider.get(),
              provideSafeThreadFactoryProvider.get());
    }

    @Override
    public PeerConnectionFactory peerConnectionFactory() {
      // Combines the client configuration with the WebRTC object through the module on every call.
      // No PeerConnectionFactory is kept here, so callers that need one shared instance must hold
      // on to it themselves.
      return BaseCoreModule_ProvidePeerConnectionFactory$libcore_demoProdReleaseFactory
          .providePeerConnectionFactory$libcore_demoProdRelease(coreModule,
              clientApplicationConfigurationProvider.get(),
              pelvitorWebRtcObjectProvider.get());
    }

    @Override
    public PermissionsComponent permissionsComponent() {
      return pelvitorPermissionsComponentProvider.get();
    }

    @Override
    public Observable<PhoneStateEvent> phoneStateEventStream() {
      return providePhoneStateEventStreamProvider.get();
    }

    @Override
    public PlaybackRateEventsProvider playbackRateEventsProvider() {
      // Playback-rate events come from the InteractionEventAggregator provider. That provider's
      // scope decides whether playback-rate listeners and other aggregator users share one
      // aggregator.
      return interactionEventAggregatorProvider.get();
    }

    @Override
    public ChatPresentationController presentation2Controller() {
      return pelvitorPresentationChatControllerProvider.get();
    }

    @Override
    public BaseChatPresenter presentation2Presenter() {
      // Built by a local method rather than a Provider field, so the presenter's lifetime follows
      // that method.
      return pelvitorPresentationChatPresenter();
    }

    @Override
    public PresentationArrowTranslator presentationArrowTranslator() {
      return providePresentationArrowTranslator$libcore_demoProdReleaseProvider.get();
    }

    @Override
    public PresentationController presentationController() {
      return pelvitorPresentationControllerProvider.get();
    }

    @Override
    public Observable<PresentationEvent> presentationEventStream() {
      return providePresentationEventStreamProvider.get();
    }

    @Override
    public BaseInteractionViewPresenter presentationPresenter() {
      // Built by a local method rather than a Provider field, like presentation2Presenter().
      return pelvitorPresentationPresenter();
    }

    @Override
    public PreviewCacheManager previewCacheManager() {
      // A new PreviewCacheManager is constructed on every call. Separate instances share only the
      // context taken from the module, so any state inside the manager is not shared between
      // callers.
      return new PreviewCacheManager(BaseCoreModule_ProvideContext$libcore_demoProdReleaseFactory
          .provideContext$libcore_demoProdRelease(coreModule));
    }

    @Override
    public IQueueInformationService queueInformationService() {
      // Same four dependencies as the other service accessors. The factory is invoked on each
      // call.
      return BaseServicesCoreModule_ProvideQueueInformationServiceFactory
          .provideQueueInformationService(coreModule,
              ionWrapperProvider.get(),
              BaseCoreModule_ProvideInteractionConfigFactory
                  .provideInteractionConfig(coreModule),
              currentSessionRestMessageInspectorProvider.get(),
              provideSafeThreadFactoryProvider.get());
    }

    @Override
    public IRapidAdaptationStatistics rapidAdaptationStatistics() {
      return rapidAdaptationStatisticsProvider.get();
    }

    @Override
    public Observable<RemoteLoggerErrorActivityEvent> remoteLoggerErrorActivityEventStream() {
      return provideRemoteLoggerErrorActivityEventStreamProvider.get();
    }

    @Override
    public IRestMessageInspector restMessageInspector() {
      // Reads the same provider that feeds the inspector argument of every service factory.
      return currentSessionRestMessageInspectorProvider.get();
    }

    @Override
    public IResumeInteractionService resumeInteractionService() {
      // Same four dependencies as the other service accessors. The factory is invoked on each
      // call.
      return BaseServicesCoreModule_ProvideResumeInteractionServiceFactory
          .provideResumeInteractionService(coreModule,
              ionWrapperProvider.get(),
              BaseCoreModule_ProvideInteractionConfigFactory
                  .provideInteractionConfig(coreModule),
              currentSessionRestMessageInspectorProvider.get(),
              provideSafeThreadFactoryProvider.get());
    }

    @Override
    public RichContentParserImpl richContentParser() {
      return richContentParserProvider.get();
    }

    @Override
    public Observable<RoomActivePartiesChangedEvent> roomActivePartiesCollectionChangedEventStream(
        ) {
      return provideRoomActivePartiesCollectionChangedEventStreamProvider.get();
    }

    @Override
    public RvFrameEventSource rvFrameEventAggregator() {
      // The dispatcher is returned through its RvFrameEventSource type only.
      return pelvitorRvFrameEventAggregatorProvider.get();
    }

    @Override
    public SafeThreadFactory2 safeThreadFactory() {
      // The same provider supplies the thread factory argument of every service accessor.
      return provideSafeThreadFactoryProvider.get();
    }

    @Override
    public IScheduledMeetingCustomerService scheduledMeetingCustomerService() {
      // Same four dependencies as the other service accessors. The factory is invoked on each
      // call.
      return BaseServicesCoreModule_ProvideScheduledMeetingCustomerServiceFactory
          .provideScheduledMeetingCustomerService(coreModule,
              ionWrapperProvider.get(),
              BaseCoreModule_ProvideInteractionConfigFactory
                  .provideInteractionConfig(coreModule),
              currentSessionRestMessageInspectorProvider.get(),
              provideSafeThreadFactoryProvider.get());
    }

    @Override
    public Observable<ScreenOrientationChangedEvent> screenOrientationChangedEventStream() {
      return provideScreenOrientationChangedEventStreamProvider.get();
    }

    @Override
    public ScreenSharingManager screenSharingComponent() {
      return pelvitorScreenSharingComponentProvider.get();
    }

    @Override
    public IScreenSharingPlayer screenSharingPlayer() {
      return screenSharingPlayerProvider.get();
    }

    @Override
    public Observable<SecondInteractionConnectedEvent> secondInteractionConnectedEventStream() {
      return provideSecondInteractionConnectedEventStreamProvider.get();
    }

    @Override
    public BraviNoManager braviNoComponent() {
      return pelvitorBraviNoComponentProvider.get();
    }

    @Override
    public IBraviNoService braviNoService() {
      // Same four dependencies as the other service accessors. The factory is invoked on each
      // call.
      return BaseServicesCoreModule_ProvideBraviNoServiceFactory
          .provideBraviNoService(coreModule,
              ionWrapperProvider.get(),
              BaseCoreModule_ProvideInteractionConfigFactory
                  .provideInteractionConfig(coreModule),
              currentSessionRestMessageInspectorProvider.get(),
              provideSafeThreadFactoryProvider.get());
    }
  }
}
