/*
 * Holds one mutable record of receive-side WebRTC connection stats: audio and video byte, packet
 * and frame counters, per-interval rate figures, remote codec, frame-size and endpoint details,
 * and the last downlink change type. Alongside the current counters it keeps "previous" copies and
 * a previous timestamp.
 */
package com.zennotor.vcc.android.webrtc.connection

import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.LastDownlinkChangeType

/**
 * Every property is a var with a default, so an instance can be built empty and filled in place.
 * The generated equals and hashCode read all properties, so an instance's hash changes after any
 * mutation; don't keep a mutated instance as a key in a hash-based collection. All properties are
 * primitives, strings or an enum, so copy() gives a snapshot that later writes to the original
 * don't change.
 */
data class PelvitorWebRtcConnectionReceiverStats(
    var audioReceivedBytes: Int = 0,
    var audioReceivedBytesRateBitrateKbps: Long = 0L,
    var audioReceivedPackets: Long = 0L,
    var audioReceivedPacketsRate: Long = 0L,
    var lastDownlinkChangeType: LastDownlinkChangeType = LastDownlinkChangeType.NONE,
    var previousAudioReceivedBytes: Int = 0,
    var previousAudioReceivedPackets: Long = 0L,
    var previousReceiverTimestamp: Long = 0L,
    var previousVideoReceivedBytes: Int = 0,
    var previousVideoReceivedBytesRateBitrateKbps: Long = 0L,
    var previousVideoReceivedFramesDecoded: Long = 0L,
    var previousVideoReceivedFramesDropped: Long = 0L,
    var previousVideoReceivedFramesReceived: Long = 0L,
    var receiverTimerInterval: Long = 0L,
    var receiverTimestamp: Long = 0L,
    var remoteAudioCodecName: String = "",
    var remoteAudioOutputLevel: Double = 0.0,
    var remoteIp: String = "",
    var remotePort: Int = 0,
    var remoteProtocol: String = "",
    var remoteVideoCodecName: String = "",
    var remoteVideoFrameHeight: Long = 0L,
    var remoteVideoFrameWidth: Long = 0L,
    var videoReceivedBytes: Int = 0,
    var videoReceivedBytesRateBitrateKbps: Long = 0L,
    var videoReceivedFramesDecoded: Long = 0L,
    var videoReceivedFramesDecodedRate: Long = 0L,
    var videoReceivedFramesDropped: Long = 0L,
    var videoReceivedFramesDroppedRate: Long = 0L,
    var videoReceivedFramesReceived: Long = 0L,
    var videoReceivedFramesReceivedRate: Long = 0L
)
