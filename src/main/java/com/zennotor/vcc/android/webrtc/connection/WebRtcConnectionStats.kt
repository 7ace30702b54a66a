/*
 * Contract for connection statistics. getStats is given a peer connection, a stats type, an
 * interval, a WebRtcMetrics object and a direction id. The properties expose codec names, audio
 * levels, frame sizes, kbps bitrates and rates. cleanStats takes the stats type to clear.
 */
package com.zennotor.vcc.android.webrtc.connection

import com.zennotor.vcc.android.webrtc.connection.PelvitorWebRtcConnectionStatsProvider.WebrtcConnectionStatsType
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.LastDownlinkChangeType
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.WebRtcMetrics
import org.webrtc.PeerConnection

interface WebRtcConnectionStats {
    val remoteAudioCodecName: String?
    val remoteVideoCodecName: String?
    val localAudioCodecName: String?
    val localVideoCodecName: String?
    val remoteAudioOutputLevel: Double
    val localAudioOutputLevel: Double
    val remoteVideoFrameWidth: Long
    val remoteVideoFrameHeight: Long
    val localVideoFrameWidth: Long
    val localVideoFrameHeight: Long
    val lastDownlinkChangeType: LastDownlinkChangeType
    val receiverTimerInterval: Long
    val senderTimerInterval: Long
    val audioReceivedBytesRateBitrateKbps: Long
    val videoReceivedBytesRateBitrateKbps: Long
    val audioSentBytesRateBitrateKbps: Long
    val videoSentBytesRateBitrateKbps: Long
    val audioReceivedPacketsRate: Long
    val videoReceivedFramesReceivedRate: Long
    val audioSentPacketsRate: Long
    val videoSentFramesRate: Long
    val videoReceivedFramesDroppedRate: Long
    val videoReceivedFramesDecodedRate: Long

    /**
     * The peer connection parameter is nullable, so implementations must handle the case where
     * there is no connection.
     */
    fun getStats(
        peerConnection: PeerConnection?,
        name: WebrtcConnectionStatsType,
        intervalMillis:
        Long, metrics: WebRtcMetrics,
        directionId: String,
    )

    fun cleanStats(name: WebrtcConnectionStatsType)
}
