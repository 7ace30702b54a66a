/*
 * Holds the client's runtime configuration in two parts: a few values read once from
 * InteractionConfig when the object is built, and a large set of server-sent settings copied out
 * of a ClientAppSettingsDTO when setRemoteSettings is subscribed. setRemoteSettings does its work
 * in a fixed order. It stores the DTO, copies its fields into private state with defaults for
 * missing values, picks the WebSocket address, builds the file-transmission view, notifies
 * registered callbacks on IO threads, and then has colorProvider parse the DTO for styling.
 * Getters either return the copied fields or read the stored DTO directly. Those that read the DTO
 * use !!, so they throw NullPointerException until settings have been set. The log-display getters
 * are forced on when either local log flag from InteractionConfig is set.
 */
package com.zennotor.vcc.business.configuration

import app.config4.InteractionConfig
import injection.config.AppScope
import android.content.Context
import com.zennotor.util.Action1
import com.zennotor.util.extensions.RxExtensions
import com.zennotor.vcc.android.VccLibVersion
import com.zennotor.vcc.android.VccSystemException
import com.zennotor.vcc.android.feature.statscollection.InteractionStatsConfiguration
import com.zennotor.vcc.android.interaction.model.FastCustomizationConfig
import com.zennotor.vcc.android.rest.ClientAppSettingsDTO
import com.zennotor.vcc.android.rest.DisableProcessingOption
import com.zennotor.vcc.android.rest.HolidayParameterItem
import com.zennotor.vcc.android.rest.ImageAdType
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.android.rest.LoggerLevel
import com.zennotor.vcc.android.rest.RecordAudioVideoInteraction
import com.zennotor.vcc.android.rest.TurnUrl
import com.zennotor.vcc.business.configuration.color.IColorProvider
import com.zennotor.vcc.shared.business.file.IFileTransmissionConfiguration
import com.zennotor.vcc.shared.configuration.IStyleProvider
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

@AppScope
class ClientApplicationConfigurationProvider(
    private val context: Context,
    private val config: InteractionConfig,
    private val styleProvider: IStyleProvider,
    private val colorProvider: IColorProvider
) : IClientApplicationConfigurationProvider {

    /**
     * Fallback in milliseconds for both the network speed test duration and the TCP connectivity
     * test duration when the DTO leaves them null. For example, a null
     * tcpConnectivityTestMaxDurationMilis yields 5000L.
     */
    private val DEFAULT_TEST_DURATION = 5000
    /**
     * Returned by getCustomerMaxRemoteErrorLogCount whenever isLogsOverridden is true, in place of
     * the server's maxRemoteErrorLogCount.
     */
    private val DEFAULT_MAX_REMOTE_ERROR_LOG_COUNT = 5

    /**
     * The last DTO accepted by setRemoteSettings, null until then. Getters that dereference it
     * with !! throw NullPointerException while it is null. invokeWhenRemoteSettingsAvailable
     * checks whether it is null to decide between running a callback now or queuing it.
     */
    private var clientAppSettingsDTO: ClientAppSettingsDTO? = null

    /**
     * This and the fields that follow keep their declared defaults (false, 0 or null) until
     * setupPelvitorSettings copies DTO values in, so their getters return those defaults before
     * settings arrive.
     */
    private var maxRemoteErrorLogCount: Int = 0
    private var allowDisplayLogs: Boolean = false
    private var allowDisplayDebugOptions: Boolean = false
    private var allowDisplayErrorMessages: Boolean = false
    private var tcpConnectivityTestDurationMillis: Long = 0

    private var disableAvSynchronization: Boolean = false
    private var useSSL: Boolean = false
    /**
     * Filled from the DTO's ssHideChatInputAndDisclaimerDuringInvValid; a null value becomes
     * false.
     */
    private var ssHideChatInputAndDisclaimerDuringInvitationValid: Boolean = false

    private var maxMessageLength: Int = 0

    private var isAudioVideoStreamMonitoringEnabled: Boolean = false
    private var additionalBufferingTimeMilliseconds: Int = 0

    private var showAdCampaign: Boolean = false
    private var showStaticImageAd: Boolean = false
    private var staticImageAdType: ImageAdType? = null
    private var marketingPanelOnChatEnabled: Boolean = false
    private var marketingPanelOnAudioEnabled: Boolean = false
    private var marketingPanelOnVideoEnabled: Boolean = false
    private var timeForSingleImageInSeconds: Int = 0

    private var mobileVideoEncodingConfig: String? = null
    private var isSurveyEnabled: Boolean = false
    private var smoothStreamingAdUri: String? = null

    private var inactivityWarningInSeconds: Int = 0
    private var inactivityDisconnectInSeconds: Int = 0
    private var inactivityDisconnectForNoWaitingInSeconds: Int = 0
    private var inactivityWarningForNoWaitingInSeconds: Int = 0
    private var mouseInactivityDelay: Int = 0

    private var fileTransmissionConfiguration: IFileTransmissionConfiguration? = null

    private var clientVideoStreamDowngradeTimeWindowMs: Int = 0

    private var omitTcpConnectivityTest: Boolean = false
    private var omitTechnicalSetupDiag: Boolean = false
    private var networkSpeedDurationMilis: Long = 0
    private var networkSpeedURLAudioVideo: String? = null
    private var networkSpeedURLAudioOnly: String? = null
    /**
     * Kept nullable so a missing server value stays null instead of becoming 0. The getters pass
     * it through unchanged.
     */
    private var networkSpeedRequiredAudioVideoKbps: Int? = null
    private var networkSpeedRequiredAudioOnlyKbps: Int? = null
    private var forceHttpTunelling: Boolean = false

    private var customerLoggerLevel: LoggerLevel? = null
    private var remoteLoggerLevel: LoggerLevel? = null

    private var tcpAudioPlayerBuffersCount: Int = 0
    private var httpAudioPlayerBuffersCount: Int = 0

    private var mediaBuffersLengthTcpMilliseconds: Int = 0
    private var mediaBuffersLengthHttpMilliseconds: Int = 0

    /**
     * Holds a DisableProcessingOption value, or null, copied as is from the DTO's
     * disableProcessingAV.
     */
    private var isAvProcessingDisabled: DisableProcessingOption? = null

    private var pdfLicenceInfo: String? = null

    private var isContinuousChatBusinessFeatureOnServerEnabled: Boolean = false

    private var surveyIsEnabledForDisconnectedTechnical: Boolean = false

    private var deploymentSpecificSettings: String? = null

    private var clientBackgroundChoose: Boolean = false

    private var displayingHyperlinkDisclaimer: Boolean = false
    private var isMessageBeforeOutOfWorkingHours: Boolean = false
    private var timeToDisplayMessageBeforeOutOfWorkingHours: Int = 0

    private var clientFileTransmissionAllowedExtension: Array<String>? = null

    private var isChatChannelAvailable: Boolean = false
    private var isAudioChannelAvailable: Boolean = false
    private var isVideoChannelAvailable: Boolean = false
    private var isConversationUpgradeBlocked: Boolean = false
    private var isChatMessageReceivedSoundEnabled: Boolean = false


    private var numberOfPhoneSupport: String? = null

    /**
     * Kept nullable and copied as is, so a null from the DTO reaches getTryToUseWebRtc unchanged.
     */
    private var tryToUseWebRtc: Boolean? = null

    private var webRtcTurnUrls: Array<TurnUrl>? = null

    private var mobileAndroidVp8RotationDegreeOffset: Int = 0

    private var isMobileAndroidIsWebrtcBlackListedOpenSLES: Boolean = false

    private var isMobileAndroidIsVp8BatPreviewBlackListed: Boolean = false

    private var isSendingLogsEnabled: Boolean = false

    private var reconnectInitialDelayMs: Int = 0
    private var reconnectMaxTriesCount: Int = 0
    private var reconnectMaxTimeBetwwenReconnectsMs: Int = 0
    private var reconnectTimeoutSec: Int = 0

    private var messageCountDownloadOnStartup: Int = 0

    /**
     * Names of server-enabled features. The screen-sharing, conversation-export and conference
     * checks look for exact entries in it.
     */
    private var businessFeatures: Array<String>? = null

    private var showDisclaimerMessage: Boolean = false
    private var showOptionReturnToBanking: Boolean = false
    private var blockSendingMessagesOWH: Boolean = false
    private var permissionToDownloadFile: Boolean = false

    private var askForPendingCallbacks: Boolean = false
    private var pendingCallbacksIntervalInSeconds: Int = 0
    private var pendingCallbacksStopAfterInteractionCreatedInSeconds: Int = 0

    private var blockVp8Interaction: Boolean = false
    private var mobileEnableHorizontalPresentation: Boolean = false

    private var isClientChatHidden: Boolean = false
    private var isClientFileManagerHidden: Boolean = false

    private var wcagMobileWaitingForConnectionTimeFrameForHint: Int = 0

    private var fbId: Int = 0
    private val webId = "INFO6"

    private var category1Id: Int = 0
    private var category2Id: Int = 0

    private var cvcSessionKey: String? = null
    private var hintDisplayerHintDurationInSeconds: Int = 0

    /**
     * Holds callbacks added through invokeWhenRemoteSettingsAvailable (only while no DTO is
     * stored) and through subscribeToSettingsChanges. Nothing removes entries, so every callback
     * is run again by each later setRemoteSettings.
     */
    private val remoteSettingsSubscribers: ArrayList<Action1<IClientApplicationConfigurationProvider>> =
        ArrayList()

    /**
     * Starts as RecordAll before any settings. Once settings are applied, a null DTO value turns
     * it into Unknown instead.
     */
    private var recordAudioVideoInteractionMode =
        RecordAudioVideoInteraction.RecordAll

    /**
     * Fixed at construction from config. changeInitParamsMediumType rewrites initParams but leaves
     * this value as it was.
     */
    private val mediumType: InteractionType
    private val subjectId: String

    /**
     * Set once in init from config.webRtcEnabled and config.allowRecording. They are returned by
     * isNoWaitingChatEnabled and isContinuousChatEnabled, and server settings do not change them.
     */
    private var isNoWaitingChatEnabledManually: Boolean = false
    private var isContinuousChatEnabledManually: Boolean = false

    private var isStartedFromExternalCommunicator: Boolean = false


    /**
     * The initial value is always overwritten in init by config.entryType.
     */
    private var entryType: String = "DEFAULT"
    /**
     * A var because changeInitParamsMediumType rewrites its mediumType parameter in place.
     */
    private var initParams: String
    /**
     * When false, getBroadcastPermission returns null.
     */
    private val protectedBroadcasts: Boolean
    /**
     * If either of these two flags is true, isLogsOverridden is true for the lifetime of the
     * object.
     */
    private val overrideServerLogFlag: Boolean
    private val logTraceEnabledFlag: Boolean

    /**
     * Exact, case-sensitive names looked up in businessFeatures.
     */
    private val CONFERENCE_FEATURE = "Conference"
    private val SCREEN_SHARING_FEATURE = "ClientScreenSharing"
    private val CONVERSATION_EXPORT_FEATURE = "ConversationExport"

    /**
     * Copies the launch-time values out of config once. Apart from webSocketAddress, which
     * setInteractionSocketAddressFromDTO writes back, config is only read here.
     */
    init {
        mediumType = config.interactionType
        subjectId = config.subjectId
        entryType = config.entryType
        isNoWaitingChatEnabledManually = config.webRtcEnabled
        isContinuousChatEnabledManually = config.allowRecording
        val sessionToken = config.sessionToken
        // True only for a non-null, non-empty session token. For example, null and "" both give
        // false, and "abc" gives true.
        isStartedFromExternalCommunicator = (sessionToken != null
                && sessionToken != ""
                && sessionToken.isNotEmpty())
        initParams = config.initParams

        protectedBroadcasts = config.isProtectedBroadcasts
        overrideServerLogFlag = config.isOverrideServerLogFlag
        logTraceEnabledFlag = config.isLogTraceEnabled
        }

    /**
     * Maps null and 0 to 1 and returns any other value unchanged, so the frequency and time-frame
     * settings built with it are not zero. For example, null→1, 0→1, 7→7, and a negative value
     * passes through as is.
     */
    private fun asNonNullOrZero(value: Int?): Int{
        return if(value==null || value ==0)1 else value
    }

    /**
     * Used for the nullable display flags so that a missing server value reads as the given
     * default.
     */
    private fun getBoolOrDefault(value: Boolean?, default: Boolean) = value ?: default

    /**
     * Wraps each subscriber call in its own Completable on Schedulers.io and merges them. The
     * callbacks therefore run concurrently on background threads in no fixed order, not on the
     * thread that applied the settings. With no subscribers the merge completes at once. The merge
     * is handed to RxExtensions.subscribeCompletableWithDefaults, and this method does not wait
     * for the callbacks to finish.
     */
    private fun notifySubscribers() {
        val completables = remoteSettingsSubscribers.map {
            Completable.fromAction {
                it.call(this)
            }.subscribeOn(Schedulers.io())
        }.toTypedArray()

        RxExtensions.subscribeCompletableWithDefaults(Completable.mergeArray(*completables))
    }

    /**
     * Needs clientAppSettingsDTO to be stored already, so setRemoteSettings chains it after the
     * storing step. colorProvider parses the DTO; on success the fastCustomizationConfig value is
     * handed to styleProvider and logged. ignoreElement turns the result into a Completable, so a
     * parse error fails the Completable returned by setRemoteSettings.
     */
    private fun setFastCustomizationConfigValues() =
        colorProvider.parse(clientAppSettingsDTO!!)
            .doOnSuccess {
                styleProvider.fastCustomizationConfig = fastCustomizationConfig
                Timber.d("Setting remote settings. FastCustomizationConfig:%s",
                    colorProvider.getFastCustomization().toString())
            }.ignoreElement()

    /**
     * The anonymous implementation keeps the DTO passed in and reads its fields on every call, so
     * its values come from that DTO instance. Each setRemoteSettings replaces the object, and
     * getFileTransmissionConfiguration returns null before the first one.
     */
    private fun setupFileTransmitionConfiguration(clientAppSettingsDTO: ClientAppSettingsDTO) {
        fileTransmissionConfiguration = object : IFileTransmissionConfiguration {

            override fun getFileTransmissionMinimumIntervalMs(): Int {
                return clientAppSettingsDTO.fileTransmissionMinimumIntervalMs
            }

            override fun getFileTransmissionErrorThreshold(): Int {
                return clientAppSettingsDTO.fileTransmissionErrorThreshold
            }

            override fun getFileTransmissionChunkSizeReductionThrottleTimeMs(): Int {
                return clientAppSettingsDTO.fileTransmissionChunkSizeReductionThrottleTimeMs
            }

            override fun getFileTransmissionChunkSizes(): IntArray? {
                return clientAppSettingsDTO.fileTransmissionChunkSizes
            }
        }
    }


    /**
     * Copies server values into the private fields and applies defaults where the DTO value may be
     * null. Display and most feature flags default to false, channel availability to true, test
     * durations to DEFAULT_TEST_DURATION, pending-callback timings to 1, and the recording mode to
     * Unknown. It runs before notifySubscribers, so callbacks observe the new values.
     */
    private fun setupPelvitorSettings(clientAppSettingsDTO: ClientAppSettingsDTO) {
        ssHideChatInputAndDisclaimerDuringInvitationValid =
                getBoolOrDefault(clientAppSettingsDTO.ssHideChatInputAndDisclaimerDuringInvValid, false)
        this.useSSL = clientAppSettingsDTO.secureTransmission
        this.customerLoggerLevel = clientAppSettingsDTO.loggerLevel
        this.remoteLoggerLevel = clientAppSettingsDTO.remoteLoggerLevel
        this.maxMessageLength = clientAppSettingsDTO.maxChatMessageLength
        this.isAudioVideoStreamMonitoringEnabled =
                clientAppSettingsDTO.enableAudioVideoStreamMonitoring
        this.mediaBuffersLengthTcpMilliseconds = clientAppSettingsDTO.mediaBuffersLengthTcpMilliseconds
        this.mediaBuffersLengthHttpMilliseconds =
                clientAppSettingsDTO.mediaBuffersLengthHttpMilliseconds
        this.additionalBufferingTimeMilliseconds =
                clientAppSettingsDTO.additionalBufferingTimeMilliseconds
        this.allowDisplayDebugOptions =
                getBoolOrDefault(clientAppSettingsDTO.allowDisplayDebugOptions, false)
        this.allowDisplayErrorMessages =
                getBoolOrDefault(clientAppSettingsDTO.allowDisplayErrorMessages, false)
        this.allowDisplayLogs =
                getBoolOrDefault(clientAppSettingsDTO.allowDisplayLogs, false)
        this.maxRemoteErrorLogCount = clientAppSettingsDTO.maxRemoteErrorLogCount
        this.disableAvSynchronization = clientAppSettingsDTO.disableAVSynchronization
        this.tcpAudioPlayerBuffersCount = clientAppSettingsDTO.tcpAudioPlayerBuffersCount
        this.httpAudioPlayerBuffersCount = clientAppSettingsDTO.httpAudioPlayerBuffersCount
        this.isAvProcessingDisabled = clientAppSettingsDTO.disableProcessingAV
        this.inactivityDisconnectInSeconds = clientAppSettingsDTO.mobileInactivityDisconnectInSeconds
        this.inactivityWarningInSeconds = clientAppSettingsDTO.mobileInactivityWarningInSeconds
        // The two NoWaiting inactivity fields are filled from the DTO's NoAuthenticateCustomer
        // inactivity values.
        this.inactivityWarningForNoWaitingInSeconds = clientAppSettingsDTO.inactivityWarningForNoAuthenticateCustomer
        this.inactivityDisconnectForNoWaitingInSeconds =
                clientAppSettingsDTO.inactivityDisconnectionForNoAuthenticateCustomer
        this.omitTechnicalSetupDiag = clientAppSettingsDTO.omitTechnicalSetupDiag
        this.omitTcpConnectivityTest = clientAppSettingsDTO.omitTcpConnectivityTest
        // A null duration falls back to 5000 and is widened to Long. For example, null gives 5000L
        // and 8000 gives 8000L.
        this.networkSpeedDurationMilis =
            (clientAppSettingsDTO.networkSpeedTestDurationMilis ?: DEFAULT_TEST_DURATION).toLong()
        this.networkSpeedURLAudioOnly = clientAppSettingsDTO.networkSpeedURLAudioOnly
        this.networkSpeedURLAudioVideo = clientAppSettingsDTO.networkSpeedURLAudioVideo
        this.tcpConnectivityTestDurationMillis =
                (clientAppSettingsDTO.tcpConnectivityTestMaxDurationMilis ?: DEFAULT_TEST_DURATION).toLong()
        this.forceHttpTunelling = clientAppSettingsDTO.forceHttpTunneling
        this.networkSpeedRequiredAudioOnlyKbps = clientAppSettingsDTO.networkSpeedRequiredAudioOnlyKbps
        this.networkSpeedRequiredAudioVideoKbps = clientAppSettingsDTO.networkSpeedRequiredAudioVideoKbps

        this.clientVideoStreamDowngradeTimeWindowMs =
                clientAppSettingsDTO.clientVideoStreamDowngradeTimeWindowMs

        this.showAdCampaign = clientAppSettingsDTO.showAdCampaign
        this.showStaticImageAd = clientAppSettingsDTO.showStaticImageAd
        this.staticImageAdType = clientAppSettingsDTO.imageAdType
        this.marketingPanelOnChatEnabled = clientAppSettingsDTO.marketingPanelOnChatEnabled
        this.marketingPanelOnAudioEnabled = clientAppSettingsDTO.marketingPanelOnAudioEnabled
        this.marketingPanelOnVideoEnabled = clientAppSettingsDTO.marketingPanelOnVideoEnabled
        this.timeForSingleImageInSeconds = clientAppSettingsDTO.timeForSingleImageInSeconds

        this.mobileVideoEncodingConfig = clientAppSettingsDTO.mobileVideoEncodingConfig

        this.isSurveyEnabled = clientAppSettingsDTO.isSurveyEnabled
        this.surveyIsEnabledForDisconnectedTechnical =
                clientAppSettingsDTO.surveyIsEnabledForDisconnectedTechnical

        this.smoothStreamingAdUri = clientAppSettingsDTO.smoothStreamingAdUri
        this.deploymentSpecificSettings = clientAppSettingsDTO.deploymentSpecificSettings
        this.mouseInactivityDelay = clientAppSettingsDTO.mouseInactivityDelay
        hintDisplayerHintDurationInSeconds = clientAppSettingsDTO.hintDisplayerHintDurationInSeconds
        this.pdfLicenceInfo = clientAppSettingsDTO.pdfSigningLicenseInfo
        this.clientBackgroundChoose = clientAppSettingsDTO.clientBackgroundChoose
        this.displayingHyperlinkDisclaimer = clientAppSettingsDTO.displayingHyperlinkDisclaimer
        // A null DTO value becomes false.
        this.isMessageBeforeOutOfWorkingHours =
                clientAppSettingsDTO.isMessageBeforeOutOfWorkingHours ?: false
        this.timeToDisplayMessageBeforeOutOfWorkingHours =
                clientAppSettingsDTO.timeToDisplayMessageBeforeOutOfWorkingHours
        this.clientFileTransmissionAllowedExtension =
                clientAppSettingsDTO.clientFileTransmissionAllowedExtensions

        // Unlike most flags here, a missing channel value means the channel is available: null
        // gives true.
        this.isChatChannelAvailable = clientAppSettingsDTO.isChatChannelAvailable ?: true
        this.isAudioChannelAvailable = clientAppSettingsDTO.isAudioChannelAvailable ?: true
        this.isVideoChannelAvailable = clientAppSettingsDTO.isVideoChannelAvailable ?: true

        this.numberOfPhoneSupport = clientAppSettingsDTO.numberOfPhoneSupport

        Timber.d("numberOfPhoneSupport:%s", this.numberOfPhoneSupport)

        this.isChatMessageReceivedSoundEnabled = clientAppSettingsDTO.isChatMessageReceivedSoundEnabled

        this.isConversationUpgradeBlocked = clientAppSettingsDTO.isConversationUpgradeBlocked

        this.tryToUseWebRtc = clientAppSettingsDTO.tryToUseWebRtc

        this.webRtcTurnUrls = clientAppSettingsDTO.webRtcTurnUrls

        // The server-side continuous-chat flag is kept here, separate from
        // isContinuousChatEnabledManually, which comes from config.
        this.isContinuousChatBusinessFeatureOnServerEnabled = clientAppSettingsDTO.isContinuousChatEnabled

        this.mobileAndroidVp8RotationDegreeOffset = clientAppSettingsDTO.mobileAndroidVp8RotationDegreeOffset

        this.isMobileAndroidIsWebrtcBlackListedOpenSLES =
                clientAppSettingsDTO.mobileAndroidIsWebrtcBlackListedOpenSLES

        this.isMobileAndroidIsVp8BatPreviewBlackListed =
                clientAppSettingsDTO.mobileAndroidIsVp8BatPreviewBlackListed

        this.isSendingLogsEnabled = clientAppSettingsDTO.sendingLogsEnabled

        Timber.d("isContinuousChatEnabled: %s", this.isContinuousChatBusinessFeatureOnServerEnabled)

        this.reconnectInitialDelayMs = clientAppSettingsDTO.reconnectInitialDelayMs
        this.reconnectMaxTriesCount = clientAppSettingsDTO.reconnectMaxTriesCount
        this.reconnectMaxTimeBetwwenReconnectsMs = clientAppSettingsDTO.reconnectMaxTimeBetweenReconnectsMs
        this.reconnectTimeoutSec = clientAppSettingsDTO.reconnectTimeoutSec
        this.messageCountDownloadOnStartup = clientAppSettingsDTO.messageCountDownloadOnStartup

        this.businessFeatures = clientAppSettingsDTO.clientBusinessFeatures
        this.clientFileTransmissionAllowedExtension =
                clientAppSettingsDTO.clientFileTransmissionAllowedExtensions

        this.showDisclaimerMessage = clientAppSettingsDTO.showDisclaimerMessage ?: false
        this.showOptionReturnToBanking = clientAppSettingsDTO.showOptionReturnToBanking ?: false
        this.blockSendingMessagesOWH = clientAppSettingsDTO.blockSendingMessagesOWH ?: false
        this.permissionToDownloadFile = clientAppSettingsDTO.permissionToDownloadFile ?: false

        this.askForPendingCallbacks = clientAppSettingsDTO.askForPendingCallbacks ?: false
        // A null value becomes 1, not 0, for both pending-callback timings.
        this.pendingCallbacksIntervalInSeconds =
                clientAppSettingsDTO.getPendingCallbacksIntervalInSeconds ?: 1
        this.pendingCallbacksStopAfterInteractionCreatedInSeconds =
                clientAppSettingsDTO.getPendingCallbacksStopAfterInteractionCreatedInSeconds ?: 1
        this.blockVp8Interaction = clientAppSettingsDTO.blockVp8Interaction ?: false
        this.mobileEnableHorizontalPresentation =
                clientAppSettingsDTO.mobileEnableHorizontalPresentation ?: false
        // A null value becomes Unknown, not the field's initial RecordAll.
        this.recordAudioVideoInteractionMode =
                clientAppSettingsDTO.recordAudioVideoInteraction ?: RecordAudioVideoInteraction.Unknown

        this.isClientChatHidden = clientAppSettingsDTO.isClientChatHidden ?: false
        this.isClientFileManagerHidden = clientAppSettingsDTO.isClientFileManagerHidden ?: false

        // After settings arrive this is at least 1 for null or 0 input.
        this.wcagMobileWaitingForConnectionTimeFrameForHint = asNonNullOrZero(clientAppSettingsDTO.wcagMobileWaitingForConnectionTimeFrameForHint)

        // The five frequency values pass through asNonNullOrZero, so null or 0 gives 1. Logging
        // defaults to false, and each ActiveFor string defaults to empty when missing. The built
        // configuration is logged through its toString.
        this.interactionStatsConfig = InteractionStatsConfiguration(
                asNonNullOrZero(clientAppSettingsDTO.histSentBandwidthFrequencyInSecond),
                asNonNullOrZero(clientAppSettingsDTO.histReceivedBandwidthFrequencyInSecond),
                asNonNullOrZero(clientAppSettingsDTO.histSentFpsFrequencyInSecond),
                asNonNullOrZero(clientAppSettingsDTO.histReceivedFpsFrequencyInSecond),
                asNonNullOrZero(clientAppSettingsDTO.histSentToServerFrequencyInSecond),
                clientAppSettingsDTO.histLoggingIsEnabled ?: false,
                clientAppSettingsDTO.histSentBandwidthActiveFor ?: "",
                clientAppSettingsDTO.histSentFpsActiveFor ?: "",
                clientAppSettingsDTO.histReceivedFpsActiveFor ?: "",
                clientAppSettingsDTO.histReceivedBandwidthActiveFor ?: "",
                clientAppSettingsDTO.histChannelReconnectActiveFor ?: "").also {
            Timber.d("interactionLogsConf " + it)
        }

        // The three agent-message flags are written onto the object fastCustomizationConfig gives
        // at this point, before colorProvider.parse runs in setFastCustomizationConfigValues. Null
        // DTO values become false.
        val fastCustomizationConfig = this.fastCustomizationConfig

        fastCustomizationConfig.agentJoinedInteractionMessageEnabled = clientAppSettingsDTO.agentJoinedInteractionMessageEnabled ?: false

        fastCustomizationConfig.agentTransferMessageEnabled = clientAppSettingsDTO.agentTransferMessageEnabled ?: false

        fastCustomizationConfig.agentLeftInteractionMessageEnabled = clientAppSettingsDTO.agentLeftInteractionMessageEnabled ?: false
    }


    override fun getRecordAudioVideoInteractionMode(): RecordAudioVideoInteraction {
        return recordAudioVideoInteractionMode
    }


    override fun mobileEnableHorizontalPresentation(): Boolean {
        return mobileEnableHorizontalPresentation;
    }


    override fun getInitParams(): String {
        return initParams;
    }

    /**
     * Rewrites every "mediumType=C", "mediumType=A" or "mediumType=V" occurrence in initParams to
     * the new value, in that order. Other mediumType values and the mediumType field stay as they
     * were. For example, "id=7&mediumType=C" with "V" gives "id=7&mediumType=V".
     */
    override fun changeInitParamsMediumType(newMediumType: String) {
        Timber.d("changeInitParamsMediumType to newMediumType:%s for initParams:%s changing...",
            newMediumType,
            initParams)
        initParams = initParams.replace("mediumType=C", "mediumType=${newMediumType}")
            .replace("mediumType=A", "mediumType=${newMediumType}")
            .replace("mediumType=V", "mediumType=${newMediumType}")
        Timber.d("changeInitParamsMediumType to newMediumType:%s for initParams:%s changed",
            newMediumType,
            initParams)
    }


    /**
     * Returns 0 before any settings and at least 1 afterwards, because of asNonNullOrZero.
     */
    override fun getWcagTimeInSecondsForAnnouncingApplicationState() = this.wcagMobileWaitingForConnectionTimeFrameForHint

    /**
     * Builds a compact summary. Each logger level becomes its first character, or '?' when null,
     * and each flag becomes 'T' or 'F'. The display flags come from the override-aware getters. So
     * with logs overridden and no settings yet, the text is "LL:?,RL:?,ADD:T,ADL:T,AE:T,OV:T".
     */
    override fun getLogConfigText(): String =
         ("LL:" + customerLoggerLevel.toSimpleString() +
                ",RL:" + remoteLoggerLevel.toSimpleString() +
                ",ADD:" + getCustomerAllowDisplayDebugOptions().toSimpleString() +
                ",ADL:" + getCustomerAllowDisplayLogs().toSimpleString() +
                ",AE:" + getCustomerAllowDisplayErrorMessages().toSimpleString() +
                ",OV:" + isLogsOverridden.toSimpleString()).also {
            Timber.d("LogConfigText:$it")
        }

    override fun getVersionText(): String =
         ("V:" + VccLibVersion.getVersion()).also {
            Timber.d("VersionText:$it")
        }


    /**
     * This getter and the bandwidth, probing and stream-monitor getters that follow read the
     * stored DTO on each call. They reflect the latest settings but throw NullPointerException if
     * called before setRemoteSettings has stored one.
     */
    override fun getMovingTimeAverageWindowMs(): Int =
         clientAppSettingsDTO!!.movingTimeAverageWindowMs

    override fun getConsecutiveDowngradeTimeOutMs(): Int =
         clientAppSettingsDTO!!.consecutiveDowngradeTimeOutMs

    override fun getBandwidthApproximationWindowSize(): Int =
         clientAppSettingsDTO!!.bandwidthApproximationWindowSize

    override fun getClientVideoStreamFpsCutoffPercentage(): Int =
         clientAppSettingsDTO!!.clientVideoStreamFpsCutoffPercentage

    override fun getBandwidthStableChangeRateMarginKbps(): Int =
         clientAppSettingsDTO!!.bandwidthStableChangeRateMarginKbps

    override fun getBandwidthDowngradeReservePercent(): Int =
         clientAppSettingsDTO!!.bandwidthDowngradeReservePercent

    override fun getUpgradeEnableProbingToRaiseVideo(): Boolean =
         clientAppSettingsDTO!!.upgradeEnableProbingToRaiseVideo

    override fun getUpgradeProbingSleepingTimeBeforeProbingMs(): Int =
         clientAppSettingsDTO!!.upgradeProbingSleepingTimeBeforeProbingMs

    override fun getUpgradeProbingShyPeriodLengthMs(): Int =
         clientAppSettingsDTO!!.upgradeProbingShyPeriodLengthMs

    override fun getUpgradeProbingStepFactorPercent(): Int =
         clientAppSettingsDTO!!.upgradeProbingStepFactorPercent

    override fun getUpgradeProbingVerificationAttemptsToPass(): Int =
         clientAppSettingsDTO!!.upgradeProbingVerificationAttemptsToPass

    override fun getUpgradeProbingInitialBandwidthStepKbps(): Int =
         clientAppSettingsDTO!!.upgradeProbingInitialBandwidthStepKbps

    override fun getUpgradeProbingBwEpsilonKbps(): Int =
         clientAppSettingsDTO!!.upgradeProbingBwEpsilonKbps

    override fun getUpgradeProbingStabilizingPeriodLengthMs(): Int =
         clientAppSettingsDTO!!.upgradeProbingStabilizingPeriodLengthMs

    override fun getUpgradeProbingVerifyingPeriodLengthMs(): Int =
         clientAppSettingsDTO!!.upgradeProbingVerifyingPeriodLengthMs

    override fun getUpgradeProbingAcceptabilityLevelPercent(): Int =
         clientAppSettingsDTO!!.upgradeProbingAcceptabilityLevelPercent

    override fun getUpgradeProbingMinStableBwKbps(): Int =
         clientAppSettingsDTO!!.upgradeProbingMinStableBwKbps

    override fun getUpgradeProbingCoolDownTimeMs(): Int =
         clientAppSettingsDTO!!.upgradeProbingCoolDownTimeMs

    override fun getAVStreamMonitorWindowSizeMilliseconds(): Int =
         clientAppSettingsDTO!!.avStreamMonitorWindowSizeMilliseconds

    override fun getAVStreamMonitorConsecutiveCutoffTimeOutMs(): Int =
         clientAppSettingsDTO!!.avStreamMonitorConsecutiveCutoffTimeOutMs

    override fun getAVStreamMonitorCutoffThresholdPercentAudio(): Int =
         clientAppSettingsDTO!!.avStreamMonitorCutoffThresholdPercentAudio

    override fun getAVStreamMonitorCutoffThresholdPercentVideo(): Int =
         clientAppSettingsDTO!!.avStreamMonitorCutoffThresholdPercentVideo

    override fun getUpgradeInitialStepKbps(): Int =
         clientAppSettingsDTO!!.upgradeInitialStepKbps

    override fun getUpgradeStartTimeSinceLastCongestionMs(): Int =
         clientAppSettingsDTO!!.upgradeStartTimeSinceLastCongestionMs

    override fun getUpgradeUpperLimitKbps(): Int =
         clientAppSettingsDTO!!.upgradeUpperLimitKbps

    override fun getUpgradeStepSizeFactorPercent(): Int =
         clientAppSettingsDTO!!.upgradeStepSizeFactorPercent

    override fun getUpgradeStepTimeDeltaMs(): Int =
         clientAppSettingsDTO!!.upgradeStepTimeDeltaMs

    override fun getDowngradeDecisionMaximumWaitMs(): Int =
         clientAppSettingsDTO!!.downgradeDecisionMaximumWaitMs

    override fun getMaxUploadedFileSizeInBytes(): Int =
         clientAppSettingsDTO!!.maxUploadedFileSizeInBytes

    /**
     * Uses a safe call, unlike the getters around it, so it returns null instead of throwing
     * before settings arrive.
     */
    override fun getHolidayList(): Array<HolidayParameterItem>? =
         clientAppSettingsDTO?.holidayList

    /**
     * The DTO value is widened to Long on each call.
     */
    override fun getTimeToDisplayAgentOccupancyInformation(): Long =
         clientAppSettingsDTO!!.timeToDisplayAgentOccupancyInformation.toLong()

    override fun getChangeConnectionPreferenceTimeout(): Int {
            return clientAppSettingsDTO!!.changeConnectionPreferenceTimeout
        }

    override fun isAvSynchronizationDisabled(): Boolean {
        return disableAvSynchronization;
    }

    override fun isDisplayingHyperlinkDisclaimer(): Boolean {
        return displayingHyperlinkDisclaimer;
    }

    override fun isSShideChatInputAndDisclaimerDuringInvitationValid(): Boolean {
        return ssHideChatInputAndDisclaimerDuringInvitationValid
    }

    /**
     * Returns the DTO's secureTransmission copied during setup; false before any settings.
     */
    override fun isSecureTransmission(): Boolean {
        return useSSL
    }

    override fun isConversationUpgradeBlocked(): Boolean {
        return isConversationUpgradeBlocked
    }

    /**
     * False before any settings, because that is the field default. Once settings arrive, a null
     * DTO value makes it true.
     */
    override fun isChatChannelAvailable(): Boolean {
        return isChatChannelAvailable
    }

    override fun isAudioChannelAvailable(): Boolean {
        return isAudioChannelAvailable
    }

    override fun isVideoChannelAvailable(): Boolean {
        return isVideoChannelAvailable
    }

    override fun getIsChatMessageReceivedSoundEnabled(): Boolean {
        return isChatMessageReceivedSoundEnabled
    }

    /**
     * Returns the init-time value taken from config, not a server setting.
     */
    override fun isNoWaitingChatEnabled(): Boolean {
        return isNoWaitingChatEnabledManually
    }

    override fun isContinuousChatEnabled(): Boolean {
        return isContinuousChatEnabledManually
    }

    /**
     * A constant 5000 regardless of settings.
     */
    override fun getHideUiDelay() = 5000;

    /**
     * Reads the DTO with !!, so it throws before settings have been set.
     */
    override fun isAgentOccupancyInformation(): Boolean =
         clientAppSettingsDTO!!.isAgentOccupancyInformation

    override fun isLowQualityConnectionInformationEnabled(): Boolean =
         clientAppSettingsDTO!!.isLowQualityConnectionInformationEnabled

    override fun omitTcpConnectivityTest(): Boolean {
        return omitTcpConnectivityTest;
    }

    override fun omitTechnicalSetupDiag(): Boolean {
        return omitTechnicalSetupDiag;
    }

    /**
     * Prefers the server-sent websocketAddress and otherwise falls back to
     * config.serverWssAddress, writing the choice into the shared InteractionConfig.
     * setRemoteSettings calls it after storing the DTO; calling it earlier throws
     * NullPointerException from the !!.
     */
    override fun setInteractionSocketAddressFromDTO() {
        Timber.d("clientAppSettingsDTO WebsocketAddress: %s, %s", clientAppSettingsDTO!!.websocketAddress, config.serverWssAddress)
        if (clientAppSettingsDTO!!.websocketAddress != null) {
            config.webSocketAddress = clientAppSettingsDTO!!.websocketAddress
        } else {
            config.webSocketAddress = config.serverWssAddress
        }
    }

    override fun getNetworkSpeedURLAudioOnly(): String? {
        return networkSpeedURLAudioOnly
    }

    override fun getNetworkSpeedURLAudioVideo(): String? {
        return networkSpeedURLAudioVideo
    }

    override fun getNetworkSpeedRequiredAudioVideoKbps(): Int? {
        return networkSpeedRequiredAudioVideoKbps;
    }

    override fun getNetworkSpeedRequiredAudioOnlyKbps(): Int? {
        return networkSpeedRequiredAudioOnlyKbps;
    }

    /**
     * Returns 0 before any settings, and 5000 when the server omitted the duration.
     */
    override fun getNetworkSpeedDurationMilis(): Long {
        return networkSpeedDurationMilis;
    }

    override fun getTcpConnectivityTestMaxDurationMilis(): Long {
        return tcpConnectivityTestDurationMillis
    }

    override fun getForceHttpTunelling(): Boolean {
        return forceHttpTunelling;
    }

    override fun getClientBackgroundChoose(): Boolean {
        return clientBackgroundChoose;
    }

    /**
     * Reads the DTO with !!, so it throws before settings even though the return type is nullable.
     * The next getter behaves the same way.
     */
    override fun getAnnotationArrowSvg(): String? {
        return clientAppSettingsDTO!!.annotationArrowSvg;
    }

    override fun getAnnotationHighlighterPenConfig(): String? {
        return clientAppSettingsDTO!!.annotationHighlighterPenConfig;
    }

    override fun getClientFileTransmissionAllowedExtension(): Array<String>? {
        return clientFileTransmissionAllowedExtension
    }

    override fun geHintDisplayerHintDurationInSeconds(): Int {
        return hintDisplayerHintDurationInSeconds
    }

    /**
     * Always returns null. The server-provided URI is available from getSmoothStreamingAdUri.
     */
    override fun getStreamingAdUri(): String? {
        return null
    }

    override fun getMouseInactivityDelay(): Int {
        return mouseInactivityDelay;
    }

    override fun getPdfLicenceInfo(): String? {
        return pdfLicenceInfo;
    }

    override fun isAvProcessingDisabled(): DisableProcessingOption? {
        return isAvProcessingDisabled;
    }

    /**
     * Seconds taken from mobileInactivityDisconnectInSeconds; 0 before any settings.
     */
    override fun getInactivityDisconnectInSeconds(): Int {
        return inactivityDisconnectInSeconds;
    }

    override fun getInactivityWarningInSeconds(): Int {
        return inactivityWarningInSeconds;
    }

    override fun getInactivityDisconnectForNoWaitingInSeconds(): Int {
        return inactivityDisconnectForNoWaitingInSeconds;
    }

    override fun getInactivityWarningForNoWaitingInSeconds(): Int {
        return inactivityWarningForNoWaitingInSeconds;
    }

    override fun getCustomerLoggerLevel(): LoggerLevel? {
        return customerLoggerLevel;
    }

    override fun getRemoteLoggerLevel(): LoggerLevel? {
        return remoteLoggerLevel;
    }

    /**
     * With logs overridden the server limit is ignored and 5 is returned. Otherwise it returns the
     * DTO's maxRemoteErrorLogCount, or 0 before settings.
     */
    override fun getCustomerMaxRemoteErrorLogCount(): Int {
        return if (isLogsOverridden) {
            DEFAULT_MAX_REMOTE_ERROR_LOG_COUNT;
        } else {
            maxRemoteErrorLogCount;
        }
    }

    /**
     * Overridden logging forces true. Otherwise it returns the server flag, which became false if
     * the DTO value was null. The next two getters follow the same rule.
     */
    override fun getCustomerAllowDisplayLogs(): Boolean {
        return if (isLogsOverridden) true else allowDisplayLogs
    }

    override fun getCustomerAllowDisplayDebugOptions(): Boolean {
        return if (isLogsOverridden) true else allowDisplayDebugOptions
    }

    override fun getCustomerAllowDisplayErrorMessages(): Boolean {
        return if (isLogsOverridden) true else allowDisplayErrorMessages
    }

    /**
     * Depends only on the two init-time flags from InteractionConfig, so its value is fixed after
     * construction.
     */
    override fun isLogsOverridden(): Boolean =
         overrideServerLogFlag || logTraceEnabledFlag

    override fun getMaxMessageLength(): Int {
        return maxMessageLength;
    }

    override fun getMediaBuffersLengthTcpMilliseconds(): Int {
        return mediaBuffersLengthTcpMilliseconds;
    }

    override fun getMediaBuffersLengthHttpMilliseconds(): Int {
        return mediaBuffersLengthHttpMilliseconds;
    }

    override fun getAdditionalBufferingTimeMilliseconds(): Int {
        return additionalBufferingTimeMilliseconds;
    }

    override fun getTcpAudioPlayerBuffersCount(): Int {
        return tcpAudioPlayerBuffersCount;
    }

    override fun getHttpAudioPlayerBuffersCount(): Int {
        return httpAudioPlayerBuffersCount;
    }

    override fun getFileTransmissionConfiguration(): IFileTransmissionConfiguration? {
        return fileTransmissionConfiguration;
    }

    override fun hasStaticImageAd(): Boolean {
        return showStaticImageAd;
    }

    override fun hasVideoAd(): Boolean {
        return showAdCampaign;
    }

    override fun getStaticImageAdType(): ImageAdType? {
        return staticImageAdType;
    }

    override fun getMarketingPanelOnChatEnabled(): Boolean {
        return marketingPanelOnChatEnabled;
    }

    override fun getMarketingPanelOnAudioEnabled(): Boolean {
        return marketingPanelOnAudioEnabled;
    }

    override fun getMarketingPanelOnVideoEnabled(): Boolean {
        return marketingPanelOnVideoEnabled;
    }

    override fun getTimeForSingleImageInSeconds(): Int {
        return timeForSingleImageInSeconds;
    }

    override fun getMobileVideoEncodingConfig(): String? {
        return mobileVideoEncodingConfig;
    }

    override fun getIsSurveyEnabled(): Boolean {
        return isSurveyEnabled;
    }

    override fun getSurveyIsEnabledForDisconnectedTechnical(): Boolean {
        return surveyIsEnabledForDisconnectedTechnical;
    }

    override fun getSmoothStreamingAdUri(): String? {
        return smoothStreamingAdUri;
    }

    /**
     * Reads the stored DTO rather than the copied field, so it throws NullPointerException before
     * settings. The three bandwidth checks below do the same.
     */
    override fun isEnabledAudioVideoStreamMonitoring(): Boolean {
        return clientAppSettingsDTO!!.enableAudioVideoStreamMonitoring;
    }

    override fun isEnabledBandwidthDowngrade(): Boolean {
        return clientAppSettingsDTO!!.enableBandwidthDowngrade
    }

    override fun isEnabledBandwidthUpgrade(): Boolean {
        return clientAppSettingsDTO!!.enableBandwidthUpgrade
    }

    override fun isEnabledHttpVideoBandwidthAdaptation(): Boolean {
        return clientAppSettingsDTO!!.enableHttpVideoBandwidthAdaptation
    }

    override fun isHyperLinkWithImageEnabled(): Boolean {
        return clientAppSettingsDTO!!.isHyperLinkWithImageEnabled
    }

    override fun isMessageBeforeOutOfWorkingHours(): Boolean {
        return isMessageBeforeOutOfWorkingHours
    }

    override fun timeToDisplayMessageBeforeOutOfWorkingHours(): Int {
        return timeToDisplayMessageBeforeOutOfWorkingHours
    }

    override fun isSendingLogsEnabled(): Boolean {
        return isSendingLogsEnabled
    }

    /**
     * If a DTO is already stored, the action runs at once on the calling thread. Otherwise it is
     * queued, and notifySubscribers later runs it on an IO thread. A queued action stays in the
     * list and runs again on every later setRemoteSettings, so it can fire more than once.
     */
    override fun invokeWhenRemoteSettingsAvailable(action: Action1<IClientApplicationConfigurationProvider>) {
            if (clientAppSettingsDTO != null) {
                action.call(this)
            } else {
                remoteSettingsSubscribers.add(action)
            }
        }

    /**
     * Always queues, even when settings already exist. The action first runs at the next
     * setRemoteSettings rather than immediately, and then again on each one after that.
     */
    override fun subscribeToSettingsChanges(action: Action1<IClientApplicationConfigurationProvider>) {
        remoteSettingsSubscribers.add(action)
    }

    //TODO null or exception?
    override fun setRemoteSettings(clientAppSettingsDTO: ClientAppSettingsDTO?): Completable {
        // Nothing runs until the returned Completable is subscribed, because fromCallable defers
        // the work. A null DTO makes it fail with VccSystemException. Otherwise the DTO is stored
        // first, because the socket-address step and later getters read that field. Fields are
        // copied, the address chosen and the file configuration rebuilt before subscribers are
        // notified, so callbacks see new values. toSingleDefault(Unit) lets flatMapCompletable
        // chain the colour parsing, which runs after notification.
        val setSettings = Completable.fromCallable {
            if (clientAppSettingsDTO != null) {
                Timber.d("ClientAppSettingsDTO:%s", clientAppSettingsDTO)
                this.clientAppSettingsDTO = clientAppSettingsDTO

                setupPelvitorSettings(clientAppSettingsDTO)
                setInteractionSocketAddressFromDTO()
                setupFileTransmitionConfiguration(clientAppSettingsDTO)

                notifySubscribers()
            } else {
                throw VccSystemException("ClientAppSettingsDTO is null")
            }
        }.toSingleDefault(Unit)

        // Runs only if the first step completed without error. A failure in the colour parsing
        // becomes this Completable's error.
        return setSettings.flatMapCompletable {
            setFastCustomizationConfigValues()
        }
    }

    override fun getDeploymentSpecificSettings(): String? {
        return deploymentSpecificSettings;
    }

    /**
     * Returns 1 when the DTO omitted the value, and 0 before any settings.
     */
    override fun getPendingCallbacksIntervalInSeconds(): Int {
        return pendingCallbacksIntervalInSeconds;
    }

    override fun getPendingCallbacksStopAfterInteractionCreatedInSeconds(): Int {
        return pendingCallbacksStopAfterInteractionCreatedInSeconds;
    }

    override fun askForPendingCallbacks(): Boolean {
        return askForPendingCallbacks;
    }

    override fun getNumberOfPhoneSupport(): String? {
        return numberOfPhoneSupport;
    }

    /**
     * Null passes through, so callers have to handle null separately from false.
     */
    override fun getTryToUseWebRtc(): Boolean? {
        return tryToUseWebRtc;
    }

    override fun getWebRtcTurnUrls(): Array<TurnUrl>? {
        return webRtcTurnUrls;
    }


    override fun isMobileAndroidIsWebrtcBlackListedOpenSLES(): Boolean {
        return isMobileAndroidIsWebrtcBlackListedOpenSLES;
    }

    override fun isMobileAndroidIsVp8BatPreviewBlackListed(): Boolean {
        return isMobileAndroidIsVp8BatPreviewBlackListed;
    }

    override fun getMobileAndroidVp8RotationDegreeOffset(): Int {
        return mobileAndroidVp8RotationDegreeOffset;
    }

    /**
     * False before settings and when the DTO's blockVp8Interaction is null.
     */
    override fun blockVp8(): Boolean {
        return blockVp8Interaction;
    }

    override fun getReconnectInitialDelayMs(): Int {
        return reconnectInitialDelayMs;
    }

    override fun getReconnectMaxTriesCount(): Int {
        return reconnectMaxTriesCount;
    }

    override fun getReconnectMaxTimeBetweenReconnectsMs(): Int {
        return reconnectMaxTimeBetwwenReconnectsMs;
    }

    override fun getReconnectTimeoutSec(): Int {
        return reconnectTimeoutSec;
    }

    override fun getClientVideoStreamDowngradeTimeWindowMs(): Int {
        return clientVideoStreamDowngradeTimeWindowMs;
    }

    override fun getShowOptionReturnToBanking(): Boolean {
        return showOptionReturnToBanking;
    }


    override fun getMessageCountDownloadOnStartup(): Int {
        return messageCountDownloadOnStartup;
    }

    override fun isBlockSendingMessagesOWH(): Boolean {
        return blockSendingMessagesOWH;
    }

    override fun isPermissionToDownloadFile(): Boolean {
        return permissionToDownloadFile;
    }

    override fun showDisclaimerMessage(): Boolean {
        return showDisclaimerMessage;
    }

    /**
     * The server-side flag, distinct from isContinuousChatEnabled, which returns the value taken
     * from config.allowRecording.
     */
    override fun isContinuousChatBusinessFeatureOnServerEnabled(): Boolean {
        return isContinuousChatBusinessFeatureOnServerEnabled;
    }

    override fun isClientChatHidden(): Boolean {
        return isClientChatHidden;
    }

    override fun isClientFileManagerHidden(): Boolean {
        return isClientFileManagerHidden;
    }

    /**
     * An exact element match in businessFeatures. A null list or a missing name gives false; for
     * example, ["Conference"] enables only isConferenceEnabled.
     */
    override fun isClientScreenSharingEnabled(): Boolean =
         businessFeatures?.contains(SCREEN_SHARING_FEATURE) ?: false

    override fun isConversationExportEnabled(): Boolean =
         businessFeatures?.contains(CONVERSATION_EXPORT_FEATURE) ?: false

    override fun isConferenceEnabled(): Boolean =
         businessFeatures?.contains(CONFERENCE_FEATURE) ?: false

    /**
     * Set by setupPelvitorSettings and null until the first settings are applied.
     */
    private var interactionStatsConfig: InteractionStatsConfiguration? = null

    override fun getInteractionStatsConfiguration(): InteractionStatsConfiguration? = interactionStatsConfig

    /**
     * Delegates to colorProvider on each call, so it returns whatever object colorProvider
     * currently holds.
     */
    override fun getFastCustomizationConfig(): FastCustomizationConfig {
            return colorProvider.getFastCustomization()
        }

    /**
     * True only if config had a non-empty session token at construction.
     */
    override fun isStartedFromExternalCommunicator(): Boolean {
        return isStartedFromExternalCommunicator
    }

    /**
     * Returns null when protected broadcasts are off. Otherwise it returns a permission name built
     * from the application package; for example, package "com.example.app" gives
     * "com.example.app.vcc.communication.RECEIVE_BROADCASTS".
     */
    override fun getBroadcastPermission(): String? {
            if (!protectedBroadcasts){
                return null;
            }
            return context.applicationContext.packageName + ".vcc.communication.RECEIVE_BROADCASTS"
        }
}


/**
 * Null counts as false: true gives 'T', while false or null gives 'F'.
 */
private fun Boolean?.toSimpleString(): Char =
	if (this != null && this) 'T' else 'F'

/**
 * Uses the first character of the level's toString, so a level printing as "Xyz" gives 'X'; null
 * gives '?'.
 */
private fun LoggerLevel?.toSimpleString(): Char = this?.toString()?.elementAt(0) ?: '?'
