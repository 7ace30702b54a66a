/*
 * Holds outgoing audio and video counters, their previous values and timestamps, codec names,
 * frame size and local network details as one mutable record, and computes nothing itself.
 */
package com.zennotor.vcc.android.webrtc.connection

import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.LastDownlinkChangeType

/**
 * Every property is a var with a default of zero, an empty string or LastDownlinkChangeType.NONE,
 * so an instance can be built with no arguments and filled in later. Being a data class, it
 * compares, hashes and copies by all these properties. Byte counts are Int while packet and frame
 * counts are Long.
 */
data class PelvitorWebRtcConnectionSenderStats(
        var audioSentBytes: Int = 0,
        var audioSentBytesRateBitrateKbps: Long = 0L,
        var audioSentPackets: Long = 0L,
        var audioSentPacketsRate: Long = 0L,
        var lastUplinkChangeType: LastDownlinkChangeType = LastDownlinkChangeType.NONE,
        var localAudioCodecName: String = "",
        var localAudioOutputLevel: Double = 0.0,
        var localIp: String = "",
        var localNetworkType: String = "",
        var localPort: Int = 0,
        var localProtocol: String = "",
        var localVideoCodecName: String = "",
        var localVideoFrameHeight: Long = 0L,
        var localVideoFrameWidth: Long = 0L,
        var previousAudioSentBytes: Int = 0,
        var previousAudioSentPackets: Long = 0L,
        var previousSenderTimestamp: Long = 0L,
        var previousVideoSentBytes: Int = 0,
        var previousVideoSentFrames: Long = 0L,
        var senderTimerInterval: Long = 0,
        var senderTimestamp: Long = 0L,
        var videoSentBytes: Int = 0,
        var videoSentBytesRateBitrateKbps: Long = 0L,
        var videoSentFrames: Long = 0L,
        var videoSentFramesRate: Long = 0L
)
