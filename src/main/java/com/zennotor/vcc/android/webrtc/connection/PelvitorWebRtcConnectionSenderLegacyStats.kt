package com.zennotor.vcc.android.webrtc.connection

/**
 * Mutable sender stats of the legacy report, the sending side of
 * PelvitorWebRtcConnectionReceiverLegacyStats: zero (or no codec name) until the first sample, with
 * the previous* fields holding the reading before.
 */
data class PelvitorWebRtcConnectionSenderLegacyStats(
    var senderTimerInterval: Long = 0,
    var senderTimestamp: Long = 0,
    var previousSenderTimestamp: Long = 0,
    var audioInputLevel: Long = 0,
    var audioBytesSent: Long = 0,
    var previousAudioBytesSent: Long = 0,
    var audioBytesSentBitrateKbps: Long = 0,
    var audioPacketsSent: Long = 0,
    var audioTotalAudioEnergy: Float = 0f,

    var videoBytesSent: Long = 0,
    var previousVideoBytesSent: Long = 0,
    var videoBytesSentBitrateKbps: Long = 0,
    var videoFramesEncoded: Long = 0,
    var videoPacketsLost: Long = 0,
    var videoPacketsSent: Long = 0,

    var videoGoogCodecName: String? = null,
    var videoGoogFrameHeightSent: Long = 0,
    var videoGoogFrameRateSent: Long = 0,
    var previousVideoGoogFrameRateSent: Long = 0,
    var videoGoogFrameWidthSent: Long = 0
)
