/*
 * Receives one direction's remote WebRTC media: it answers incoming SDP offers, relays ICE
 * candidates both ways through WebRtcSignalling, and turns remote tracks and periodic stats into
 * player start/stop calls and media-change notifications. Construction registers the signalling
 * callbacks and creates the peer connection; on success it wires the remote-stream handler, a
 * connection observer for reconnect and TURN switching, and a stats provider ticking every 100 ms.
 * offerReceived arms a playback timeout, then runs parse, set remote, create answer, set local and
 * send in one coroutine, each step suspending on an SdpObserver callback. The first sign of media
 * arms the observer's watchdog and cancels the timeout. dispose tears down the scope, timer,
 * observer and stats, clears callbacks and stops the connection.
 */
package com.zennotor.vcc.android.webrtc.connection

import com.zennotor.vcc.android.business.ServicesState
import com.zennotor.vcc.android.business.ServicesType
import com.zennotor.vcc.android.business.VccMediaServicesController
import com.zennotor.vcc.android.feature.statscollection.InteractionStatsAggregator
import com.zennotor.vcc.android.logging.TraceLog
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.android.rest.TurnUrl
import com.zennotor.vcc.android.rest.WebRtcSignallingDto
import com.zennotor.vcc.android.webrtc.IWebRtcProvider
import com.zennotor.vcc.android.webrtc.WebRtcObject
import com.zennotor.vcc.android.webrtc.WebRtcPresenter
import com.zennotor.vcc.android.webrtc.connectionDirectionAgentId
import com.zennotor.vcc.android.webrtc.constraints.PelvitorWebRtcSdpMediaConstraints
import com.zennotor.vcc.android.webrtc.dto.jsonObject
import com.zennotor.vcc.android.webrtc.dto.maybeAddLineBreakToEnd
import com.zennotor.vcc.android.webrtc.dto.sdpForDebug
import com.zennotor.vcc.android.webrtc.providers.WebRtcWaitForVideoDelayProvider
import com.zennotor.vcc.android.webrtc.turnurls.WebRtcTurnUrlManager
import com.zennotor.vcc.shared.events.IInteractionEventAggregator
import com.zennotor.vcc.shared.interaction.IInteractionObject
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.WebRtcReceiverMetrics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import org.webrtc.AudioTrack
import org.webrtc.MediaConstraints
import org.webrtc.PeerConnection
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription
import org.webrtc.VideoTrack
import timber.log.Timber
import java.util.Timer
import java.util.TimerTask
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * The plain constructor parameters (turnUrl, bundlePolicy, webRtcObject, webRtcProvider) are used
 * only in init and the callbacks it creates; credential keys every signalling call and callback
 * registration.
 */
class PelvitorWebRtcReceiver(
    turnUrl: TurnUrl?,
    private val credential: String,
    private val webRtcSignalling: WebRtcSignalling,
    bundlePolicy: PeerConnection.BundlePolicy,
    private val waitForVideoDelayProvider: WebRtcWaitForVideoDelayProvider,
    private val webRtcReceiverMetrics: WebRtcReceiverMetrics,
    private val interactionEventAggregator: IInteractionEventAggregator,
    private val mediaServicesController: VccMediaServicesController,
    private val interactionObject: IInteractionObject,
    private val directionId: String,
    webRtcObject: WebRtcObject,
    private val webRtcPresenter: WebRtcPresenter,
    private val statsAggregator: InteractionStatsAggregator,
    webRtcProvider: IWebRtcProvider
) : WebRtcReceiver, WebRtcConnectionObserver.ReceiverDelegate {
    /**
     * Set by createAnswer and read by setLocalDescription and sendAnswer; it stays null if answer
     * creation never succeeds, and sendAnswer then logs and returns.
     */
    private var answer: SessionDescription? = null
    /**
     * Invoked at the end of changeStateReceived with the raw DTO, after this class has already
     * updated its flags and players.
     */
    override var changeStateReceivedCallback: ((WebRtcSignallingDto) -> Unit)? = null
        set(value) {
            field = value
            Timber.d("WebRTC Receiver setChangeStateReceivedCb directionId:$directionId. Field is null:[${value == null}]")
        }
    /**
     * Latches true on the first video stats tick with a positive received-frame rate; no code here
     * resets it.
     */
    private var firstFrameReceived: Boolean = false
    /**
     * audioStatusSent and videoStatusSent are one-shot latches, so each kind's player start and
     * RUNNING notification happen once per receiver; videoStatusSent is shared by the
     * remote-stream handler and the stats path, so whichever sees video first wins.
     */
    private var audioStatusSent: Boolean = false
    private var videoStatusSent: Boolean = false
    /**
     * Called from onRemoteAudioVideoPlaying each time playback starts after an offer; cleared in
     * dispose.
     */
    override var gotRemoteStreamCallback: (() -> Unit)? = null
        set(value) {
            field = value
            Timber.d("WebRTC Receiver setGotRemoteStreamCb directionId:$directionId. Field is null:[${value == null}]")
        }
    /**
     * Set in init to forward local candidates to signalling; the connection only receives it when
     * an offer arrives in offerReceived.
     */
    override var iceToSendCallback: ((JSONObject) -> Unit)? = null
        set(value) {
            field = value
            Timber.d("WebRTC Receiver setIceToSendCb directionId:$directionId. Field is null:[${value == null}]")
        }
    /**
     * Built by parseOffer; if parsing throws JSONException it keeps its previous value, and
     * setRemoteDescription still runs with that value.
     */
    private var offer: SessionDescription? = null
    private var remoteAudioTrack: AudioTrack? = null
    private var remoteVideoTrack: VideoTrack? = null
    /**
     * Set from an offer's hasAudio, hasVideo and hasScreen; AUDIO and VIDEO state changes
     * overwrite the first two. They gate whether stats ticks start players and whether video is
     * reported as SCREEN or VIDEO.
     */
    private var shouldReceiveAudio = false
    private var shouldReceiveScreen = false
    private var shouldReceiveVideo = false
    /**
     * One timer per offer; offerReceived cancels the previous one before scheduling a new one. A
     * java.util.Timer runs its task on its own thread, so startPlayingTimeouted runs off the main
     * thread.
     */
    private var startPlayingTimeoutTimer: Timer? = null
    /**
     * Set on the first playback start; read only by the timeout log.
     */
    private var startedPlayback: Boolean = false
    private var webRtcConnectionObserver: WebRtcConnectionObserver? = null
    private var webRtcConnectionStatsProvider: PelvitorWebRtcConnectionStatsProvider? = null
    private var webRtcTurnUrlManager: WebRtcTurnUrlManager? = null
    /**
     * Armed by offerReceived and disarmed by onRemoteAudioVideoPlaying, startPlayingTimeouted or
     * dispose, so the playback-start work runs at most once per offer.
     */
    private var activeOnRemoteVideoPlaying : Boolean = false

    /**
     * The SupervisorJob keeps one failing child, such as a signalling send, from cancelling the
     * rest; the Main dispatcher starts all launches on the main thread. After dispose cancels it,
     * new launches never run.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private val webRtcConnection: PelvitorWebRtcConnection

    init {
        // Both callbacks are registered under credential; dispose later unregisters the ICE one by
        // passing null.
        webRtcSignalling.setIceReceivedCallback(credential) {
            iceReceived(it)
        }
        webRtcSignalling.setChangeStateReceivedCallback(credential) {
            changeStateReceived(it)
        }
        // Each local candidate is sent in its own coroutine on the scope, so one failed send does
        // not cancel the others.
        iceToSendCallback = { iceCandidate ->
            coroutineScope.launch {
                webRtcSignalling.sendIce(
                    credential,
                    iceCandidate
                )
            }
        }

        // Built before createPeerConnection; its peerConnection is read later by the stats
        // provider and every SDP step.
        webRtcConnection = PelvitorWebRtcConnection(
            credential,
            turnUrl,
            bundlePolicy,
            webRtcProvider
        )

        // Creation failure does not throw; the failed callback asks the remote side for a
        // reconnect. isReconnect comes from webRtcObject, which reconnectionCallback sets to true.
        webRtcConnection.createPeerConnection(
            webRtcObject.localEglBaseContext,
            success = {
                Timber.d("createPeerConnection success directionId:$directionId:")
                webRtcConnection.remoteStreamReceivedCallback = { mediaStream ->

                    Timber.d("WebRTC gotRemoteStream directionId:$directionId: Received remote stream:$mediaStream")

                    val videoTrack = mediaStream.videoTracks?.firstOrNull()

                    if (videoTrack != null) {
                        // Starts the player as soon as a video track arrives, before any frame is
                        // decoded. The screen flag picks the notified type: an offer with
                        // hasScreen true makes this report SCREEN RUNNING.
                        if (!videoStatusSent && shouldReceiveVideo) {
                            webRtcPresenter.setRemoteVideoTrack(videoTrack, directionId)
                            mediaServicesController.startAgentVideoPlayer(directionId)
                            mediaServicesController.notifyConsultantMediaChangedListeners(
                                if (shouldReceiveScreen) ServicesType.SCREEN else ServicesType.VIDEO,
                                ServicesState.RUNNING, directionId
                            )
                            onRemoteAudioVideoPlaying()
                            videoStatusSent = true
                        }
                    } else {
                        // With no video track in the stream, the previously stored track is
                        // removed from the presenter before remoteVideoTrack is overwritten with
                        // null.
                        webRtcPresenter.removeRemoteVideoTrack(remoteVideoTrack, directionId)
                    }
                    remoteVideoTrack = videoTrack

                    remoteAudioTrack = mediaStream.audioTracks?.firstOrNull()
                }

                webRtcConnectionObserver?.dispose()
                webRtcConnectionObserver = PelvitorWebRtcConnectionObserver(this, directionId)

                webRtcConnectionObserver?.reconnectionCallback = {
                    Timber.d("reconnectionCallback call directionId:$directionId:")
                    webRtcObject.isReconnect = true
                    coroutineScope.launch {
                        // Marking isReconnect makes peer connections created from this
                        // webRtcObject pass isReconnect true.
                        webRtcSignalling.sendReconnectRequest(credential)
                    }
                }
                webRtcConnectionObserver?.changeTurnCallback = {
                    Timber.d("changeTurnCallback call directionId:$directionId:")
                    webRtcTurnUrlManager?.switchToNextTurnUrl { turnUrl ->
                        if (turnUrl != null) {
                            // A reconnect is requested only when switchToNextTurnUrl yields a URL;
                            // with null, nothing is sent.
                            coroutineScope.launch {
                                webRtcSignalling.sendReconnectRequest(credential)
                            }
                        }
                    }
                }

                webRtcConnectionStatsProvider =
                    PelvitorWebRtcConnectionStatsProvider(
                        metrics = webRtcReceiverMetrics,
                        name = PelvitorWebRtcConnectionStatsProvider.WebrtcConnectionStatsType.RECEIVER,
                        peerConnection = webRtcConnection.peerConnection,
                        intervalMillis = 100L,
                        tickAudioCallback = { value: WebRtcConnectionStatsAudioValues? ->
                            sendAudioVideoStatus(
                                directionId,
                                value!!.remoteAudioOutputLevel,
                                0
                            )
                            TraceLog.trace("webRtcConnectionStats stats tickAudioCallback PelvitorWebrtcReceiver directionId:$directionId values:$value")
                            if (directionId == "a") {
                                // Stats go to the aggregator only when directionId is the literal
                                // "a". Outside Video interactions, the audio packet rate is
                                // recorded as received fps, so 50 packets/s records 50. Audio
                                // ticks pass 0 video frames, so they can only trigger the audio
                                // branch of sendAudioVideoStatus.
                                statsAggregator.recordAudioReceived(value.audioReceivedBytesRateBitrateKbps)
                                if (interactionObject.interactionType != InteractionType.Video) {
                                    statsAggregator.recordReceivedFps(value.audioReceivedPacketRate)
                                }
                            }
                        },
                        tickVideoCallback = { value: WebRtcConnectionStatsVideoValues? ->
                            TraceLog.trace("tickVideoCallback, directionId:$directionId, videoFrames:${value?.videoReceivedFramesReceivedRate}")
                            if (value?.videoReceivedFramesReceivedRate!! > 0 && !firstFrameReceived) {
                                // Latches on the first tick with frames, for example a rate of 1
                                // or more; later ticks leave it true.
                                firstFrameReceived = true
                            }
                            sendAudioVideoStatus(
                                directionId,
                                value.remoteAudioOutputLevel,
                                value.videoReceivedFramesDecodedRate
                            )
                            TraceLog.trace("webRtcConnectionStats stats tickVideoCallback directionId:$directionId PelvitorWebrtcReceiver values:$value")
                            if (directionId == "a") {
                                // Video bitrate is recorded for "a" in every interaction type, but
                                // fps comes from the received-frame rate only in Video
                                // interactions, matching the audio branch above.
                                statsAggregator.recordVideoReceived(value.videoReceivedBytesRateBitrateKbps)
                                if (interactionObject.interactionType == InteractionType.Video) {
                                    statsAggregator.recordReceivedFps(value.videoReceivedFramesReceivedRate)
                                }
                            }
                        },
                        interactionEventAggregator = interactionEventAggregator,
                        directionId = directionId
                    )
            },
            failed = {
                Timber.d("WebRTC sending reconnect request due to error creating peer connection directionId:$directionId")
                coroutineScope.launch {
                    // Runs on the scope, so a request still pending when dispose cancels the scope
                    // is dropped.
                    webRtcSignalling.sendReconnectRequest(credential)
                }
            },
            isReconnect = webRtcObject.isReconnect
        )

        // With useExperimentalReconnectsOnTimeout false, the timeout log's reconnect flag always
        // prints false.
        Timber.d(
            "WebRTCReceiver initAfterPropertyInjection directionId:$directionId. Using reconnects on timeout: $useExperimentalReconnectsOnTimeout, on muted: $useExperimentalReconnectsOnMuted"
        )
    }

    /**
     * cancel stops any pending task and purge drops cancelled tasks. The field is not cleared, so
     * calling this again, for example from dispose after a playback start, just cancels the same
     * timer again.
     */
    private fun cancelTimer() {
        startPlayingTimeoutTimer?.cancel()
        startPlayingTimeoutTimer?.purge()
    }

    /**
     * Expects data.data to be JSON with "type" and "state". On JSONException the defaults "" and
     * false still go through fromName and fromBoolean, and the listener notifications below still
     * run.
     */
    private fun changeStateReceived(data: WebRtcSignallingDto) {
        Timber.d("WebRtc changeStateReceived dto: $data")
        var servicesTypeStr = ""
        var servicesStateBool = false
        try {
            val tempJson = JSONObject(data.data)
            servicesTypeStr = tempJson.getString("type")
            servicesStateBool = tempJson.getBoolean("state")
        } catch (jex: JSONException) {
            Timber.e("WebRtc error parsing json data.")
        }
        val servicesType = ServicesType.fromName(servicesTypeStr)
        val servicesState = ServicesState.fromBoolean(servicesStateBool)

        // Player start and stop calls use the direction taken from the DTO, while the
        // notifications below use this receiver's own directionId.
        val directionId = data.connectionDirectionAgentId()

        // The flag is true only for RUNNING, so PAUSED, STOPPED and any other state all clear it;
        // only PAUSED and STOPPED also stop the player.
        if (servicesType === ServicesType.VIDEO) {
            shouldReceiveVideo = servicesState == ServicesState.RUNNING
            when (servicesState) {
                ServicesState.RUNNING -> {
                    mediaServicesController.startAgentVideoPlayer(directionId)
                }
                ServicesState.PAUSED -> {
                    mediaServicesController.stopAgentVideoPlayer(directionId)
                }
                ServicesState.STOPPED -> {
                    mediaServicesController.stopAgentVideoPlayer(directionId)
                }
                else -> { }
            }
            Timber.d("WebRtc shouldReceiveVideo new state: $shouldReceiveVideo")
        }

        // Mirrors the video branch: the flag is true only for RUNNING, and only PAUSED and STOPPED
        // stop the audio player.
        if (servicesType === ServicesType.AUDIO) {
            shouldReceiveAudio = servicesState == ServicesState.RUNNING
            when (servicesState) {
                ServicesState.RUNNING -> {
                    mediaServicesController.startAgentAudioPlayer(directionId)
                }
                ServicesState.PAUSED -> {
                    mediaServicesController.stopAgentAudioPlayer(directionId)
                }
                ServicesState.STOPPED -> {
                    mediaServicesController.stopAgentAudioPlayer(directionId)
                }
                else -> { }
            }
            Timber.d("WebRtc shouldReceiveAudio new state: $shouldReceiveAudio")
        }

        // Runs after this class's own updates, so the listener sees the new shouldReceive flags.
        changeStateReceivedCallback?.let { it(data) }

        mediaServicesController.notifyConsultantMediaChangedListeners(
            servicesType,
            servicesState,
            this.directionId
        )

        // A stopped VIDEO also reports SCREEN stopped, because a running video may have been
        // reported as SCREEN when shouldReceiveScreen was set.
        if (servicesType === ServicesType.VIDEO && servicesState == ServicesState.STOPPED) {
            mediaServicesController.notifyConsultantMediaChangedListeners(
                ServicesType.SCREEN,
                servicesState,
                this.directionId
            )
        }
    }

    /**
     * Bridges the callback-based createAnswer to a suspend call. If peerConnection is null, the
     * safe call skips createAnswer, no callback comes, and the coroutine stays suspended until the
     * scope is cancelled.
     */
    private suspend fun createAnswer() {
        suspendCoroutine { continuation ->
            webRtcConnection.peerConnection?.createAnswer(object : SdpObserver {
                override fun onCreateFailure(error: String) {
                    Timber.e("WebRTC createAnswer directionId:$directionId error: $error")
                    continuation.resumeWithException(Exception(error))
                }

                override fun onCreateSuccess(sessionDescription: SessionDescription) {
                    // The answer is stored for setLocalDescription and sendAnswer rather than
                    // returned.
                    val sdp = sessionDescription.description.maybeAddLineBreakToEnd()
                    answer = SessionDescription(SessionDescription.Type.ANSWER, sdp)
                    Timber.d("WebRTC createAnswerSuccess directionId:$directionId")
                    continuation.resume(Unit)
                }

                override fun onSetFailure(error: String) {}
                override fun onSetSuccess() {}
            }, sdpConstraints())
        }
    }

    /**
     * The raw data string is handed to the connection unparsed.
     */
    private fun iceReceived(dto: WebRtcSignallingDto) {
        val ice = dto.data
        Timber.d("WebRtc iceReceived directionId:$directionId: $ice")
        webRtcConnection.remoteIceReceived(ice)
    }

    /**
     * Reached from the remote-stream handler and from the first positive audio level or
     * decoded-frame count. Resetting the wait to 5000 ms means the next offer's timeout starts
     * short again however far it had grown. The watchdog restarts via dispose then start.
     */
    internal fun onRemoteAudioVideoPlaying() {
        if (!activeOnRemoteVideoPlaying) return

        cancelTimer()
        waitForVideoDelayProvider.delay = 5000
        activeOnRemoteVideoPlaying = false
        Timber.d("WebRTC remote video started playing. Enabling watchdog. directionId:$directionId")
        webRtcConnectionObserver?.let { observer ->
            observer.dispose()
            observer.start()
        }
        startedPlayback = true

        gotRemoteStreamCallback?.let { it() }
    }

    /**
     * Expects {"sdp": {"type", "sdp"}, "hasAudio", "hasVideo"} with optional "hasScreen".
     * getBoolean throws on a missing key, so a missing hasVideo leaves hasAudio already applied
     * and this.offer unchanged.
     */
    private fun parseOffer(offer: JSONObject) {
        try {
            Timber.d("WebRTC getOffer: parsed offer: type: ${offer.getJSONObject("sdp")
                .getString("type")}, sdp: ${offer.getJSONObject("sdp").getString("sdp").sdpForDebug()}, hasAudio: ${offer.getBoolean(
                "hasAudio"
            )}, hasVideo: ${offer.getBoolean("hasVideo")}")

            shouldReceiveAudio = offer.getBoolean("hasAudio")
            shouldReceiveVideo = offer.getBoolean("hasVideo")
            shouldReceiveScreen = offer.optBoolean("hasScreen", false)

            // fromCanonicalForm maps the lowercase wire name, for example "offer", to the enum.
            val type: SessionDescription.Type =
                SessionDescription.Type.fromCanonicalForm(
                    offer.getJSONObject("sdp")
                        .getString("type")
                )

            this.offer = SessionDescription(
                type,
                prepareFixedSdp(offer)
            )
        } catch (jex: JSONException) {
            Timber.e("WebRtc error parsing json data.$jex")
            Timber.e("WebRTC parseOffer failed directionId:$directionId")
        }
    }

    // Strips the extmap-allow-mixed attribute from the offered SDP
    private fun prepareFixedSdp(offer: JSONObject): String =
        offer
            .getJSONObject("sdp")
            .getString("sdp")
            .toString()
            .replace("a=extmap-allow-mixed\r\n", "")

    /**
     * Builds a fresh constraints object for each createAnswer call.
     */
    private fun sdpConstraints(): MediaConstraints {
        return PelvitorWebRtcSdpMediaConstraints()
    }

    /**
     * Reached only after setLocalDescription succeeded, since any earlier exception skips it.
     */
    private suspend fun sendAnswer() {
        if (answer == null) {
            Timber.e("WebRTC sendAnswer failed, answer is null, directionId:$directionId")
            return
        }

        webRtcSignalling.sendAnswer(credential, answer!!.jsonObject())
        Timber.d("WebRTC sendAnswer succeed directionId:$directionId")
    }

    /**
     * Called on every stats tick, every 100 ms. Example: level 0.02 with shouldReceiveAudio true
     * and audioStatusSent false starts the audio player, notifies AUDIO RUNNING and latches, so
     * later ticks do nothing. The parameter shadows the property, but both callers pass the same
     * value.
     */
    internal fun sendAudioVideoStatus(directionId: String, audioLevel: Double, videoFrames: Long) {
        TraceLog.trace("Sending audio video status in webrtc receiver directionId:$directionId, shouldReceiveAudio:$shouldReceiveAudio, shouldReceiveVideo:$shouldReceiveVideo, shouldReceiveScreen:$shouldReceiveScreen, audioOutputLevel:$audioLevel, videoFramesDecoded:$videoFrames")
        if (!audioStatusSent && audioLevel > 0 && shouldReceiveAudio) {
            mediaServicesController.startAgentAudioPlayer(directionId)
            mediaServicesController.notifyConsultantMediaChangedListeners(
                ServicesType.AUDIO,
                ServicesState.RUNNING,
                directionId
            )
            onRemoteAudioVideoPlaying()
            audioStatusSent = true
        }
        // Needs at least one decoded frame in the tick, so a track that delivers nothing never
        // reports RUNNING through this path.
        if (!videoStatusSent && videoFrames > 0 && shouldReceiveVideo) {
            TraceLog.trace("videoStatusSent hashCode:" + this.hashCode() + "directionId:" + directionId + ", videoStatusSent:" + videoStatusSent)
            mediaServicesController.startAgentVideoPlayer(directionId)
            mediaServicesController.notifyConsultantMediaChangedListeners(
                if (shouldReceiveScreen) ServicesType.SCREEN else ServicesType.VIDEO,
                ServicesState.RUNNING,
                directionId
            )
            onRemoteAudioVideoPlaying()
            videoStatusSent = true
        }
    }

    /**
     * Applies the stored answer. A failure resumes with an exception, which ends the offer chain
     * before sendAnswer; the same null-peerConnection suspension as createAnswer applies.
     */
    private suspend fun setLocalDescription() {
        suspendCoroutine { continuation ->
            webRtcConnection.peerConnection?.setLocalDescription(object : SdpObserver {
                override fun onCreateFailure(error: String) {}
                override fun onCreateSuccess(sessionDescription: SessionDescription) {}
                override fun onSetFailure(error: String) {
                    Timber.e("WebRTC setAnswer directionId:$directionId failed: $error")
                    continuation.resumeWithException(Exception(error))
                }

                override fun onSetSuccess() {
                    Timber.d("WebRTC setAnswer directionId:$directionId success")
                    continuation.resume(Unit)
                }
            }, answer)
        }
    }

    /**
     * Must succeed before createAnswer. On success the connection is told via
     * setRemoteDescriptionSet; the create callbacks only log.
     */
    private suspend fun setRemoteDescription() {
        suspendCoroutine { continuation ->
            webRtcConnection.peerConnection?.setRemoteDescription(object : SdpObserver {
                override fun onCreateFailure(var1: String?) {
                    Timber.e("WebRTC setOffer onCreateFailure:$directionId, var1:$var1")
                }

                override fun onCreateSuccess(var1: SessionDescription?) {
                    Timber.d("WebRTC setOffer onCreateSuccess:$directionId, var1:$var1")
                }

                override fun onSetFailure(error: String) {
                    Timber.d("WebRTC setOffer directionId:" + directionId + " error:  " + error)
                    continuation.resumeWithException(Exception(error))
                }

                override fun onSetSuccess() {
                    webRtcConnection.setRemoteDescriptionSet()
                    Timber.d("WebRTC setOffer directionId:" + directionId + " success")
                    continuation.resume(Unit)
                }
            }, offer)
        }
    }

    /**
     * Runs on the Timer thread. Disarming means media arriving late no longer restarts the
     * watchdog or calls gotRemoteStreamCallback.
     */
    private fun startPlayingTimeouted() {
        activeOnRemoteVideoPlaying = false

        // Example of the backoff: 5000 becomes 10000, and from 25000 or 30000 the next wait is
        // 30000.
        val timeout = waitForVideoDelayProvider.delay

        Timber.d("WebRTC offer received but wasn't able to start video playback within ${timeout / 1000.0}ms. directionId:$directionId Sending reconnect request: ${useExperimentalReconnectsOnTimeout && startedPlayback}")

        // The wait is in milliseconds: each timeout adds five seconds, up to thirty.
        waitForVideoDelayProvider.delay =
            (timeout + 5000)
                .let { if (it > 30000L) 30000L else it }
    }

    /**
     * The scope is cancelled first so a pending offer chain or send stops. Requires
     * webRtcConnectionStatsProvider, which is set only in the createPeerConnection success
     * callback.
     */
    override fun dispose() {
        Timber.d("WebRTC receiver dispose directionId:$directionId")
        coroutineScope.cancel()

        gotRemoteStreamCallback = null

        webRtcConnectionObserver?.let {
            it.dispose()
            webRtcConnectionObserver = null
        }

        Timber.d("WebRTC stopping gathering receiver metrics. directionId:$directionId")
        webRtcConnectionStatsProvider!!.cancel()

        cancelTimer()

        this.webRtcPresenter.removeRemoteVideoTrack(remoteVideoTrack, directionId)

        activeOnRemoteVideoPlaying = false

        webRtcSignalling.setIceReceivedCallback(credential, null)
        iceToSendCallback = null
        changeStateReceivedCallback = null

        webRtcConnection.stop()
    }

    /**
     * Disables the local copy of the remote track only and sends nothing. It does nothing before a
     * stream arrives, and a later stream replaces the track without applying this state.
     */
    override fun muteAudio() {
        remoteAudioTrack?.let { it.setEnabled(false) }
    }

    /**
     * The timer is armed before the offer is processed, so slow SDP steps count toward the wait.
     * Any exception in the chain is logged and swallowed; the timeout still fires if no media
     * starts in time.
     */
    override fun offerReceived(offer: JSONObject) {
        Timber.d("WebRTC onOfferReceived directionId:$directionId: ${offer.getJSONObject("sdp").getString("sdp").sdpForDebug()},")
        activeOnRemoteVideoPlaying = true
        cancelTimer()
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                startPlayingTimeouted()
            }
        }, waitForVideoDelayProvider.delay)
        startPlayingTimeoutTimer = timer
        webRtcConnection.iceToSendCallback = iceToSendCallback

        coroutineScope.launch {
            try {
                parseOffer(offer)
                setRemoteDescription()
                createAnswer()
                setLocalDescription()
                sendAnswer()
            } catch (e: Exception) {
                Timber.e(e, "WebRTC send answer failed")
            }
        }
    }

    /**
     * These report the latest offer or state-change values.
     */
    override fun shouldReceiveAudio(): Boolean = shouldReceiveAudio

    override fun shouldReceiveScreen(): Boolean = shouldReceiveScreen

    override fun shouldReceiveVideo(): Boolean = shouldReceiveVideo

    override fun unmuteAudio() {
        remoteAudioTrack?.let { it.setEnabled(true) }
    }

    /**
     * Requires the stats provider created in the createPeerConnection success callback.
     */
    override fun webRtcConnectionStats(): WebRtcConnectionStats =
        webRtcConnectionStatsProvider!!.getStats()

    /**
     * Both flags are read only in the log messages shown.
     */
    companion object {
        const val useExperimentalReconnectsOnMuted = true
        const val useExperimentalReconnectsOnTimeout = false
    }
}
