/*
 * Holds the latest WebRTC statistics for one connection direction in two halves, receiver and
 * sender. Each WebRtcConnectionStats metric is read from the matching half. getStats asks the peer
 * connection for a report. When the report reaches the callback, it is passed to
 * parseRtcStatsReport with this object as the receiver. cleanStats swaps one half for a fresh
 * default instance and leaves the other alone, so a receiver user and a sender user can share this
 * object and reset their halves independently.
 */
package com.zennotor.vcc.android.webrtc.connection

import com.zennotor.vcc.android.logging.TraceLog
import com.zennotor.vcc.android.webrtc.connection.PelvitorWebRtcConnectionStatsProvider.WebrtcConnectionStatsType
import com.zennotor.vcc.android.webrtc.parseRtcStatsReport
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.LastDownlinkChangeType
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.WebRtcMetrics
import org.webrtc.PeerConnection
import org.webrtc.RTCStatsCollectorCallback
import org.webrtc.RTCStatsReport
import org.webrtc.StatsObserver
import org.webrtc.StatsReport

/**
 * The halves are var so cleanStats can replace a whole half. As a data class, toString prints all
 * three properties, which is what the provider's trace line shows.
 */
data class PelvitorWebRtcConnectionStats(
    var codecList: Map<String, String> = emptyMap(),
    var receiverStats: PelvitorWebRtcConnectionReceiverStats = PelvitorWebRtcConnectionReceiverStats(),
    var senderStats: PelvitorWebRtcConnectionSenderStats = PelvitorWebRtcConnectionSenderStats()
) : WebRtcConnectionStats {

    /**
     * Only the named half is replaced, so cleanStats(SENDER) leaves receiverStats and codecList as
     * they were. The when covers both enum values, so no else branch is needed.
     */
    override fun cleanStats(name: PelvitorWebRtcConnectionStatsProvider.WebrtcConnectionStatsType) {
        when (name) {
            WebrtcConnectionStatsType.RECEIVER -> receiverStats = PelvitorWebRtcConnectionReceiverStats()
            WebrtcConnectionStatsType.SENDER -> senderStats = PelvitorWebRtcConnectionSenderStats()
        }
    }

    /**
     * Every getter reads the current half on each access, so after cleanStats it reports the new
     * half's defaults at once. Received and remote values come from receiverStats; sent and local
     * values come from senderStats.
     */
    override val audioReceivedBytesRateBitrateKbps: Long get() {
        return receiverStats.audioReceivedBytesRateBitrateKbps
    }

    override val audioReceivedPacketsRate: Long get() {
        return receiverStats.audioReceivedPacketsRate
    }

    override val audioSentBytesRateBitrateKbps: Long get() {
        return senderStats.audioSentBytesRateBitrateKbps
    }

    override val audioSentPacketsRate: Long get() {
        return senderStats.audioSentPacketsRate
    }

    override val lastDownlinkChangeType: LastDownlinkChangeType get() {
        return receiverStats.lastDownlinkChangeType
    }

    override val localAudioCodecName: String? get() {
        return senderStats.localAudioCodecName
    }

    override val localAudioOutputLevel: Double get() {
        return senderStats.localAudioOutputLevel
    }

    override val localVideoCodecName: String? get() {
        return senderStats.localVideoCodecName
    }

    override val localVideoFrameHeight: Long get() {
        return senderStats.localVideoFrameHeight
    }

    override val localVideoFrameWidth: Long get() {
        return senderStats.localVideoFrameWidth
    }

    override val receiverTimerInterval: Long get() {
        return receiverStats.receiverTimerInterval
    }

    override val remoteAudioCodecName: String? get() {
        return receiverStats.remoteAudioCodecName
    }

    override val remoteAudioOutputLevel: Double get() {
        return receiverStats.remoteAudioOutputLevel
    }

    override val remoteVideoCodecName: String? get() {
        return receiverStats.remoteVideoCodecName
    }

    override val remoteVideoFrameHeight: Long get() {
        return receiverStats.remoteVideoFrameHeight
    }

    override val remoteVideoFrameWidth: Long get() {
        return receiverStats.remoteVideoFrameWidth
    }

    override val senderTimerInterval: Long get() {
        return senderStats.senderTimerInterval
    }

    /**
     * The call returns without waiting for the report. Values change only once WebRTC delivers the
     * report to the callback, so getters read right after this call may still reflect an earlier
     * report. With a null peerConnection nothing is requested and stored values stay as they are.
     */
    override fun getStats(
        peerConnection: PeerConnection?,
        name: PelvitorWebRtcConnectionStatsProvider.WebrtcConnectionStatsType,
        intervalMillis: Long,
        metrics: WebRtcMetrics,
        directionId: String
    ) {

        // The local callback class copies type, interval and direction id when the request is
        // made, so each report is parsed with the arguments of the request that produced it.
        peerConnection?.also { pc ->
            class StatsCallback(
                private val name: WebrtcConnectionStatsType,
                private val intervalMillis: Long,
                private val directionId: String
            ) : StatsObserver, RTCStatsCollectorCallback {

                // On the StatsObserver path the report array is only traced, never parsed.
                override fun onComplete(statsReportArray: Array<StatsReport>?) {
                    TraceLog.trace("getStats onComplete statsReportArray:$statsReportArray")
                }

                // A null report is ignored and leaves previous values in place. Otherwise the
                // outer stats object, not the callback, is the receiver of parseRtcStatsReport.
                override fun onStatsDelivered(rtcStatsReport: RTCStatsReport?) {
                    TraceLog.trace("getStats onStatsDelivered rtcStatsReport:$rtcStatsReport")

                    rtcStatsReport?.also {
                        this@PelvitorWebRtcConnectionStats.parseRtcStatsReport(
                            rtcStatsReport,
                            name,
                            intervalMillis,
                            directionId
                        )
                    }
                }
            }

            val callback = StatsCallback(name, intervalMillis, directionId)

            pc.getStats(callback)
        }
    }

    override val videoReceivedBytesRateBitrateKbps: Long get() {
        return receiverStats.videoReceivedBytesRateBitrateKbps
    }

    override val videoReceivedFramesDecodedRate: Long get() {
        return receiverStats.videoReceivedFramesDecodedRate
    }

    override val videoReceivedFramesDroppedRate: Long get() {
        return receiverStats.videoReceivedFramesDroppedRate
    }

    override val videoReceivedFramesReceivedRate: Long get() {
        return receiverStats.videoReceivedFramesReceivedRate
    }

    override val videoSentBytesRateBitrateKbps: Long get() {
        return senderStats.videoSentBytesRateBitrateKbps
    }

    override val videoSentFramesRate: Long get() {
        return senderStats.videoSentFramesRate
    }
}
