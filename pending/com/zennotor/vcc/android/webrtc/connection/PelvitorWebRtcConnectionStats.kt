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
 * Latest stats for one direction id. The provider's shared map holds one instance per direction
 * id, so receiver and sender providers for that id read and write the same object. Until a report
 * is parsed, every getter returns the defaults of fresh receiver and sender objects.
 */
data class PelvitorWebRtcConnectionStats(
    var codecList: Map<String, String> = emptyMap(),
    var receiverStats: PelvitorWebRtcConnectionReceiverStats = PelvitorWebRtcConnectionReceiverStats(),
    var senderStats: PelvitorWebRtcConnectionSenderStats = PelvitorWebRtcConnectionSenderStats()
) : WebRtcConnectionStats {

    /**
     * Only the named half is replaced. The other half is left alone, because another provider for
     * the same direction id may still be filling it.
     */
    override fun cleanStats(name: PelvitorWebRtcConnectionStatsProvider.WebrtcConnectionStatsType) {
        when (name) {
            WebrtcConnectionStatsType.RECEIVER -> receiverStats = PelvitorWebRtcConnectionReceiverStats()
            WebrtcConnectionStatsType.SENDER -> senderStats = PelvitorWebRtcConnectionSenderStats()
        }
    }

    override fun getAudioReceivedBytesRateBitrateKbps(): Long {
        return receiverStats.audioReceivedBytesRateBitrateKbps
    }

    override fun getAudioReceivedPacketsRate(): Long {
        return receiverStats.audioReceivedPacketsRate
    }

    override fun getAudioSentBytesRateBitrateKbps(): Long {
        return senderStats.audioSentBytesRateBitrateKbps
    }

    override fun getAudioSentPacketsRate(): Long {
        return senderStats.audioSentPacketsRate
    }

    override fun getLastDownlinkChangeType(): LastDownlinkChangeType {
        return receiverStats.lastDownlinkChangeType
    }

    override fun getLocalAudioCodecName(): String? {
        return senderStats.localAudioCodecName
    }

    override fun getLocalAudioOutputLevel(): Double {
        return senderStats.localAudioOutputLevel
    }

    override fun getLocalVideoCodecName(): String? {
        return senderStats.localVideoCodecName
    }

    override fun getLocalVideoFrameHeight(): Long {
        return senderStats.localVideoFrameHeight
    }

    override fun getLocalVideoFrameWidth(): Long {
        return senderStats.localVideoFrameWidth
    }

    override fun getReceiverTimerInterval(): Long {
        return receiverStats.receiverTimerInterval
    }

    override fun getRemoteAudioCodecName(): String? {
        return receiverStats.remoteAudioCodecName
    }

    override fun getRemoteAudioOutputLevel(): Double {
        return receiverStats.remoteAudioOutputLevel
    }

    override fun getRemoteVideoCodecName(): String? {
        return receiverStats.remoteVideoCodecName
    }

    override fun getRemoteVideoFrameHeight(): Long {
        return receiverStats.remoteVideoFrameHeight
    }

    override fun getRemoteVideoFrameWidth(): Long {
        return receiverStats.remoteVideoFrameWidth
    }

    override fun getSenderTimerInterval(): Long {
        return senderStats.senderTimerInterval
    }

    /**
     * Asynchronous: this returns before any report arrives. Getters called right after it still
     * show the previously parsed report. A null peer connection leaves the values untouched.
     */
    override fun getStats(
        peerConnection: PeerConnection?,
        name: PelvitorWebRtcConnectionStatsProvider.WebrtcConnectionStatsType,
        intervalMillis: Long,
        metrics: WebRtcMetrics,
        directionId: String
    ) {

        // The callback takes both the legacy and the new observer interfaces. Only the new
        // RTCStatsReport is parsed; legacy arrays are only traced.
        peerConnection?.also { pc ->
            class StatsCallback(
                private val name: WebrtcConnectionStatsType,
                private val intervalMillis: Long,
                private val directionId: String
            ) : StatsObserver, RTCStatsCollectorCallback {

                override fun onComplete(statsReportArray: Array<StatsReport>?) {
                    TraceLog.trace("getStats onComplete statsReportArray:$statsReportArray")
                }

                override fun onStatsDelivered(rtcStatsReport: RTCStatsReport?) {
                    TraceLog.trace("getStats onStatsDelivered rtcStatsReport:$rtcStatsReport")

                    // A null report is skipped, so the last parsed values stay in place.
                    rtcStatsReport?.also {
                        // The qualified receiver makes the extension parse into this stats object
                        // rather than the callback. It runs on whatever thread WebRTC uses to
                        // deliver the report.
                        this@PelvitorWebRtcConnectionStats.parseRtcStatsReport(
                            rtcStatsReport,
                            name,
                            intervalMillis,
                            directionId
                        )
                    }
                }
            }

            // Name, interval and direction are captured now and used when the report arrives.
            val callback = StatsCallback(name, intervalMillis, directionId)

            pc.getStats(callback)
        }
    }

    override fun getVideoReceivedBytesRateBitrateKbps(): Long {
        return receiverStats.videoReceivedBytesRateBitrateKbps
    }

    override fun getVideoReceivedFramesDecodedRate(): Long {
        return receiverStats.videoReceivedFramesDecodedRate
    }

    override fun getVideoReceivedFramesDroppedRate(): Long {
        return receiverStats.videoReceivedFramesDroppedRate
    }

    override fun getVideoReceivedFramesReceivedRate(): Long {
        return receiverStats.videoReceivedFramesReceivedRate
    }

    override fun getVideoSentBytesRateBitrateKbps(): Long {
        return senderStats.videoSentBytesRateBitrateKbps
    }

    override fun getVideoSentFramesRate(): Long {
        return senderStats.videoSentFramesRate
    }
}
