/*
 * Switches local media sending on and off for a WebRTC session and reports each change over
 * signalling. Enabling hands a block to the readiness handler, which later creates the host sender
 * and, when a guest has joined, the guest sender, then reports video and audio state for each.
 * Disabling reports the given track as off and disposes it on the same senders. All reports go
 * through informEnabled, which sends them from a private background scope so callers never wait on
 * signalling.
 */
package com.zennotor.vcc.android.webrtc

import com.zennotor.vcc.android.feature.onlinelegitimationprocess.common.SenderMode
import com.zennotor.vcc.android.webrtc.connection.WebRtcSignalling
import com.zennotor.vcc.android.webrtc.connection.WebRtcStreamReadinessHandler
import com.zennotor.vcc.android.webrtc.dto.JSONObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

open class PelvitorWebRtcLocalMedia(
    private val webRtcStreamReadinessHandler: WebRtcStreamReadinessHandler,
    private val webRtcObject: WebRtcObject,
    private val webRtcSignalling: WebRtcSignalling,
    private val webRtcSenderCreator: WebRtcSenderCreator,
) {
    /**
     * Runs on the Default dispatcher with its own Job; each send is a separate coroutine, so two
     * sends may run concurrently and reach the signalling layer in either order.
     */
    private val coroutineScope = CoroutineScope(
        Job() +
                Dispatchers.Default
    )

    /**
     * Same as the three-argument form with SenderMode.DEFAULT.
     */
    fun enable(enabled: Boolean, track: String) {
        enable(enabled, track, SenderMode.DEFAULT)
    }

    fun enable(enabled: Boolean, track: String, senderMode: SenderMode) {
        Timber.d("enable: $enabled, track: $track, senderMode: $senderMode")
        if (enabled) {
            // Nothing in this block runs until the readiness handler invokes it; the track
            // argument is not used on this path, since states are read from the created senders'
            // hasVideo and hasAudio flags, falling back to false when no sender exists.
            webRtcStreamReadinessHandler.startStreamingBlockWhenReady {
                webRtcSenderCreator.createSender(
                    directionId = "a",
                    senderMode = senderMode
                )
                informEnabled(
                    enabled = webRtcObject.localWebRtcSenderHost?.hasVideo ?: false,
                    enabledEventType = "video",
                    direction = "a"
                )
                informEnabled(
                    enabled = webRtcObject.localWebRtcSenderHost?.hasAudio ?: false,
                    enabledEventType = "audio",
                    direction = "a"
                )
                if (webRtcObject.agentGuestJoined) {
                    webRtcSenderCreator.createSender(
                        directionId = "aII",
                        senderMode = senderMode
                    )
                    informEnabled(
                        enabled = webRtcObject.localWebRtcSenderGuest?.hasVideo ?: false,
                        enabledEventType = "video",
                        direction = "aII"
                    )
                    informEnabled(
                        enabled = webRtcObject.localWebRtcSenderGuest?.hasAudio ?: false,
                        enabledEventType = "audio",
                        direction = "aII"
                    )
                }
            }
        } else {
            // Hands the handler null where enabling hands it the sender-creating block.
            webRtcStreamReadinessHandler.startStreamingBlockWhenReady(null)
            // The state is reported before disposeTrack, while the sender and its credential are
            // still held by webRtcObject.
            informEnabled(
                enabled = enabled,
                enabledEventType = track,
                direction = "a"
            )
            webRtcObject.localWebRtcSenderHost?.disposeTrack(track)
            if (webRtcObject.agentGuestJoined) {
                informEnabled(
                    enabled = enabled,
                    enabledEventType = track,
                    direction = "aII"
                )
                webRtcObject.localWebRtcSenderGuest?.disposeTrack(track)
            }
        }
    }

    /**
     * Only directions a and aII send anything; any other value, or a null sender for that
     * direction, sends nothing. The JSON state is built before launch, so it holds the credential
     * read at call time.
     */
    private fun informEnabled(enabled: Boolean, enabledEventType: String, direction: String) {
        if (direction == "a") {
            webRtcObject.localWebRtcSenderHost?.let { localWebRtcSenderHost ->
                val pcCredential = localWebRtcSenderHost.credential
                val enabledState = JSONObject(
                    credential = pcCredential,
                    state = enabled,
                    type = enabledEventType
                )
                coroutineScope.launch {
                    webRtcSignalling.sendChangeState(
                        credential = pcCredential,
                        state = enabledState
                    )
                }
            }
        } else if (direction == "aII") {
            webRtcObject.localWebRtcSenderGuest?.let { localWebRtcSenderGuest ->
                val pcCredential = localWebRtcSenderGuest.credential
                val enabledState = JSONObject(
                    credential = pcCredential,
                    state = enabled,
                    type = enabledEventType
                )
                coroutineScope.launch {
                    webRtcSignalling.sendChangeState(
                        credential = pcCredential,
                        state = enabledState
                    )
                }
            }
        }
    }
}
