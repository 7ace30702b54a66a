/*
 * Contract for a single WebRTC peer connection. It is created with callbacks that report success
 * or failure, then receives remote ICE candidates and local streams. It hands its own ICE as JSON
 * and incoming remote media back through settable callback properties.
 */
package com.zennotor.vcc.android.webrtc.connection

import com.zennotor.vcc.android.feature.onlinelegitimationprocess.common.SenderMode
import org.json.JSONObject
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.MediaStream
import org.webrtc.PeerConnection

interface WebRtcConnection {

    var iceToSendCallback: ((JSONObject) -> Unit)?
    var remoteStreamReceivedCallback: ((MediaStream) -> Unit)?
    var localIces: MutableList<IceCandidate>
    val peerConnection: PeerConnection?

    fun setRemoteDescriptionSet()
    fun createPeerConnection(
        renderEGLContext: EglBase.Context? = null,
        success: () -> Unit,
        failed: () -> Unit,
        senderMode: SenderMode = SenderMode.DEFAULT,
        isReconnect: Boolean = false
    )

    fun remoteIceReceived(ice: String)
    fun addStream(stream: MediaStream)
    fun stop()
}
