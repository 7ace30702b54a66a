/*
 * Holds one mutable snapshot of receiver-side audio and video statistics, with no behaviour of its
 * own beyond what a Kotlin data class provides. Several values come in current and previous pairs,
 * such as timestamps, byte counts, bitrates and frame rates, so one instance can carry both the
 * latest sample and the one before it.
 */
package com.zennotor.vcc.android.webrtc.connection

import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.LastDownlinkChangeType

/**
 * Every property has a default, so a no-argument instance starts with all numbers at zero,
 * downlink change type at NONE, and codec name as an empty string even though the type allows
 * null. Generated equals and copy cover every property, previous values included.
 */
data class PelvitorWebRtcConnectionReceiverLegacyStats(
    var receiverTimerInterval: Long = 0,
    var receiverTimestamp: Long = 0,
    var previousReceiverTimestamp: Long = 0,
    var audioOutputLevel: Long = 0,
    var audioBytesReceivedBitrateKbps: Long = 0,
    var previousAudioBytesReceivedBitrateKbps: Long = 0,
    var audioBytesReceived: Long = 0,
    var previousAudioBytesReceived: Long = 0,
    var audioPacketsReceived: Long = 0,
    var audioTotalAudioEnergy: Float = 0f,

    var videoBytesReceived: Long = 0,
    var previousVideoBytesReceived: Long = 0,
    var videoBytesReceivedBitrateKbps: Long = 0,
    var previousVideoBytesReceivedBitrateKbps: Long = 0,
    var videoFramesDecoded: Long = 0,

    var lastDownlinkChangeType: LastDownlinkChangeType = LastDownlinkChangeType.NONE,

    var videoPacketsLost: Long = 0,
    var videoPacketsReceived: Long = 0,

    var videoGoogCodecName: String? = "",
    var videoGoogFrameHeightReceived: Long = 0,
    var videoGoogFrameRateDecoded: Long = 0,
    var previousVideoGoogFrameRateDecoded: Long = 0,
    var videoGoogFrameRateOutput: Long = 0,
    var videoGoogFrameRateReceived: Long = 0,
    var previousVideoGoogFrameRateReceived: Long = 0,
    var videoGoogFrameWidthReceived: Long = 0
)
