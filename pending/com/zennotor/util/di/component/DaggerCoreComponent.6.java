package com.zennotor.util.di.component;

import chatflow.ContinuousChatAVSessionFlow;
import chatflow.ContinuousChatAVSessionFlowFactory;
import chatflow.ContinuousChatSessionFlow;
import chatflow.ContinuousChatSessionFlowFactory;
import chatflow.NoWaitingChatSessionFlowFactory;

import factory.ApplicationNavigatorHolder;

import aW.j_2;

import android.os.Handler;
import com.zennotor.util.di.module.BaseCoreModule_ProvideChatLinkPreviewRepositoryFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideConnectivityProvider$libcore_demoProdReleaseFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideContentResolverFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideIFileTransmissionConfiguration$libcore_demoProdReleaseFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideInteractionStateStream$libcore_demoProdReleaseFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideIsMultisessionCheckedInChat$libcore_demoProdReleaseFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideIsWcagNewMessageReceivedAnnouncementEnabled$libcore_demoProdReleaseFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvidePresentationArrowTranslator$libcore_demoProdReleaseFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideUserExitActionsController$libcore_demoProdReleaseFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideVibrator$libcore_demoProdReleaseFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideChatServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideCustomerChatServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideHyperLinkWithImageOperationServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideTermsServiceFactory;
import com.zennotor.util.di.module.CoreModule;
import com.zennotor.util.di.module.StreamsModule;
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
import com.zennotor.vcc.android.communication.PelvitorDefaultExternalAppCommunicationApi;
import com.zennotor.vcc.android.components.audio.stateobservers.PelviTorAudioSink;
import com.zennotor.vcc.android.components.chat.PelvitorChatComponent;
import com.zennotor.vcc.android.components.chat.history.PelvitorChatHistory;
import com.zennotor.vcc.android.components.chat.list.PelvitorChatMessagesList;
import com.zennotor.vcc.android.components.chat.receiving.PelviTorFilesReceivingComponent;
import com.zennotor.vcc.android.components.chat.receiving.PelvitorChatReceivingComponent;
import com.zennotor.vcc.android.components.chat.receiving.HistoryFilePreviewLoader;
import com.zennotor.vcc.android.components.chat.sending.PelviTorFilesSendingComponent;
import com.zennotor.vcc.android.components.chat.sending.PelvitorChatSendingComponent;
import com.zennotor.vcc.android.components.conference.PelvitorConferenceComponent;
import com.zennotor.vcc.android.components.inactivity.ChatInactivityMonitor;
import com.zennotor.vcc.android.components.initializing.PelvitorInitializingComponent;
import com.zennotor.vcc.android.components.initializing.flowcontrol.PelvitorInitializingFlowController;
import com.zennotor.vcc.android.components.interaction.networking.PelvitorInteractionCallsProvider;
import com.zennotor.vcc.android.components.survey.chat.PelviTorChatSurveyComponent;
import com.zennotor.vcc.android.components.survey.chat.ChatSurveyPresenterImpl;
import com.zennotor.vcc.android.components.survey.chat.ChatSurveyComponentFactory;
import com.zennotor.vcc.android.components.survey.ending.PelviTorSurveyManagementComponent;
import com.zennotor.vcc.android.ApplicationCleanupManager;
import com.zennotor.vcc.android.CallbackHandler_Factory;
import com.zennotor.vcc.android.feature.fileupload.FileUploadServiceFactory;
import com.zennotor.vcc.android.feature.fileupload.FileUploadServiceWrapper;
import com.zennotor.vcc.android.feature.fileupload.PelvitorFileUploader;
import com.zennotor.vcc.android.feature.interactionView.audio.DemoAudioInteractor;
import com.zennotor.vcc.android.feature.interactionView.chat.DemoChatInteractorFactory;
import com.zennotor.vcc.android.feature.interactionView.chat.DemoChatMessagesInteractor;
import com.zennotor.vcc.android.feature.interactionView.chat.ChatPresenter;
import com.zennotor.vcc.android.feature.interactionView.chat.interactor.PelvitorChatInteractor;
import com.zennotor.vcc.android.feature.interactionView.files.interactor.PelvitorFilesInteractor;
import com.zennotor.vcc.android.feature.statscollection.InteractionStatsAggregator;
import com.zennotor.vcc.android.helpers.KawasakiWebSocketDataReceiveTest;
import com.zennotor.vcc.android.helpers.KawasakiWebSocketDataReceiveTest_Factory;
import com.zennotor.vcc.android.helpers.LinkFinder;
import com.zennotor.vcc.android.helpers.LinkFinder_Factory;
import com.zennotor.vcc.android.helpers.PelvitorFlavorChecker;
import com.zennotor.vcc.android.helpers.PelvitorFlavorChecker_Factory;
import com.zennotor.vcc.android.interaction.hold.PelvitorHoldController;
import com.zennotor.vcc.business.authentication.AuthenticationManager;
import com.zennotor.vcc.business.authentication.AuthenticationManager_Factory;
import com.zennotor.vcc.business.authentication.AuthorizationManager;
import com.zennotor.vcc.business.authentication.AuthorizationManager_Factory;
import com.zennotor.vcc.business.configuration.ClientApplicationConfigurationProvider;
import com.zennotor.vcc.business.customerfile.PelvitorCustomerFileManager;
import com.zennotor.vcc.shared.business.WaitForNotificationEventFactory_Factory;
import com.zennotor.vcc.shared.business.disclaimer.PelvitorDisclaimerManager;
import com.zennotor.vcc.shared.business.disclaimer.PelvitorDisclaimerManager_Factory;
import com.zennotor.vcc.shared.business.file.PelviTorFilesManager;
import com.zennotor.vcc.shared.business.file.VccFileDownloadManager_Factory;
import com.zennotor.vcc.shared.communication.InteractionChannelsMonitoring;
import com.zennotor.vcc.shared.communication.proxies.CurrentSessionRestMessageInspector;
import com.zennotor.vcc.shared.communication.proxies.IonWrapper;
import com.zennotor.vcc.shared.configuration.AccessibilityProvider;
import com.zennotor.vcc.shared.events.InteractionEventAggregator;
import com.zennotor.vcc.shared.interaction.BlankBannerAdProvider;
import com.zennotor.vcc.shared.interaction.BlankBannerAdProvider_Factory;
import com.zennotor.vcc.shared.interaction.BriteroVideoAdProvider;
import com.zennotor.vcc.shared.interaction.BriteroVideoAdProvider_Factory;
import com.zennotor.vcc.shared.interaction.InteractionCallbackEventsProvider;
import com.zennotor.vcc.shared.interaction.InteractionObject;
import com.zennotor.vcc.shared.interaction.StaticAdProvider_Factory;
import com.zennotor.vcc.shared.interaction.avatars.PelvitorAvatarProvider;
import com.zennotor.vcc.shared.interaction.clientWindowState.PelvitorClientWindowStateController;
import com.zennotor.vcc.shared.logging.LogbackLoggingManager_Factory;
import com.zennotor.vcc.shared.media.MediaStreamingAggregator_Factory;

import app.vcc.audio.AudioSessionImpl;
import audio.DefaultAudioComponentFactory;

import app.audio2.AudioFocusManagerImpl;
import audiofocus.DefaultInteractionAudioFactory;
import audiofocus.DefaultLiveBankAudioSinkFactory;

import app.kyc.mapper.KycStepMapper;
import kycmapper.KycStepMapper_Factory;

import app.misavio.MeetingInfoLoader;

import session.PelvitorSupplementarySessionResourcesFactory;

import interactioncomponent.DefaultPelvitorInteractionComponentFactory;
import interactioncomponent.PelvitorInteractionComponent;

import app.interaction.unavailable.InitializingErrorPublisher;

import app.tree.factory.NodeFactory;

import notifications.PelvitorNotificationDisplayingLogicFactory;

import interaction.UpgradeInteractorFactory;

import files.factory.DefaultInteractionFilesPresenter;
import files.factory.FilesPresenterFactory;

import presentation.DemoPresentationInteractor;
import presentation.DemoPresentationInteractorFactory;

import app.chat3.PelvitorPresentationChatInteractorFactory;

import presentationchatmapper.PresentationChatModelToStateMapperImpl_Factory;

import app.chat.mapper.ChatMessageMapperImpl;

/**
 * Holds CoreComponentImpl, the CoreComponent implementation below, and declares no members of its
 * own.
 */
public final class DaggerCoreComponent {

  /**
   * Keeps one j_2 field per binding. The initialize steps fill the fields in order, and each step
   * reads fields filled by earlier steps. A field must therefore be assigned before any line that
   * passes it on; if it is not, its default null is what gets passed.
   */
  private static final class CoreComponentImpl implements CoreComponent {
    /**
     * Read by initialize3 only for the KYC interactor and not assigned there, so it must already
     * be set when that method starts.
     */
    private j_2<AccessibilityProvider> accessibilityProvider;

    /**
     * Read by initialize3 only when building the logging manager and not assigned there, so it has
     * to be set beforehand.
     */
    private j_2<Handler> androidWorkerHandlerProvider;

    /**
     * The initializing flow controller, the interaction terminator and the exit-actions controller
     * in initialize3 all read this field, but that method never assigns it.
     */
    private j_2<ApplicationNavigatorHolder> applicationNavigatorProvider;

    private j_2<AuthenticationManager> authenticationManagerProvider;

    private j_2<AuthorizationManager> authorizationManagerProvider;

    private j_2<BlankBannerAdProvider> blankBannerAdProvider;

    private j_2<BriteroVideoAdProvider> briteroVideoAdProvider;

    private j_2<ChatInactivityMonitor> chatInactivityMonitorProvider;

    private j_2<ApplicationCleanupManager> cleanupManagerProvider;

    /**
     * Many steps in initialize3 read this field and none assigns it, so it must hold a value
     * before that method runs.
     */
    private j_2<ClientApplicationConfigurationProvider> clientApplicationConfigurationProvider;

    private j_2<ContinuousChatAVSessionFlow> continuousChatAVSessionFlowProvider;

    private j_2<ContinuousChatSessionFlow> continuousChatSessionFlowProvider;

    /**
     * All four service factories in initialize3 (hyperlink, customer chat, chat and terms) share
     * this field with ionWrapperProvider. Both must be set before the first of them.
     */
    private j_2<CurrentSessionRestMessageInspector> currentSessionRestMessageInspectorProvider;

    private j_2<DemoAudioInteractor> demoAudioInteractorProvider;

    private j_2<DemoChatMessagesInteractor> demoChatMessagesInteractorProvider;

    private j_2<ChatPresenter> demoChatPresenterProvider;

    private j_2<DemoPresentationInteractor> demoPresentationInteractorProvider;

    private j_2<FileUploadServiceWrapper> fileUploadServiceWrapperProvider;

    private j_2<InteractionCallbackEventsProvider> interactionCallbackEventsProvider;

    private j_2<InteractionChannelsMonitoring> interactionChannelsMonitoringProvider;

    /**
     * The single event source behind every StreamsModule stream and many components in
     * initialize3. Several factories take it for more than one parameter. initialize3 reads it but
     * never assigns it.
     */
    private j_2<InteractionEventAggregator> interactionEventAggregatorProvider;

    /**
     * Read throughout initialize3 and never assigned there, so it must be set before that method
     * runs.
     */
    private j_2<InteractionObject> interactionObjectProvider;

    private j_2<InteractionStatsAggregator> interactionStatsAggregatorProvider;

    /**
     * Not assigned in initialize3. Its first read there is inside the hyperlink service argument
     * at the top of the method.
     */
    private j_2<IonWrapper> ionWrapperProvider;

    private j_2<KawasakiWebSocketDataReceiveTest> kawasakiWebSocketDataReceiveTestProvider;

    private j_2<KycStepMapper> kycEventToModelMapperProvider;

    /**
     * Assigned in initialize3 before the chat history and the receiving component, which both read
     * it.
     */
    private j_2<LinkFinder> linkFinderProvider;

    private j_2<AudioSessionImpl> pelviTorAudioComponentProvider;

    private j_2<AudioFocusManagerImpl> pelviTorAudioFocusProvider;

    private j_2<PelviTorAudioSink> pelviTorAudioSinkProvider;

    private j_2<PelviTorChatSurveyComponent> pelviTorChatSurveyComponentProvider;

    private j_2<PelviTorFilesManager> pelviTorFilesManagerProvider;

    private j_2<PelviTorFilesReceivingComponent> pelviTorFilesReceivingComponentProvider;

    private j_2<PelviTorFilesSendingComponent> pelviTorFilesSendingComponentProvider;

    private j_2<MeetingInfoLoader> pelviTorMeetingInfoProvider;

    private j_2<PelviTorSurveyManagementComponent> pelviTorSurveyManagementComponentProvider;

    private j_2<PelvitorAvatarProvider> pelvitorAvatarProvider;

    private j_2<PelvitorChatComponent> pelvitorChatComponentProvider;

    private j_2<PelvitorChatHistory> pelvitorChatHistoryProvider;

    private j_2<PelvitorChatInteractor> pelvitorChatInteractorProvider;

    private j_2<ChatMessageMapperImpl> pelvitorChatMessageMapperProvider;

    private j_2<PelvitorChatMessagesList> pelvitorChatMessagesListProvider;

    private j_2<HistoryFilePreviewLoader> pelvitorChatPreviewFileRepositoryProvider;

    private j_2<PelvitorChatReceivingComponent> pelvitorChatReceivingComponentProvider;

    private j_2<PelvitorChatSendingComponent> pelvitorChatSendingComponentProvider;

    private j_2<ChatSurveyPresenterImpl> pelvitorChatSurveyPresenterProvider;

    private j_2<PelvitorClientWindowStateController> pelvitorClientWindowStateControllerProvider;

    private j_2<PelvitorConferenceComponent> pelvitorConferenceComponentProvider;

    private j_2<PelvitorCustomerFileManager> pelvitorCustomerFileManagerProvider;

    private j_2<PelvitorDefaultExternalAppCommunicationApi> pelvitorDefaultExternalAppCommunicationApiProvider;

    private j_2<PelvitorDisclaimerManager> pelvitorDisclaimerManagerProvider;

    private j_2<PelvitorFileUploader> pelvitorFileUploaderProvider;

    private j_2<PelvitorFilesInteractor> pelvitorFilesInteractorProvider;

    private j_2<DefaultInteractionFilesPresenter> pelvitorFilesPresenterProvider;

    private j_2<PelvitorFlavorChecker> pelvitorFlavorCheckerProvider;

    private j_2<PelvitorHoldController> pelvitorHoldControllerProvider;

    private j_2<PelvitorInitializingComponent> pelvitorInitializingComponentProvider;

    private j_2<InitializingErrorPublisher> pelvitorInitializingErrorComponentProvider;

    private j_2<PelvitorInitializingFlowController> pelvitorInitializingFlowControllerProvider;

    private j_2<PelvitorInteractionCallsProvider> pelvitorInteractionCallsProvider;

    /**
     * initialize3 builds this only after the initializing component and the notification
     * displaying logic it takes.
     */
    private j_2<PelvitorInteractionComponent> pelvitorInteractionComponentProvider;

    /**
     * Fills one field per binding, in an order where every field assigned here comes before the
     * lines that read it. Fields this method reads but does not assign, such as
     * ionWrapperProvider, interactionEventAggregatorProvider and interactionObjectProvider, must
     * be set before it is called. coreModule goes only to BaseCoreModule and
     * BaseServicesCoreModule factories; streamsModule goes only to StreamsModule factories.
     */
    private void initialize3(final CoreModule coreModule,
        final StreamsModule streamsModule) {
      // provideHyperLinkWithImageOperationServiceProvider is assigned inside the argument list.
      // Java evaluates arguments first, so that field is set before the outer create runs. If the
      // assignment is pulled out onto its own line, it must stay above this one.
      this.provideChatLinkPreviewRepositoryProvider = aW.d_2.e(BaseCoreModule_ProvideChatLinkPreviewRepositoryFactory.create(coreModule, provideHyperLinkWithImageOperationServiceProvider = BaseServicesCoreModule_ProvideHyperLinkWithImageOperationServiceFactory.create(coreModule, (L20.a_2) ionWrapperProvider, provideInteractionConfigProvider, (L20.a_2) currentSessionRestMessageInspectorProvider, this.provideSafeThreadFactoryProvider), previewCacheManagerProvider));
      // LinkFinder_Factory.create() takes no inputs. Its only constraint is to stay above the chat
      // history, which reads it.
      this.linkFinderProvider = aW.d_2.e(LinkFinder_Factory.create());
      // Uses the same argument list as the hyperlink service above. It must be assigned before the
      // chat history, the receiving component and the chat component, which all take it.
      this.provideCustomerChatServiceProvider = BaseServicesCoreModule_ProvideCustomerChatServiceFactory.create(coreModule, (L20.a_2) ionWrapperProvider, provideInteractionConfigProvider, (L20.a_2) currentSessionRestMessageInspectorProvider, this.provideSafeThreadFactoryProvider);
      // Needs the link-preview repository, link finder and customer chat service from the three
      // steps above. Moving this line higher would pass those fields while still null.
      this.pelvitorChatHistoryProvider = aW.d_2.e(com.zennotor.vcc.android.components.chat.history.PelvitorChatHistoryFactory.create((L20.a_2) pelvitorChatMessagesListProvider, (L20.a_2) pelvitorChatMessageMapperProvider, (L20.a_2) pelviTorFilesManagerProvider, (L20.a_2) pelvitorChatPreviewFileRepositoryProvider, provideChatLinkPreviewRepositoryProvider, linkFinderProvider, (L20.a_2) clientApplicationConfigurationProvider, provideCustomerChatServiceProvider, provideIsDateSeparatorEnabled$libcore_demoProdReleaseProvider, (L20.a_2) timeProvider, (L20.a_2) pelvitorAvatarProvider, (L20.a_2) pelvitorSessionProvider));
      // Built only from coreModule and the core factory. The initializing flow controller below
      // reads it.
      this.provideIsMultisessionCheckedInChat$libcore_demoProdReleaseProvider = BaseCoreModule_ProvideIsMultisessionCheckedInChat$libcore_demoProdReleaseFactory.create(coreModule, provideCoreFactory$libcore_demoProdReleaseProvider);
      // A stream over the shared event aggregator. It must come before the chat survey component,
      // whose first argument it is.
      this.provideDisplaySurveyEventStreamProvider = aW.d_2.e(StreamsModule_ProvideDisplaySurveyEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      // Must follow the display-survey stream. It is read afterwards by the supplementary
      // resources, the receiving and sending components, the chat messages interactor, the chat
      // interactor and the survey presenter.
      this.pelviTorChatSurveyComponentProvider = aW.d_2.e(com.zennotor.vcc.android.components.survey.chat.PelviTorChatSurveyComponentFactory.create(provideDisplaySurveyEventStreamProvider, (L20.a_2) clientApplicationConfigurationProvider, provideSurveyOperationServiceProvider, (L20.a_2) pelvitorChatMessagesListProvider, timeProvider, (L20.a_2) pelvitorSessionProvider));
      // Combines the chat history and the chat survey component built above. All three session
      // flows below wrap this one value.
      this.pelvitorSupplementarySessionResourcesProvider = PelvitorSupplementarySessionResourcesFactory.create((L20.a_2) pelvitorOutOfWorkingHoursStateProvider, (L20.a_2) pelvitorChatHistoryProvider, (L20.a_2) sessionObjectProvider, pelviTorChatSurveyComponentProvider, (L20.a_2) pelviTorMeetingInfoProvider, provideInteractionConfigProvider);
      // The three session flows take only the supplementary resources and do not depend on each
      // other. All of them must exist before the session flow selector.
      this.continuousChatSessionFlowProvider = ContinuousChatSessionFlowFactory.create(pelvitorSupplementarySessionResourcesProvider);
      this.continuousChatAVSessionFlowProvider = ContinuousChatAVSessionFlowFactory.create((L20.a_2) pelvitorSupplementarySessionResourcesProvider);
      this.noWaitingChatSessionFlowProvider = NoWaitingChatSessionFlowFactory.create((L20.a_2) pelvitorSupplementarySessionResourcesProvider);
      // Takes the three flows above in the order continuous chat, continuous chat AV, no-waiting.
      // It must come before the initializing flow controller, which reads it.
      this.pelvitorSessionFlowProvider = aW.d_2.e(com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowFactory.create(continuousChatSessionFlowProvider, continuousChatAVSessionFlowProvider, noWaitingChatSessionFlowProvider));
      // Requires the multisession flag and the session flow selector from above. The initializing
      // component and the interaction terminator below both read this field.
      this.pelvitorInitializingFlowControllerProvider = aW.d_2.e(com.zennotor.vcc.android.components.initializing.flowcontrol.PelvitorInitializingFlowControllerFactory.create(provideInitializationState$libcore_demoProdReleaseProvider, (L20.a_2) pelvitorSessionInitializerProvider, (L20.a_2) pelvitorInteractionInitializerProvider, (L20.a_2) this.pelvitorInteractionCallsProvider, (L20.a_2) pelvitorInitializingErrorComponentProvider, (L20.a_2) pelvitorInteractionTypeProvider, (L20.a_2) pelvitorUserInteractorProvider, (L20.a_2) applicationNavigatorProvider, (L20.a_2) pelvitorSessionProvider, (L20.a_2) pelvitorChatHistoryProvider, provideIsMultisessionCheckedInChat$libcore_demoProdReleaseProvider, pelvitorSessionFlowProvider, (L20.a_2) pelvitorDefaultExternalAppCommunicationApiProvider, (L20.a_2) this.interactionObjectProvider, (L20.a_2) this.interactionEventAggregatorProvider, interactionStatsAggregatorProvider, (L20.a_2) clientApplicationConfigurationProvider, (L20.a_2) pelvitorOutOfWorkingHoursStateProvider));
      // Takes no inputs. Its only reader is the media terminator, so it must stay above that step.
      this.mediaStreamingAggregatorProvider = aW.d_2.e(MediaStreamingAggregator_Factory.create());
      // Audio focus and audio sink share the same audio manager provider. Both must be set before
      // the audio component that takes them.
      this.pelviTorAudioFocusProvider = aW.d_2.e(DefaultInteractionAudioFactory.create(provideAudioManager$libcore_demoProdReleaseProvider, (L20.a_2) this.interactionObjectProvider));
      this.pelviTorAudioSinkProvider = aW.d_2.e(DefaultLiveBankAudioSinkFactory.create(provideAudioManager$libcore_demoProdReleaseProvider));
      // Read later by the media terminator and by the demo audio and presentation interactors.
      this.pelviTorAudioComponentProvider = aW.d_2.e(DefaultAudioComponentFactory.create(vccMediaServicesControllerProvider, (L20.a_2) pelviTorAudioFocusProvider, pelviTorAudioSinkProvider));
      // Needs the media streaming aggregator and the audio component from above. The interaction
      // terminator and the exit-actions controller read it afterwards.
      this.pelvitorInteractionMediaTerminatorProvider = aW.d_2.e(com.zennotor.vcc.android.interaction.mediacontrol.PelvitorMediaControl_Factory.create((L20.a_2) interactionCallbackEventsProvider, vccMediaServicesControllerProvider, (L20.a_2) mediaStreamingAggregatorProvider, (L20.a_2) pelvitorMediaChannelsAggregatorProvider, (L20.a_2) interactionChannelsMonitoringProvider, (L20.a_2) pelvitorWebRtcControllerProvider, pelviTorAudioComponentProvider, (L20.a_2) pelvitorScreenDebugManagerProvider));
      // Must come before the initializing component, which takes it alongside several other
      // interaction streams.
      this.provideCustomerPartyInitializedEventStreamProvider = aW.d_2.e(StreamsModule_ProvideCustomerPartyInitializedEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      // Built after the flow controller. The sending component, the interaction terminator and the
      // interaction component all read it later.
      this.pelvitorInitializingComponentProvider = aW.d_2.e(com.zennotor.vcc.android.components.initializing.DefaultPelvitorInitializingComponentFactory.create((L20.a_2) pelvitorInitializingFlowControllerProvider, provideInitializationState$libcore_demoProdReleaseProvider, (L20.a_2) pelvitorInteractionStateProvider, provideInteractionClosingEventStreamProvider, provideCustomerPartyInitializedEventStreamProvider, (L20.a_2) this.interactionEventAggregatorProvider, provideNotifyRoutingResultEventStreamProvider, provideInteractionInitializedEventStreamProvider, (L20.a_2) pelvitorInteractionMediaAvailabilityComponentProvider, (L20.a_2) pelvitorInitializingErrorComponentProvider, (L20.a_2) this.interactionObjectProvider));
      // The notification sound feeds both the receiving component and the session terminator, so
      // it must precede both.
      this.pelvitorNotificationSoundProvider = com.zennotor.vcc.android.components.sound.DefaultPelvitorNotificationSoundFactory.create(provideContext$libcore_demoProdReleaseProvider, (L20.a_2) clientApplicationConfigurationProvider);
      this.provideIsWcagNewMessageReceivedAnnouncementEnabled$libcore_demoProdReleaseProvider = BaseCoreModule_ProvideIsWcagNewMessageReceivedAnnouncementEnabled$libcore_demoProdReleaseFactory.create(coreModule, provideCoreFactory$libcore_demoProdReleaseProvider);
      // Has the widest chat inputs: the chat history, survey component, customer chat service,
      // link preview repository, link finder, notification sound and WCAG flag. All of them are
      // assigned above and must stay there.
      this.pelvitorChatReceivingComponentProvider = aW.d_2.e(com.zennotor.vcc.android.components.chat.receiving.PelvitorChatReceivingComponentFactory.create(provideContext$libcore_demoProdReleaseProvider, (L20.a_2) pelvitorChatMessagesListProvider, (L20.a_2) pelvitorChatMessageMapperProvider, (L20.a_2) pelviTorFilesReceivingComponentProvider, (L20.a_2) pelvitorChatPreviewFileRepositoryProvider, (L20.a_2) pelviTorChatSurveyComponentProvider, (L20.a_2) this.interactionEventAggregatorProvider, provideTextResourcesProvider, (L20.a_2) this.interactionObjectProvider, provideCustomerChatServiceProvider, provideChatLinkPreviewRepositoryProvider, linkFinderProvider, (L20.a_2) clientApplicationConfigurationProvider, (L20.a_2) pelvitorConferenceComponentProvider, (L20.a_2) pelviTorFilesManagerProvider, (L20.a_2) pelvitorChatHistoryProvider, (L20.a_2) pelvitorClientWindowStateControllerProvider, (L20.a_2) pelvitorNotificationSoundProvider, provideIsWcagNewMessageReceivedAnnouncementEnabled$libcore_demoProdReleaseProvider));
      // Takes the same four dependencies as the other service factories. It must come before the
      // sending component.
      this.provideChatServiceProvider = BaseServicesCoreModule_ProvideChatServiceFactory.create(coreModule, (L20.a_2) ionWrapperProvider, provideInteractionConfigProvider, (L20.a_2) currentSessionRestMessageInspectorProvider, this.provideSafeThreadFactoryProvider);
      // Only the customer file manager reads the content resolver.
      this.provideContentResolverProvider = aW.d_2.e(BaseCoreModule_ProvideContentResolverFactory.create(coreModule, provideContext$libcore_demoProdReleaseProvider));
      this.provideConsultantFileEventStreamProvider = aW.d_2.e(StreamsModule_ProvideConsultantFileEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      // The aggregator is passed for two parameters, so both receive the same provider.
      this.pelvitorCustomerFileManagerProvider = aW.d_2.e(com.zennotor.vcc.business.customerfile.PelvitorCustomerFileManager_Factory.create(this.provideContentResolverProvider, provideConsultantFileEventStreamProvider, (L20.a_2) this.interactionEventAggregatorProvider, (L20.a_2) this.interactionEventAggregatorProvider, (L20.a_2) this.interactionObjectProvider, vccCobrowsingFileUploadManagerProvider, (L20.a_2) clientApplicationConfigurationProvider));
      // Connectivity feeds the sending component, the logging manager and the send-message
      // enabler, so it must precede all three.
      this.provideConnectivityProvider$libcore_demoProdReleaseProvider = aW.d_2.e(BaseCoreModule_ProvideConnectivityProvider$libcore_demoProdReleaseFactory.create(coreModule));
      this.provideCheckPendingMessagesEventStreamProvider = aW.d_2.e(StreamsModule_ProvideCheckPendingMessagesEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      // Reads the initializing component, customer file manager, connectivity and pending-messages
      // stream from above. The aggregator fills two of its parameters.
      this.pelvitorChatSendingComponentProvider = aW.d_2.e(com.zennotor.vcc.android.components.chat.sending.PelvitorChatSendingComponentFactory.create((L20.a_2) this.interactionEventAggregatorProvider, (L20.a_2) pelvitorChatMessagesListProvider, (L20.a_2) pelvitorChatMessageMapperProvider, (L20.a_2) pelviTorFilesSendingComponentProvider, provideChatServiceProvider, provideTextResourcesProvider, (L20.a_2) pelvitorCustomerFileManagerProvider, (L20.a_2) this.interactionObjectProvider, (L20.a_2) pelvitorInitializingComponentProvider, (L20.a_2) pelviTorChatSurveyComponentProvider, timeProvider, provideConnectivityProvider$libcore_demoProdReleaseProvider, (L20.a_2) this.interactionEventAggregatorProvider, provideCheckPendingMessagesEventStreamProvider, (L20.a_2) pelvitorAvatarProvider));
      // Must follow both the receiving and the sending components. The inactivity monitor, file
      // download manager, send-message enabler and all the chat, audio and presentation
      // interactors read this field.
      this.pelvitorChatComponentProvider = aW.d_2.e(com.zennotor.vcc.android.components.chat.PelvitorChatComponentFactory.create((L20.a_2) pelvitorChatMessagesListProvider, (L20.a_2) pelvitorChatHistoryProvider, (L20.a_2) this.interactionObjectProvider, (L20.a_2) pelvitorOutOfWorkingHoursStateProvider, provideIsDateSeparatorEnabled$libcore_demoProdReleaseProvider, provideCustomerChatServiceProvider, (L20.a_2) pelvitorChatReceivingComponentProvider, pelvitorChatSendingComponentProvider, (L20.a_2) pelvitorConferenceComponentProvider, provideTextResourcesProvider));
      this.provideInteractionStateStream$libcore_demoProdReleaseProvider = BaseCoreModule_ProvideInteractionStateStream$libcore_demoProdReleaseFactory.create(coreModule, (L20.a_2) pelvitorInteractionStateProvider);
      // Needs the chat component and the interaction state stream just above. The interaction
      // terminator and the demo chat messages interactor read it.
      this.chatInactivityMonitorProvider = aW.d_2.e(com.zennotor.vcc.android.components.inactivity.ChatInactivityMonitorFactory.create((L20.a_2) this.interactionObjectProvider, (L20.a_2) clientApplicationConfigurationProvider, (L20.a_2) pelvitorChatComponentProvider, this.provideClientOperationServiceProvider, provideInteractionStateStream$libcore_demoProdReleaseProvider, (L20.a_2) timeProvider, (L20.a_2) pelvitorSessionProvider, (L20.a_2) pelvitorLifecycleAppStateComponentProvider, (L20.a_2) pelvitorScreenSharingComponentProvider));
      // Must come before the interaction terminator and the exit-actions controller, which both
      // take it.
      this.pelvitorSessionTerminatorProvider = com.zennotor.vcc.android.components.initializing.flowcontrol.session.PelvitorSessionTerminatorFactory.create(provideVccClientSessionServiceProvider, sessionObjectProvider, provideInitializationState$libcore_demoProdReleaseProvider, (L20.a_2) pelvitorChatMessagesListProvider, (L20.a_2) pelviTorSurveyManagementComponentProvider, (L20.a_2) pelvitorNotificationSoundProvider, (L20.a_2) pelvitorSessionCallbackComponentProvider);
      // Takes more than thirty inputs. Among those assigned in this method are the flow
      // controller, media terminator, initializing component, chat inactivity monitor and session
      // terminator, so this line has to stay below all of them.
      this.pelvitorInteractionTerminatorProvider = aW.d_2.e(com.zennotor.vcc.android.components.interaction.closing.PelvitorInteractionTerminatorFactory.create((L20.a_2) this.pelvitorInteractionCallsProvider, (L20.a_2) this.interactionObjectProvider, this.provideSafeThreadFactoryProvider, this.interactionEventAggregatorProvider, provideExternalSessionTerminatedEventStreamProvider, provideInteractionClosingEventStreamProvider, provideChannelErrorEventStreamProvider, provideInitializationState$libcore_demoProdReleaseProvider, (L20.a_2) pelvitorInteractionStateProvider, (L20.a_2) pelvitorInteractionTypeProvider, (L20.a_2) pelvitorInitializingFlowControllerProvider, (L20.a_2) pelvitorInteractionMediaTerminatorProvider, (L20.a_2) sessionObjectProvider, (L20.a_2) applicationNavigatorProvider, (L20.a_2) pelvitorHoldControllerProvider, (L20.a_2) pelvitorUpgradeControllerProvider, (L20.a_2) pelvitorTransferControllerProvider, (L20.a_2) pelvitorPresentationControllerProvider, (L20.a_2) pelvitorPresentationChatControllerProvider, (L20.a_2) pelvitorConferenceComponentProvider, (L20.a_2) pelvitorInitializingComponentProvider, previewCacheManagerProvider, (L20.a_2) chatInactivityMonitorProvider, (L20.a_2) pelvitorOLPComponentProvider, (L20.a_2) pelvitorKycComponentProvider, (L20.a_2) pelvitorSessionProvider, (L20.a_2) pelvitorSessionTerminatorProvider, (L20.a_2) pelvitorDefaultExternalAppCommunicationApiProvider, (L20.a_2) pelvitorScreenSharingComponentProvider, (L20.a_2) pelvitorSessionCallbackComponentProvider, (L20.a_2) pelvitorBraviNoComponentProvider, this.interactionEventAggregatorProvider, interactionStatsAggregatorProvider));
      // Must follow the interaction terminator. The chat, audio and presentation interactors read
      // it.
      this.provideUserExitActionsController$libcore_demoProdReleaseProvider = aW.d_2.e(BaseCoreModule_ProvideUserExitActionsController$libcore_demoProdReleaseFactory.create(coreModule, (L20.a_2) clientApplicationConfigurationProvider, (L20.a_2) this.pelvitorInteractionNavigatorProvider, (L20.a_2) applicationNavigatorProvider, (L20.a_2) pelvitorSessionProvider, pelvitorInteractionTerminatorProvider, (L20.a_2) pelvitorInteractionStateProvider, this.interactionObjectProvider, (L20.a_2) pelvitorSessionTerminatorProvider, (L20.a_2) pelvitorInteractionMediaTerminatorProvider, (L20.a_2) pelvitorDefaultExternalAppCommunicationApiProvider));
      this.provideVibrator$libcore_demoProdReleaseProvider = aW.d_2.e(BaseCoreModule_ProvideVibrator$libcore_demoProdReleaseFactory.create(coreModule, provideContext$libcore_demoProdReleaseProvider));
      // Reads the connectivity provider from above and androidWorkerHandlerProvider, which this
      // method does not assign.
      this.logbackLoggingManagerProvider = aW.d_2.e(LogbackLoggingManager_Factory.create(provideContext$libcore_demoProdReleaseProvider, (L20.a_2) clientApplicationConfigurationProvider, provideLogServiceProvider, provideConnectivityProvider$libcore_demoProdReleaseProvider, provideInteractionConfigProvider, this.interactionEventAggregatorProvider, androidWorkerHandlerProvider));
      this.cleanupManagerProvider = aW.d_2.e(CallbackHandler_Factory.create(nioClientProvider2, (L20.a_2) this.interactionEventAggregatorProvider, (L20.a_2) vccStatisticsAggregatorProvider, vccMediaServicesControllerProvider, (L20.a_2) interactionCallbackEventsProvider));
      // The aggregator fills three parameters of the authentication manager and two of the
      // authorization manager.
      this.authenticationManagerProvider = aW.d_2.e(AuthenticationManager_Factory.create(this.provideClientOperationServiceProvider, (L20.a_2) this.interactionEventAggregatorProvider, (L20.a_2) this.interactionEventAggregatorProvider, (L20.a_2) this.interactionEventAggregatorProvider, (L20.a_2) this.interactionObjectProvider));
      this.authorizationManagerProvider = aW.d_2.e(AuthorizationManager_Factory.create(this.provideClientOperationServiceProvider, (L20.a_2) this.interactionEventAggregatorProvider, (L20.a_2) this.interactionEventAggregatorProvider));
      this.provideSendFileStartedDTOStreamProvider = aW.d_2.e(StreamsModule_ProvideSendFileStartedDTOStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      this.provideUploadFileFinishedEventStreamProvider = aW.d_2.e(StreamsModule_ProvideUploadFileFinishedEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      // Needs the chat component and both file streams above, and the aggregator fills two of its
      // parameters. The chat and files interactors read this field later.
      this.vccFileDownloadManagerProvider = aW.d_2.e(VccFileDownloadManager_Factory.create(provideContext$libcore_demoProdReleaseProvider, (L20.a_2) this.interactionEventAggregatorProvider, (L20.a_2) clientApplicationConfigurationProvider, this.provideClientOperationServiceProvider, (L20.a_2) pelvitorChatComponentProvider, provideInteractionConfigProvider, provideSendFileStartedDTOStreamProvider, provideUploadFileFinishedEventStreamProvider, (L20.a_2) this.interactionEventAggregatorProvider, (L20.a_2) pelviTorFilesManagerProvider, provideCustomerFileDownloadServiceProvider));
      this.waitForNotificationEventFactoryProvider = aW.d_2.e(WaitForNotificationEventFactory_Factory.create((L20.a_2) this.interactionEventAggregatorProvider));
      // None of the three ad providers reads a field assigned in this method, and none is read
      // again here.
      this.staticAdProvider = aW.d_2.e(StaticAdProvider_Factory.create((L20.a_2) this.interactionEventAggregatorProvider, this.provideClientOperationServiceProvider, (L20.a_2) clientApplicationConfigurationProvider, (L20.a_2) sessionObjectProvider));
      this.blankBannerAdProvider = aW.d_2.e(BlankBannerAdProvider_Factory.create(this.provideClientOperationServiceProvider, (L20.a_2) clientApplicationConfigurationProvider, (L20.a_2) sessionObjectProvider));
      this.briteroVideoAdProvider = aW.d_2.e(BriteroVideoAdProvider_Factory.create(provideNotifyRoutingResultEventStreamProvider, (L20.a_2) this.interactionEventAggregatorProvider, (L20.a_2) clientApplicationConfigurationProvider, (L20.a_2) sessionObjectProvider));
      this.providePresentationArrowTranslator$libcore_demoProdReleaseProvider = aW.d_2.e(BaseCoreModule_ProvidePresentationArrowTranslator$libcore_demoProdReleaseFactory.create(coreModule));
      // Must come before the interaction component, whose third argument it is.
      this.pelvitorNotificationDisplayingLogicProvider = aW.d_2.e(PelvitorNotificationDisplayingLogicFactory.create((L20.a_2) pelvitorInteractionStateProvider, (L20.a_2) pelvitorInteractionTypeProvider, (L20.a_2) pelvitorSessionProvider));
      this.pelvitorInteractionComponentProvider = aW.d_2.e(DefaultPelvitorInteractionComponentFactory.create((L20.a_2) pelvitorInitializingComponentProvider, (L20.a_2) pelvitorUserInteractorProvider, pelvitorNotificationDisplayingLogicProvider));
      this.kawasakiWebSocketDataReceiveTestProvider = aW.d_2.e(KawasakiWebSocketDataReceiveTest_Factory.create((L20.a_2) pelvitorKawasakiWebSocketFactoryProvider));
      // The chat interactor below reads pelvitorUploadListenerProvider, so this assignment must
      // come first.
      this.pelvitorUploadListenerProvider = aW.d_2.e(NodeFactory.getInstance());
      // Needs the chat inactivity monitor from above. It must come before the chat interactor,
      // which takes it.
      this.demoChatMessagesInteractorProvider = aW.d_2.e(com.zennotor.vcc.android.feature.interactionView.chat.DemoChatMessagesInteractorFactory.create(provideTextResourcesProvider, (L20.a_2) pelvitorChatComponentProvider, (L20.a_2) pelviTorChatSurveyComponentProvider, (L20.a_2) clientApplicationConfigurationProvider, (L20.a_2) this.interactionObjectProvider, (L20.a_2) pelvitorSessionProvider, (L20.a_2) chatInactivityMonitorProvider, (L20.a_2) pelvitorOutOfWorkingHoursStateProvider, provideInteractionStateStream$libcore_demoProdReleaseProvider, provideInitializationState$libcore_demoProdReleaseProvider, (L20.a_2) pelvitorScreenSharingComponentProvider, (L20.a_2) pelvitorSessionCallbackComponentProvider, (L20.a_2) this.interactionEventAggregatorProvider, (L20.a_2) styleProvider));
      // Built with newInstance rather than create, and not passed through aW.d_2.e. Only the chat
      // interactor reads it.
      this.pelvitorSendMessageEnablerProvider = com.zennotor.vcc.android.feature.interactionView.chat.sendIcon.PelvitorSendMessageEnablerFactory.newInstance((L20.a_2) pelvitorChatComponentProvider, (L20.a_2) this.interactionEventAggregatorProvider, provideConnectivityProvider$libcore_demoProdReleaseProvider, (L20.a_2) pelvitorSessionProvider, (L20.a_2) clientApplicationConfigurationProvider);
      this.pelvitorDisclaimerManagerProvider = aW.d_2.e(PelvitorDisclaimerManager_Factory.create((L20.a_2) sessionObjectProvider));
      // Takes vccFileDownloadManagerProvider for two parameters. It also needs the send-message
      // enabler, disclaimer manager, upload listener, exit-actions controller and demo chat
      // messages interactor, all assigned above.
      this.pelvitorChatInteractorProvider = aW.d_2.e(com.zennotor.vcc.android.feature.interactionView.chat.interactor.PelvitorChatInteractorFactory.newInstance((L20.a_2) this.pelvitorInteractionNavigatorProvider, (L20.a_2) this.vccFileDownloadManagerProvider, (L20.a_2) pelviTorFilesManagerProvider, (L20.a_2) pelvitorUploadListenerProvider, (L20.a_2) demoChatMessagesInteractorProvider, (L20.a_2) pelvitorConferenceComponentProvider, (L20.a_2) pelvitorSessionProvider, (L20.a_2) pelvitorAvatarProvider, (L20.a_2) this.interactionObjectProvider, provideTextResourcesProvider, (L20.a_2) pelviTorChatSurveyComponentProvider, provideUserExitActionsController$libcore_demoProdReleaseProvider, (L20.a_2) this.vccFileDownloadManagerProvider, (L20.a_2) pelvitorSendMessageEnablerProvider, pelvitorDisclaimerManagerProvider, (L20.a_2) pelvitorDefaultExternalAppCommunicationApiProvider));
      // The chat presenter takes only the chat interactor, so it must follow that step.
      this.demoChatPresenterProvider = aW.d_2.e(DemoChatInteractorFactory.create(pelvitorChatInteractorProvider));
      this.demoAudioInteractorProvider = aW.d_2.e(com.zennotor.vcc.android.feature.interactionView.audio.DemoAudioInteractorFactory.create((L20.a_2) this.pelvitorInteractionNavigatorProvider, (L20.a_2) pelvitorUserInteractorProvider, (L20.a_2) pelviTorAudioComponentProvider, (L20.a_2) pelvitorVideoComponentProvider, (L20.a_2) this.interactionEventAggregatorProvider, (L20.a_2) pelvitorAvatarProvider, (L20.a_2) pelvitorChatComponentProvider, (L20.a_2) pelvitorConferenceComponentProvider, (L20.a_2) this.interactionObjectProvider, provideTextResourcesProvider, provideUserExitActionsController$libcore_demoProdReleaseProvider, (L20.a_2) pelviTorFilesManagerProvider, (L20.a_2) pelviTorFilesReceivingComponentProvider, (L20.a_2) pelvitorBraviNoComponentProvider));
      this.demoPresentationInteractorProvider = aW.d_2.e(DemoPresentationInteractorFactory.create((L20.a_2) this.pelvitorInteractionNavigatorProvider, (L20.a_2) pelvitorChatComponentProvider, (L20.a_2) pelviTorAudioComponentProvider, (L20.a_2) this.interactionEventAggregatorProvider, (L20.a_2) this.interactionObjectProvider, provideTextResourcesProvider, provideUserExitActionsController$libcore_demoProdReleaseProvider, (L20.a_2) pelviTorFilesManagerProvider, (L20.a_2) pelviTorFilesReceivingComponentProvider, (L20.a_2) pelvitorPresentationControllerProvider, (L20.a_2) pelvitorBraviNoComponentProvider));
      this.pelvitorPresentationChatInteractorProvider = aW.d_2.e(PelvitorPresentationChatInteractorFactory.create((L20.a_2) this.pelvitorInteractionNavigatorProvider, (L20.a_2) this.interactionEventAggregatorProvider, (L20.a_2) pelvitorPresentationChatControllerProvider, (L20.a_2) pelvitorChatComponentProvider, (L20.a_2) pelviTorFilesManagerProvider, (L20.a_2) pelviTorFilesReceivingComponentProvider, (L20.a_2) pelvitorBraviNoComponentProvider));
      this.pelvitorPresentationChatModelToStateMapperProvider = aW.d_2.e(PresentationChatModelToStateMapperImpl_Factory.create());
      this.pelvitorUpgradeInteractorProvider = aW.d_2.e(UpgradeInteractorFactory.create((L20.a_2) this.pelvitorInteractionNavigatorProvider, (L20.a_2) pelvitorUpgradeControllerProvider));
      // The files presenter on the next line takes only this interactor, so the two must stay in
      // this order.
      this.pelvitorFilesInteractorProvider = aW.d_2.e(com.zennotor.vcc.android.feature.interactionView.files.interactor.PelvitorFilesInteractorFactory.newInstance((L20.a_2) this.pelvitorInteractionNavigatorProvider, (L20.a_2) pelviTorFilesManagerProvider, (L20.a_2) this.vccFileDownloadManagerProvider, (L20.a_2) this.interactionEventAggregatorProvider));
      this.pelvitorFilesPresenterProvider = aW.d_2.e(FilesPresenterFactory.create(pelvitorFilesInteractorProvider));
      this.pelvitorChatSurveyPresenterProvider = aW.d_2.e(ChatSurveyComponentFactory.create((L20.a_2) pelviTorChatSurveyComponentProvider));
      // Only the OLP interactor reads the terms service.
      this.provideTermsServiceProvider = BaseServicesCoreModule_ProvideTermsServiceFactory.create(coreModule, (L20.a_2) ionWrapperProvider, provideInteractionConfigProvider, (L20.a_2) currentSessionRestMessageInspectorProvider, this.provideSafeThreadFactoryProvider);
      // The transmission configuration and the upload wrapper must precede the file uploader. Both
      // the OLP and the KYC interactors take that uploader.
      this.provideIFileTransmissionConfiguration$libcore_demoProdReleaseProvider = aW.d_2.e(BaseCoreModule_ProvideIFileTransmissionConfiguration$libcore_demoProdReleaseFactory.create(coreModule, (L20.a_2) clientApplicationConfigurationProvider));
      this.fileUploadServiceWrapperProvider = aW.d_2.e(FileUploadServiceFactory.create(provideFileUploadServiceProvider));
      this.pelvitorFileUploaderProvider = aW.d_2.e(com.zennotor.vcc.android.feature.fileupload.PelvitorFileUploaderFactory.create(provideIFileTransmissionConfiguration$libcore_demoProdReleaseProvider, fileUploadServiceWrapperProvider));
      // MivoZaProcessFactory.create() is called here and again for the KYC interactor,
      // rather than being kept in a field.
      this.pelvitorOLPInteractorProvider = aW.d_2.e(com.zennotor.vcc.android.feature.onlinelegitimationprocess.common.PelvitorOLPInteractorFactory.create((L20.a_2) this.pelvitorInteractionNavigatorProvider, provideMivoZaServiceProvider, provideTermsServiceProvider, pelvitorFileUploaderProvider, (L20.a_2) com.zennotor.vcc.android.feature.onlinelegitimationprocess.MivoZaProcessFactory.create(), this.provideClientOperationServiceProvider, (L20.a_2) pelvitorOLPComponentProvider, (L20.a_2) pelvitorVideoComponentProvider));
      // Needs only the Gson provider. It must come before the KYC interactor, which takes it.
      this.kycEventToModelMapperProvider = aW.d_2.e(KycStepMapper_Factory.create(provideGsonProvider));
      this.pelvitorKycInteractorProvider = aW.d_2.e(com.zennotor.vcc.android.feature.kyc.PelvitorKycInteractorFactory.newInstance((L20.a_2) pelvitorKycComponentProvider, (L20.a_2) pelvitorVideoComponentProvider, (L20.a_2) this.pelvitorInteractionNavigatorProvider, (L20.a_2) com.zennotor.vcc.android.feature.onlinelegitimationprocess.MivoZaProcessFactory.create(), (L20.a_2) pelvitorFileUploaderProvider, kycEventToModelMapperProvider, (L20.a_2) accessibilityProvider));
      this.userGlobalInactivityBroadcasterProvider = aW.d_2.e(com.zennotor.vcc.android.components.inactivity.DefaultUserGlobalInactivityBroadcasterFactory.create((L20.a_2) pelvitorDefaultExternalAppCommunicationApiProvider, (L20.a_2) pelvitorInteractionStateProvider, (L20.a_2) pelvitorLifecycleAppStateComponentProvider));
      this.pelvitorFlavorCheckerProvider = aW.d_2.e(PelvitorFlavorChecker_Factory.create(provideInteractionConfigProvider));
      // None of the streams from here to the end is read again in this method, so their order
      // among themselves does not matter. Each needs only streamsModule and the event aggregator.
      this.provideApplicationErrorEventStreamProvider = aW.d_2.e(StreamsModule_ProvideApplicationErrorEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      this.provideAudioOutputChangedEventStreamProvider = aW.d_2.e(StreamsModule_ProvideAudioOutputChangedEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      this.provideCancelInitializationEventStreamProvider = aW.d_2.e(StreamsModule_ProvideCancelInitializationEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      this.provideClientAppSettingsEventStreamProvider = aW.d_2.e(StreamsModule_ProvideClientAppSettingsEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      this.provideUnregisteredSessionInitializedStreamProvider = aW.d_2.e(StreamsModule_ProvideUnregisteredSessionInitializedStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      this.provideExtendKeepAliveEventStreamProvider = aW.d_2.e(StreamsModule_ProvideExtendKeepAliveEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      this.provideExtendSessionEventStreamProvider = aW.d_2.e(StreamsModule_ProvideExtendSessionEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      this.provideInitializationLogicEventStreamProvider = aW.d_2.e(StreamsModule_ProvideInitializationLogicEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      this.provideInteractionCreationFailedEventStreamProvider = aW.d_2.e(StreamsModule_ProvideInteractionCreationFailedEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      this.providePhoneStateEventStreamProvider = aW.d_2.e(StreamsModule_ProvidePhoneStateEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      this.provideRemoteLoggerErrorActivityEventStreamProvider = aW.d_2.e(StreamsModule_ProvideRemoteLoggerErrorActivityEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      this.provideSessionInitializationFailedEventStreamProvider = aW.d_2.e(StreamsModule_ProvideSessionInitializationFailedEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      this.provideSessionExpiredEventStreamProvider = aW.d_2.e(StreamsModule_ProvideSessionExpiredEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      this.provideNumberOfRequestsExceededEventStreamProvider = aW.d_2.e(StreamsModule_ProvideNumberOfRequestsExceededEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      this.provideSecondInteractionConnectedEventStreamProvider = aW.d_2.e(StreamsModule_ProvideSecondInteractionConnectedEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
      this.provideBindChatListenersEventStreamProvider = aW.d_2.e(StreamsModule_ProvideBindChatListenersEventStreamFactory.create(streamsModule, this.interactionEventAggregatorProvider));
    }
  }
}
