/*
 * Declares the Dagger bindings that map interface types to concrete implementations, so injection
 * sites can ask for an interface and receive the implementation. Each abstract @Binds method tells
 * Dagger that a request for its return type is met by whatever Dagger builds for its single
 * parameter type, and no code runs in these methods. Some implementations stand behind several
 * keys: InteractionEventAggregator serves its own interface and eleven event-provider interfaces,
 * and ApplicationNavigatorHolder serves both a setter and a getter interface. Other bindings point
 * at another interface instead of a class, forming chains that Dagger follows until it reaches a
 * class it can construct. The module takes effect only when a component, or another module,
 * includes it, and the order of its methods has no effect.
 */
package com.zennotor.util.di.module

import app.session.MobileSessionService
import app.session.SessionApi
import app.session.SessionLifecycle

import app.tree.factory.UploadFileHolder
import app.tree.factory.UploadFileListenerHolder

import app.provider.impl.NavigatorHolder
import app.provider.impl.NavigatorHolderImpl

import factory.ApplicationNavigatorHolder
import factory.ApplicationNavigatorProvider
import factory.MutableNavigatorHolder

import channels.ClientChannelFactory

import dagger.Binds
import dagger.Module

import com.zennotor.vcc.android.ApplicationCleanupManager
import com.zennotor.vcc.android.FrameRenderer
import com.zennotor.vcc.android.ICleanupManager
import com.zennotor.vcc.android.IVideoPreviewSurfaceRenderer
import com.zennotor.vcc.android.RemoteVideoRenderer
import com.zennotor.vcc.android.VideoPreviewSurfaceRenderer
import com.zennotor.vcc.android.business.IMediaStateProvider
import com.zennotor.vcc.android.business.MediaStateProvider
import com.zennotor.vcc.android.communication.AndroidBroadcastManager
import com.zennotor.vcc.android.communication.BroadcastManager
import com.zennotor.vcc.android.communication.ExternalAppCommunicationApi
import com.zennotor.vcc.android.communication.PelvitorDefaultExternalAppCommunicationApi
import com.zennotor.vcc.android.components.audio.stateobservers.AudioOutputController
import com.zennotor.vcc.android.components.audio.stateobservers.PelviTorAudioSink
import com.zennotor.vcc.android.components.chat.ChatComponent
import com.zennotor.vcc.android.components.chat.PelvitorChatComponent
import com.zennotor.vcc.android.components.chat.list.ChatMessageList
import com.zennotor.vcc.android.components.chat.list.PelvitorChatMessagesList
import com.zennotor.vcc.android.components.chat.receiving.ChatFilePreviewLoader
import com.zennotor.vcc.android.components.chat.receiving.ChatFilesReceivingComponent
import com.zennotor.vcc.android.components.chat.receiving.ChatReceivingListeners
import com.zennotor.vcc.android.components.chat.receiving.HistoryFilePreviewLoader
import com.zennotor.vcc.android.components.chat.receiving.PelviTorFilesReceivingComponent
import com.zennotor.vcc.android.components.chat.receiving.PelvitorChatReceivingComponent
import com.zennotor.vcc.android.components.chat.sending.FilesSendingComponent
import com.zennotor.vcc.android.components.chat.sending.PelviTorFilesSendingComponent
import com.zennotor.vcc.android.components.conference.ConferenceComponent
import com.zennotor.vcc.android.components.conference.PelvitorConferenceComponent
import com.zennotor.vcc.android.components.inactivity.UserActivityReporter
import com.zennotor.vcc.android.components.inactivity.UserGlobalInactivityBroadcaster
import com.zennotor.vcc.android.components.initializing.InitializingComponent
import com.zennotor.vcc.android.components.initializing.PelvitorInitializingComponent
import com.zennotor.vcc.android.components.initializing.applaunchflow.AppLaunchFlow
import com.zennotor.vcc.android.components.initializing.applaunchflow.DefaultAppLaunchFlow
import com.zennotor.vcc.android.components.initializing.flowcontrol.InitializingFlowController
import com.zennotor.vcc.android.components.initializing.flowcontrol.PelvitorInitializingFlowController
import com.zennotor.vcc.android.components.initializing.flowcontrol.interaction.InteractionStarter
import com.zennotor.vcc.android.components.initializing.flowcontrol.interaction.PelvitorInteractionInitializer
import com.zennotor.vcc.android.components.initializing.flowcontrol.session.PelvitorSessionCallbackComponent
import com.zennotor.vcc.android.components.initializing.flowcontrol.session.PelvitorSessionInitializer
import com.zennotor.vcc.android.components.initializing.flowcontrol.session.PelvitorSessionTerminator
import com.zennotor.vcc.android.components.initializing.flowcontrol.session.SessionCallbackComponent
import com.zennotor.vcc.android.components.initializing.flowcontrol.session.SessionInitializer
import com.zennotor.vcc.android.components.initializing.flowcontrol.session.SessionTerminator
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.PelvitorSessionProvider
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowRegistry
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowResolver
import com.zennotor.vcc.android.components.initializing.interactionmediaavailability.PelvitorInteractionMediaAvailabilityComponent
import com.zennotor.vcc.android.components.initializing.interactionmediaavailability.MediaAvailabilityContract
import com.zennotor.vcc.android.components.initializing.networking.PelvitorSupplementarySessionResourcesProvider
import com.zennotor.vcc.android.components.initializing.technicalverification.PelvitorTechnicalVerificationComponent
import com.zennotor.vcc.android.components.initializing.technicalverification.TechnicalVerificationComponent
import com.zennotor.vcc.android.components.interaction.closing.ClosingCallback
import com.zennotor.vcc.android.components.interaction.closing.PelvitorInteractionTerminator
import com.zennotor.vcc.android.components.interaction.customerban.CustomerBanChecker
import com.zennotor.vcc.android.components.interaction.customerban.PelvitorCustomerBan
import com.zennotor.vcc.android.components.interaction.networking.InteractionCalls
import com.zennotor.vcc.android.components.interaction.networking.InteractionNetworking
import com.zennotor.vcc.android.components.interaction.networking.InteractionServiceImpl
import com.zennotor.vcc.android.components.interaction.networking.PelvitorInteractionCallsProvider
import com.zennotor.vcc.android.components.navigation.InitializationUserInteractorHolder
import com.zennotor.vcc.android.components.navigation.InitializationUserInteractorHolderImpl
import com.zennotor.vcc.android.components.permissions.PermissionsComponent
import com.zennotor.vcc.android.components.permissions.PermissionsComponentImpl
import com.zennotor.vcc.android.components.sound.PelvitorNotificationSound
import com.zennotor.vcc.android.components.sound.NotificationSound
import com.zennotor.vcc.android.components.survey.chat.ChatSurveyComponent
import com.zennotor.vcc.android.components.survey.chat.PelviTorChatSurveyComponent
import com.zennotor.vcc.android.components.survey.ending.EndingSurveyPresenter
import com.zennotor.vcc.android.components.survey.ending.PelviTorSurveyManagementComponent
import com.zennotor.vcc.android.components.survey.ending.PelvitorAllQuestionsEndingSurveyPresenter
import com.zennotor.vcc.android.components.survey.ending.SurveyEnding
import com.zennotor.vcc.android.components.survey.ending.SurveyViewPresenter
import com.zennotor.vcc.android.components.survey.ending.SurveyViewPresenterImpl
import com.zennotor.vcc.android.encoding.video.encoder.EncoderConfigProvider
import com.zennotor.vcc.android.encoding.video.encoder.Vp8ConfigurationProvider
import com.zennotor.vcc.android.feature.fileupload.FileUploader
import com.zennotor.vcc.android.feature.fileupload.PelvitorFileUploader
import com.zennotor.vcc.android.feature.interactionView.chat.sendIcon.PelvitorSendMessageEnabler
import com.zennotor.vcc.android.feature.interactionView.chat.sendIcon.SendMessageEnabler
import com.zennotor.vcc.android.feature.interactionView.files.interactor.FilesInteractor
import com.zennotor.vcc.android.feature.interactionView.files.interactor.PelvitorFilesInteractor
import com.zennotor.vcc.android.feature.kyc.KycInteractor
import com.zennotor.vcc.android.feature.kyc.PelvitorKycInteractor
import com.zennotor.vcc.android.feature.kyc.component.KycComponent
import com.zennotor.vcc.android.feature.kyc.component.PelvitorKycComponent
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.AndroidImageCompressor
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.ImageCompressor
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.PelvitorOLPComponent
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.MivoZaComponent
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.common.PelvitorOLPInteractor
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.common.TakePhotoInteractor
import com.zennotor.vcc.android.feature.screensharing.PelvitorScreenSharingComponent
import com.zennotor.vcc.android.feature.screensharing.ScreenSharingComponent
import com.zennotor.vcc.android.feature.bravino.PelvitorBraviNoComponent
import com.zennotor.vcc.android.feature.bravino.BraviNoManager
import com.zennotor.vcc.android.helpers.FlavorChecker
import com.zennotor.vcc.android.helpers.PelvitorFlavorChecker
import com.zennotor.vcc.android.helpers.sharedpref.PelvitorSharedPrefsProvider
import com.zennotor.vcc.android.helpers.sharedpref.SharedPrefsProvider
import com.zennotor.vcc.android.interaction.hold.InteractionHoldController
import com.zennotor.vcc.android.interaction.hold.PelvitorHoldController
import com.zennotor.vcc.android.interaction.mediacontrol.InteractionMediaInitializer
import com.zennotor.vcc.android.interaction.mediacontrol.InteractionMediaTerminator
import com.zennotor.vcc.android.interaction.mediacontrol.PelvitorInteractionMediaInitializer
import com.zennotor.vcc.android.interaction.mediacontrol.PelvitorInteractionMediaTerminator
import com.zennotor.vcc.android.interaction.presentation.ChatPresentationController
import com.zennotor.vcc.android.interaction.presentation.PelvitorPresentationChatController
import com.zennotor.vcc.android.interaction.presentation.PelvitorPresentationController
import com.zennotor.vcc.android.interaction.presentation.PresentationController
import com.zennotor.vcc.android.interaction.transfer.PelvitorTransferController
import com.zennotor.vcc.android.interaction.transfer.TransferController
import com.zennotor.vcc.android.interaction.upgrade.PelvitorUpgradeController
import com.zennotor.vcc.android.interaction.upgrade.UpgradeController
import com.zennotor.vcc.android.webrtc.PelvitorScreenSharingCapturer
import com.zennotor.vcc.android.webrtc.PelvitorWebRtcController
import com.zennotor.vcc.android.webrtc.PelvitorWebRtcInitializer
import com.zennotor.vcc.android.webrtc.PelvitorWebRtcObject
import com.zennotor.vcc.android.webrtc.PelvitorWebRtcPresenter
import com.zennotor.vcc.android.webrtc.PelvitorWebRtcReceiverCreator
import com.zennotor.vcc.android.webrtc.PelvitorWebRtcSenderCreator
import com.zennotor.vcc.android.webrtc.ScreenSharingCapturer
import com.zennotor.vcc.android.webrtc.WebRtcController
import com.zennotor.vcc.android.webrtc.WebRtcInitializer
import com.zennotor.vcc.android.webrtc.WebRtcObject
import com.zennotor.vcc.android.webrtc.WebRtcPresenter
import com.zennotor.vcc.android.webrtc.WebRtcReceiverCreator
import com.zennotor.vcc.android.webrtc.WebRtcSenderCreator
import com.zennotor.vcc.android.webrtc.connection.PelvitorWebRtcSignalling
import com.zennotor.vcc.android.webrtc.connection.PelvitorWebRtcStreamReadinessHandler
import com.zennotor.vcc.android.webrtc.connection.WebRtcSignalling
import com.zennotor.vcc.android.webrtc.connection.WebRtcStreamReadinessHandler
import com.zennotor.vcc.android.webrtc.turnurls.PelvitorWebRtcCompatibilityTest
import com.zennotor.vcc.android.webrtc.turnurls.PelvitorWebRtcTurnUrlManager
import com.zennotor.vcc.android.webrtc.turnurls.WebRtcCompatibilityTest
import com.zennotor.vcc.android.webrtc.turnurls.WebRtcTurnUrlManager
import com.zennotor.vcc.business.configuration.ClientApplicationConfigurationProvider
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.business.customerfile.CustomerfileManager
import com.zennotor.vcc.business.customerfile.PelvitorCustomerFileManager
import com.zennotor.vcc.business.onscreendebug.PelvitorScreenDebugManager
import com.zennotor.vcc.business.onscreendebug.ScreenDebugManager
import com.zennotor.vcc.shared.business.IWaitForNotificationEventFactory
import com.zennotor.vcc.shared.business.WaitForNotificationEventFactory
import com.zennotor.vcc.shared.business.disclaimer.DisclaimerManager
import com.zennotor.vcc.shared.business.disclaimer.PelvitorDisclaimerManager
import com.zennotor.vcc.shared.business.file.FilesManager
import com.zennotor.vcc.shared.business.file.PelviTorFilesManager
import com.zennotor.vcc.shared.business.file.VccFileDownloadManager
import com.zennotor.vcc.shared.business.file.contracts.FileDownloadManager
import com.zennotor.vcc.shared.business.file.summary.ChatSummaryDownloader
import com.zennotor.vcc.shared.business.file.summary.PelvitorChatSummaryDownloader
import com.zennotor.vcc.shared.communication.ICallbackEventsProvider
import com.zennotor.vcc.shared.communication.IChannelFactory
import com.zennotor.vcc.shared.communication.IInteractionChannelsMonitoring
import com.zennotor.vcc.shared.communication.InteractionChannelsMonitoring
import com.zennotor.vcc.shared.communication.KawasakiWebSocketFactory
import com.zennotor.vcc.shared.communication.PelvitorKawasakiWebSocketFactory
import com.zennotor.vcc.shared.communication.TcpChannelModifierFactory
import com.zennotor.vcc.shared.communication.cryptoKey.CryptoKeyProvider
import com.zennotor.vcc.shared.communication.cryptoKey.PelvitorCryptoKeyProvider
import com.zennotor.vcc.shared.communication.mediaChannels.PelvitorMediaChannelsAggregator
import com.zennotor.vcc.shared.communication.mediaChannels.MediaChannelsAggregator
import com.zennotor.vcc.shared.communication.proxies.CurrentSessionRestMessageInspector
import com.zennotor.vcc.shared.communication.proxies.IIonWrapper
import com.zennotor.vcc.shared.communication.proxies.IRestMessageInspector
import com.zennotor.vcc.shared.communication.proxies.IonWrapper
import com.zennotor.vcc.shared.communication.queueing.ITcpChannelModifierFactory
import com.zennotor.vcc.shared.communication.timeSynchronization.PelvitorTimeSynchronizer
import com.zennotor.vcc.shared.communication.timeSynchronization.TimeSynchronizer
import com.zennotor.vcc.shared.configuration.AccessibilityProvider
import com.zennotor.vcc.shared.configuration.ClientSystemInfoProvider
import com.zennotor.vcc.shared.configuration.IAccessibilityProvider
import com.zennotor.vcc.shared.configuration.IAdaptationConfiguration
import com.zennotor.vcc.shared.configuration.IClientSystemInfoProvider
import com.zennotor.vcc.shared.configuration.IMediaBufferingConfiguration
import com.zennotor.vcc.shared.configuration.IMediaConfiguration
import com.zennotor.vcc.shared.configuration.IStyleProvider
import com.zennotor.vcc.shared.configuration.StyleProvider
import com.zennotor.vcc.shared.events.AuthenticationEventsProvider
import com.zennotor.vcc.shared.events.AuthorizationEventsProvider
import com.zennotor.vcc.shared.events.ChannelsReconnectEventsProvider
import com.zennotor.vcc.shared.events.ChatMessagesEventProvider
import com.zennotor.vcc.shared.events.CustomerBanEventProvider
import com.zennotor.vcc.shared.events.FileDownloadEventsProvider
import com.zennotor.vcc.shared.events.FileTransmissionEventsProvider
import com.zennotor.vcc.shared.events.FileUploadEventsProvider
import com.zennotor.vcc.shared.events.IInteractionEventAggregator
import com.zennotor.vcc.shared.events.InteractionEventAggregator
import com.zennotor.vcc.shared.events.InteractionHoldEventsProvider
import com.zennotor.vcc.shared.events.InteractionUIEventsProvider
import com.zennotor.vcc.shared.events.PlaybackRateEventsProvider
import com.zennotor.vcc.shared.interaction.BlankBannerAdProvider
import com.zennotor.vcc.shared.interaction.BriteroVideoAdProvider
import com.zennotor.vcc.shared.interaction.IBannerAdProvider
import com.zennotor.vcc.shared.interaction.IInteractionCallbackEventsFakeEmitter
import com.zennotor.vcc.shared.interaction.IInteractionObject
import com.zennotor.vcc.shared.interaction.ISessionObject
import com.zennotor.vcc.shared.interaction.IStaticAdProvider
import com.zennotor.vcc.shared.interaction.ITimeProvider
import com.zennotor.vcc.shared.interaction.IVideoAdProvider
import com.zennotor.vcc.shared.interaction.InteractionCallbackEventsFakeEmitter
import com.zennotor.vcc.shared.interaction.InteractionCallbackEventsProvider
import com.zennotor.vcc.shared.interaction.InteractionObject
import com.zennotor.vcc.shared.interaction.SessionObject
import com.zennotor.vcc.shared.interaction.StaticAdProvider
import com.zennotor.vcc.shared.interaction.TimeProvider
import com.zennotor.vcc.shared.interaction.avatars.AvatarProvider
import com.zennotor.vcc.shared.interaction.avatars.AvatarServiceProxy
import com.zennotor.vcc.shared.interaction.avatars.PelvitorAvatarProvider
import com.zennotor.vcc.shared.interaction.avatars.PelvitorAvatarServiceProxy
import com.zennotor.vcc.shared.interaction.clientWindowState.ClientWindowStateController
import com.zennotor.vcc.shared.interaction.clientWindowState.PelvitorClientWindowStateController
import com.zennotor.vcc.shared.logging.ILoggingManager
import com.zennotor.vcc.shared.logging.LogbackLoggingManager
import com.zennotor.vcc.shared.media.IMediaStreamingAggregator
import com.zennotor.vcc.shared.media.MediaStreamingAggregator
import com.zennotor.vcc.shared.media.adaptation.IAdaptationStatisticsMonitor
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.IRapidAdaptationStatistics
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.PelvitorWebRtcReceiverMetrics
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.PelvitorWebRtcSenderMetrics
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.RapidAdaptationStatisticsProvider
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.WebRtcReceiverMetrics
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.WebRtcSenderMetrics
import com.zennotor.vcc.shared.media.audio.AudioDecoderFactory
import com.zennotor.vcc.shared.media.audio.AudioEncodingSettingsFactory
import com.zennotor.vcc.shared.media.audio.AudioStreamControlFactory
import com.zennotor.vcc.shared.media.audio.IAudioDecoderFactory
import com.zennotor.vcc.shared.media.audio.IAudioEncodingSettingsFactory
import com.zennotor.vcc.shared.media.audio.IAudioStreamControlFactory
import com.zennotor.vcc.shared.media.screen.IScreenSharingPlayer
import com.zennotor.vcc.shared.media.screen.ScreenSharingPlayer
import com.zennotor.vcc.shared.media.screen.annotations.AnnotationPresenterProvider
import com.zennotor.vcc.shared.media.screen.annotations.AnnotationStreamHandler
import com.zennotor.vcc.shared.media.screen.annotations.IAnnotationPresenterProvider
import com.zennotor.vcc.shared.media.screen.annotations.IAnnotationStreamHandler
import com.zennotor.vcc.shared.media.video.CameraProvider
import com.zennotor.vcc.shared.media.video.ICameraProvider
import com.zennotor.vcc.shared.media.video.IVideoPreviewRenderer
import com.zennotor.vcc.shared.media.video.IVideoStreamingConfig
import com.zennotor.vcc.shared.media.video.IVideoSynchronizationLogic
import com.zennotor.vcc.shared.media.video.VideoStreamingConfig
import com.zennotor.vcc.shared.media.video.VideoSynchronizationLogic
import com.zennotor.vcc.shared.media.video.incoming.FileAdaptationStatisticsMonitor
import com.zennotor.vcc.shared.media.video.incoming.IncomingVideoBandwidthMonitor
import com.zennotor.vcc.shared.media.video.incoming.PelvitorIncomingVideoBandwidthMonitor
import com.zennotor.vcc.shared.statistics.IVccStatisticsAggregator
import com.zennotor.vcc.shared.statistics.VccStatisticsAggregator

import app.vcc.audio.AudioSession
import app.vcc.audio.AudioSessionImpl

import app.audio2.AudioFocusManager
import app.audio2.AudioFocusManagerImpl

import app.interaction.InteractionController
import app.interaction.InteractionControllerImpl

import app.interaction.unavailable.InitializingErrorNotifier
import app.interaction.unavailable.InitializingErrorPublisher

import app.misavio.MeetingInfoLoader
import app.misavio.MeetingInfoSource

import app.interaction2.AvailabilityCheck
import app.interaction2.InputAvailability

import app.config2.WorkingHoursState
import app.config2.WorkingHoursStateImpl

import app.lifecycle2.AppLifecycleMonitor
import app.lifecycle2.AppLifecycleMonitorImpl

import app.events.bus.EventBus
import app.events.bus.EventBusImpl

import app.interaction3.InteractionState
import app.interaction3.InteractionStateStore

import interaction.state.InteractionObjectStateManager
import interaction.state.InteractionStateHolder

import files.factory.DefaultInteractionFilesPresenter
import files.factory.InteractionFilesPresenter

import app.richcontent.RichContentParser
import app.richcontent.RichContentParserImpl

import app.chat.mapper.ChatMessageMapper
import app.chat.mapper.ChatMessageMapperImpl

import mellavio.events.RvFrameEventDispatcher
import mellavio.events.RvFrameEventSource

import app.video.session.AlreFenSession
import app.video.session.VideoSession

@Module
abstract class BaseBindsCoreModule {
    @Binds
    internal abstract fun bindsTimeSynchronizer(timeSynchronizer: PelvitorTimeSynchronizer): TimeSynchronizer

    /**
     * A constructor that asks for MediaChannelsAggregator receives the
     * PelvitorMediaChannelsAggregator instance, typed as the interface, so it can reach only the
     * interface's members.
     */
    @Binds
    internal abstract fun bindsMediaChannelsAggregator(pelviTorMediaAgregator: PelvitorMediaChannelsAggregator): MediaChannelsAggregator

    /**
     * This binding is public, so both IRestMessageInspector and CurrentSessionRestMessageInspector
     * must be public types for the declaration to compile.
     */
    @Binds
    abstract fun bindsRestMessageInspector(restInspector: CurrentSessionRestMessageInspector): IRestMessageInspector

    @Binds
    internal abstract fun bindsCryptoKeyProvider(cryptoKeyProvider: PelvitorCryptoKeyProvider): CryptoKeyProvider

    @Binds
    internal abstract fun bindsClientWindowStateController(clientWindowStateController: PelvitorClientWindowStateController): ClientWindowStateController

    /**
     * Only the return type InteractionState forms the key. Dagger ignores the method name and the
     * parameter name, so renaming either leaves the graph unchanged.
     */
    @Binds
    internal abstract fun bindsInteractionTypeProvider(interactionTypeProvider: InteractionStateStore): InteractionState

    @Binds
    abstract fun bindsInteractionObject(interactionObject: InteractionObject): IInteractionObject

    /**
     * The same scoping rule applies here: callers share one ISessionObject only if SessionObject
     * carries the component's scope.
     */
    @Binds
    abstract fun bindsSessionObject(sessionObject: SessionObject): ISessionObject

    @Binds
    internal abstract fun bindsAvatarProvider(avatarProvider: PelvitorAvatarProvider): AvatarProvider

    @Binds
    abstract fun bindsAudioEncodingSettingsFactory(audioEncodingSettingsFactory: AudioEncodingSettingsFactory): IAudioEncodingSettingsFactory

    /**
     * This binding is the base of a chain. IMediaConfiguration, IAdaptationConfiguration and
     * IMediaBufferingConfiguration, bound near the end, point at
     * IClientApplicationConfigurationProvider, so all four keys resolve to
     * ClientApplicationConfigurationProvider.
     */
    @Binds
    abstract fun bindsClientApplicationConfigurationProvider(configurationProvider: ClientApplicationConfigurationProvider): IClientApplicationConfigurationProvider

    @Binds
    abstract fun bindsAudioDecoderFactory(audioDecoderFactory: AudioDecoderFactory): IAudioDecoderFactory

    @Binds
    abstract fun bindsCameraProvider(cameraProvider: CameraProvider): ICameraProvider

    @Binds
    abstract fun bindsTimerProvider(timerProvider: TimeProvider): ITimeProvider

    /**
     * To swap the banner ad implementation, change only this parameter type. Injection sites keep
     * asking for IBannerAdProvider and need no edits.
     */
    @Binds
    abstract fun bindsBannerAdProvider(bannerAdProvider: BlankBannerAdProvider): IBannerAdProvider

    @Binds
    abstract fun bindsVideoAdProvider(videoAdProvider: BriteroVideoAdProvider): IVideoAdProvider

    @Binds
    internal abstract fun bindAccessibilityProvider(accessibilityProvider: AccessibilityProvider): IAccessibilityProvider

    @Binds
    internal abstract fun bindSendMessageEnabler(enabler: PelvitorSendMessageEnabler): SendMessageEnabler

    /**
     * PresentationController and ChatPresentationController, bound a few lines below, are separate
     * keys with separate classes. Replacing one implementation leaves the other untouched.
     */
    @Binds
    internal abstract fun bindsPresentationController(presentationController: PelvitorPresentationController): PresentationController

    /**
     * InteractionHoldController maps to PelvitorHoldController. This key is distinct from
     * InteractionHoldEventsProvider, which is served by InteractionEventAggregator further down.
     */
    @Binds
    internal abstract fun bindsHoldController(holdController: PelvitorHoldController): InteractionHoldController

    @Binds
    internal abstract fun bindsTransferController(transferController: PelvitorTransferController): TransferController

    @Binds
    internal abstract fun bindsUpgradeController(upgradeController: PelvitorUpgradeController): UpgradeController

    /**
     * ChatPresentationController is served by PelvitorPresentationChatController, not by the
     * PelvitorPresentationController bound to PresentationController above.
     */
    @Binds
    internal abstract fun bindsPresentation2Controller(presentation2Controller: PelvitorPresentationChatController): ChatPresentationController

    @Binds
    internal abstract fun bindsFlavorChecker(flavorChecker: PelvitorFlavorChecker): FlavorChecker

    @Binds
    internal abstract fun bindsSessionInitializationCallProvider(provider: PelvitorSupplementarySessionResourcesProvider): SessionLifecycle

    @Binds
    abstract fun bindsSessionInitializationNetworking(sessionInitializationNetworking: MobileSessionService): SessionApi

    /**
     * SessionFlowController is served by PelvitorSessionProvider, while SessionFlowResolver
     * further down is served by SessionFlowRegistry. The two keys do not share an implementation
     * here.
     */
    @Binds
    internal abstract fun bindsSessionProvider(pelvitorSession: PelvitorSessionProvider): SessionFlowController

    @Binds
    abstract fun bindsStyleProvider(styleProvider: StyleProvider): IStyleProvider

    /**
     * Every injection of EncoderConfigProvider gets Vp8ConfigurationProvider. A second encoder
     * implementation would need a qualifier or a multibinding, because one key can hold only one
     * binding.
     */
    @Binds
    abstract fun bindsVp8ConfigurationProvider(vp8ConfigurationProvider: Vp8ConfigurationProvider): EncoderConfigProvider

    /**
     * Code that requests IChannelFactory gets ClientChannelFactory without importing the channels
     * package where that class lives.
     */
    @Binds
    abstract fun bindsClientChannelFactory(clientChannelFactory: ClientChannelFactory): IChannelFactory

    /**
     * ITcpChannelModifierFactory lives in the queueing package, while its implementation
     * TcpChannelModifierFactory sits in the communication package. Only the binding connects the
     * two.
     */
    @Binds
    abstract fun bindsTcpChannelModifierFactory(tcpChannelModifier: TcpChannelModifierFactory): ITcpChannelModifierFactory

    @Binds
    internal abstract fun bindsKawasakiWebSocketFactory(kawasakiWebSocketFactory: PelvitorKawasakiWebSocketFactory): KawasakiWebSocketFactory

    @Binds
    abstract fun bindsIonWrapper(ionWrapper: IonWrapper): IIonWrapper

    @Binds
    abstract fun bindsWaitForNotificationEventFactory(waitForNotificationFactory: WaitForNotificationEventFactory): IWaitForNotificationEventFactory

    /**
     * WorkingHoursState resolves to WorkingHoursStateImpl. Any shared working-hours state across
     * injectors depends on how WorkingHoursStateImpl is scoped.
     */
    @Binds
    internal abstract fun bindsOutOfWorkingHoursStateProvider(outOfWorkingHoursStateProvider: WorkingHoursStateImpl): WorkingHoursState

    /**
     * MeetingInfoSource resolves to MeetingInfoLoader. The parameter name is unused by Dagger and
     * has no link to the working-hours binding above.
     */
    @Binds
    internal abstract fun bindsMeetingInfoProvider(outOfWorkingHoursStateProvider: MeetingInfoLoader): MeetingInfoSource

    /**
     * AvailabilityCheck is served by InputAvailability, so InputAvailability must implement that
     * interface.
     */
    @Binds
    internal abstract fun bindsNotificationDisplayingLogic(notificationDisplayingLogic: InputAvailability): AvailabilityCheck

    /**
     * InteractionEventAggregator stands behind twelve keys in this module: this one, the eight
     * event-provider interfaces bound together further down, and the file transmission, upload and
     * download providers. Each of these bindings requires the class to implement that interface.
     */
    @Binds
    abstract fun bindsInteractionEventAggregator(interactionEventAgregator: InteractionEventAggregator): IInteractionEventAggregator

    /**
     * MediaAvailabilityContract maps to PelvitorInteractionMediaAvailabilityComponent. It is a
     * separate key from the media initializer and terminator that follow.
     */
    @Binds
    internal abstract fun bindsInteractionMediaAvailabilityComponent(interactionMediaAvailabilityComponent: PelvitorInteractionMediaAvailabilityComponent): MediaAvailabilityContract

    /**
     * Media initialization and media termination are two keys with two different classes. Changing
     * how media starts does not change what the terminator receives.
     */
    @Binds
    internal abstract fun bindsInteractionMediaInitializer(interactionMediaInitializer: PelvitorInteractionMediaInitializer): InteractionMediaInitializer

    @Binds
    internal abstract fun bindsInteractionMediaTerminator(interactionMediaTerminator: PelvitorInteractionMediaTerminator): InteractionMediaTerminator

    /**
     * The six WebRtc keys in this run map to six separate Pelvitor classes: controller,
     * initializer, object, receiver creator, sender creator and presenter. If several of these
     * classes inject WebRtcObject, they share one PelvitorWebRtcObject only if that class is
     * scoped.
     */
    @Binds
    internal abstract fun bindsWebRtcController(webRtcController: PelvitorWebRtcController): WebRtcController

    @Binds
    internal abstract fun bindsWebRtcInitializer(webRtcInitializer: PelvitorWebRtcInitializer): WebRtcInitializer

    /**
     * A constructor asking for WebRtcObject receives a PelvitorWebRtcObject. With no scope on that
     * class, two such constructors would each get their own copy.
     */
    @Binds
    internal abstract fun bindsWebRtcObject(webRtcObject: PelvitorWebRtcObject): WebRtcObject

    @Binds
    internal abstract fun bindsWebRtcReceiverCreator(webRtcReceiverCreator: PelvitorWebRtcReceiverCreator): WebRtcReceiverCreator

    @Binds
    internal abstract fun bindsWebRtcSenderCreator(webRtcSenderCreator: PelvitorWebRtcSenderCreator): WebRtcSenderCreator

    @Binds
    internal abstract fun bindsWebRtcPresenter(webRtcPresenter: PelvitorWebRtcPresenter): WebRtcPresenter

    /**
     * ScreenSharingCapturer and IScreenSharingPlayer, the next binding, are distinct keys served
     * by distinct classes.
     */
    @Binds
    abstract fun bindsScreenSharingCapturer(pelvitorScreenSharingCapturer: PelvitorScreenSharingCapturer): ScreenSharingCapturer

    @Binds
    abstract fun bindsScreenSharingPlayer(screenSharingPlayer: ScreenSharingPlayer): IScreenSharingPlayer

    /**
     * IncomingVideoBandwidthMonitor maps to PelvitorIncomingVideoBandwidthMonitor. It is separate
     * from the IAdaptationStatisticsMonitor key near the end, which
     * FileAdaptationStatisticsMonitor serves.
     */
    @Binds
    internal abstract fun bindsIncomingVideoBandwidthMonitor(bandwidthMonitor: PelvitorIncomingVideoBandwidthMonitor): IncomingVideoBandwidthMonitor

    @Binds
    abstract fun bindsMediaStreamingAggregator(mediaStreamingAggregator: MediaStreamingAggregator): IMediaStreamingAggregator

    @Binds
    abstract fun bindsVideoStreamingConfig(videoStreamingConfig: VideoStreamingConfig): IVideoStreamingConfig

    @Binds
    abstract fun bindsVideoSynchronizationLogic(videoSynchronizationLogic: VideoSynchronizationLogic): IVideoSynchronizationLogic

    /**
     * IMediaStateProvider maps to MediaStateProvider. Both types are public because this binding
     * is public.
     */
    @Binds
    abstract fun bindsMediaStateProvider(mediaStateProvider: MediaStateProvider): IMediaStateProvider

    @Binds
    internal abstract fun bindsCustomerFileManager(customerFileManager: PelvitorCustomerFileManager): CustomerfileManager

    /**
     * ICleanupManager resolves to ApplicationCleanupManager. Instances created per injection would
     * not share cleanup state unless ApplicationCleanupManager is scoped.
     */
    @Binds
    internal abstract fun bindsCleanupManager(cleanupManager: ApplicationCleanupManager): ICleanupManager

    @Binds
    internal abstract fun bindsLoggingManager(loggingManager: LogbackLoggingManager): ILoggingManager

    /**
     * AudioSession, AudioFocusManager and AudioOutputController are bound in sequence to three
     * different classes, so each audio concern can be replaced on its own.
     */
    @Binds
    internal abstract fun bindsAudioComponent(audioComponent: AudioSessionImpl): AudioSession

    @Binds
    internal abstract fun bindsAudioFocus(audioFocus: AudioFocusManagerImpl): AudioFocusManager

    /**
     * AudioOutputController is served by PelviTorAudioSink. The capital T in PelviTor is part of
     * the class name and must match the import.
     */
    @Binds
    internal abstract fun bindsAudioSink(audioSink: PelviTorAudioSink): AudioOutputController

    @Binds
    internal abstract fun bindsRvFrameEventAggregator(rvFrameEventAggregator: RvFrameEventDispatcher): RvFrameEventSource

    /**
     * FrameRenderer is served by RemoteVideoRenderer, a different class from
     * VideoPreviewSurfaceRenderer below, so the two renderer keys can never resolve to the same
     * object.
     */
    @Binds
    abstract fun bindsOpenGlSurfaceRenderer(openGlSurfaceRenderer: RemoteVideoRenderer): FrameRenderer

    /**
     * This binding serves IVideoPreviewSurfaceRenderer directly and is also the target of the
     * IVideoPreviewRenderer binding that follows. Removing it breaks both keys.
     */
    @Binds
    internal abstract fun bindsVideoPreviewSurfaceRenderer(videoPreviewSurfaceRenderer: VideoPreviewSurfaceRenderer): IVideoPreviewSurfaceRenderer

    /**
     * Dagger follows interface-to-interface bindings. A request for IVideoPreviewRenderer resolves
     * to IVideoPreviewSurfaceRenderer and then to VideoPreviewSurfaceRenderer. For this to
     * compile, IVideoPreviewSurfaceRenderer must extend IVideoPreviewRenderer.
     */
    @Binds
    abstract fun bindsVideoPreviewRenderer(videoPreviewRenderer: IVideoPreviewSurfaceRenderer): IVideoPreviewRenderer

    /**
     * VideoSession is served by AlreFenSession, so every class that injects VideoSession depends
     * on that class being constructible by Dagger.
     */
    @Binds
    internal abstract fun bindsVideoComponent(videoComponent: AlreFenSession): VideoSession

    @Binds
    abstract fun bindsAnnotationPresenterProvider(annotationPresenterProvider: AnnotationPresenterProvider): IAnnotationPresenterProvider

    @Binds
    abstract fun bindsAnnotationStreamHandler(annotationStreamHandler: AnnotationStreamHandler): IAnnotationStreamHandler

    /**
     * ICallbackEventsProvider resolves to InteractionCallbackEventsProvider. That is a different
     * class from InteractionCallbackEventsFakeEmitter, which serves
     * IInteractionCallbackEventsFakeEmitter near the end.
     */
    @Binds
    internal abstract fun bindsCallbackEventsProvider(interactionCallbackEventProvider: InteractionCallbackEventsProvider): ICallbackEventsProvider

    /**
     * InteractionCalls and InteractionNetworking, bound further down to InteractionServiceImpl,
     * are separate keys with separate implementations.
     */
    @Binds
    internal abstract fun bindsInteractionCallsProvider(interactionCallsProvider: PelvitorInteractionCallsProvider): InteractionCalls

    @Binds
    internal abstract fun bindsWebRtcTurnUrlManager(webRtcTurnUrlManager: PelvitorWebRtcTurnUrlManager): WebRtcTurnUrlManager

    @Binds
    internal abstract fun bindsWebRtcCompatibilityTest(webRtcCompatibilityTest: PelvitorWebRtcCompatibilityTest): WebRtcCompatibilityTest

    /**
     * InteractionStarter is served by PelvitorInteractionInitializer, and only the return type
     * decides which requests it satisfies.
     */
    @Binds
    internal abstract fun bindsInteractionInitializer(interactionInitializer: PelvitorInteractionInitializer): InteractionStarter

    @Binds
    internal abstract fun bindsLifecycleAppStateComponent(lifecycleAppStateComponent: AppLifecycleMonitorImpl): AppLifecycleMonitor

    @Binds
    internal abstract fun bindsClientSystemInfoProvider(clientSystemInfoProvider: ClientSystemInfoProvider): IClientSystemInfoProvider

    /**
     * InitializationUserInteractorHolder resolves to InitializationUserInteractorHolderImpl.
     * Whatever that holder stores is shared between injectors only if the class is scoped.
     */
    @Binds
    internal abstract fun bindsMainViewProvider(mainViewProvider: InitializationUserInteractorHolderImpl): InitializationUserInteractorHolder

    @Binds
    internal abstract fun bindsChannelsReconnectEventsProvider(interactionEventAggregator: InteractionEventAggregator): ChannelsReconnectEventsProvider

    /**
     * PlaybackRateEventsProvider is another view of the same InteractionEventAggregator binding.
     * The class must implement this interface for the binding to compile.
     */
    @Binds
    internal abstract fun bindsPlaybackRateEventsProvider(interactionEventAggregator: InteractionEventAggregator): PlaybackRateEventsProvider

    @Binds
    internal abstract fun bindsInteractionHoldEventsProvider(interactionEventAggregator: InteractionEventAggregator): InteractionHoldEventsProvider

    /**
     * CustomerBanEventProvider comes from the aggregator, while CustomerBanChecker near the end is
     * served by PelvitorCustomerBan, so ban events and ban checks use different classes.
     */
    @Binds
    internal abstract fun bindsCustomerBanEventsProvider(interactionEventAggregator: InteractionEventAggregator): CustomerBanEventProvider

    @Binds
    internal abstract fun bindsAuthenticationEventsProvider(interactionEventAggregator: InteractionEventAggregator): AuthenticationEventsProvider

    @Binds
    internal abstract fun bindsAuthorizationEventsProvider(interactionEventAggregator: InteractionEventAggregator): AuthorizationEventsProvider

    @Binds
    internal abstract fun bindsInteractionUIEventsProvider(interactionEventAggregator: InteractionEventAggregator): InteractionUIEventsProvider

    @Binds
    internal abstract fun bindsChatMessagesEventProvider(interactionEventAggregator: InteractionEventAggregator): ChatMessagesEventProvider

    /**
     * IStaticAdProvider is a third ad key, alongside the banner and video ad bindings above, each
     * with its own implementation.
     */
    @Binds
    abstract fun bindsStaticAdProvider(staticAdProvider: StaticAdProvider): IStaticAdProvider

    /**
     * InitializingFlowController maps to PelvitorInitializingFlowController. It is a separate key
     * from InitializingComponent and AppLaunchFlow near the end.
     */
    @Binds
    internal abstract fun bindsInitializingFlowController(initializingFlowController: PelvitorInitializingFlowController): InitializingFlowController

    @Binds
    internal abstract fun bindsChatMessagesList(chatMessagesList: PelvitorChatMessagesList): ChatMessageList

    /**
     * FileDownloadManager is served by VccFileDownloadManager, while FileDownloadEventsProvider a
     * few lines below goes to InteractionEventAggregator.
     */
    @Binds
    internal abstract fun bindsFileDownloadManager(fileDownloadManager: VccFileDownloadManager): FileDownloadManager

    @Binds
    internal abstract fun bindsChatSurveyComponent(chatSurveyComponent: PelviTorChatSurveyComponent): ChatSurveyComponent

    /**
     * The file transmission, upload and download event providers bound here complete the twelve
     * aggregator keys counted at the IInteractionEventAggregator binding.
     */
    @Binds
    internal abstract fun bindsFileTransmissionEventsProvider(interactionEventAggregator: InteractionEventAggregator): FileTransmissionEventsProvider

    @Binds
    internal abstract fun bindsFileUploadEventsProvider(interactionEventAggregator: InteractionEventAggregator): FileUploadEventsProvider

    @Binds
    internal abstract fun bindsFileDownloadEventsProvider(interactionEventAggregator: InteractionEventAggregator): FileDownloadEventsProvider

    /**
     * ChatFilesReceivingComponent is served by PelvitorChatReceivingComponent, and
     * ChatReceivingListeners, two bindings below, by PelviTorFilesReceivingComponent. Only the
     * return types decide which class a caller gets.
     */
    @Binds
    internal abstract fun bindsChatReceivingComponent(chatReceivingComponent: PelvitorChatReceivingComponent): ChatFilesReceivingComponent

    @Binds
    internal abstract fun bindsChatComponent(lcc: PelvitorChatComponent): ChatComponent

    @Binds
    internal abstract fun bindsFilesReceivingComponent(filesReceivingComponent: PelviTorFilesReceivingComponent): ChatReceivingListeners

    /**
     * FilesSendingComponent maps to PelviTorFilesSendingComponent. It is separate from
     * FileUploader and FilesManager further down, each served by its own class.
     */
    @Binds
    internal abstract fun bindsFilesSendingComponent(filesSendingComponent: PelviTorFilesSendingComponent): FilesSendingComponent

    /**
     * SessionCallbackComponent resolves to PelvitorSessionCallbackComponent, one of the session
     * classes from the flowcontrol.session package bound in this module.
     */
    @Binds
    internal abstract fun bindsSessionCallbackComponent(pelvitorSessionCallbackComponent: PelvitorSessionCallbackComponent): SessionCallbackComponent

    @Binds
    internal abstract fun bindsInteractionNetworking(interactionNetworking: InteractionServiceImpl): InteractionNetworking

    @Binds
    internal abstract fun bindsWebRtcStreamReadinessHandler(webRtcStreamReadinessHandler: PelvitorWebRtcStreamReadinessHandler): WebRtcStreamReadinessHandler

    @Binds
    internal abstract fun bindsWebRtcSignalling(webRtcSignalling: PelvitorWebRtcSignalling): WebRtcSignalling

    /**
     * SessionInitializer and SessionTerminator are separate keys with separate classes. The next
     * method lacks the binds prefix in its name and still works the same way, because Dagger reads
     * only the annotation and the signature.
     */
    @Binds
    internal abstract fun bindsSessionInitializer(sessionInitializer: PelvitorSessionInitializer): SessionInitializer

    @Binds
    internal abstract fun sessionTerminator(sessionTerminator: PelvitorSessionTerminator): SessionTerminator

    /**
     * ClosingCallback is served by PelvitorInteractionTerminator, so any class that requests
     * ClosingCallback receives that terminator.
     */
    @Binds
    internal abstract fun bindsInteractionTerminator(interactionTerminator: PelvitorInteractionTerminator): ClosingCallback

    /**
     * Every class that injects EventBus gets EventBusImpl, whatever the method or parameter names
     * suggest. Publishers and listeners share one bus only if EventBusImpl is scoped.
     */
    @Binds
    abstract fun bindsKycListenerHandler(pelvitorKycListenerHandler: EventBusImpl): EventBus

    @Binds
    internal abstract fun bindsTechnicalVerificationComponent(technicalVerificationComponent: PelvitorTechnicalVerificationComponent): TechnicalVerificationComponent

    /**
     * TakePhotoInteractor resolves to PelvitorOLPInteractor, and MivoZaComponent, in the next
     * binding, to PelvitorOLPComponent.
     */
    @Binds
    abstract fun bindsOLPInteractor(olpInteractor: PelvitorOLPInteractor): TakePhotoInteractor

    @Binds
    internal abstract fun bindsOLPComponent(olpComponent: PelvitorOLPComponent): MivoZaComponent

    /**
     * ImageCompressor is served by AndroidImageCompressor. The parameter named olpInteractor, here
     * and in the FileUploader binding, does not tie these keys to TakePhotoInteractor.
     */
    @Binds
    internal abstract fun bindsBitmapCompressor(olpInteractor: AndroidImageCompressor): ImageCompressor

    @Binds
    abstract fun bindsFileUploader(olpInteractor: PelvitorFileUploader): FileUploader

    @Binds
    abstract fun bindsFileManager(pelvitorFilesManager: PelviTorFilesManager): FilesManager

    /**
     * ScreenSharingComponent maps to PelvitorScreenSharingComponent, a separate key from the
     * ScreenSharingCapturer and IScreenSharingPlayer bindings above.
     */
    @Binds
    internal abstract fun bindsScreenSharingComponent(screenSharingComponent: PelvitorScreenSharingComponent): ScreenSharingComponent

    /**
     * SurveyViewPresenter resolves to SurveyViewPresenterImpl. EndingSurveyPresenter, bound
     * further down, is a different key served by PelvitorAllQuestionsEndingSurveyPresenter.
     */
    @Binds
    internal abstract fun bindsSingleQuestionEndingSurveyPresenter(endingSurveyPresenter: SurveyViewPresenterImpl): SurveyViewPresenter

    @Binds
    abstract fun bindsAudioStreamControlFactory(audioStreamControlFactory: AudioStreamControlFactory): IAudioStreamControlFactory

    @Binds
    internal abstract fun bindsAvatarServiceProxy(pelvitorAvatarServiceProxy: PelvitorAvatarServiceProxy): AvatarServiceProxy

    /**
     * BraviNoManager is public, so it and PelvitorBraviNoComponent must both be public types.
     */
    @Binds
    abstract fun bindsBraviNoComponent(pelvitorBraviNoComponent: PelvitorBraviNoComponent): BraviNoManager

    @Binds
    abstract fun bindsInteractionChannelsMonitoring(interactionChannelsMonitoring: InteractionChannelsMonitoring): IInteractionChannelsMonitoring

    @Binds
    internal abstract fun bindsOnScreenDebugManager(pelvitorOnScreenDebugManager: PelvitorScreenDebugManager): ScreenDebugManager

    /**
     * ChatSummaryDownloader resolves to PelvitorChatSummaryDownloader, whatever the method name
     * says.
     */
    @Binds
    abstract fun bindsSummaryChatExecutor(summaryDownloader: PelvitorChatSummaryDownloader): ChatSummaryDownloader

    @Binds
    abstract fun bindKycInteractor(pelvitorKycInteractor: PelvitorKycInteractor): KycInteractor

    /**
     * InteractionFilesPresenter maps to DefaultInteractionFilesPresenter from the files.factory
     * package.
     */
    @Binds
    internal abstract fun bindsFilesPresenter(filesPresenter: DefaultInteractionFilesPresenter): InteractionFilesPresenter

    /**
     * ChatFilePreviewLoader is served by HistoryFilePreviewLoader, so every chat preview request
     * goes through that loader.
     */
    @Binds
    abstract fun bindsChatPreviewFileRepository(chatPreviewFileRepository: HistoryFilePreviewLoader): ChatFilePreviewLoader

    @Binds
    internal abstract fun bindKycComponent(pelvitorKycComponent: PelvitorKycComponent): KycComponent

    /**
     * SurveyEnding resolves to PelviTorSurveyManagementComponent, while the presenter shown at the
     * end of a survey is chosen by the EndingSurveyPresenter binding that follows.
     */
    @Binds
    abstract fun bindSurveyManagementComponent(pelviTorSurveyManagementComponent: PelviTorSurveyManagementComponent): SurveyEnding

    @Binds
    internal abstract fun bindsAllQuestionsEndingSurveyPresenter(endingSurveyPresenter: PelvitorAllQuestionsEndingSurveyPresenter): EndingSurveyPresenter

    @Binds
    internal abstract fun bindsAndroidBroadcastManager(androidBroadcastManager: AndroidBroadcastManager): BroadcastManager

    /**
     * InteractionController maps to InteractionControllerImpl. That class must implement
     * InteractionController, and Dagger must be able to construct it.
     */
    @Binds
    internal abstract fun bindsInteractionComponent(interactionComponent: InteractionControllerImpl): InteractionController

    /**
     * UserActivityReporter is served by UserGlobalInactivityBroadcaster, so reporters and any
     * listeners on that broadcaster share state only if the class is scoped.
     */
    @Binds
    internal abstract fun bindsUserGlobalInactivityBroadcaster(globalInactivityBroadcaster: UserGlobalInactivityBroadcaster): UserActivityReporter

    @Binds
    internal abstract fun bindsChatMessageMapper(chatMessageMapper: ChatMessageMapperImpl): ChatMessageMapper

    @Binds
    internal abstract fun bindsConferenceComponent(pelvitorConferenceComponent: PelvitorConferenceComponent): ConferenceComponent

    /**
     * NavigatorHolder is a different key from MutableNavigatorHolder and
     * ApplicationNavigatorProvider at the end. It is served by NavigatorHolderImpl, not by
     * ApplicationNavigatorHolder.
     */
    @Binds
    internal abstract fun bindInteractionNavigatorProvider(interactionNavigatorProvider: NavigatorHolderImpl): NavigatorHolder

    /**
     * An injection of IMediaConfiguration resolves first to
     * IClientApplicationConfigurationProvider and then to ClientApplicationConfigurationProvider.
     * IClientApplicationConfigurationProvider must extend IMediaConfiguration.
     */
    @Binds
    abstract fun bindsMediaConfiguration(configurationProvider: IClientApplicationConfigurationProvider): IMediaConfiguration

    /**
     * This follows the same chain, so IAdaptationConfiguration and IMediaConfiguration resolve to
     * the same class. They share one instance only if that class is scoped.
     */
    @Binds
    abstract fun bindsAdaptationConfiguration(configurationProvider: IClientApplicationConfigurationProvider): IAdaptationConfiguration

    /**
     * This is the third key aliased to IClientApplicationConfigurationProvider. Removing the
     * binding of that interface to ClientApplicationConfigurationProvider breaks all three.
     */
    @Binds
    abstract fun bindsMediaBufferingConfiguration(clientApplicationConfigurationProvider: IClientApplicationConfigurationProvider): IMediaBufferingConfiguration

    /**
     * IRapidAdaptationStatistics resolves to RapidAdaptationStatisticsProvider. The WebRtc
     * receiver and sender metrics that follow are separate keys with their own classes.
     */
    @Binds
    internal abstract fun bindsRapidAdaptationStatistics(rapidAdaptationStatistics: RapidAdaptationStatisticsProvider): IRapidAdaptationStatistics

    /**
     * IAdaptationStatisticsMonitor is served by FileAdaptationStatisticsMonitor from the
     * video.incoming package.
     */
    @Binds
    abstract fun bindsAdaptationStatisticsMonitor(fileAdaptionMonitor: FileAdaptationStatisticsMonitor): IAdaptationStatisticsMonitor

    @Binds
    internal abstract fun bindsWebRtcReceiverMetrics(webRtcReceiverMetrics: PelvitorWebRtcReceiverMetrics): WebRtcReceiverMetrics

    @Binds
    internal abstract fun bindsWebRtcSenderMetrics(webRtcSenderMetrics: PelvitorWebRtcSenderMetrics): WebRtcSenderMetrics

    /**
     * IVccStatisticsAggregator maps to VccStatisticsAggregator, separate from the adaptation and
     * WebRtc metrics keys above.
     */
    @Binds
    abstract fun bindsVccStatisticsAggregator(vccStatisticsAggregator: VccStatisticsAggregator): IVccStatisticsAggregator

    /**
     * ExternalAppCommunicationApi resolves to PelvitorDefaultExternalAppCommunicationApi, and
     * BroadcastManager, bound above, to AndroidBroadcastManager.
     */
    @Binds
    internal abstract fun bindsExternalAppCommunicationApi(externalAppCommunicationApi: PelvitorDefaultExternalAppCommunicationApi): ExternalAppCommunicationApi

    @Binds
    abstract fun bindCustomerBan(customerBan: PelvitorCustomerBan) : CustomerBanChecker

    @Binds
    internal abstract fun bindsFilesInteractor(pelvitorFilesInteractor: PelvitorFilesInteractor): FilesInteractor

    /**
     * UploadFileListenerHolder is served by UploadFileHolder. Listeners registered through it are
     * visible to other injectors only if UploadFileHolder is scoped.
     */
    @Binds
    abstract fun bindUploadListenerProvider(uploadListenerProvider: UploadFileHolder): UploadFileListenerHolder

    @Binds
    abstract fun bindDisclaimerManager(pelvitorDisclaimerManager: PelvitorDisclaimerManager): DisclaimerManager

    @Binds
    internal abstract fun bindsPermissionsComponent(permissionsComponent: PermissionsComponentImpl): PermissionsComponent

    /**
     * InitializingErrorNotifier maps to InitializingErrorPublisher, so any class that requests the
     * notifier receives that publisher.
     */
    @Binds
    internal abstract fun bindsInitializingErrorComponent(initializingErrorComponent: InitializingErrorPublisher): InitializingErrorNotifier

    /**
     * InteractionStateHolder and InteractionState, bound near the top, are different keys.
     * InteractionObjectStateManager and InteractionStateStore back them respectively.
     */
    @Binds
    internal abstract fun bindsInteractionStateProvider(interactionStateProvider: InteractionObjectStateManager): InteractionStateHolder

    @Binds
    abstract fun bindNotificationSound(pelvitorNotificationSound: PelvitorNotificationSound): NotificationSound

    /**
     * IInteractionCallbackEventsFakeEmitter resolves to InteractionCallbackEventsFakeEmitter. It
     * is not an alias of the ICallbackEventsProvider binding.
     */
    @Binds
    abstract fun bindInteractionCallbacksEventsFakeEmitter(interactionCallbackEventsFakeEmitter: InteractionCallbackEventsFakeEmitter): IInteractionCallbackEventsFakeEmitter

    /**
     * Any class that requests SessionFlowResolver receives SessionFlowRegistry, whatever the
     * parameter name suggests.
     */
    @Binds
    internal abstract fun bindsSessionFlowProvider(pelvitorSession: SessionFlowRegistry): SessionFlowResolver

    /**
     * InitializingComponent maps to PelvitorInitializingComponent, and AppLaunchFlow, next, to
     * DefaultAppLaunchFlow.
     */
    @Binds
    internal abstract fun bindsInitializingComponent(initializingComponent: PelvitorInitializingComponent): InitializingComponent

    @Binds
    abstract fun bindsAppLaunchFlow(pelvitorAppLaunchFlow: DefaultAppLaunchFlow): AppLaunchFlow

    @Binds
    internal abstract fun bindRichContentParser(richContentParser: RichContentParserImpl): RichContentParser

    /**
     * SharedPrefsProvider is public, so both it and PelvitorSharedPrefsProvider must be public
     * types.
     */
    @Binds
    abstract fun bindSharedPrefsProvider(provider: PelvitorSharedPrefsProvider): SharedPrefsProvider

    /**
     * ApplicationNavigatorHolder serves both this setter key and the getter key that follows. A
     * navigator set through MutableNavigatorHolder is visible through ApplicationNavigatorProvider
     * only if both requests resolve to the same instance, which depends on
     * ApplicationNavigatorHolder's scope.
     */
    @Binds
    internal abstract fun applicationNavigatorSetter(navigatorSetter: ApplicationNavigatorHolder): MutableNavigatorHolder

    /**
     * The getter side of ApplicationNavigatorHolder. ApplicationNavigatorHolder must implement
     * both MutableNavigatorHolder and ApplicationNavigatorProvider for these two bindings to
     * compile.
     */
    @Binds
    internal abstract fun applicationNavigatorGetter(navigatorGetter: ApplicationNavigatorHolder): ApplicationNavigatorProvider
}
