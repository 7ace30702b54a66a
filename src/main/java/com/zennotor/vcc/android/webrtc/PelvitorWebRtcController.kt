/*
 * Controls WebRTC for an interaction. It decides from remote configuration and a local flag
 * whether WebRTC may be used, runs a compatibility test, and on success subscribes to interaction
 * events so the stream readiness handler can signal that the client is ready. Media start, stop
 * and mute calls are forwarded to the shared WebRtcObject, whose audio and video state fields also
 * gate teardown. initialize() creates the EGL context, sets up the provider, signalling and
 * presenter, and caches the metrics objects that close() later pushes to the rapid adaptation
 * statistics. close() then tears down tracks, senders and receivers, and its Single always emits
 * true.
 */
package com.zennotor.vcc.android.webrtc

import app.room.SendWebRtcSignallingDataEvent
import injection.config.AppScope
import app.config4.InteractionConfig
import com.zennotor.util.Action2
import com.zennotor.util.extensions.subscribeObservableWithDefaults
import com.zennotor.vcc.android.business.ServicesState
import com.zennotor.vcc.android.business.VccMediaServicesController
import com.zennotor.vcc.android.events.interaction.initialization.InteractionInitializedEvent
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.common.SenderMode
import com.zennotor.vcc.android.feature.screensharing.ScreenSharingPermissionHolder
import com.zennotor.vcc.android.rest.InteractionStatusCode
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.android.webrtc.connection.WebRtcSignalling
import com.zennotor.vcc.android.webrtc.connection.WebRtcStreamReadinessHandler
import com.zennotor.vcc.android.webrtc.turnurls.WebRtcAvailability
import com.zennotor.vcc.android.webrtc.turnurls.WebRtcCompatibilityTest
import com.zennotor.vcc.android.webrtc.turnurls.WebRtcTurnUrlManager
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.shared.interaction.ISessionObject
import com.zennotor.vcc.shared.interaction.InteractionObject
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.IRapidAdaptationStatistics
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.WebRtcReceiverMetrics
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.WebRtcSenderMetrics
import interaction.permission.InteractionTypeChangedEvent
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.webrtc.SurfaceTextureHelper
import org.webrtc.SurfaceViewRenderer
import timber.log.Timber

@AppScope
internal class PelvitorWebRtcController(
    private val sendWebRtcSignallingDataEventStream: Observable<SendWebRtcSignallingDataEvent>,
    private val interactionInitializedEventStream: Observable<InteractionInitializedEvent>,
    private val interactionTypeChangedEventStream: Observable<InteractionTypeChangedEvent>,
    private val webRtcStreamReadinessHandler: WebRtcStreamReadinessHandler,
    private val webRtcCompatibilityTest: WebRtcCompatibilityTest,
    private val webRtcTurnUrlManager: WebRtcTurnUrlManager,
    private val clientApplicationConfigurationProvider: IClientApplicationConfigurationProvider,
    private val interactionConfig: InteractionConfig,
    private val rapidAdaptationStatistics: IRapidAdaptationStatistics,
    private val webRtcProvider: IWebRtcProvider,
    private val webrtcInitializer: WebRtcInitializer,
    private val webRtcSignalling: WebRtcSignalling,
    private val webRtcObject: WebRtcObject,
    private val webRtcPresenter: WebRtcPresenter,
    private val sessionObject: ISessionObject,
    private val interactionObject: InteractionObject,
) : WebRtcController {
    /**
     * Set to true inside the test callback whatever the result, so it reports that a test
     * finished, not that it passed.
     */
    private var didPerformWebRtcTest = false
    /**
     * Copied from the provider in initialize(); it stays null if initialize() threw before
     * reaching that step.
     */
    private var vccMediaServicesController: VccMediaServicesController? = null
    private var surfaceTextureHelper : SurfaceTextureHelper? = null
    /**
     * Copied from the provider in initialize(); close() pushes it, and the sender metrics, to the
     * statistics only when non-null.
     */
    private var webRtcReceiverMetrics: WebRtcReceiverMetrics? = null
    private var webRtcSenderMetrics: WebRtcSenderMetrics? = null
    /**
     * Holds the event subscriptions added by subscribeToEvents; disposeAll uses clear(), not
     * dispose(), so the container can accept new subscriptions after a later successful test.
     */
    private val subscriptions = CompositeDisposable()

    /**
     * Tears down in a fixed order: subscriptions first, so no event starts a readiness send
     * mid-teardown, then running audio and video, capturer, renderer surface, presenter and stream
     * tracks, and finally receivers and senders, which are nulled once disposed. An exception
     * stops the remaining steps and is only logged, so later objects may stay undisposed.
     */
    private fun disposeAll() {
        try {
            subscriptions.clear()
            // Capture is stopped only when the state field says RUNNING, so setClientAudioState
            // and setClientVideoState must match the real capture state for this to take effect.
            if (webRtcObject.localAudioState == ServicesState.RUNNING) stopLocalAudio()
            if (webRtcObject.localVideoState == ServicesState.RUNNING) stopLocalVideo()
            webRtcObject.localVideoCapturer?.dispose()
            (webRtcObject.localVideo?.localSurface as SurfaceViewRenderer?)?.release()
            webRtcObject.localVideo?.localSurface = null
            surfaceTextureHelper?.dispose()
            surfaceTextureHelper = null
            webRtcPresenter.disposeAll()
            disposeMediaStream()
            // Tracks are disposed by name on both senders before the sender objects themselves are
            // disposed further down.
            webRtcObject.localWebRtcSenderHost?.disposeTrack("video")
            webRtcObject.localWebRtcSenderHost?.disposeTrack("audio")
            webRtcObject.localWebRtcSenderGuest?.disposeTrack("video")
            webRtcObject.localWebRtcSenderGuest?.disposeTrack("audio")
            webRtcObject.localWebRtcReceiverHost?.let {
                it.dispose()
                webRtcObject.localWebRtcReceiverHost = null
            }
            webRtcObject.localWebRtcReceiverGuest?.let {
                it.dispose()
                webRtcObject.localWebRtcReceiverGuest = null
            }
            webRtcObject.localWebRtcSenderHost?.let {
                it.dispose()
                webRtcObject.localWebRtcSenderHost = null
            }
            webRtcObject.localWebRtcSenderGuest?.let {
                it.dispose()
                webRtcObject.localWebRtcSenderGuest = null
            }
        } catch (ex : Exception) {
            Timber.e(ex,"Error on webrtc disposing during interaction closing " + ex.toString())
        }
    }

    /**
     * Removes the local video and audio tracks only if the stream holds them, then lets the host
     * sender dispose whatever tracks remain; with no local stream nothing happens.
     */
    private fun disposeMediaStream() {
        webRtcObject.localMediaStream?.let { stream ->
            if (stream.videoTracks.contains(webRtcObject.localVideoTrack))
                stream.removeTrack(webRtcObject.localVideoTrack)
            if (stream.audioTracks.contains(webRtcObject.localAudioTrack))
                stream.removeTrack(webRtcObject.localAudioTrack)
            webRtcObject.localWebRtcSenderHost?.disposeStreamTracks(stream)
        }
    }

    /**
     * True only for a non-null session id of non-zero length whose interaction did not end by
     * session expiration or client inactivity; a null or zero-length id gives false whatever the
     * status.
     */
    private fun isSendingStatsAvailable(): Boolean {
        val sessionId = sessionObject.sessionId
            return ((sessionId != null && (0 != sessionId.length))
                && (interactionObject.interactionStatusCode !=
                        InteractionStatusCode.Disconnected_SessionExpiration)
                && (interactionObject.interactionStatusCode !=
                        InteractionStatusCode.Disconnected_ClientInactivity))
    }

    /**
     * Called from the successful test callback; each call adds two more subscriptions without
     * removing ones added by an earlier call.
     */
    private fun subscribeToEvents() {
        fun subscribeToInteractionInitializedEvent() {
            subscriptions.add(
                interactionInitializedEventStream
                    .observeOn(Schedulers.io())
                    .subscribeObservableWithDefaults { event ->
                        val interactionInitializedDTO = event.interactionInitializedDTO
                        // Readiness is attempted only for non-chat interactions whose hold has not
                        // finished yet.
                        if (interactionInitializedDTO.connectionType != InteractionType.Chat && !interactionInitializedDTO.holdFinished){
                            webRtcStreamReadinessHandler.tryToSendClientReady()
                        }
                    }
            )
        }
        fun subscribeToInteractionTypeChangedEvent(){
            subscriptions.add(
                interactionTypeChangedEventStream
                    .observeOn(Schedulers.io())
                    .subscribeObservableWithDefaults { event ->
                        if (event.changeEvent.type != InteractionType.Chat){
                            webRtcStreamReadinessHandler.tryToSendClientReady()
                        }
                    }
            )
        }

        subscribeToInteractionInitializedEvent()
        subscribeToInteractionTypeChangedEvent()

    }

    /**
     * Reads the statistics condition before teardown, closes WebRTC through the initializer,
     * pushes any cached metrics, disposes media only when WebRTC is available, then sends
     * statistics if the session allows.
     */
    override fun close(): Single<Boolean> {
        val isSendingStatsAvailable = isSendingStatsAvailable()
        Timber.d("WebRtc close: isSession: " + isSendingStatsAvailable)

        webrtcInitializer.closeWebRtc()

        webRtcSenderMetrics?.apply {
            rapidAdaptationStatistics.pushWebrtcSenderMetrics(this)
        }

        webRtcReceiverMetrics?.apply {
            rapidAdaptationStatistics.pushWebrtcReceiverMetrics(this)
        }

        // Teardown requires both the configuration check and the compatibility test to report
        // WebRTC as usable; otherwise the objects are left as they are.
        if (isWebRtcAvailable()) {
            disposeAll()
        }

        // Both branches emit true; they differ only in whether statistics are sent first.
        val single = if (isSendingStatsAvailable){
            rapidAdaptationStatistics.sendStatistics()
            Single.just(true)
        } else {
            Single.just(true)
        }

        return single
    }

    override fun didPerformWebRtcTest(): Boolean {
        return didPerformWebRtcTest
    }

    /**
     * Rebuilt from the current configuration on every read, and an empty set means enabled; with
     * remote use off and the manual flag set, the set holds both entries.
     */
    override val webRtcAvailability: Set<WebRtcAvailability> get() {
        val set = mutableSetOf<WebRtcAvailability>()

        if (clientApplicationConfigurationProvider.tryToUseWebRtc == false) {
            set.add(WebRtcAvailability.DISABLED_REMOTELY)
        }

        if (interactionConfig.webRtcDisabledManually) {
            set.add(WebRtcAvailability.DISABLED_MANUALLY)
        }

        return set
    }

    /**
     * Steps run in order: EGL context, provider, signalling, presenter, cached fields,
     * initializer. An exception is only logged, so the later steps are skipped and the metrics
     * fields may stay null.
     */
    override fun initialize() {
        try {
            Timber.d(" WebRtc initialize")
            webRtcObject.createEgl()
            webRtcProvider.initialize()
            webRtcSignalling.initialize()

            webRtcPresenter.initialize()

            vccMediaServicesController = webRtcProvider.vccMediaServicesController
            webRtcReceiverMetrics = webRtcProvider.webRtcReceiverMetrics
            webRtcSenderMetrics = webRtcProvider.webRtcSenderMetrics

            webrtcInitializer.initialize()
        }
        catch (ex : Exception)
        {
            // Only the exception text is logged, not the exception object, so no stack trace is
            // recorded.
            Timber.e("Error on Webrtc controller initializing " + ex.toString())
        }
    }

    override val isSecuredTransport: Boolean get() {
        return webRtcTurnUrlManager.isSecuredTransport()
    }

    override val isUdpAvailable: Boolean get() {
        return webRtcTurnUrlManager.isUdpAvailable()
    }

    /**
     * Configuration alone is not enough; the compatibility test must also report WebRTC as
     * available.
     */
    override fun isWebRtcAvailable(): Boolean {
        return isWebRtcEnabled && webRtcCompatibilityTest.isWebRtcAvailable()
    }

    override val isWebRtcEnabled: Boolean get() {
        return webRtcAvailability.isEmpty()
    }

    /**
     * The manual check comes first, so when both entries are present the local message is
     * returned.
     */
    override fun messageForWebRtcDisabled(): String? {
        val availability = webRtcAvailability
        return when {
            availability.isEmpty() -> null
            availability.contains(WebRtcAvailability.DISABLED_MANUALLY) -> "WebRTC disabled locally."
            availability.contains(WebRtcAvailability.DISABLED_REMOTELY) -> "WebRTC disabled remotely."
            else -> null
        }
    }

    /**
     * Mutes both remote receivers; either one is skipped when it is absent.
     */
    override fun muteRemoteAudio() {
        webRtcObject.localWebRtcReceiverHost?.muteAudio()
        webRtcObject.localWebRtcReceiverGuest?.muteAudio()
    }

    /**
     * Resets the screen sharing permission, then either reports the disabled reason and completes
     * without testing, or starts WebRTC and runs the test. On success it subscribes to events,
     * creates the local audio track and grants screen sharing; callback gets the result in both
     * cases.
     */
    override fun performTest(
        callback: (Boolean) -> Unit,
        errorHandler: ((Error) -> Unit)?,
        completionHandler: (()-> Unit)?
    ) {
        fun isWebRtcDisabled() : Boolean {
            return !isWebRtcEnabled
        }
        Timber.d("WebRtcCompatibilityTest perform")

        ScreenSharingPermissionHolder.permissionGranted = false
        if(isWebRtcDisabled()) {
            // The set is non-empty here, and only the two values this class adds can be in it, so
            // the message is non-null.
            errorHandler?.invoke(Error(messageForWebRtcDisabled()))
            completionHandler?.invoke()
        } else {

            webrtcInitializer.startWebRtc()
            // Clears any protocol restriction left from an earlier run before the test starts.
            webRtcCompatibilityTest.disabledProtocols = setOf()
            webRtcCompatibilityTest.perform({ result:Boolean ->
                didPerformWebRtcTest = true
                if (result) {
                    subscribeToEvents()
                    Timber.d("WebRtc createLocalAudioTrack")
                    webRtcObject.localAudio?.createLocalAudioTrack()
                    // Screen sharing is granted only after a passed test, and each performTest
                    // call resets it to false first.
                    ScreenSharingPermissionHolder.permissionGranted = true
                }
                callback(result)
            },{e: Error ->
                errorHandler?.invoke(e)
            }, completionHandler)
        }
    }

    /**
     * Only records the state on the shared object without starting or stopping anything;
     * disposeAll reads it to decide what to stop.
     */
    override fun setClientAudioState(state: ServicesState) {
        Timber.d("setClientAudioState, was: " + webRtcObject.localAudioState + " new state: " + state)
        webRtcObject.localAudioState = state
    }

    override fun setClientVideoState(state: ServicesState) {
        Timber.d("setClientVideoState, was: " + webRtcObject.localVideoState + " new state: " + state)
        webRtcObject.localVideoState = state
    }

    @Throws(InterruptedException::class)
    override fun startLocalAudio() {
        // Every explicit start clears the reconnect flag on the shared object before starting
        // capture.
        webRtcObject.isReconnect = false
        // Audio always starts with false and the DEFAULT sender mode; only video takes
        // caller-chosen values.
        webRtcObject.localAudio?.start(false, SenderMode.DEFAULT)
    }

    @Throws(InterruptedException::class)
    override fun startLocalVideo(usingFrontCamera: Boolean, senderMode: SenderMode) {
        Timber.d("startLocalVideo, usingFrontCamera: " + usingFrontCamera + ", senderMode:" + senderMode)
        webRtcObject.isReconnect = false
        webRtcObject.localVideo?.start(usingFrontCamera, senderMode)
    }

    @Throws(InterruptedException::class)
    override fun stopLocalAudio() {
        webRtcObject.localAudio?.stop()
    }

    @Throws(InterruptedException::class)
    override fun stopLocalVideo() {
        Timber.d("stopLocalVideo")
        webRtcObject.localVideo?.stop()
    }

    /**
     * Forwarded unchanged; with no local video object the callback is never invoked.
     */
    override fun switchCamera(frontCamera: Boolean?, callback: Action2<Boolean,String>) {
        webRtcObject.localVideo?.switchCamera(frontCamera, callback)
    }

    /**
     * Mirrors muteRemoteAudio, unmuting whichever receivers are present.
     */
    override fun unmuteRemoteAudio() {
        webRtcObject.localWebRtcReceiverHost?.unmuteAudio()
        webRtcObject.localWebRtcReceiverGuest?.unmuteAudio()
    }
}
