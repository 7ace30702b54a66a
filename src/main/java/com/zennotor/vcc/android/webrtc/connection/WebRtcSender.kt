/*
 * Declares the sending side of a WebRTC connection, keyed by a credential string, with audio and
 * video flags and a callback for outgoing ICE candidates.
 */
package com.zennotor.vcc.android.webrtc.connection

import org.json.JSONObject
import org.webrtc.MediaStream

interface WebRtcSender {
    val credential: String

    var hasAudio: Boolean
    var hasVideo: Boolean

    var iceToSendCallback: ((iceCandidate: JSONObject) -> Unit)?

    fun disposeTrack(type: String)
    fun disposeStreamTracks(mediaStream: MediaStream)

    fun sendMediaStream()

    fun dispose()
}
