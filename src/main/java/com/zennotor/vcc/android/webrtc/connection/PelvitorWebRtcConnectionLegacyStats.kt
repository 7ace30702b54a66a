/*
 * Holds one receiver and one sender stats object and answers the WebRtcConnectionStats queries by
 * reading their fields, so every getter reflects whichever objects are current. getStats requests
 * a report from the PeerConnection and hands it, with the stats type, interval, metrics and
 * direction, to parseLegacyStatsReport on this instance. cleanStats puts a fresh default object in
 * place of one side. A few metrics are constants that no report changes.
 */
package com.zennotor.vcc.android.webrtc.connection

import com.zennotor.vcc.android.logging.TraceLog
import com.zennotor.vcc.android.webrtc.asString
import com.zennotor.vcc.android.webrtc.parseLegacyStatsReport
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.LastDownlinkChangeType
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.WebRtcMetrics

import org.webrtc.PeerConnection

data class PelvitorWebRtcConnectionLegacyStats(
    var receiverLegacyStats: PelvitorWebRtcConnectionReceiverLegacyStats = PelvitorWebRtcConnectionReceiverLegacyStats(),
    var senderLegacyStats: PelvitorWebRtcConnectionSenderLegacyStats = PelvitorWebRtcConnectionSenderLegacyStats()
) : WebRtcConnectionStats {

    /**
     * Resets by replacing the object, not by clearing its fields, so the getters read the new
     * object's defaults from then on; any other stats type leaves both sides as they are.
     */
    override fun cleanStats(name: PelvitorWebRtcConnectionStatsProvider.WebrtcConnectionStatsType) {
        when (name) {
            PelvitorWebRtcConnectionStatsProvider.WebrtcConnectionStatsType.RECEIVER -> {
                receiverLegacyStats = PelvitorWebRtcConnectionReceiverLegacyStats()
            }
            PelvitorWebRtcConnectionStatsProvider.WebrtcConnectionStatsType.SENDER -> {
                senderLegacyStats = PelvitorWebRtcConnectionSenderLegacyStats()
            }
            else -> {}
        }
    }

    override val audioReceivedBytesRateBitrateKbps: Long
        get() = receiverLegacyStats.audioBytesReceivedBitrateKbps

    /**
     * Fixed at -1 no matter what was parsed; the sent packet rate and the dropped frame rate below
     * behave the same way.
     */
    override val audioReceivedPacketsRate: Long
        get() = -1

    override val audioSentBytesRateBitrateKbps: Long
        get() = senderLegacyStats.audioBytesSentBitrateKbps

    override val audioSentPacketsRate: Long
        get() = -1

    override val lastDownlinkChangeType: LastDownlinkChangeType
        get() = receiverLegacyStats.lastDownlinkChangeType

    override val localAudioCodecName: String?
        get() = ""

    override val localAudioOutputLevel: Double
        get() = senderLegacyStats.audioInputLevel.toDouble()

    override val localVideoCodecName: String?
        get() = senderLegacyStats.videoGoogCodecName

    override val localVideoFrameHeight: Long
        get() = senderLegacyStats.videoGoogFrameHeightSent

    override val localVideoFrameWidth: Long
        get() = senderLegacyStats.videoGoogFrameWidthSent

    override val receiverTimerInterval: Long
        get() = receiverLegacyStats.receiverTimerInterval

    override val remoteAudioCodecName: String?
        get() = receiverLegacyStats.videoGoogCodecName

    override val remoteAudioOutputLevel: Double
        get() = receiverLegacyStats.audioOutputLevel.toDouble()

    override val remoteVideoCodecName: String?
        get() = receiverLegacyStats.videoGoogCodecName

    override val remoteVideoFrameHeight: Long
        get() = receiverLegacyStats.videoGoogFrameHeightReceived

    override val remoteVideoFrameWidth: Long
        get() = receiverLegacyStats.videoGoogFrameWidthReceived

    override val senderTimerInterval: Long
        get() = senderLegacyStats.senderTimerInterval

    /**
     * Does nothing when peerConnection is null. The report comes back through the callback, not
     * the return value, and the null second argument selects no single track.
     */
    override fun getStats(peerConnection: PeerConnection?, name: PelvitorWebRtcConnectionStatsProvider.WebrtcConnectionStatsType, intervalMillis: Long, metrics: WebRtcMetrics, directionId: String) {
        val result = peerConnection?.getStats({ reports ->
            TraceLog.trace("webrtc legacy stats:${reports.asString()}")
            // The callback can run after getStats has returned, so whatever it parses is not
            // necessarily in place as soon as this call ends.
            this.parseLegacyStatsReport(reports, name, intervalMillis, metrics, directionId)
        }, null)
        // Logs only the request's return value, which is null when peerConnection is null.
        TraceLog.trace("webrtc legacy stats result:$result")
    }

    override val videoReceivedBytesRateBitrateKbps: Long
        get() = receiverLegacyStats.videoBytesReceivedBitrateKbps

    /**
     * Decoded and received frame rates are separate readings, and the observer reacts differently
     * to a zero in each.
     */
    override val videoReceivedFramesDecodedRate: Long
        get() = receiverLegacyStats.videoGoogFrameRateDecoded

    override val videoReceivedFramesDroppedRate: Long
        get() = -1

    override val videoReceivedFramesReceivedRate: Long
        get() = receiverLegacyStats.videoGoogFrameRateReceived

    override val videoSentBytesRateBitrateKbps: Long
        get() = senderLegacyStats.videoBytesSentBitrateKbps

    override val videoSentFramesRate: Long
        get() = senderLegacyStats.videoGoogFrameRateSent
}
