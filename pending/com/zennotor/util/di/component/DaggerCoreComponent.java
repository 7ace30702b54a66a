package com.zennotor.util.di.component;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import providers.FullSessionStart;
import providers.ResourcesSessionStart;
import app.config2.WorkingHoursState;
import appnavigation.LivebankAppNavigator;
import app.vcc.audio.AudioSessionImpl;
import app.misavio.MeetingInfoLoader;
import app.survey2.EndingSurveyAvailability;
import app.kyc.mapper.KycStepMapper;
import app.audio2.AudioFocusManagerImpl;
import chatmapping.ChatMapper;
import app.events.bus.EventBusImpl;
import lifecycle.PelvitorLifecycleAppStateComponent;
import interaction.PelvitorInteractionComponent;
import initializingerror.PelvitorInitializingErrorPublisher;
import app.interaction2.InputAvailability;
import app.interaction3.InteractionStateStore;
import interactionnavigation.PelvitorNavigatorHolder;
import sessioninit.LivebankSessionInitializationNetworking;
import upload.LivebankUploadListener;
import video.LivebankVideoSession;
import files.factory.DefaultInteractionFilesPresenter;
import presentation.PresentationPortraitFragmentViewModelInteractor;
import presentationchat.PelvitorPresentationChatModelToStateMapper;
import interaction.state.InteractionObjectStateManager;
import network.diagnostics.NetworkInfoReporter;
import channels.ClientChannelFactory;
import kyclistener.PelvitorKycListenerHandler;
import upgrade.LivebankInterActionController;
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
import com.zennotor.vcc.android.components.chat.receiving.PelvitorChatPreviewFileRepository;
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
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.PelvitorSessionFlowRegistry;
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.PelvitorSessionProvider;
import com.zennotor.vcc.android.components.initializing.interactionmediaavailability.PelvitorInteractionMediaAvailabilityComponent;
import com.zennotor.vcc.android.components.initializing.networking.PelvitorSupplementarySessionResourcesProvider;
import com.zennotor.vcc.android.components.initializing.technicalverification.PelvitorTechnicalVerificationComponent;
import com.zennotor.vcc.android.components.interaction.closing.PelvitorInteractionTerminator;
import com.zennotor.vcc.android.components.interaction.customerban.PelvitorCustomerBan;
import com.zennotor.vcc.android.components.interaction.networking.PelvitorInteractionCallsProvider;
import com.zennotor.vcc.android.components.interaction.networking.InteractionServiceImpl;
import com.zennotor.vcc.android.components.permissions.PelvitorPermissionsComponentImpl;
import com.zennotor.vcc.android.components.sound.PelvitorNotificationSound;
import com.zennotor.vcc.android.components.survey.chat.PelviTorChatSurveyComponent;
import com.zennotor.vcc.android.components.survey.chat.PelvitorChatSurveyPresenter;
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

/**
 * Instances come only through `builder()`. The private constructor and the final modifier keep the
 * class from being instantiated or subclassed.
 */
public final class DaggerCoreComponent {
  private DaggerCoreComponent() {
  }

  /**
   * Each call returns a new, empty Builder, so modules set on one builder never show up in
   * another.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the modules for the component. Setters can be called in any order and more than once;
   * only the values present when `build()` runs are used.
   */
  public static final class Builder {
    private CoreModule coreModule;

    private StreamsModule streamsModule;

    /**
     * Private, so the only way to get a Builder is `DaggerCoreComponent.builder()`.
     */
    private Builder() {
    }

    /**
     * Null is rejected at once with NullPointerException, so passing null is not a way to ask for
     * the default StreamsModule; leave the call out instead. A later call replaces the earlier
     * module. Returns this for chaining.
     */
    public Builder streamsModule(StreamsModule streamsModule) {
      this.streamsModule = Preconditions.checkNotNull(streamsModule);
      return this;
    }

    /**
     * Follows the same null rule as `streamsModule(...)`. Unlike StreamsModule there is no
     * fallback, so this call must happen before `build()`.
     */
    public Builder coreModule(CoreModule coreModule) {
      this.coreModule = Preconditions.checkNotNull(coreModule);
      return this;
    }

    /**
     * CoreModule is mandatory. `checkBuilderRequirement` throws IllegalStateException when
     * `coreModule(...)` was never called, so a missing core module fails here, before any
     * component exists. StreamsModule is optional and falls back to a default instance.
     */
    public CoreComponent build() {
      Preconditions.checkBuilderRequirement(coreModule, CoreModule.class);
      // The default is stored back into the builder field rather than only passed along. A second
      // `build()` on the same Builder therefore gives both components the same StreamsModule
      // instance, just as they already share the same CoreModule instance. Any state held in those
      // modules is shared between the two components.
      if (streamsModule == null) {
        this.streamsModule = new StreamsModule();
      }
      // Both modules are non-null here: coreModule because of the requirement check, streamsModule
      // because of the default above.
      return new CoreComponentImpl(coreModule, streamsModule);
    }
  }

  /**
   * Holds one Provider field per dependency. Provider here is `dagger.internal.Provider` from the
   * import list, not `javax.inject.Provider`. Several field names differ from their declared
   * types: pelvitorRvFrameEventAggregatorProvider holds EventBusImpl, pelvitorSessionFlowProvider
   * holds PelvitorSessionFlowRegistry, pelvitorOutOfWorkingHoursStateProvider holds
   * WorkingHoursState and pelvitorNotificationDisplayingLogicProvider holds InputAvailability. The
   * declared type is what gets provided, so trace dependencies by type, not by field name.
   */
  private static final class CoreComponentImpl implements CoreComponent {
    private Provider<ClientSystemInfoProvider> clientSystemInfoProvider;

    private Provider<NetworkInfoReporter> connectionInfoProvider;

    private Provider<ClientChannelFactory> clientChannelFactoryProvider;

    private Provider<ClientApplicationConfigurationProvider> clientApplicationConfigurationProvider;

    private Provider<PelvitorLifecycleAppStateComponent> pelvitorLifecycleAppStateComponentProvider;

    private Provider<PelvitorInteractionComponent> pelvitorInteractionComponentProvider;

    private Provider<PelvitorColorProvider> pelvitorColorProvider;

    private Provider<PelvitorInitializingComponent> pelvitorInitializingComponentProvider;

    private Provider<PelvitorChatComponent> pelvitorChatComponentProvider;

    private Provider<PelvitorChatHistory> pelvitorChatHistoryProvider;

    private Provider<PelvitorChatMessagesList> pelvitorChatMessagesListProvider;

    private Provider<PelvitorChatReceivingComponent> pelvitorChatReceivingComponentProvider;

    private Provider<PelvitorChatPreviewFileRepository> pelvitorChatPreviewFileRepositoryProvider;

    private Provider<PelvitorNavigatorHolder> pelvitorInteractionNavigatorProvider;

    private Provider<PelvitorChatSendingComponent> pelvitorChatSendingComponentProvider;

    private Provider<PelvitorSessionProvider> pelvitorSessionProvider;

    private Provider<PelvitorCustomerBan> pelvitorCustomerBanProvider;

    private Provider<PelvitorOLPComponent> pelvitorOLPComponentProvider;

    private Provider<PelvitorKycComponent> pelvitorKycComponentProvider;

    private Provider<PelvitorKycInteractor> pelvitorKycInteractorProvider;

    private Provider<PelvitorAvatarProvider> pelvitorAvatarProvider;

    private Provider<PelvitorAvatarServiceProxy> pelvitorAvatarServiceProxyProvider;

    private Provider<PelvitorKawasakiWebSocketFactory> pelvitorKawasakiWebSocketFactoryProvider;

    private Provider<AuthenticationManager> authenticationManagerProvider;

    private Provider<PelvitorDisclaimerManager> pelvitorDisclaimerManagerProvider;

    private Provider<PelvitorKycListenerHandler> pelvitorKycListenerHandlerProvider;

    private Provider<CameraProvider> cameraProvider;

    private Provider<PelvitorWebRtcSenderCreator> pelvitorWebRtcSenderCreatorProvider;

    private Provider<PelvitorWebRtcSenderMetrics> pelvitorWebRtcSenderMetricsProvider;

    private Provider<PelvitorWebRtcReceiverCreator> pelvitorWebRtcReceiverCreatorProvider;

    private Provider<PelvitorWebRtcReceiverMetrics> pelvitorWebRtcReceiverMetricsProvider;

    private Provider<PelvitorWebRtcObject> pelvitorWebRtcObjectProvider;

    private Provider<PelvitorWebRtcPresenter> pelvitorWebRtcPresenterProvider;

    private Provider<PelvitorWebRtcController> pelvitorWebRtcControllerProvider;

    private Provider<PelvitorTransferController> pelvitorTransferControllerProvider;

    private Provider<PelvitorInitializingFlowController> pelvitorInitializingFlowControllerProvider;

    private Provider<PelvitorSessionCallbackComponent> pelvitorSessionCallbackComponentProvider;

    private Provider<PelvitorWebRtcInitializer> pelvitorWebRtcInitializerProvider;

    private Provider<LivebankSessionInitializationNetworking> pelvitorSessionInitializationNetworkingProvider;

    private Provider<PelvitorSessionFlowRegistry> pelvitorSessionFlowProvider;

    private Provider<PelvitorSessionInitializer> pelvitorSessionInitializerProvider;

    private Provider<IonWrapper> ionWrapperProvider;

    private Provider<PelvitorSessionTerminator> pelvitorSessionTerminatorProvider;

    private Provider<ApplicationCleanupManager> cleanupManagerProvider;

    /**
     * Holds LivebankInterActionController, despite the "UpgradeInteractor" name. It is a different
     * type from PelvitorUpgradeController, which pelvitorUpgradeControllerProvider holds further
     * down. Do not merge the two fields on the strength of their similar names.
     */
    private Provider<LivebankInterActionController> pelvitorUpgradeInteractorProvider;

    private Provider<PelvitorInitializingErrorPublisher> pelvitorInitializingErrorComponentProvider;

    private Provider<LivebankAppNavigator> applicationNavigatorProvider;

    /**
     * The declared type is the concrete EventBusImpl, so anything fed from this field receives
     * that class rather than an interface.
     */
    private Provider<EventBusImpl> pelvitorRvFrameEventAggregatorProvider;

    private Provider<LivebankVideoSession> pelvitorVideoComponentProvider;

    private Provider<AudioEncodingSettingsFactory> audioEncodingSettingsFactoryProvider;

    private Provider<AudioStreamControlFactory> audioStreamControlFactoryProvider;

    private Provider<AudioDecoderFactory> audioDecoderFactoryProvider;

    /**
     * Holds PelvitorUpgradeController, not the LivebankInterActionController held by
     * pelvitorUpgradeInteractorProvider above.
     */
    private Provider<PelvitorUpgradeController> pelvitorUpgradeControllerProvider;

    private Provider<PelvitorMediaChannelsAggregator> pelvitorMediaChannelsAggregatorProvider;

    private Provider<InteractionEventAggregator> interactionEventAggregatorProvider;

    private Provider<FileUploadRxAdapter> fileUploadServiceWrapperProvider;

    private Provider<LivebankUploadListener> pelvitorUploadListenerProvider;

    private Provider<AuthorizationManager> authorizationManagerProvider;

    private Provider<PelvitorCryptoKeyProvider> pelvitorCryptoKeyProvider;

    private Provider<PelvitorCustomerFileManager> pelvitorCustomerFileManagerProvider;

    private Provider<InteractionChannelsMonitoring> interactionChannelsMonitoringProvider;

    private Provider<CurrentSessionRestMessageInspector> currentSessionRestMessageInspectorProvider;

    private Provider<ChatMapper> pelvitorChatMessageMapperProvider;

    /**
     * Same Provider<Handler> type as androidMainHandlerProvider below. The type does not separate
     * the two Handlers, so only the field name tells them apart. Putting one where the other
     * belongs would still compile.
     */
    private Provider<Handler> androidWorkerHandlerProvider;

    private Provider<DefaultInteractionFilesPresenter> pelvitorFilesPresenterProvider;

    private Provider<PelvitorTimeSynchronizer> pelvitorTimeSynchronizerProvider;

    private Provider<AccessibilityProvider> accessibilityProvider;

    private Provider<PelvitorPermissionsComponentImpl> pelvitorPermissionsComponentProvider;

    private Provider<DemoAudioInteractor> demoAudioInteractorProvider;

    private Provider<PelvitorScreenDebugManager> pelvitorScreenDebugManagerProvider;

    private Provider<AndroidBroadcastManager> pelvitorAndroidBroadcastManagerWrapperProvider;

    /**
     * Holds InteractionObjectStateManager. interactionObjectProvider, declared further down, holds
     * InteractionObject itself.
     */
    private Provider<InteractionObjectStateManager> pelvitorInteractionStateProvider;

    private Provider<FileAdaptationStatisticsMonitor> fileAdaptationStatisticsMonitorProvider;

    private Provider<PelvitorIncomingVideoBandwidthMonitor> pelvitorIncomingVideoBandwidthMonitorProvider;

    private Provider<PresentationPortraitFragmentViewModelInteractor> demoPresentationInteractorProvider;

    private Provider<ClientUpgradeService> clientUpgradeServiceProvider;

    private Provider<EndingSurveyAvailability> demoEndingSurveyComponentProvider;

    private Provider<PelvitorNotificationSound> pelvitorNotificationSoundProvider;

    private Provider<PelviTorSurveyManagementComponent> pelviTorSurveyManagementComponentProvider;

    private Provider<PelvitorBraviNoComponent> pelvitorBraviNoComponentProvider;

    private Provider<PelvitorScreenSharingCapturer> pelvitorScreenSharingCapturerProvider;

    private Provider<PelvitorScreenSharingComponent> pelvitorScreenSharingComponentProvider;

    /**
     * Shares the Handler type with androidWorkerHandlerProvider above. Keep the two fields
     * distinct when editing, because the compiler cannot catch a swap between them.
     */
    private Provider<Handler> androidMainHandlerProvider;

    private Provider<PelvitorSendMessageEnabler> pelvitorSendMessageEnablerProvider;

    private Provider<PelvitorTechnicalVerificationComponent> pelvitorTechnicalVerificationComponentProvider;

    private Provider<KawasakiWebSocketDataReceiveTest> kawasakiWebSocketDataReceiveTestProvider;

    private Provider<PelvitorWebRtcCompatibilityTest> pelvitorWebRtcCompatibilityTestProvider;

    private Provider<WorkingHoursState> pelvitorOutOfWorkingHoursStateProvider;

    private Provider<PelvitorSupplementarySessionResourcesProvider> pelvitorSupplementarySessionResourcesProvider;

    private Provider<InputAvailability> pelvitorNotificationDisplayingLogicProvider;

    private Provider<PelviTorAudioSink> pelviTorAudioSinkProvider;

    private Provider<PelvitorConferenceComponent> pelvitorConferenceComponentProvider;

    private Provider<KycStepMapper> kycEventToModelMapperProvider;

    private Provider<PelvitorInteractionCallsProvider> pelvitorInteractionCallsProvider;

    private Provider<PelvitorFlavorChecker> pelvitorFlavorCheckerProvider;

    /**
     * The type is written fully qualified because it is not in the import list above. Adding an
     * import for it would need a check that no other imported type has the same simple name.
     */
    private Provider<com.zennotor.vcc.android.components.navigation.InitializationUserInteractorHolderImpl> pelvitorUserInteractorProvider;

    private Provider<AnnotationPresenterProvider> annotationPresenterProvider;

    private Provider<AnnotationStreamHandler> annotationStreamHandlerProvider;

    private Provider<LinkFinder> linkFinderProvider;

    private Provider<PelvitorSharedPrefsProvider> pelvitorSharedPrefsProvider;

    private Provider<BlankBannerAdProvider> blankBannerAdProvider;

    private Provider<BriteroVideoAdProvider> briteroVideoAdProvider;

    private Provider<DemoChatMessagesInteractor> demoChatMessagesInteractorProvider;

    private Provider<ChatInteractor> pelvitorChatInteractorProvider;

    private Provider<ChatInactivityMonitor> chatInactivityMonitorProvider;

    private Provider<PelviTorFilesManager> pelviTorFilesManagerProvider;

    private Provider<PelvitorFilesInteractor> pelvitorFilesInteractorProvider;

    private Provider<MeetingInfoLoader> pelviTorMeetingInfoProvider;

    private Provider<InteractionObject> interactionObjectProvider;

    private Provider<ChatPresenter> demoChatPresenterProvider;

    /**
     * Holds InteractionStateStore, although the field name refers to an interaction type.
     */
    private Provider<InteractionStateStore> pelvitorInteractionTypeProvider;

    private Provider<PelvitorPresentationChatInteractor> pelvitorPresentationChatInteractorProvider;

    private Provider<PelvitorPresentationChatModelToStateMapper> pelvitorPresentationChatModelToStateMapperProvider;

    private Provider<PelvitorPresentationController> pelvitorPresentationControllerProvider;

    private Provider<PelvitorHoldController> pelvitorHoldControllerProvider;

    private Provider<InteractionStatsAggregator> interactionStatsAggregatorProvider;

    private Provider<PelviTorChatSurveyComponent> pelviTorChatSurveyComponentProvider;

    private Provider<PelvitorPresentationChatController> pelvitorPresentationChatControllerProvider;

    private Provider<PelvitorOLPInteractor> pelvitorOLPInteractorProvider;

    private Provider<PelvitorChatSurveyPresenter> pelvitorChatSurveyPresenterProvider;

    private Provider<PelvitorClientWindowStateController> pelvitorClientWindowStateControllerProvider;

    private Provider<PelvitorDefaultExternalAppCommunicationApi> pelvitorDefaultExternalAppCommunicationApiProvider;

    private Provider<PelvitorInteractionMediaAvailabilityComponent> pelvitorInteractionMediaAvailabilityComponentProvider;

    private Provider<PelvitorInteractionMediaTerminator> pelvitorInteractionMediaTerminatorProvider;

    private Provider<InteractionCallbackEventsProvider> interactionCallbackEventsProvider;

    private Provider<PelvitorInteractionInitializer> pelvitorInteractionInitializerProvider;

    private Provider<PelvitorInteractionMediaInitializer> pelvitorInteractionMediaInitializerProvider;

    private Provider<InteractionServiceImpl> pelvitorInteractionNetworkingProvider;

    private Provider<PelvitorInteractionTerminator> pelvitorInteractionTerminatorProvider;

    private Provider<AudioSessionImpl> pelviTorAudioComponentProvider;

    /**
     * Holds FullSessionStart. The field name differs from continuousChatSessionFlowProvider only
     * by "AV", yet that field holds a different type, ResourcesSessionStart.
     */
    private Provider<FullSessionStart> continuousChatAVSessionFlowProvider;

    private Provider<AudioFocusManagerImpl> pelviTorAudioFocusProvider;

    /**
     * Holds ResourcesSessionStart. Do not confuse it with continuousChatAVSessionFlowProvider,
     * which holds FullSessionStart.
     */
    private Provider<ResourcesSessionStart> continuousChatSessionFlowProvider;

    private Provider<PelvitorFileUploader> pelvitorFileUploaderProvider;

    private Provider<PelviTorFilesSendingComponent> pelviTorFilesSendingComponentProvider;

    private Provider<PelviTorFilesReceivingComponent> pelviTorFilesReceivingComponentProvider;

  }
}
