/*
 * Holds one snapshot of audio and video connection statistics as an immutable data class, so two
 * snapshots compare by value and a changed snapshot can be made with copy.
 */
package com.zennotor.vcc.android.webrtc.connection

/**
 * Codec names are nullable, so a side without a known codec can still be recorded, while sizes,
 * bitrates and frame rates are whole Long values.
 */
data class WebRtcConnectionStatsVideoValues(

    val localAudioOutputLevel: Double,
    val remoteAudioOutputLevel: Double,
    val audioReceivedBytesRateBitrateKbps: Long,
    val audioSentBytesRateBitrateKbps: Long,
    val localAudioCodecName: String?,
    val remoteAudioCodecName: String?,

    val localVideoFrameWidth: Long,
    val localVideoFrameHeight: Long,
    val remoteVideoFrameWidth: Long,
    val remoteVideoFrameHeight: Long,

    val videoReceivedBytesRateBitrateKbps: Long,
    val videoSentBytesRateBitrateKbps: Long,
    val localVideoCodecName: String?,
    val remoteVideoCodecName: String?,
    val videoSentFramesRate: Long,
    val videoReceivedFramesReceivedRate: Long,
    val videoReceivedFramesDecodedRate: Long,
    val videoReceivedFramesDroppedRate: Long
)
