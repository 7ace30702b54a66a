/*
 * Sets up and runs the sending side of a WebRTC call: it enables the local audio and video tracks
 * and creates a peer connection. It then builds and sends an SDP offer over signalling, caps
 * bitrates in the returned answer, and exchanges ICE candidates. The constructor's init block
 * registers answer and ICE callbacks keyed by credential, and sendMediaStream then drives the
 * flow. In that flow the peer connection is created, RTP senders are attached, and a coroutine
 * runs createOffer, setOffer, sendOffer and starts the stats provider, in that order. The offer,
 * answer, hasAudio and hasVideo fields are shared across these steps. dispose cancels the
 * Main-thread scope, unregisters callbacks and tears the connection down.
 */
package com.zennotor.vcc.android.webrtc.connection

import com.zennotor.util.di.InjectionCoreContext
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.common.SenderMode
import com.zennotor.vcc.android.feature.statscollection.InteractionStatsAggregator
import com.zennotor.vcc.android.logging.TraceLog
import com.zennotor.vcc.android.rest.TurnUrl
import com.zennotor.vcc.android.rest.WebRtcSignallingDto
import com.zennotor.vcc.android.webrtc.IWebRtcProvider
import com.zennotor.vcc.android.webrtc.WebRtcBandwidthHandler
import com.zennotor.vcc.android.webrtc.WebRtcObject
import com.zennotor.vcc.android.webrtc.constraints.PelvitorWebRtcOfferMediaConstraints
import com.zennotor.vcc.android.webrtc.dto.JSONObject
import com.zennotor.vcc.android.webrtc.dto.sdpForDebug
import com.zennotor.vcc.shared.events.IInteractionEventAggregator
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.WebRtcSenderMetrics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import org.json.JSONException
import org.json.JSONObject
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.RtpSender
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription
import timber.log.Timber
import java.util.Locale

/**
 * clientAudioRunning and clientVideoRunning are only the initial enable states handed to
 * sendMediaStream, and credential is the key under which signalling routes this sender's answer
 * and ICE messages.
 */
class PelvitorWebRtcSender(
    private val turnUrl: TurnUrl?,
    override val credential: String,
    private val webRtcSignalling: WebRtcSignalling,
    bundlePolicy: PeerConnection.BundlePolicy,
    private val clientAudioRunning: Boolean,
    private val clientVideoRunning: Boolean,
    private val interactionEventAggregator: IInteractionEventAggregator,
    private val directionId: String,
    private val senderMode: SenderMode,
    private val webRtcObject: WebRtcObject,
    webRtcProvider: IWebRtcProvider
) : WebRtcSender {

    companion object {
        /**
         * These kind strings are passed to createSender, used as keys of the bitrate map, and
         * compared against the type argument of disposeTrack and getState.
         */
        const val MediaStreamTrackKindAudio = "audio"
        const val MediaStreamTrackKindVideo = "video"
    }

    private var answer: SessionDescription? = null
    private var audioSender: RtpSender? = null
    private var firstDataSent: Boolean = false

    /**
     * These flags decide which RTP senders are created, whether video is stripped from the offer,
     * what the offer payload reports, and which fps source the stats use.
     */
    override var hasAudio: Boolean = false
    override var hasVideo: Boolean = false
    override var iceToSendCallback: ((JSONObject) -> Unit)? = null
        set(value) {
            field = value
            Timber.d("WebRTC Sender setIceToSendCb: ${if (value != null) "OK" else "null"}")
        }

    /**
     * Both caps are set once in init by setMaxBandwidthKbps, and a video cap above zero is what
     * triggers rewriting the answer SDP.
     */
    private var maxAudioBandwidthKbps = 0
    private var maxVideoBandwidthKbps = 0
    private var offer: SessionDescription? = null
    /**
     * Must be set before a stats tick arrives for directionId "a", or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var statsAggregator: InteractionStatsAggregator
    private var videoSender: RtpSender? = null

    private var webRtcConnectionStatsProvider: PelvitorWebRtcConnectionStatsProvider? = null
    /**
     * Read when setConnectionStatsProvider runs after the offer is sent, so it must be initialized
     * by then.
     */
    internal lateinit var webRtcSenderMetrics: WebRtcSenderMetrics

    private val webRtcBandwidthHandler = WebRtcBandwidthHandler()
    /**
     * Runs on the Main dispatcher and is cancelled in dispose, which stops any pending offer flow,
     * ICE send or change-state send.
     */
    private val coroutineScope = CoroutineScope(Job() + Dispatchers.Main)

    private var webRtcConnection: PelvitorWebRtcConnection? = null

    /**
     * Injection runs first so the lateinit fields can be filled, and bandwidth caps are fixed
     * before any answer can arrive. The default ICE callback forwards each local candidate to
     * signalling in its own coroutine.
     */
    init {
        InjectionCoreContext.getCoreComponent().inject(this)
        setMaxBandwidthKbps()
        webRtcConnection = PelvitorWebRtcConnection(credential, turnUrl, bundlePolicy, webRtcProvider)
        webRtcSignalling.setAnswerReceivedCallback(credential) { answerReceived(it) }
        webRtcSignalling.setIceReceivedCallback(credential) { iceReceived(it) }
        iceToSendCallback = { coroutineScope.launch { webRtcSignalling.sendIce(credential, it) } }
    }

    /**
     * Does nothing when there is no local stream, so no peer connection is created in that case.
     */
    override fun sendMediaStream() {
        Timber.d("WebRTC sendMediaStream directionId:$directionId, localMediaStream:${webRtcObject.localMediaStream}")
        if (webRtcObject.localMediaStream != null) {
            val clientAudioRunning = clientAudioRunning
            val clientVideoRunning = clientVideoRunning
            sendMediaStream(webRtcObject.localMediaStream, clientVideoRunning, clientAudioRunning, directionId)
        }
    }

    /**
     * Note the argument order: video comes before audio. The flags are assigned directly, then
     * setStatePrivate overwrites each one only if a matching track exists. For example, video=true
     * with no video track leaves hasVideo true.
     */
    private fun sendMediaStream(stream: MediaStream?, video: Boolean, audio: Boolean, directionId: String) {
        Timber.d("WebRTC sendMediaStream video: $video, audio: $audio, directionId:$directionId")
        webRtcObject.localMediaStream = stream
        hasVideo = video
        hasAudio = audio
        setStatePrivate(video, MediaStreamTrackKindVideo)
        setStatePrivate(audio, MediaStreamTrackKindAudio)
        Timber.d("WebRTC sendMediaStream hasVideo: $hasVideo , hasAudio: $hasAudio")
        // The connection gets a lambda that reads iceToSendCallback at call time, so replacing it
        // or nulling it in dispose affects candidates gathered later.
        webRtcConnection?.iceToSendCallback = { iceToSendCallback?.invoke(it) }
        // Inside success, the senders are created before the offer so the offer describes them.
        // The stream is also added before the offer is created.
        webRtcConnection?.createPeerConnection(success = {
            Timber.d("WebRTC createPeerConnection hasAudio:$hasAudio, hasVideo:$hasVideo directionId:$directionId")
            if (hasAudio) createAudioSender()
            if (hasVideo) createVideoSender()
            webRtcObject.localMediaStream?.also { webRtcConnection?.addStream(it) }
            coroutineScope.launch {
                // Each step depends on the previous one: createOffer fills offer, setOffer applies
                // it locally, and sendOffer serializes it. An exception in any step skips the
                // remaining steps, including stats collection.
                try {
                    createOffer()
                    setOffer()
                    sendOffer()
                    Timber.d("WebRTC offer sent: waiting for answer... directionId:$directionId")
                    setConnectionStatsProvider(directionId)
                } catch (e: Exception) {
                    Timber.e(e, "WebRTC sendOffer failed directionId:$directionId")
                }
            }
        },
            failed = { Timber.e("WebRTC createPeerConnection failed directionId:$directionId") },
            senderMode = senderMode,
            isReconnect = webRtcObject.isReconnect
        )
    }

    /**
     * Expects the signalling data to be a JSON string with "type" and "sdp" fields, and stores the
     * result in answer for setAnswerSuccess to apply.
     */
    private fun answerReceived(webRtcSignallingDto: WebRtcSignallingDto) {
        try {
            answer = createSessionDescription(JSONObject(webRtcSignallingDto.data))
            // For example, DEFAULT mode gives the map {audio=50, video=300}, which is written into
            // the answer SDP. Modes handled by the else branch keep both caps at 0, so the answer
            // is used unchanged.
            if (maxVideoBandwidthKbps > 0) {
                Timber.d("WebRTC answer received: modifying to send video bitrate: $maxVideoBandwidthKbps audio bitrate: $maxAudioBandwidthKbps")

                val bitrates = hashMapOf(MediaStreamTrackKindAudio to maxAudioBandwidthKbps, MediaStreamTrackKindVideo to maxVideoBandwidthKbps)
                answer = SessionDescription(
                    answer?.type,
                    webRtcBandwidthHandler.setApplicationSpecificBandwidth(
                        answer!!.description,
                        bitrates
                    )
                )
                Timber.d("WebRTC modified answer sdp to be set: ${answer?.description?.let { it.sdpForDebug() }}")
            }

            // The remote description is applied whether or not it was rewritten. Only
            // JSONException is caught here, so an unknown type string makes valueOf throw
            // IllegalArgumentException out of this callback.
            setAnswerSuccess(
                success = { Timber.d("WebRTC answer received and set correctly") },
                failed = { Timber.e("WebRTC setAnswerSuccess failed") })
        } catch (e: JSONException) {
            Timber.e("WebRTC changeStateReceived cannot parse Data json: $e")
        }
    }

    /**
     * Passing false to setTrack means the sender does not take ownership of the track, so the
     * track lives on in webRtcObject after the sender is replaced or disposed.
     */
    private fun createAudioSender() {
        Timber.d("WebRTC createAudioSender directionId:$directionId")
        val peerConnection = webRtcConnection?.peerConnection
        audioSender = peerConnection?.createSender(MediaStreamTrackKindAudio, webRtcObject.localMediaStream?.id)
        if (webRtcObject.localAudioTrack != null) {
            audioSender?.setTrack(webRtcObject.localAudioTrack, false)
        } else {
            Timber.e("WebRTC could not create localAudioTrack")
        }
    }

    /**
     * suspendCoroutine turns the SdpObserver callbacks into a single resume or
     * resumeWithException. An exception thrown synchronously by createOffer is routed the same
     * way.
     */
    private suspend fun createOffer() {
        return suspendCoroutine { coroutineScope ->
            try {
                Timber.d("WebRTC about to create offer")
                webRtcConnection?.peerConnection?.createOffer(object : SdpObserver {
                    override fun onCreateSuccess(sessionDescription: SessionDescription) {
                        var description = sessionDescription.description
                        // Video is stripped only when hasVideo is false at the moment the offer is
                        // created, for example when setStatePrivate or disposeTrackPrivate has
                        // cleared it.
                        if (!hasVideo) {
                            Timber.d("WebRTC about to remove video section from offer SDP")
                            description = removeVideoFromSdp(description)
                        }
                        Timber.d("WebRTC created and changed offer: ${description.sdpForDebug()}")
                        offer = SessionDescription(SessionDescription.Type.OFFER, description)
                        coroutineScope.resume(Unit)
                    }

                    override fun onSetSuccess() {}
                    override fun onCreateFailure(error: String?) {
                        Timber.e("WebRTC create offer error: $error")
                        coroutineScope.resumeWithException(Exception(error))
                    }

                    override fun onSetFailure(error: String?) {}
                }, PelvitorWebRtcOfferMediaConstraints())
            } catch (e: Exception) {
                Timber.e(e, "WebRTC createOfferSuccess error")
                coroutineScope.resumeWithException(e)
            }
        }
    }

    /**
     * The type string is uppercased to match the enum, so "answer" becomes ANSWER. A missing
     * "type" or "sdp" key throws JSONException.
     */
    private fun createSessionDescription(data: JSONObject) = SessionDescription(
        SessionDescription.Type.valueOf(data.getString("type").uppercase(Locale.ROOT)),
        data.getString("sdp")
    )

    /**
     * Mirrors createAudioSender for the video track, again without transferring track ownership to
     * the sender.
     */
    private fun createVideoSender() {
        Timber.d("WebRTC createVideoSender directionId:$directionId")
        val peerConnection = webRtcConnection?.peerConnection
        videoSender = peerConnection?.createSender(MediaStreamTrackKindVideo, webRtcObject.localMediaStream?.id)
        if (webRtcObject.localVideoTrack != null) {
            videoSender?.setTrack(webRtcObject.localVideoTrack, false)
        } else {
            Timber.e("WebRTC could not create localVideoTrack")
        }
    }

    /**
     * Disables the first track of the given kind, detaches it from its sender and clears the flag.
     * Any type other than the two kind strings is ignored.
     */
    private fun disposeTrackPrivate(type: String) {
        Timber.d("WebRTC disposeTrackPrivate: $type")
        if (type == MediaStreamTrackKindVideo) {
            webRtcObject.localMediaStream?.videoTracks?.firstOrNull()?.setEnabled(false)
            videoSender?.setTrack(null, false)
            hasVideo = false
        } else if (type == MediaStreamTrackKindAudio) {
            webRtcObject.localMediaStream?.audioTracks?.firstOrNull()?.setEnabled(false)
            audioSender?.setTrack(null, false)
            hasAudio = false
        }
    }

    /**
     * The candidate is passed as the raw data string, and parsing is left to the connection.
     */
    private fun iceReceived(webRtcSignallingDto: WebRtcSignallingDto) {
        val candidate = webRtcSignallingDto.data
        Timber.d("WebRTC iceReceived: $candidate")
        webRtcConnection?.remoteIceReceived(candidate)
    }

    /**
     * This is an exact text replacement: "a=group:BUNDLE audio video" becomes "a=group:BUNDLE
     * audio". A BUNDLE line with another order or other mids is left unchanged.
     */
    private fun removeVideoFromSdp(sdp: String): String {
        return sdp.replace("a=group:BUNDLE audio video", "a=group:BUNDLE audio")
    }

    /**
     * Builds a payload of the form {sdp:{type,sdp}, hasVideo, hasAudio, turnUrlIp}. canonicalForm
     * yields the lowercase type name, and turnUrlIp falls back to an empty string when there is no
     * TURN URL.
     */
    private suspend fun sendOffer() {
        val offerObject = JSONObject()

        offerObject.put("type", offer?.type?.canonicalForm())
        offerObject.put("sdp", offer?.description)

        val payload = JSONObject()
        payload.put("sdp", offerObject)
        payload.put("hasVideo", hasVideo)
        payload.put("hasAudio", hasAudio)
        payload.put("turnUrlIp", turnUrl?.ip ?: "")

        webRtcSignalling.sendOffer(credential, payload)
    }

    /**
     * The answer is applied as the remote description. On success the connection is told the
     * remote description is set before the caller's success callback runs.
     */
    private fun setAnswerSuccess(success: () -> Unit, failed: () -> Unit) {
        webRtcConnection?.peerConnection?.setRemoteDescription(object : SdpObserver {
            override fun onCreateSuccess(sessionDescription: SessionDescription?) {}
            override fun onSetSuccess() {
                Timber.d("WebRTC setAnswer success")
                webRtcConnection?.setRemoteDescriptionSet()
                success()
            }

            override fun onCreateFailure(error: String?) {}
            override fun onSetFailure(error: String?) {
                Timber.e("WebRTC setAnswer failed: $error")
                failed()
            }
        }, answer)
    }

    /**
     * Polls sender stats every 100 ms. Only directionId "a" feeds statsAggregator. The fps figure
     * comes from the audio packet rate when there is no video, and from the video frame rate when
     * there is.
     */
    private fun setConnectionStatsProvider(directionId: String) {
        Timber.d("WebRTC starting gathering sender metrics. directionId:$directionId")
        webRtcConnectionStatsProvider = PelvitorWebRtcConnectionStatsProvider(
            webRtcSenderMetrics,
            PelvitorWebRtcConnectionStatsProvider.WebrtcConnectionStatsType.SENDER,
            webRtcConnection?.peerConnection,
            intervalMillis = 100,
            tickAudioCallback = { values ->
                if (values.audioSentBytesRateBitrateKbps > 0f) {
                    if (!firstDataSent) {
                        firstDataSent = true
                    }
                }
                if (directionId == "a") {
                    statsAggregator.recordAudioSent(values.audioSentBytesRateBitrateKbps)
                    if (!hasVideo) {
                        statsAggregator.recordSentFps(values.audioSentPacketsRate)
                    }
                }
                TraceLog.trace("WebRTC webRtcConnectionStats stats tickAudioCallback PelvitorWebRtcSender values:$values directionId:$directionId")
            },
            tickVideoCallback = { values ->
                if (values.videoSentBytesRateBitrateKbps > 0f) {
                    if (!firstDataSent) {
                        firstDataSent = true
                    }
                }
                if (directionId == "a") {
                    statsAggregator.recordVideoSent(values.videoSentBytesRateBitrateKbps)
                    if (hasVideo) {
                        statsAggregator.recordSentFps(values.videoSentFramesRate)
                    }
                }
                TraceLog.trace("WebRTC webRtcConnectionStats stats tickVideoCallback PelvitorWebRtcSender values:$values directionId:$directionId")
            },
            interactionEventAggregator = interactionEventAggregator,
            directionId = directionId)
    }

    /**
     * Each mode sets its own caps, for example KYC and OLP allow 900 kbps video. Modes in the else
     * branch leave both caps at 0, which disables the answer rewrite.
     */
    private fun setMaxBandwidthKbps() {
        when (senderMode) {
            SenderMode.DEFAULT -> {
                maxVideoBandwidthKbps = 300
                maxAudioBandwidthKbps = 50
            }
            SenderMode.KYC, SenderMode.OLP -> {
                maxVideoBandwidthKbps = 900
                maxAudioBandwidthKbps = 50
            }
            SenderMode.SCREENSHARING -> {
                maxAudioBandwidthKbps = 0
                maxVideoBandwidthKbps = 500
            }
            else -> {}
        }
    }

    /**
     * Applies the offer built by createOffer, including any video stripping, as the local
     * description. The coroutine resumes only when the observer reports a result.
     */
    private suspend fun setOffer() {
        return suspendCoroutine { coroutineScope ->
            try {
                webRtcConnection?.peerConnection?.setLocalDescription(object : SdpObserver {
                    override fun onCreateSuccess(sessionDescription: SessionDescription?) {}
                    override fun onSetSuccess() {
                        Timber.d("WebRTC set offer succeeded")
                        coroutineScope.resume(Unit)
                    }

                    override fun onCreateFailure(error: String?) {}
                    override fun onSetFailure(error: String?) {
                        Timber.e("WebRTC set offer error: $error")
                        coroutineScope.resumeWithException(Exception(error))
                    }
                }, offer)
            } catch (e: Exception) {
                Timber.e(e, "WebRTC setOfferSuccess error")
                coroutineScope.resumeWithException(e)
            }
        }
    }

    /**
     * A flag changes only if the stream has a first track of that kind. Without such a track, the
     * flag keeps its previous value.
     */
    private fun setStatePrivate(state: Boolean, type: String) {
        Timber.d("WebRTC setState: $type newState: $state")
        when {
            type == MediaStreamTrackKindVideo -> {
                Timber.d("WebRTC setStatePrivate video setState: $type newState: $state")
                webRtcObject.localMediaStream?.videoTracks?.firstOrNull()?.let {
                    it.setEnabled(state)
                    hasVideo = state
                }
            }
            type == MediaStreamTrackKindAudio -> {
                Timber.d("WebRTC setStatePrivate audio setState: $type newState: $state")
                webRtcObject.localMediaStream?.audioTracks?.firstOrNull()?.let {
                    it.setEnabled(state)
                    hasAudio = state
                }
            }
        }
    }

    /**
     * The order matters: stopping the scope and stats comes first, then the signalling callbacks
     * are unregistered and iceToSendCallback is nulled so late messages go nowhere. The stream is
     * removed before the connection stops, and the tracks are detached from the stream last.
     */
    override fun dispose() {
        Timber.d("WebRTC dispose directionId:$directionId")
        coroutineScope.cancel()
        webRtcConnectionStatsProvider?.apply {
            Timber.d("WebRTC stopping gathering sender metrics directionId:$directionId")
            cancel()
        }
        webRtcSignalling.setAnswerReceivedCallback(credential, null)
        webRtcSignalling.setIceReceivedCallback(credential, null)
        iceToSendCallback = null

        webRtcConnection?.peerConnection?.removeStream(webRtcObject.localMediaStream)

        webRtcConnection?.stop()
        Timber.d("WebRTC dispose directionId:$directionId after webRtcConnection stop ")
        webRtcConnection = null

        webRtcObject.localMediaStream?.also {
            Timber.d("WebRTC dispose directionId:$directionId stopping total stream tracks: ${it.audioTracks.size + it.videoTracks.size}")
            disposeStreamTracks(it)
        }
    }

    /**
     * Repeatedly removes the first track until each list is empty. The tracks are only removed
     * from the stream, not disposed.
     */
    override fun disposeStreamTracks(mediaStream: MediaStream) {
        Timber.d("WebRTC disposeStreamTracks")
        while (mediaStream.audioTracks.size > 0) {
            mediaStream.removeTrack(mediaStream.audioTracks?.firstOrNull())
        }
        while (mediaStream.videoTracks.size > 0) {
            mediaStream.removeTrack(mediaStream.videoTracks?.firstOrNull())
        }
    }

    /**
     * Disables the track locally first, then notifies the peer through signalling. The state is
     * built by the imported dto JSONObject helper with false as the new state.
     */
    override fun disposeTrack(type: String) {
        disposeTrackPrivate(type)

        val stateData = JSONObject(credential, false, type)
        coroutineScope.launch {
            webRtcSignalling.sendChangeState(credential, stateData)
        }
    }

    /**
     * Reports the current flag for a kind. Unknown types are logged and report false.
     */
    fun getState(type: String): Boolean {
        return when (type) {
            MediaStreamTrackKindVideo -> hasVideo
            MediaStreamTrackKindAudio -> hasAudio
            else -> {
                Timber.e("WebRTC unknown type: $type")
                false
            }
        }
    }
}
