/*
 * Groups the audio readings of one stats sample: output levels, kbps bitrates, packet rates and
 * codec names, for both the sent and received sides.
 */
package com.zennotor.vcc.android.webrtc.connection

data class WebRtcConnectionStatsAudioValues(
    val localAudioOutputLevel: Double,
    val remoteAudioOutputLevel: Double,
    val audioReceivedBytesRateBitrateKbps: Long,
    val audioReceivedPacketRate: Long,
    val audioSentBytesRateBitrateKbps: Long,
    val audioSentPacketsRate: Long,
    val localAudioCodecName: String?,
    val remoteAudioCodecName: String?
)
