/*
 * Builds the dependencies for an interaction session: Android system services, handlers and thread
 * factories, two Gson configurations, media players and streamers, and the exit-flow presenter.
 * The constructor stores the Context, InteractionConfig, ChatConfig and thread factory, and
 * creates one CoreFactory. The provider methods then reuse these fields, and they hand most media
 * objects to that BaseCoreFactory instead of building them here. Each method takes its other
 * collaborators as parameters, so whatever resolves the graph decides the order of calls, not this
 * class. Both constructors push the TLS-related flags from InteractionConfig into SecurityHelper
 * before any provider method can run.
 */
package com.zennotor.util.di.module

import injection.config.AppScope
import app.config4.InteractionConfig
import app.connectivity.ConnectivityMonitor
import app.connectivity.ConnectivityMonitorImpl
import app.camera.event.CameraChangedEvent
import app.device.version.VersionChecks
import app.events3.MediaAvailabilityEvent
import app.events3.ScreenOrientationChangedEvent
import app.memory.MemoryInfoProvider
import app.memory.MemoryInfoSource
import app.provider.impl.NavigatorHolder
import app.survey.QuestionMarker
import app.sync.SafeThreadFactory2
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.koushikdutta.ion.Ion
import com.neovisionaries.ws.client.WebSocketFactory
import com.zennotor.util.di.AndroidMainHandler
import com.zennotor.util.di.AndroidWorkerHandler
import com.zennotor.util.di.factory.BaseCoreFactory
import com.zennotor.util.di.factory.CoreFactory
import com.zennotor.util.gsonadapters.registerOutOfWorkingHoursStateResponseAdapter
import com.zennotor.util.gsonadapters.registerRichContentAdapters
import com.zennotor.util.gsonadapters.registerTurnUrlAdapter
import com.zennotor.util.threading.SafeThreadFactory
import com.zennotor.vcc.android.activities.fragments.chat.ChatConfig
import com.zennotor.vcc.android.business.MediaComponents
import com.zennotor.vcc.android.business.MediaProvider
import com.zennotor.vcc.android.business.VccMediaServicesController
import com.zennotor.vcc.android.communication.ExternalAppCommunicationApi
import com.zennotor.vcc.android.components.chat.PelvitorChatLinkPreview
import com.zennotor.vcc.android.components.chat.MessageInterceptor
import com.zennotor.vcc.android.components.chat.files.preview.PreviewCacheManager
import com.zennotor.vcc.android.components.initializing.flowcontrol.session.SessionTerminator
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController
import com.zennotor.vcc.android.components.initializing.state.DefaultInitializationStateProvider
import com.zennotor.vcc.android.components.initializing.state.InitializationStateProvider
import com.zennotor.vcc.android.components.interaction.closing.ClosingCallback
import com.zennotor.vcc.android.components.permissions.PermissionsComponent
import com.zennotor.vcc.android.encoding.video.encoder.EncoderConfigProvider
import com.zennotor.vcc.android.helpers.PresentationArrowTranslator
import com.zennotor.vcc.android.helpers.SecurityHelper
import com.zennotor.vcc.android.interaction.mediacontrol.InteractionMediaTerminator
import com.zennotor.vcc.android.interaction.model.FastCustomizationConfig
import com.zennotor.vcc.android.webrtc.IWebRtcProvider
import com.zennotor.vcc.android.webrtc.PelvitorWebRtcProvider
import com.zennotor.vcc.android.webrtc.WebRtcController
import com.zennotor.vcc.android.webrtc.WebRtcObject
import com.zennotor.vcc.android.webrtc.WebRtcVideoStateHelper
import com.zennotor.vcc.android.webrtc.connection.PelvitorPeerConnectionFactory
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.shared.business.file.IFileTransmissionConfiguration
import com.zennotor.vcc.shared.communication.mediaChannels.MediaChannelsAggregator
import com.zennotor.vcc.shared.communication.proxies.IonHelper
import com.zennotor.vcc.shared.communication.service.IHyperLinkWithImageOperationService
import com.zennotor.vcc.shared.communication.service.IMediaService
import com.zennotor.vcc.shared.configuration.IMediaBufferingConfiguration
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider
import com.zennotor.vcc.shared.helpers.DataContractSerializer
import com.zennotor.vcc.shared.interaction.IInteractionObject
import com.zennotor.vcc.shared.interaction.InteractionObject
import com.zennotor.vcc.shared.interaction.InteractionObjectState
import com.zennotor.vcc.shared.media.audio.IAudioDecoderFactory
import com.zennotor.vcc.shared.media.audio.IAudioEncodingSettingsFactory
import com.zennotor.vcc.shared.media.audio.IAudioPlayer
import com.zennotor.vcc.shared.media.audio.IAudioStreamControlFactory
import com.zennotor.vcc.shared.media.audio.IAudioStreamer
import com.zennotor.vcc.shared.media.video.ICameraProvider
import com.zennotor.vcc.shared.media.video.IVideoPlayer
import com.zennotor.vcc.shared.media.video.IVideoPreviewRenderer
import com.zennotor.vcc.shared.media.video.IVideoStreamer
import com.zennotor.vcc.shared.media.video.IVideoStreamingConfig
import com.zennotor.vcc.shared.media.video.IVideoSynchronizationLogic
import com.zennotor.vcc.shared.statistics.IVccStatisticsAggregator
import interaction.pelvitor.exit.ExitActionsNavigator
import interaction.pelvitor.exit.PelvitorExitPresenter
import interaction.state.InteractionStateHolder
import factory.ApplicationNavigatorProvider
import dagger.Lazy as Supplier
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Vibrator
import android.os.VibratorManager
import android.util.Base64
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import java.io.File
import java.lang.reflect.Type
import java.util.concurrent.ThreadFactory
import org.webrtc.PeerConnectionFactory

/**
 * The class is open, but its provider methods are not marked open. A subclass can add providers
 * and inherits these ones, but cannot override them.
 */
open class BaseCoreModule : BaseServicesCoreModule {
    /**
     * This is the Context given at construction. Several providers use it directly, while others
     * take a Context parameter instead, so the two need not be the same object.
     */
    private val context: Context
    /**
     * Every method that builds a player, streamer or config object through coreFactory uses this
     * one CoreFactory instance. provideCoreFactory also returns it.
     */
    private val coreFactory: BaseCoreFactory
    private val config: InteractionConfig
    /**
     * This field is either built with fixed defaults by the first constructor or supplied by the
     * caller through the second one. provideChatConfig returns it as is.
     */
    private val chatConfig: ChatConfig
    /**
     * This single object is exposed under two types, SafeThreadFactory2 by
     * provideSafeThreadFactory and ThreadFactory by provideThreadFactory. Both types therefore
     * resolve to the same instance.
     */
    private val threadFactory: SafeThreadFactory

    constructor(context: Context, config: InteractionConfig, threadFactory: SafeThreadFactory) : super() {
        this.context = context
        // These are the chat defaults used when the caller supplies no ChatConfig. The
        // introduction message and the inactivity warning are on, and the typing notification is
        // not shown as loading.
        this.chatConfig = ChatConfig.Builder()
                .introductionMessage(true)
                .inactivityWarning(true)
                .typingNotificationAsLoading(false)
                .build()
        this.config = config
        this.threadFactory = threadFactory

        // SecurityHelper is called statically, so these flags are process-wide. Each new module
        // instance overwrites whatever an earlier instance set, using its own config.
        SecurityHelper.setAllowTrustAllCerts(config.allowTrustAllCerts)
        SecurityHelper.setForceTls12(config.forceTls12)
        SecurityHelper.setSslPinning(config.sslPinningEnabled)

        // CoreFactory is created last, after the SecurityHelper flags are set. It is always a
        // CoreFactory here, whichever constructor runs.
        coreFactory = CoreFactory()
    }

    /**
     * This constructor does the same as the first one, except that the caller's ChatConfig
     * replaces the built-in defaults.
     */
    constructor(
            context: Context,
            config: InteractionConfig,
            chatConfig: ChatConfig,
            threadFactory: SafeThreadFactory
    ) : super() {
        this.context = context
        this.chatConfig = chatConfig
        this.config = config
        this.threadFactory = threadFactory

        // The same three SecurityHelper calls appear in the first constructor. A change to the
        // security setup has to be made in both constructors.
        SecurityHelper.setAllowTrustAllCerts(config.allowTrustAllCerts)
        SecurityHelper.setForceTls12(config.forceTls12)
        SecurityHelper.setSslPinning(config.sslPinningEnabled)

        coreFactory = CoreFactory()
    }

    @AppScope
    @AndroidMainHandler
    fun androidMainHandler(): Handler {
        // The Handler is bound to the main looper, so every Runnable posted to it runs on the UI
        // thread.
        return Handler(Looper.getMainLooper())
    }

    @AppScope
    @AndroidWorkerHandler
    fun androidWorkerHandler(): Handler {
        // The variable is named mainThread, but it holds a new background HandlerThread, not the
        // UI thread.
        val mainThread = HandlerThread("PelviTorAndroidHandler")
        // start() must come before looper is read. HandlerThread only creates its Looper once the
        // thread is running, and reading it earlier gives no usable looper. Nothing here ever
        // quits this thread.
        mainThread.start()
        return Handler(mainThread.looper)
    }

    @AppScope
    @JvmName("provideAudioAgentGuestPlayer\$libcore_demoProdRelease")
    internal fun provideAudioAgentGuestPlayer(
            audioManager: AudioManager,
            audioDecoderFactory: IAudioDecoderFactory,
            mediaBufferingConfiguration: IMediaBufferingConfiguration,
            interactionObject: IInteractionObject,
            videoSynchronizationLogic: IVideoSynchronizationLogic,
            webRtcController: WebRtcController
    ): IAudioPlayer {
        // The guest and host audio players share every input and differ only in the final string
        // argument: "aII" here and "a" for the host. The timeProvider is taken from
        // interactionObject, not passed in separately.
        return coreFactory.provideAudioPlayer(audioManager, audioDecoderFactory, mediaBufferingConfiguration,
                interactionObject.timeProvider, videoSynchronizationLogic, webRtcController, "aII")
    }

    @AppScope
    @JvmName("provideAudioAgentHostPlayer\$libcore_demoProdRelease")
    internal fun provideAudioAgentHostPlayer(
            audioManager: AudioManager,
            audioDecoderFactory: IAudioDecoderFactory,
            mediaBufferingConfiguration: IMediaBufferingConfiguration,
            interactionObject: IInteractionObject,
            videoSynchronizationLogic: IVideoSynchronizationLogic,
            webRtcController: WebRtcController
    ): IAudioPlayer {
        // This is the host counterpart of provideAudioAgentGuestPlayer, with "a" as the last
        // argument.
        return coreFactory.provideAudioPlayer(audioManager, audioDecoderFactory, mediaBufferingConfiguration,
                interactionObject.timeProvider, videoSynchronizationLogic, webRtcController, "a")
    }

    @AppScope
    @JvmName("provideAudioManager\$libcore_demoProdRelease")
    internal fun provideAudioManager(): AudioManager {
        // The cast assumes AUDIO_SERVICE returns an AudioManager. If the system service were
        // absent, the cast would throw.
        val result = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Setting MODE_IN_COMMUNICATION is a side effect of providing the AudioManager. It changes
        // the device-wide audio mode when this method runs, not when a call starts.
        result.mode = AudioManager.MODE_IN_COMMUNICATION

        return result
    }

    @AppScope
    @JvmName("provideAudioStreamer\$libcore_demoProdRelease")
    internal fun provideAudioStreamer(
            context: Context,
            mediaChannelsAggregator: MediaChannelsAggregator,
            threadFactory: ThreadFactory,
            audioEncodingSettingsFactory: IAudioEncodingSettingsFactory,
            audioStreamControlFactory: IAudioStreamControlFactory,
            dataContractSerializer: DataContractSerializer,
            interactionObject: IInteractionObject,
            webRtcController: WebRtcController,
            permissionsComponent: PermissionsComponent
    ): IAudioStreamer {
        // This only forwards to coreFactory. The Context and ThreadFactory used are the
        // parameters, not the fields with the same names.
        return coreFactory.provideAudioStreamer(context, mediaChannelsAggregator, threadFactory,
                audioEncodingSettingsFactory, audioStreamControlFactory, dataContractSerializer, interactionObject, webRtcController, permissionsComponent)
    }

    @JvmName("provideChatConfig\$libcore_demoProdRelease")
    internal fun provideChatConfig(): ChatConfig {
        // This method has no @AppScope, but it always returns the same stored instance, so every
        // caller sees one ChatConfig.
        return chatConfig
    }

    @AppScope
    fun provideChatLinkPreviewRepository(
            linkService: IHyperLinkWithImageOperationService,
            previewCacheManager: PreviewCacheManager
    ): MessageInterceptor {
        // The link-preview interceptor uses the module's own context field together with the
        // injected link service and preview cache.
        return PelvitorChatLinkPreview(context, linkService, previewCacheManager)
    }

    @AppScope
    @JvmName("provideConnectivityProvider\$libcore_demoProdRelease")
    internal fun provideConnectivityProvider(): ConnectivityMonitor {
        // This creates a fresh ConnectivityMonitorImpl with no arguments. It takes no Context from
        // this module.
        return ConnectivityMonitorImpl()
    }

    @AppScope
    fun provideContentResolver(context: Context): ContentResolver {
        // The resolver comes from the Context passed in, which may differ from the context field.
        return context.contentResolver
    }

    @JvmName("provideContext\$libcore_demoProdRelease")
    internal fun provideContext(): Context {
        return context
    }

    @JvmName("provideCoreFactory\$libcore_demoProdRelease")
    internal fun provideCoreFactory(): BaseCoreFactory {
        // This returns the field, typed as BaseCoreFactory, so the Boolean flag providers below
        // can receive it as a parameter.
        return coreFactory
    }

    @AppScope
    fun provideDataContractSerializer(gson: Supplier<Gson>): DataContractSerializer {
        // Gson arrives through a dagger Lazy, so no Gson instance is requested until the first
        // serialize or deserialize call. After that, get() keeps returning the same instance.
        return object : DataContractSerializer {
            override fun <T> serialize(obj: T): String {
                // The output uses whichever Gson is bound to this type. With provideGson, null
                // fields are written out and byte arrays become Base64 strings.
                return gson.get().toJson(obj)
            }

            override fun <T> deserialize(json: String, clazz: Class<T>): T {
                // The target is given as a Class, so generic element types inside it cannot be
                // expressed. Malformed JSON makes Gson throw, and this method does not catch it.
                return gson.get().fromJson(json, clazz)
            }
        }
    }

    @AppScope
    fun provideFastCustomizationConfig(): FastCustomizationConfig {
        // This forwards to coreFactory. The customization values are decided there, not here.
        return coreFactory.provideFastCustomizationConfig()
    }

    fun provideFilesDir(context: Context): File {
        // This returns the app's private files directory from the given Context. It is not marked
        // @AppScope and creates nothing.
        return context.filesDir
    }

    @AppScope
    fun provideGson(): Gson {
        val builder = GsonBuilder()
        // With serializeNulls, a null property is written as "field": null rather than left out,
        // so consumers always see the key.
        builder.serializeNulls()
        builder.registerTurnUrlAdapter()
        // Byte arrays are written as Base64 strings instead of Gson's default JSON array of
        // numbers. For example, the bytes 1, 2, 3 become "AQID".
        builder.registerTypeAdapter(ByteArray::class.java, ByteArrayToBase64TypeAdapter())
        builder.registerRichContentAdapters()
        builder.registerOutOfWorkingHoursStateResponseAdapter()
        // The pattern has no fractional seconds and uses the Z offset, which is written without a
        // colon, such as +0200. Strings in another shape fail to parse with this Gson.
        builder.setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
        return builder.create()
    }

    @AppScope
    fun provideGsonPretty(): Gson {
        val builder = GsonBuilder()
        builder.serializeNulls()
        builder.setPrettyPrinting()
        builder.registerTypeAdapter(ByteArray::class.java, ByteArrayToBase64TypeAdapter())
        builder.registerRichContentAdapters()
        builder.setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
        return builder.create()
    }

    @AppScope
    @JvmName("provideIFileTransmissionConfiguration\$libcore_demoProdRelease")
    internal fun provideIFileTransmissionConfiguration(clientApplicationConfigurationProvider: IClientApplicationConfigurationProvider): IFileTransmissionConfiguration {
        // This reads the file-transmission settings from the application configuration provider
        // once. Because the method is scoped, later changes to that property are not seen.
        return clientApplicationConfigurationProvider.fileTransmissionConfiguration
    }

    @AppScope
    @JvmName("provideIncomingMediaAvailabilityAgentGuestStream\$libcore_demoProdRelease")
    internal fun provideIncomingMediaAvailabilityAgentGuestStream(mediaServicesController: VccMediaServicesController): Observable<MediaAvailabilityEvent> {
        // This hands out the controller's guest availability stream as is. Subscribers share
        // whatever hot or cold behaviour that Observable has.
        return mediaServicesController.incomingMediaAvailabilityAgentGuestStream
    }

    @AppScope
    @JvmName("provideIncomingMediaAvailabilityAgentHostStream\$libcore_demoProdRelease")
    internal fun provideIncomingMediaAvailabilityAgentHostStream(mediaServicesController: VccMediaServicesController): Observable<MediaAvailabilityEvent> {
        // This is the host counterpart of the guest availability stream, taken from the same
        // controller.
        return mediaServicesController.incomingMediaAvailabilityAgentHostStream
    }

    @AppScope
    @JvmName("provideInitializationState\$libcore_demoProdRelease")
    internal fun provideInitializationState(): InitializationStateProvider {
        // A new DefaultInitializationStateProvider is created here. Its stateObservable is what
        // provideInitializationStepStream exposes.
        return DefaultInitializationStateProvider()
    }

    @JvmName("provideInitializationStepStream\$libcore_demoProdRelease")
    internal fun provideInitializationStepStream(initializationStateProvider: InitializationStateProvider): Observable<InitializationStateProvider.InitializationStep> {
        // This method is not scoped, but it just reads the property of the provider passed in.
        // With a scoped provider, every caller observes the same step stream.
        return initializationStateProvider.stateObservable
    }

    fun provideInteractionConfig(): InteractionConfig {
        return config
    }

    @JvmName("provideInteractionStateStream\$libcore_demoProdRelease")
    internal fun provideInteractionStateStream(interactionStateProvider: InteractionStateHolder): Observable<InteractionObjectState> {
        // The state stream comes from InteractionStateHolder.observeState(), so it carries
        // InteractionObjectState values from that holder.
        return interactionStateProvider.observeState()
    }

    @AppScope
    fun provideIon(gson: Gson, config: InteractionConfig): Ion {
        // The Ion client uses the module's context field rather than a parameter. The gson and
        // config passed in are whatever the graph binds to Gson and InteractionConfig.
        return IonHelper.getIonTlsOnly(context, gson, config)
    }

    @JvmName("provideIsBriteroFeaturesEnabled\$libcore_demoProdRelease")
    internal fun provideIsBriteroFeaturesEnabled(coreFactory: BaseCoreFactory): Boolean {
        // This flag and the three after it are read from the BaseCoreFactory passed in, not from
        // the field. They are unscoped, so each request calls the factory again.
        return coreFactory.isBriteroFeaturesEnabled()
    }

    @JvmName("provideIsDateSeparatorEnabled\$libcore_demoProdRelease")
    internal fun provideIsDateSeparatorEnabled(coreFactory: BaseCoreFactory): Boolean {
        return coreFactory.isDateSeparatorEnabled()
    }

    @JvmName("provideIsMultisessionCheckedInChat\$libcore_demoProdRelease")
    internal fun provideIsMultisessionCheckedInChat(coreFactory: BaseCoreFactory): Boolean {
        return coreFactory.isMultisessionCheckedInChat()
    }

    @JvmName("provideIsWcagNewMessageReceivedAnnouncementEnabled\$libcore_demoProdRelease")
    internal fun provideIsWcagNewMessageReceivedAnnouncementEnabled(coreFactory: BaseCoreFactory): Boolean {
        return coreFactory.isWcagNewMessageReceivedAnnouncementEnabled()
    }

    @AppScope
    fun provideLocalBroadcastManager(context: Context): LocalBroadcastManager {
        // LocalBroadcastManager.getInstance already returns one shared instance per process, and
        // the scope keeps that same reference.
        return LocalBroadcastManager.getInstance(context)
    }

    @AppScope
    @JvmName("provideMemoryUtils\$libcore_demoProdRelease")
    internal fun provideMemoryUtils(): MemoryInfoSource {
        // The memory info source is built on the module's context field.
        return MemoryInfoProvider(context)
    }

    @JvmName("provideModelId\$libcore_demoProdRelease")
    internal fun provideModelId(): String {
        // Build.MODEL is the device model string reported by the system. It can vary between
        // devices and should not be relied on as an identifier.
        return Build.MODEL
    }

    @JvmName("providePeerConnectionFactory\$libcore_demoProdRelease")
    internal fun providePeerConnectionFactory(clientApplicationConfigurationProvider: IClientApplicationConfigurationProvider, webRtcObject: WebRtcObject): PeerConnectionFactory {
        // This method is unscoped, so each request calls
        // PelvitorPeerConnectionFactory.getInstance. Whether that returns a shared factory is
        // decided there.
        return PelvitorPeerConnectionFactory.getInstance(context, clientApplicationConfigurationProvider, webRtcObject)
    }

    @AppScope
    @JvmName("providePermissionsSharedPreferences\$libcore_demoProdRelease")
    internal fun providePermissionsSharedPreferences(context: Context): SharedPreferences {
        // The mode 0 equals Context.MODE_PRIVATE, so the file "permissions.permanent" is readable
        // only by this app. Values written there last across app restarts.
        return context.getSharedPreferences("permissions.permanent", 0)
    }

    @AppScope
    @JvmName("providePresentationArrowTranslator\$libcore_demoProdRelease")
    internal fun providePresentationArrowTranslator(): PresentationArrowTranslator {
        return coreFactory.providePresentationArrowTranslator()
    }

    @AppScope
    @JvmName("provideResources\$libcore_demoProdRelease")
    internal fun provideResources(context: Context): Resources {
        return context.resources
    }

    @AppScope
    fun provideSafeThreadFactory(): SafeThreadFactory2 {
        // This returns the constructor's SafeThreadFactory. It is usable as SafeThreadFactory2
        // because that is a supertype, and it is the same object as provideThreadFactory returns.
        return threadFactory
    }

    @AppScope
    @JvmName("provideSchedulerIO\$libcore_demoProdRelease")
    internal fun provideSchedulerIO(): Scheduler? {
        // This is RxJava's shared IO scheduler. Schedulers.io() returns the same scheduler on
        // every call, so scoping adds nothing.
        return Schedulers.io()
    }

    @AppScope
    fun provideTextResourcesProvider(context: Context): ITextResourcesProvider {
        // The text resources come from coreFactory, built with the Context passed in.
        return coreFactory.provideTextResourcesProvider(context)
    }

    @AppScope
    @JvmName("provideThematicGroup\$libcore_demoProdRelease")
    internal fun provideThematicGroup(interactionConfig: InteractionConfig): QuestionMarker {
        // The QuestionMarker is built by coreFactory from the InteractionConfig passed in.
        return coreFactory.provideThematicGroup(interactionConfig)
    }

    @AppScope
    fun provideThreadFactory(): ThreadFactory {
        return threadFactory
    }

    @AppScope
    @JvmName("provideUserExitActionsController\$libcore_demoProdRelease")
    internal fun provideUserExitActionsController(
            applicationConfigurationProvider: IClientApplicationConfigurationProvider,
            navigatorProvider: NavigatorHolder,
            applicationNavigatorGetter: ApplicationNavigatorProvider,
            sessionProvider: SessionFlowController,
            interactionTerminator: ClosingCallback,
            interactionStateProvider: InteractionStateHolder,
            interactionObject: InteractionObject,
            sessionTerminator: SessionTerminator,
            mediaTerminator: InteractionMediaTerminator,
            externalAppCommunicationApi: ExternalAppCommunicationApi
    ): ExitActionsNavigator {
        // The inner exit-actions provider takes the terminators, both navigators and the external
        // app API. sessionProvider and interactionStateProvider are not passed to it; they go only
        // to the presenter below.
        val userExitActionsProvider = coreFactory.provideUserExitActionsProvider(
                navigatorProvider,
                applicationNavigatorGetter,
                interactionTerminator,
                interactionObject,
                sessionTerminator,
                mediaTerminator,
                applicationConfigurationProvider,
                externalAppCommunicationApi)

        // The presenter gets the provider built above, plus the session flow and state holder. The
        // presenter alone sees session and state; the provider alone can terminate the
        // interaction, session and media.
        return PelvitorExitPresenter(
                applicationConfigurationProvider,
                navigatorProvider,
                sessionProvider,
                userExitActionsProvider,
                interactionStateProvider,
                interactionObject,
                externalAppCommunicationApi)
    }

    @AppScope
    fun provideVccMediaProvider(): MediaProvider {
        // This creates a new MediaComponents with no dependencies from this module.
        return MediaComponents()
    }

    @AppScope
    @JvmName("provideVibrator\$libcore_demoProdRelease")
    internal fun provideVibrator(context: Context): Vibrator {
        // VibratorManager only exists from Android 12, so older versions must use
        // VIBRATOR_SERVICE. The check decides which cast is reached, and picking the wrong branch
        // would fail at runtime.
        return if (VersionChecks.isAndroid12OrLater()){
            val vibratorManager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            // On Android 12 and later, the device's default vibrator is returned through the
            // manager.
            vibratorManager.defaultVibrator
        } else {
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
    }

    @AppScope
    fun provideVideoAgentGuestPlayer(
            statisticsAggregator: IVccStatisticsAggregator,
            videoSynchronizationLogic: IVideoSynchronizationLogic,
            threadFactory: ThreadFactory,
            screenOrientationChangedEventStream: Observable<ScreenOrientationChangedEvent>,
            mediaServiceProxy: IMediaService,
            interactionObject: IInteractionObject,
            webRtcController: WebRtcController
    ): IVideoPlayer {
        // This builds the guest video player, which, as with the audio players, differs from the
        // host one only in the last string argument, "aII" here.
        return coreFactory.provideVideoPlayer(statisticsAggregator, videoSynchronizationLogic, threadFactory,
                screenOrientationChangedEventStream, mediaServiceProxy, interactionObject, webRtcController, "aII")
    }

    @AppScope
    fun provideVideoAgentHostPlayer(
            statisticsAggregator: IVccStatisticsAggregator,
            videoSynchronizationLogic: IVideoSynchronizationLogic,
            threadFactory: ThreadFactory,
            screenOrientationChangedEventStream: Observable<ScreenOrientationChangedEvent>,
            mediaServiceProxy: IMediaService,
            interactionObject: IInteractionObject,
            webRtcController: WebRtcController
    ): IVideoPlayer {
        // This is the host counterpart of the guest video player, with "a" as the last argument.
        return coreFactory.provideVideoPlayer(statisticsAggregator, videoSynchronizationLogic, threadFactory,
                screenOrientationChangedEventStream, mediaServiceProxy, interactionObject, webRtcController, "a")
    }

    @AppScope
    @JvmName("provideVideoStreamer\$libcore_demoProdRelease")
    internal fun provideVideoStreamer(
            context: Context,
            mediaChannelsAggregator: MediaChannelsAggregator,
            videoStreamingConfig: IVideoStreamingConfig,
            dataContractSerializer: DataContractSerializer,
            statisticsAggregator: IVccStatisticsAggregator,
            cameraProvider: ICameraProvider,
            videoPreviewRenderer: IVideoPreviewRenderer,
            threadFactory: ThreadFactory,
            cameraChangedEventStream: Observable<CameraChangedEvent>,
            screenOrientationChangedEventStream: Observable<ScreenOrientationChangedEvent>,
            vp8ConfigurationProvider: EncoderConfigProvider,
            interactionObject: IInteractionObject,
            webRtcController: WebRtcController,
            clientApplicationConfigurationProvider: IClientApplicationConfigurationProvider,
            permissionsComponent: PermissionsComponent
    ): IVideoStreamer {
        // Every argument is forwarded unchanged. The Context and ThreadFactory are the injected
        // parameters, not the module fields.
        return coreFactory.provideVideoStreamer(context, mediaChannelsAggregator, videoStreamingConfig,
                dataContractSerializer, statisticsAggregator, cameraProvider, videoPreviewRenderer, threadFactory,
                cameraChangedEventStream, screenOrientationChangedEventStream, vp8ConfigurationProvider, interactionObject, webRtcController, clientApplicationConfigurationProvider, permissionsComponent)
    }

    @AppScope
    @JvmName("provideWebRtcProvider\$libcore_demoProdRelease")
    internal fun provideWebRtcProvider(): IWebRtcProvider {
        // The WebRTC provider is created with no arguments and kept for the scope.
        return PelvitorWebRtcProvider()
    }

    @AppScope
    @JvmName("provideWebRtcVideoStateHelper\$libcore_demoProdRelease")
    internal fun provideWebRtcVideoStateHelper(): WebRtcVideoStateHelper {
        // A single video-state helper is shared by all its consumers within the scope.
        return WebRtcVideoStateHelper()
    }

    @JvmName("provideWebSocketFactory\$libcore_demoProdRelease")
    internal fun provideWebSocketFactory(): WebSocketFactory {
        // This method is unscoped, so each request gets a new WebSocketFactory with default
        // settings.
        return WebSocketFactory()
    }

    fun providerSummaryDir(context: Context): File {
        // The summary directory is a child of the app's files directory from the given Context.
        val summaryDir = File(context.filesDir, "summary")
        if (!summaryDir.exists()) {
            // mkdirs also creates any missing parents. If the directory already exists, the same
            // File is returned without change.
            summaryDir.mkdirs()
        }
        return summaryDir
    }

    /**
     * This adapter, registered for ByteArray in both Gson builders, converts byte arrays to and
     * from a single Base64 JSON string.
     */
    class ByteArrayToBase64TypeAdapter : JsonSerializer<ByteArray>, JsonDeserializer<ByteArray> {
        override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): ByteArray {
            // With NO_WRAP, no line breaks are inserted when encoding. Decoding still throws if
            // the element is not a string or not valid Base64.
            return Base64.decode(json.asString, Base64.NO_WRAP)
        }

        override fun serialize(src: ByteArray?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            // Encoding with NO_WRAP gives one unbroken string. For example, bytes 1, 2, 3 give
            // "AQID", which deserialize turns back into the same three bytes.
            return JsonPrimitive(Base64.encodeToString(src, Base64.NO_WRAP))
        }
    }
}
