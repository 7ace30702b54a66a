/*
 * Wraps one WebRTC PeerConnection limited to TURN relay candidates and handles its candidate
 * exchange. createPeerConnection builds the connection and registers this class as its observer.
 * Locally gathered relay candidates are recorded in localIces and passed as JSON to
 * iceToSendCallback, and remote streams go to remoteStreamReceivedCallback. Remote candidates that
 * arrive before setRemoteDescriptionSet are queued and applied once it is called. stop cancels
 * pending retries and tears the connection down.
 */
package com.zennotor.vcc.android.webrtc.connection

import com.zennotor.vcc.android.feature.onlinelegitimationprocess.common.SenderMode
import com.zennotor.vcc.android.rest.TurnUrl
import com.zennotor.vcc.android.webrtc.IWebRtcProvider
import com.zennotor.vcc.android.webrtc.dto.jsonObjectWithCredential
import com.zennotor.vcc.android.webrtc.dto.toIceCandidate
import com.zennotor.vcc.android.webrtc.mapToConstraints
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.webrtc.DataChannel
import org.webrtc.DefaultVideoDecoderFactory
import org.webrtc.DefaultVideoEncoderFactory
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.PeerConnection.BundlePolicy
import org.webrtc.PeerConnection.ContinualGatheringPolicy
import org.webrtc.PeerConnection.IceConnectionState
import org.webrtc.PeerConnection.IceGatheringState
import org.webrtc.PeerConnection.IceServer
import org.webrtc.PeerConnection.IceTransportsType
import org.webrtc.PeerConnection.Observer
import org.webrtc.PeerConnection.RTCConfiguration
import org.webrtc.PeerConnection.SdpSemantics
import org.webrtc.PeerConnection.SignalingState
import org.webrtc.PeerConnectionFactory
import org.webrtc.RtpReceiver
import org.webrtc.RtpTransceiver
import timber.log.Timber
import java.util.LinkedList

/**
 * Wait before retrying when the factory returns no connection.
 */
private const val CONNECTION_RECREATION_DELAY_IN_MILLIS = 1000L

/**
 * The credential serves as the TURN username and is passed to jsonObjectWithCredential for every
 * sent candidate; turnUrl is read once, at construction.
 */
internal class PelvitorWebRtcConnection(
    private val credential: String,
    turnUrl: TurnUrl?,
    private val bundlePolicy: BundlePolicy,
    private val webRtcProvider: IWebRtcProvider
) : WebRtcConnection, Observer {

    override var remoteStreamReceivedCallback: ((MediaStream) -> Unit)? = null
    override var iceToSendCallback: ((JSONObject) -> Unit)? = null

    /**
     * Relay candidates gathered for the current connection; replaced with an empty list each time
     * a connection is created successfully.
     */
    override var localIces: MutableList<IceCandidate> = LinkedList()
    private var localPeerConnection: PeerConnection? = null

    /**
     * Holds remote candidates until the remote description is marked set.
     */
    private var remoteIcesQueue: MutableList<IceCandidate> = LinkedList()
    private var remoteDescriptionIsSet: Boolean = false
    /**
     * Falls back to a fixed string when no TURN URL is given, so the ICE server is still built
     * from that value.
     */
    private var turnIceUri: String = turnUrl?.url ?: "empty_ice_uri"
    /**
     * Has its own job on the default dispatcher; it runs the delayed retry and is cancelled by
     * stop.
     */
    private val coroutineScope = CoroutineScope(Job() + Dispatchers.Default)

    private var peerConnectionFactory: PeerConnectionFactory = webRtcProvider.peerConnectionFactory

    override fun createPeerConnection(
        renderEGLContext: EglBase.Context?,
        success: () -> Unit,
        failed: () -> Unit,
        senderMode: SenderMode,
        isReconnect: Boolean
    ) {
        try {
            Timber.d("WebRtc create peer connection with url $turnIceUri, isReconnect: $isReconnect")
            // RELAY gathers only TURN relay candidates, GATHER_ONCE stops gathering after the
            // first pass, and PLAN_B matches the addStream and onAddStream model this class uses.
            val rtcConfig = RTCConfiguration(getIceServers()).apply {
                this.bundlePolicy = this@PelvitorWebRtcConnection.bundlePolicy
                iceTransportsType = IceTransportsType.RELAY
                continualGatheringPolicy = ContinualGatheringPolicy.GATHER_ONCE
                sdpSemantics = SdpSemantics.PLAN_B
            }

            // On reconnect a new factory is built around the render EGL context instead of reusing
            // the provider's; its options match PelvitorPeerConnectionFactory, with no network
            // types ignored.
            peerConnectionFactory = if (isReconnect) {
                val peerConnectionOptions = PeerConnectionFactory.Options().apply {
                    networkIgnoreMask = 0
                }

                @Suppress("DEPRECATION")
                PeerConnectionFactory
                    .builder()
                    .setOptions(peerConnectionOptions)
                    .setVideoDecoderFactory(DefaultVideoDecoderFactory(renderEGLContext))
                    .setVideoEncoderFactory(DefaultVideoEncoderFactory(renderEGLContext, true, true))
                    .createPeerConnectionFactory()
            } else {
                webRtcProvider.peerConnectionFactory
            }

            val mediaConstraints = senderMode.mapToConstraints()

            localPeerConnection = peerConnectionFactory.createPeerConnection(
                rtcConfig,
                mediaConstraints,
                this@PelvitorWebRtcConnection
            )

            // The factory can return null. Failure is reported at once, and a retry with the same
            // callbacks is scheduled one second later. Each failed retry schedules another, but
            // none runs once stop has cancelled the scope.
            if (localPeerConnection == null) {
                Timber.w("WebRtc local peer connection failed to create!")
                coroutineScope.launch(Dispatchers.Default) {
                    delay(CONNECTION_RECREATION_DELAY_IN_MILLIS)
                    createPeerConnection(renderEGLContext, success, failed)
                }

                failed.invoke()
                return
            }

            Timber.d(
                "WebRtc Created local peer connection object. Turn url: ${rtcConfig.iceServers?.firstOrNull()?.uri}, " +
                    "username: ${rtcConfig.iceServers.firstOrNull()?.hostname}, bundlePolicy: $bundlePolicy, " +
                    "mediaConstraints=$mediaConstraints"
            )
            // Starts a fresh candidate list so that candidates from an earlier connection are not
            // kept.
            localIces = LinkedList()
            success.invoke()
        } catch (e: Exception) {
            // Any exception, including one from the factory build or the constraint mapping, is
            // logged and reported through failed; this path schedules no retry.
            Timber.e(e, "WebRTC createPeerConnection error")
            failed.invoke()
        }
    }

    /**
     * Applies one remote candidate, or skips it silently when no connection exists.
     */
    private fun addRemoteIce(iceCandidateObject: IceCandidate) {
        Timber.d(
            "WebRtc addRemoteIce serverUrl ${iceCandidateObject.serverUrl} " +
                "sdp: ${iceCandidateObject.sdp} " +
                "sdpmlineIndex ${iceCandidateObject.sdpMLineIndex} " +
                "sdpMid: ${iceCandidateObject.sdpMid}"
        )
        localPeerConnection?.addIceCandidate(iceCandidateObject)
    }

    override fun stop() {
        Timber.d("WebRtc connection stop requested ")
        // Cancelling first keeps a pending retry from creating a new connection after teardown.
        coroutineScope.cancel()

        localPeerConnection?.run {
            try {
                // close ends the connection and dispose releases its native resources; an
                // exception from either is logged, not rethrown.
                close()
                dispose()
            } catch (e: Exception) {
                Timber.e(e, "WebRtc Exception closing localPeerConnection")
            }
        }

        // Cleared even if closing threw, so later candidates and streams are ignored.
        localPeerConnection = null
    }

    override fun remoteIceReceived(ice: String) {
        try {
            val jsonObject = JSONObject(ice)
            val iceCandidateObject = jsonObject.toIceCandidate()
            // Candidates cannot be applied before the remote description exists, so they wait in
            // the queue; malformed JSON is logged and dropped.
            if (!remoteDescriptionIsSet) {
                remoteIcesQueue.add(iceCandidateObject)
            } else {
                addRemoteIce(iceCandidateObject)
            }
        } catch (e: Exception) {
            Timber.e(e, "WebRtc error parsing json")
        }
    }

    override fun setRemoteDescriptionSet() {
        remoteDescriptionIsSet = true
        Timber.d("WebRtc answer set. Total remote ices already queued: ${remoteIcesQueue.size}")
        // Flushes the queued candidates in arrival order; candidates that arrive afterwards go
        // straight to addRemoteIce.
        remoteIcesQueue.forEach {
            addRemoteIce(it)
        }
    }

    private fun getIceServers(): List<IceServer> =
        listOf(
            IceServer.builder(turnIceUri).apply {
                setUsername(credential)
                setPassword("TURN_PASSWORD_PLACEHOLDER")
            }.createIceServer()
        )

    override fun addStream(stream: MediaStream) {
        localPeerConnection?.addStream(stream)
    }

    override val peerConnection: PeerConnection?
        get() = localPeerConnection

    //region LocalPeerConnection Observer

    override fun onAddStream(mediaStream: MediaStream) {
        Timber.d("WebRTC peerConnection didAddStream: ${mediaStream.id}")
        remoteStreamReceivedCallback?.invoke(mediaStream)
    }

    override fun onAddTrack(rtpReceiver: RtpReceiver?, mediaStreams: Array<out MediaStream>?) {
        /* no-op */
    }

    override fun onDataChannel(dataChannel: DataChannel?) {
        /* no-op */
    }

    override fun onIceCandidate(iceCandidate: IceCandidate) {
        // Ignores candidates when no connection is held, for example after stop.
        if (localPeerConnection == null) {
            Timber.e("WebRtc Received ICE candidate for a non-initialized peer connection.")
            return
        }

        Timber.d(
            "WebRTC local ICE candidate: ${iceCandidate.serverUrl} " +
                "sdp: ${iceCandidate.sdp} " +
                "sdpmlineIndex ${iceCandidate.sdpMLineIndex} " +
                "sdpMid: ${iceCandidate.sdpMid}"
        )

        iceCandidate.let {
            // Keeps only candidates whose string form contains relay; all others are neither
            // recorded nor sent. For example, a candidate with typ relay passes, and one with typ
            // host does not.
            val indexOfRelay = iceCandidate.toString().indexOf("relay")
            if (indexOfRelay != -1) {
                Timber.d("WebRtc candidate matches requirements")
                localIces.add(iceCandidate)
                val jsonObject = it.jsonObjectWithCredential(credential)
                iceToSendCallback?.invoke(jsonObject)
            }
        }
    }

    override fun onIceCandidatesRemoved(iceCandidates: Array<out IceCandidate>?) {
        /* no-op */
    }

    override fun onIceConnectionChange(iceConnectionState: IceConnectionState?) {
        /* no-op */
    }

    override fun onIceConnectionReceivingChange(p0: Boolean) {
        /* no-op */
    }

    override fun onIceGatheringChange(iceGatheringState: IceGatheringState?) {
        /* no-op */
    }

    override fun onRemoveStream(p0: MediaStream?) {
        /* no-op */
    }

    override fun onRenegotiationNeeded() {
        /* no-op */
    }

    override fun onSignalingChange(signalingState: SignalingState?) {
        /* no-op */
    }

    override fun onTrack(p0: RtpTransceiver?) {
        /* no-op */
    }

//endregion
}
