/*
 * Turns periodic WebRTC statistics into per-interval rates stored on the connection stats holders,
 * covering both legacy StatsReport arrays and the standard RTCStatsReport. It also maps direction
 * identifiers and sender modes to the strings and media constraints used elsewhere.
 * parseLegacyStatsReport and parseRtcStatsReport are the entry points: each optionally traces
 * every raw entry, picks the receiver or sender parser by stats type, then records the timer
 * interval. Each parser keeps its previous counters and timestamp on the holder it is given, so
 * rates are deltas between successive calls on the same holder, and calls for one holder must not
 * interleave. The legacy parsers also forward each audio or video ssrc report, with its computed
 * bitrate, to an optional WebRtcMetrics sink through pushMetrics.
 */
package com.zennotor.vcc.android.webrtc

import com.zennotor.util.extensions.sign
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.common.SenderMode
import com.zennotor.vcc.android.logging.TraceLog
import com.zennotor.vcc.android.rest.WebRtcSignallingDto
import com.zennotor.vcc.android.webrtc.connection.PelvitorWebRtcConnectionLegacyStats
import com.zennotor.vcc.android.webrtc.connection.PelvitorWebRtcConnectionStats
import com.zennotor.vcc.android.webrtc.connection.PelvitorWebRtcConnectionStatsProvider
import com.zennotor.vcc.android.webrtc.constraints.PelvitorWebRtcPeerMediaConstraintsDefault
import com.zennotor.vcc.android.webrtc.constraints.PelvitorWebRtcPeerMediaConstraintsOlp
import com.zennotor.vcc.android.webrtc.constraints.PelvitorWebRtcPeerMediaConstraintsScreenSharing
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.LastDownlinkChangeType
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.WebRtcMetrics

import java.math.BigInteger

import org.webrtc.MediaConstraints
import org.webrtc.RTCStats
import org.webrtc.RTCStatsReport
import org.webrtc.StatsReport

import timber.log.Timber

/**
 * Concatenates each value's toString after a "members:" prefix, with no separator between values.
 * For an Array<StatsReport.Value>, Kotlin picks this overload over the generic Array<T>.asString
 * below because it is more specific, so the legacy logger gets this compact form.
 */
fun kotlin.Array<StatsReport.Value>.asString(): String {
    return StringBuilder("members:")
        .apply { this@asString.forEach { value -> append(value.toString()) } }
        .toString()
}

/**
 * Emits one debug line per entry of the standard report, listing its member keys and values. It
 * logs through Timber.d rather than TraceLog.trace, yet it is gated by TraceLog.ENABLED like the
 * legacy overload, so no strings are built when tracing is off.
 */
internal fun logAllStatMembers(
    rtcStatsReport: RTCStatsReport,
    name: PelvitorWebRtcConnectionStatsProvider.WebrtcConnectionStatsType,
    directionId: String
) {
    if(TraceLog.ENABLED) {
        rtcStatsReport.statsMap.values.forEach { stats ->
            stats.members.apply {
                Timber.d("WebRTC members name:${name}, directionId:${directionId}, type:${stats.type}:[keys:${this.keys}, values:${this.values}]")
            }
        }
    }
}

/**
 * Renders any array as a framed block: a line separator, an opening banner, one element per line
 * via toString, then a closing banner. An empty array yields just the two banners.
 */
fun <T> kotlin.Array<T>.asString(): String {
    val separator = System.lineSeparator()
    var result =
        separator + "--------------WebRtc stats--------------[" + separator
    for (i in this.indices) {
        result += this[i].toString() + separator
    }
    return result + "--------------WebRtc stats--------------]" + separator
}

/**
 * Legacy counterpart of the logger above: one trace line per StatsReport, with its values
 * flattened by the StatsReport.Value overload of asString.
 */
internal fun logAllStatMembers(
    rtcStatsReport: Array<StatsReport>,
    name: PelvitorWebRtcConnectionStatsProvider.WebrtcConnectionStatsType,
    directionId: String
) {
    if(TraceLog.ENABLED) {
        rtcStatsReport.forEach { statReport ->
            val members = statReport.values.asString()
            TraceLog.trace("WebRTC members name:${name}, directionId:${directionId}, type:${statReport.type}:[members:$members]")
        }
    }
}

/**
 * Takes the text before the first "2" in connectionDirectionId, so "aII2c" gives "aII" and "c2a"
 * gives "c". A string without "2" comes back whole. split always returns at least one element, so
 * first() does not throw even for an empty id.
 */
internal fun WebRtcSignallingDto.connectionDirectionAgentId(): String {
    return this.connectionDirectionId.split("2").let { splittedId -> splittedId.first() }
}

/**
 * Exact, case-sensitive lookup: "a" becomes "a2c" and "aII" becomes "aII2c". Anything else is
 * logged as an error and returns an empty string, so callers get no exception and must handle the
 * empty result themselves.
 */
internal fun String.mapToAgentToClientCredentialsId(): String {
    return if (this == "a") {
        "a2c"
    } else if (this == "aII") {
        "aII2c"
    } else {
        Timber.e("mapToAgentToClientCredentialsId wrong direction id:" + this)
        ""
    }
}

/**
 * Same lookup in the opposite direction: "a" gives "c2a", "aII" gives "c2aII", and any other input
 * logs an error and returns an empty string.
 */
internal fun String.mapToClientToAgentCredentialsId(): String {
    return if (this == "a") {
        "c2a"
    } else if (this == "aII") {
        "c2aII"
    } else {
        Timber.e("mapToClientToAgentCredentialsId wrong direction id:" + this)
        ""
    }
}

/**
 * Builds a new constraints object per call. The when is an expression without else, so the
 * compiler requires a branch for every SenderMode value; adding a mode will not compile until it
 * is mapped here. OLP and KYC share the same constraints.
 */
internal fun SenderMode.mapToConstraints(): MediaConstraints {
    return when (this) {
        SenderMode.DEFAULT -> PelvitorWebRtcPeerMediaConstraintsDefault()
        SenderMode.OLP, SenderMode.KYC -> PelvitorWebRtcPeerMediaConstraintsOlp()
        SenderMode.SCREENSHARING -> PelvitorWebRtcPeerMediaConstraintsScreenSharing()
    }
}

/**
 * Reverses the client-to-agent ids produced by mapToClientToAgentCredentialsId: "c2a" gives "a"
 * and "c2aII" gives "aII". Agent-to-client ids such as "a2c", and any other input, log an error
 * and yield an empty string.
 */
internal fun String.mapToReconnectId(): String {
    return if (this == "c2a") {
        "a"
    } else if (this == "c2aII") {
        "aII"
    } else {
        Timber.e("mapToReconnectId wrong direction id:" + this)
        ""
    }
}

/**
 * Entry point for the legacy stats path; the receiver is the holder whose fields are updated in
 * place.
 */
internal fun PelvitorWebRtcConnectionLegacyStats.parseLegacyStatsReport(
    statsReport: Array<StatsReport>,
    name: PelvitorWebRtcConnectionStatsProvider.WebrtcConnectionStatsType,
    intervalMillis: Long,
    metrics: WebRtcMetrics?,
    directionId: String
) {
    // Any exception from the parsers is logged and swallowed, for example a NumberFormatException
    // from a non-integer value. Fields written before the failure keep their new values, and the
    // timer interval is not recorded for that round.
    try {
        logAllStatMembers(statsReport, name, directionId)
        // The interval is set only after the parser returns, so it describes the report just
        // parsed. Types other than RECEIVER and SENDER parse nothing but still reach the trace
        // below.
        when (name) {
            PelvitorWebRtcConnectionStatsProvider.WebrtcConnectionStatsType.RECEIVER -> {
                parseReceiverRtcLegacyStatReport(statsReport, this, metrics)
                this.receiverLegacyStats.receiverTimerInterval = intervalMillis
            }
            PelvitorWebRtcConnectionStatsProvider.WebrtcConnectionStatsType.SENDER -> {
                parseSenderRtcLegacyStatReport(statsReport, this, metrics)
                this.senderLegacyStats.senderTimerInterval = intervalMillis
            }
            else -> {
            }
        }
        TraceLog.trace("Webrtc legacy stats reported parsed to:$this")
    } catch (e: Exception) {
        Timber.e(e, "Parsing webrtc legacy stats report problem")
    }
}

/**
 * Reads the first audio and the first video "ssrc" report and stores their absolute counters on
 * receiverLegacyStats. It then derives per-second bitrates from the change since the previous call
 * on the same holder.
 */
internal fun parseReceiverRtcLegacyStatReport(
    statsReport: Array<StatsReport>,
    stats: PelvitorWebRtcConnectionLegacyStats,
    metrics: WebRtcMetrics?
) {
    // Seconds elapsed since the previous sample, kept as a float so that sub-second intervals
    // count: 1500 ms gives 1.5.
    stats.receiverLegacyStats.receiverTimestamp = System.currentTimeMillis()
    val timeCalculated =
        (stats.receiverLegacyStats.receiverTimestamp - stats.receiverLegacyStats.previousReceiverTimestamp).toFloat() / 1000
    // Only an identical millisecond timestamp returns early. That avoids dividing by zero and
    // leaves the previous timestamp and all counters as they were, so the next call measures from
    // the older sample.
    if (timeCalculated == 0f) {
        return
    }
    stats.receiverLegacyStats.previousReceiverTimestamp = stats.receiverLegacyStats.receiverTimestamp
    val googLibjingleSession = statsReport.filter { it.type == "googLibjingleSession" }
    val videoBwe = statsReport.filter { it.type == "VideoBwe" }
    val remoteSsrc = statsReport.filter { it.type == "remoteSsrc" }
    val googTrack = statsReport.filter { it.type == "googTrack" }
    val localcandidate = statsReport.filter { it.type == "localcandidate" }
    val remotecandidate = statsReport.filter { it.type == "remotecandidate" }
    val googTransport = statsReport.filter { it.type == "googTransport" }
    val googComponent = statsReport.filter { it.type == "googComponent" }
    val googCandidatePair = statsReport.filter { it.type == "googCandidatePair" }
    val googCertificate = statsReport.filter { it.type == "googCertificate" }
    val bweforvideo = statsReport.filter { it.type == "bweforvideo" }
    val ssrc = statsReport.filter { it.type == "ssrc" }
    // find keeps the first ssrc report whose values include mediaType equal to audio (video on the
    // next line); later reports of the same kind are ignored. When none matches, the whole block
    // for that kind is skipped and its fields keep their old values.
    val audioSsrcReport = ssrc.find { it.values.filter { value -> value.name == "mediaType" && value.value == "audio" }.isNotEmpty() }
    val videoSsrcReport = ssrc.find { it.values.filter { value -> value.name == "mediaType" && value.value == "video" }.isNotEmpty() }
    audioSsrcReport?.apply {
        val audioOutputLevel = values.find { it.name == "audioOutputLevel" }?.value
        val audioBytesReceived = values.find { it.name == "bytesReceived" }?.value
        val audioPacketsReceived = values.find { it.name == "packetsReceived" }?.value
        val audioTotalAudioEnergy = values.find { it.name == "totalAudioEnergy" }?.value

        // Missing values are stored as 0. Present values must parse with String.toLong, so decimal
        // text throws and ends the parse in the caller's catch. Only totalAudioEnergy is parsed as
        // a float.
        stats.receiverLegacyStats.audioOutputLevel = audioOutputLevel?.toLong() ?: 0L
        stats.receiverLegacyStats.audioBytesReceived = audioBytesReceived?.toLong() ?: 0L
        stats.receiverLegacyStats.audioPacketsReceived = audioPacketsReceived?.toLong() ?: 0L
        stats.receiverLegacyStats.audioTotalAudioEnergy = audioTotalAudioEnergy?.toFloat() ?: 0f
        // Multiplying bytes per second by 0.008 converts to kilobits per second (8 bits per byte,
        // 1000 bits per kilobit). For example, 30000 new bytes over 1.5 s is 20000 B/s, times
        // 0.008 gives 160 kbps, and toLong drops any fraction. The previous counter is overwritten
        // right after, so these two statements must stay in this order.
        stats.receiverLegacyStats.audioBytesReceivedBitrateKbps =
            (((stats.receiverLegacyStats.audioBytesReceived - stats.receiverLegacyStats.previousAudioBytesReceived) / timeCalculated) * 0.008f).toLong()
        stats.receiverLegacyStats.previousAudioBytesReceived =
            stats.receiverLegacyStats.audioBytesReceived
        // Forwards this ssrc report with its bitrate to the optional metrics sink. With both kinds
        // present, one call pushes twice, audio first.
        pushMetrics(this, metrics, stats.receiverLegacyStats.audioBytesReceivedBitrateKbps)
    }
    videoSsrcReport?.apply {
        val videoBytesReceived = values.find { it.name == "bytesReceived" }?.value
        val videoFramesDecoded = values.find { it.name == "framesDecoded" }?.value
        val videoPacketsLost = values.find { it.name == "packetsLost" }?.value
        val videoPacketsReceived = values.find { it.name == "packetsReceived" }?.value
        val videoGoogCodecName = values.find { it.name == "googCodecName" }?.value
        val videoGoogFrameHeightReceived = values.find { it.name == "googFrameHeightReceived" }?.value
        val videoGoogFrameRateDecoded = values.find { it.name == "googFrameRateDecoded" }?.value
        val videoGoogFrameRateOutput = values.find { it.name == "googFrameRateOutput" }?.value
        val videoGoogFrameRateReceived = values.find { it.name == "googFrameRateReceived" }?.value
        val videoGoogFrameWidthReceived = values.find { it.name == "googFrameWidthReceived" }?.value

        stats.receiverLegacyStats.videoBytesReceived = videoBytesReceived?.toLong() ?: 0L
        stats.receiverLegacyStats.videoFramesDecoded = videoFramesDecoded?.toLong() ?: 0L
        stats.receiverLegacyStats.videoPacketsLost = videoPacketsLost?.toLong() ?: 0L
        stats.receiverLegacyStats.videoPacketsReceived = videoPacketsReceived?.toLong() ?: 0L
        stats.receiverLegacyStats.videoGoogCodecName = videoGoogCodecName
        stats.receiverLegacyStats.videoGoogFrameHeightReceived = videoGoogFrameHeightReceived?.toLong() ?: 0L
        stats.receiverLegacyStats.videoGoogFrameRateDecoded = videoGoogFrameRateDecoded?.toLong() ?: 0L
        stats.receiverLegacyStats.videoGoogFrameRateOutput = videoGoogFrameRateOutput?.toLong() ?: 0L
        stats.receiverLegacyStats.videoGoogFrameRateReceived = videoGoogFrameRateReceived?.toLong() ?: 0L
        stats.receiverLegacyStats.videoGoogFrameWidthReceived = videoGoogFrameWidthReceived?.toLong() ?: 0L
        stats.receiverLegacyStats.videoBytesReceivedBitrateKbps =
            (((stats.receiverLegacyStats.videoBytesReceived - stats.receiverLegacyStats.previousVideoBytesReceived) / timeCalculated) * 0.008f).toLong()
        stats.receiverLegacyStats.previousVideoBytesReceived =
            stats.receiverLegacyStats.videoBytesReceived
        // These previous frame rates are only stored; nothing in this function reads them back.
        stats.receiverLegacyStats.previousVideoGoogFrameRateReceived =
            stats.receiverLegacyStats.videoGoogFrameRateReceived
        stats.receiverLegacyStats.previousVideoGoogFrameRateDecoded =
            stats.receiverLegacyStats.videoGoogFrameRateDecoded
        // Direction of the video bitrate change against the previous round: 150 kbps followed by
        // 120 kbps gives -30, whose sign -1.0 maps to DOWN. Any result other than -1.0, 0.0 or 1.0
        // falls to NONE. The previous bitrate is overwritten only after this comparison.
        val receiverLastDownlinkChangeType =
            (stats.receiverLegacyStats.videoBytesReceivedBitrateKbps - stats.receiverLegacyStats.previousVideoBytesReceivedBitrateKbps).sign
        stats.receiverLegacyStats.lastDownlinkChangeType = when (receiverLastDownlinkChangeType) {
            -1.0 -> LastDownlinkChangeType.DOWN
            0.0 -> LastDownlinkChangeType.NONE
            1.0 -> LastDownlinkChangeType.UP
            else -> LastDownlinkChangeType.NONE
        }
        stats.receiverLegacyStats.previousVideoBytesReceivedBitrateKbps = stats.receiverLegacyStats.videoBytesReceivedBitrateKbps
        pushMetrics(this, metrics, stats.receiverLegacyStats.videoBytesReceivedBitrateKbps)
    }
    TraceLog.trace(
        "WebRTC rate stats " +
                "audioReceivedBytesRateBitrateKbps [kbps]: ${stats.receiverLegacyStats.audioBytesReceivedBitrateKbps}, " +
                "videoReceivedBytesRateBitrateKbps [kbps]: ${stats.receiverLegacyStats.videoBytesReceivedBitrateKbps}"
    )
    // No dropped-frame rate is computed on the legacy path, so the trace prints -1 in its place.
    TraceLog.trace(
        "WebRTC rate stats " +
                "videoFramesRate: " +
                "videoReceivedFramesRate [fps]: ${stats.receiverLegacyStats.videoGoogFrameRateReceived}, " +
                "videoFramesDecodedRate [fps]: ${stats.receiverLegacyStats.videoGoogFrameRateDecoded}, " +
                "videoFramesDroppedRate [fps]: ${-1}"
    )
}

/**
 * Standard-API receiver parser. It picks the audio and video "inbound-rtp" entries by their kind
 * member, the remote audio track and the first remote candidate, and stores their values on
 * receiverStats. It then derives per-second rates against the previous call.
 */
internal fun parseReceiverRtcStatReport(
    rtcStatsReport: RTCStatsReport,
    stats: PelvitorWebRtcConnectionStats
) {
    stats.receiverStats.receiverTimestamp = System.currentTimeMillis()
    // Float seconds, as in the legacy receiver. Only an identical millisecond timestamp returns
    // early, leaving all counters and the previous timestamp untouched.
    val timeCalculated =
        (stats.receiverStats.receiverTimestamp - stats.receiverStats.previousReceiverTimestamp).toFloat() / 1000
    if (timeCalculated == 0f) {
        return
    }
    stats.receiverStats.previousReceiverTimestamp = stats.receiverStats.receiverTimestamp

    // Maps each codec entry id to "mimeType/clockRate", for example "audio/opus/48000"; a missing
    // member shows as "null" in the text. The map is replaced on every call, and the sender parser
    // writes the same field.
    stats.codecList = rtcStatsReport.statsMap.values.filter { it.type == "codec" }
        .associateBy(keySelector = { it.id }, valueTransform = {
            "${it.members["mimeType"] as String?}/${it.members["clockRate"]}"
        })

    val inboundRtp = rtcStatsReport.statsMap.values.filter { it.type == "inbound-rtp" }
    // find takes the first inbound-rtp entry whose kind equals the plain string audio or video, so
    // an entry without a kind member matches neither.
    val audioInboundRtp = inboundRtp.find { it.members["kind"] == "audio" }
    val videoInboundRtp = inboundRtp.find { it.members["kind"] == "video" }

    audioInboundRtp?.apply {
        members?.apply {
            // The casts expect BigInteger for byte counters and Long for frame counts. A different
            // type throws ClassCastException, which parseRtcStatsReport catches and logs,
            // abandoning the rest of the round. Absent members leave the stored value as it was.
            members["bytesReceived"]?.apply {
                stats.receiverStats.audioReceivedBytes = (this as BigInteger).toInt()
            }
            members["codecId"]?.apply {
                // A codecId missing from codecList gives null, and toString on that null stores
                // the text "null".
                stats.receiverStats.remoteAudioCodecName = stats.codecList[this.toString()].toString()
            }
        }
    }
    videoInboundRtp?.apply {
        members?.apply {
            members["bytesReceived"]?.apply {
                stats.receiverStats.videoReceivedBytes = (this as BigInteger).toInt()
            }
            members["codecId"]?.apply {
                stats.receiverStats.remoteVideoCodecName = stats.codecList[this.toString()].toString()
            }
            members["framesReceived"]?.apply {
                stats.receiverStats.videoReceivedFramesReceived = this as Long
            }
            members["framesDecoded"]?.apply {
                stats.receiverStats.videoReceivedFramesDecoded = this as Long
            }
            members["frameWidth"]?.apply {
                stats.receiverStats.remoteVideoFrameWidth = this as Long
            }
            members["frameHeight"]?.apply {
                stats.receiverStats.remoteVideoFrameHeight = this as Long
            }
            members["framesDropped"]?.apply {
                stats.receiverStats.videoReceivedFramesDropped = this as Long
            }
        }
    }
    val peerConnection = rtcStatsReport.statsMap.values.filter { it.type == "peer-connection" }
    val stream = rtcStatsReport.statsMap.values.filter { it.type == "stream" }
    // Picks the first track whose kind is audio and whose remoteSource is true, that is, received
    // audio.
    val remoteAudioTrack = rtcStatsReport.statsMap.values.filter { it.type == "track" }
        .find { it.members["kind"] == "audio" && it.members["remoteSource"] == true }
    remoteAudioTrack?.apply {
        members?.apply {
            members["audioLevel"]?.apply {
                stats.receiverStats.remoteAudioOutputLevel = this as Double
            }
            members["totalSamplesReceived"]?.apply {
                // audioReceivedPackets holds the track's totalSamplesReceived, so
                // audioReceivedPacketsRate below is derived from that count.
                stats.receiverStats.audioReceivedPackets = (this as BigInteger).toLong()
            }
        }
    }
    val transport = rtcStatsReport.statsMap.values.filter { it.type == "transport" }
    val candidatePair = rtcStatsReport.statsMap.values.filter { it.type == "candidate-pair" }
    val remoteCandidates = rtcStatsReport.statsMap.values.filter { it.type == "remote-candidate" }
    // Only the first remote-candidate entry, in the map's iteration order, is read.
    val selectedTransport = remoteCandidates.firstOrNull()
    selectedTransport?.apply {
        members?.apply {
            members["ip"]?.apply {
                stats.receiverStats.remoteIp = this as String
            }
            members["port"]?.apply {
                stats.receiverStats.remotePort = this as Int
            }
            members["protocol"]?.apply {
                stats.receiverStats.remoteProtocol = this as String
            }
        }
    }
    val certificate = rtcStatsReport.statsMap.values.filter { it.type == "certificate" }

    // Each counter delta is divided by the float seconds and truncated by toLong. Byte rates are
    // scaled by 0.008 to kbps, while packet and frame rates stay per second: 90 frames received
    // over 3 s gives 30. Each previous value is written right after its rate, so a counter absent
    // this round keeps last round's value and yields a rate of 0.
    stats.receiverStats.audioReceivedBytesRateBitrateKbps =
        (((stats.receiverStats.audioReceivedBytes - stats.receiverStats.previousAudioReceivedBytes) / timeCalculated) * 0.008f).toLong()
    stats.receiverStats.videoReceivedBytesRateBitrateKbps =
        (((stats.receiverStats.videoReceivedBytes - stats.receiverStats.previousVideoReceivedBytes) / timeCalculated) * 0.008f).toLong()
    stats.receiverStats.previousAudioReceivedBytes =
        stats.receiverStats.audioReceivedBytes
    stats.receiverStats.previousVideoReceivedBytes =
        stats.receiverStats.videoReceivedBytes
    stats.receiverStats.audioReceivedPacketsRate =
        ((stats.receiverStats.audioReceivedPackets - stats.receiverStats.previousAudioReceivedPackets) / timeCalculated).toLong()
    stats.receiverStats.previousAudioReceivedPackets =
        stats.receiverStats.audioReceivedPackets
    stats.receiverStats.videoReceivedFramesReceivedRate =
        ((stats.receiverStats.videoReceivedFramesReceived - stats.receiverStats.previousVideoReceivedFramesReceived) / timeCalculated).toLong()
    stats.receiverStats.videoReceivedFramesDecodedRate =
        ((stats.receiverStats.videoReceivedFramesDecoded - stats.receiverStats.previousVideoReceivedFramesDecoded) / timeCalculated).toLong()
    stats.receiverStats.videoReceivedFramesDroppedRate =
        ((stats.receiverStats.videoReceivedFramesDropped - stats.receiverStats.previousVideoReceivedFramesDropped) / timeCalculated).toLong()
    stats.receiverStats.previousVideoReceivedFramesReceived =
        stats.receiverStats.videoReceivedFramesReceived
    stats.receiverStats.previousVideoReceivedFramesDecoded =
        stats.receiverStats.videoReceivedFramesDecoded
    stats.receiverStats.previousVideoReceivedFramesDropped =
        stats.receiverStats.videoReceivedFramesDropped
    // Same DOWN, NONE and UP classification as the legacy receiver, based on the sign of the
    // change in video kbps. The previous value is updated after it.
    val receiverLastDownlinkChangeType =
        (stats.receiverStats.videoReceivedBytesRateBitrateKbps - stats.receiverStats.previousVideoReceivedBytesRateBitrateKbps).sign
    stats.receiverStats.lastDownlinkChangeType = when (receiverLastDownlinkChangeType) {
        -1.0 -> LastDownlinkChangeType.DOWN
        0.0 -> LastDownlinkChangeType.NONE
        1.0 -> LastDownlinkChangeType.UP
        else -> LastDownlinkChangeType.NONE
    }
    stats.receiverStats.previousVideoReceivedBytesRateBitrateKbps =
        stats.receiverStats.videoReceivedBytesRateBitrateKbps
    TraceLog.trace(
        "WebRTC rate stats " +
                "audioReceivedBytesRateBitrateKbps [kbps]: ${stats.receiverStats.audioReceivedBytesRateBitrateKbps}, " +
                "videoReceivedBytesRateBitrateKbps [kbps]: ${stats.receiverStats.videoReceivedBytesRateBitrateKbps}"
    )
    TraceLog.trace(
        "WebRTC rate stats " +
                "videoFramesRate: " +
                "videoReceivedFramesRate [fps]: ${stats.receiverStats.videoReceivedFramesReceivedRate}, " +
                "videoFramesDecodedRate [fps]: ${stats.receiverStats.videoReceivedFramesDecodedRate}, " +
                "videoFramesDroppedRate [fps]: ${stats.receiverStats.videoReceivedFramesDroppedRate}"
    )
}

/**
 * Entry point for the standard stats path; it updates this holder in place.
 */
internal fun PelvitorWebRtcConnectionStats.parseRtcStatsReport(
    rtcStatsReport: RTCStatsReport,
    name: PelvitorWebRtcConnectionStatsProvider.WebrtcConnectionStatsType,
    intervalMillis: Long,
    directionId: String
) {
    // Exceptions from either parser, such as a failed member cast, are logged and swallowed. The
    // timer interval is then not recorded, while fields set before the failure keep their new
    // values.
    try {
        logAllStatMembers(rtcStatsReport, name, directionId)
        /**
         * Same as inbound-rtp, but using the representation of the corresponding outbound-rtp measurements made on the other side of the call for the same media stream
         * */
        val remoteInboundRtp = rtcStatsReport.statsMap.values.filter { it.type == "remote-inbound-rtp" }
        /**
         * Same as outbound-rtp, except with statistics that the sender collects through RTCP feedback reports
         * */
        val remoteOutboundRtp = rtcStatsReport.statsMap.values.filter { it.type == "remote-outbound-rtp" }
        /**
         * Contributing source to an inbound-rtp stream
         * */
        val csrc = rtcStatsReport.statsMap.values.filter { it.type == "csrc" }
        /**
         * Data channel
         * */
        val dataChannel = rtcStatsReport.statsMap.values.filter { it.type == "data-channel" }
        /**
         * Represents an RtpSender and the sending of the audio or video source attached to it
         * */
        val sender = rtcStatsReport.statsMap.values.filter { it.type == "sender" }
        /**
         * Represents an RtpReceiver and the receiving of the audio or video attached to it
         * */
        val receiver = rtcStatsReport.statsMap.values.filter { it.type == "receiver" }

        // As in the legacy entry point, the interval is stored only after a successful parse, and
        // any type other than RECEIVER or SENDER parses nothing.
        when (name) {
            PelvitorWebRtcConnectionStatsProvider.WebrtcConnectionStatsType.RECEIVER -> {
                parseReceiverRtcStatReport(rtcStatsReport, this)
                this.receiverStats.receiverTimerInterval = intervalMillis
            }
            PelvitorWebRtcConnectionStatsProvider.WebrtcConnectionStatsType.SENDER -> {
                parseSenderRtcStatReport(rtcStatsReport, this)
                this.senderStats.senderTimerInterval = intervalMillis
            }
            else -> {
            }
        }
        TraceLog.trace("Webrtc stats reported parsed to:$this")
    } catch (e: Exception) {
        Timber.e(e, "Parsing webrtc stats report problem")
    }
}

/**
 * Legacy sender parser: mirrors the receiver parser, using the sent counters of the first audio
 * and first video ssrc report.
 */
internal fun parseSenderRtcLegacyStatReport(
    statsReport: Array<StatsReport>,
    stats: PelvitorWebRtcConnectionLegacyStats,
    metrics: WebRtcMetrics?
) {
    stats.senderLegacyStats.senderTimestamp = System.currentTimeMillis()
    // Unlike the receiver parsers, this counts whole seconds by Long division: 2999 ms since the
    // last sample gives 2, and anything under 1000 ms gives 0.
    val timeCalculated =
        (stats.senderLegacyStats.senderTimestamp - stats.senderLegacyStats.previousSenderTimestamp) / 1000
    // A zero result returns without moving the previous timestamp. Samples taken less than a
    // second apart are therefore skipped, and the next call measures from the older timestamp.
    if (timeCalculated == 0L) {
        return
    }
    stats.senderLegacyStats.previousSenderTimestamp = stats.senderLegacyStats.senderTimestamp
    val googLibjingleSession = statsReport.filter { it.type == "googLibjingleSession" }
    val videoBwe = statsReport.filter { it.type == "VideoBwe" }
    val remoteSsrc = statsReport.filter { it.type == "remoteSsrc" }
    val googTrack = statsReport.filter { it.type == "googTrack" }
    val localcandidate = statsReport.filter { it.type == "localcandidate" }
    val remotecandidate = statsReport.filter { it.type == "remotecandidate" }
    val googTransport = statsReport.filter { it.type == "googTransport" }
    val googComponent = statsReport.filter { it.type == "googComponent" }
    val googCandidatePair = statsReport.filter { it.type == "googCandidatePair" }
    val googCertificate = statsReport.filter { it.type == "googCertificate" }
    val bweforvideo = statsReport.filter { it.type == "bweforvideo" }
    val ssrc = statsReport.filter { it.type == "ssrc" }
    val audioSsrcReport = ssrc.find { it.values.filter { value -> value.name == "mediaType" && value.value == "audio" }.isNotEmpty() }
    val videoSsrcReport = ssrc.find { it.values.filter { value -> value.name == "mediaType" && value.value == "video" }.isNotEmpty() }
    audioSsrcReport?.apply {
        val audioInputLevel = values.find { it.name == "audioInputLevel" }?.value
        val audioBytesSent = values.find { it.name == "bytesSent" }?.value
        val audioPacketsSent = values.find { it.name == "packetsSent" }?.value
        val audioTotalAudioEnergy = values.find { it.name == "totalAudioEnergy" }?.value

        stats.senderLegacyStats.audioInputLevel = audioInputLevel?.toLong() ?: 0L
        stats.senderLegacyStats.audioBytesSent = audioBytesSent?.toLong() ?: 0L
        stats.senderLegacyStats.audioPacketsSent = audioPacketsSent?.toLong() ?: 0L
        stats.senderLegacyStats.audioTotalAudioEnergy = audioTotalAudioEnergy?.toFloat() ?: 0f
        // The byte delta is converted to a float before dividing by the whole seconds: 40000 bytes
        // over 2 s gives 20000 B/s, times 0.008 equals 160 kbps.
        stats.senderLegacyStats.audioBytesSentBitrateKbps =
            (((stats.senderLegacyStats.audioBytesSent - stats.senderLegacyStats.previousAudioBytesSent).toFloat() / timeCalculated) * 0.008f).toLong()
        stats.senderLegacyStats.previousAudioBytesSent = stats.senderLegacyStats.audioBytesSent
        pushMetrics(this, metrics, stats.senderLegacyStats.audioBytesSentBitrateKbps)
    }
    videoSsrcReport?.apply {
        val videoBytesSent = values.find { it.name == "bytesSent" }?.value
        val videoFramesEncoded = values.find { it.name == "framesEncoded" }?.value
        val videoPacketsLost = values.find { it.name == "packetsLost" }?.value
        val videoPacketsSent = values.find { it.name == "packetsSent" }?.value
        val videoGoogCodecName = values.find { it.name == "googCodecName" }?.value
        val videoGoogFrameHeightSent = values.find { it.name == "googFrameHeightSent" }?.value
        val videoGoogFrameRateSent = values.find { it.name == "googFrameRateSent" }?.value
        val videoGoogFrameWidthSent = values.find { it.name == "googFrameWidthSent" }?.value

        stats.senderLegacyStats.videoBytesSent = videoBytesSent?.toLong() ?: 0L
        stats.senderLegacyStats.videoFramesEncoded = videoFramesEncoded?.toLong() ?: 0L
        stats.senderLegacyStats.videoPacketsLost = videoPacketsLost?.toLong() ?: 0L
        stats.senderLegacyStats.videoPacketsSent = videoPacketsSent?.toLong() ?: 0L
        stats.senderLegacyStats.videoGoogCodecName = videoGoogCodecName
        stats.senderLegacyStats.videoGoogFrameHeightSent = videoGoogFrameHeightSent?.toLong() ?: 0L
        stats.senderLegacyStats.videoGoogFrameRateSent = videoGoogFrameRateSent?.toLong() ?: 0L
        stats.senderLegacyStats.videoGoogFrameWidthSent = videoGoogFrameWidthSent?.toLong() ?: 0L
        stats.senderLegacyStats.videoBytesSentBitrateKbps =
            (((stats.senderLegacyStats.videoBytesSent - stats.senderLegacyStats.previousVideoBytesSent).toFloat() / timeCalculated) * 0.008f).toLong()
        stats.senderLegacyStats.previousVideoBytesSent = stats.senderLegacyStats.videoBytesSent
        // The previous frame rate is only stored here; no change type is derived on the sender
        // side.
        stats.senderLegacyStats.previousVideoGoogFrameRateSent = stats.senderLegacyStats.videoGoogFrameRateSent
        // Pushes this ssrc report with its bitrate to the optional sink, as the receiver parser
        // does.
        pushMetrics(this, metrics, stats.senderLegacyStats.videoBytesSentBitrateKbps)
    }
    TraceLog.trace(
        "WebRTC rate stats " +
                "audioSentBytesRateBitrateKbps [kbps]: ${stats.senderLegacyStats.audioBytesSentBitrateKbps}, " +
                "videoSentBytesRateBitrateKbps [kbps]: ${stats.senderLegacyStats.videoBytesSentBitrateKbps}, " +
                "timeCalculated:${timeCalculated}, " +
                "byteScale:${0.008f}"
    )
}

/**
 * Standard-API sender parser. It reads outbound-rtp entries, the local audio and video tracks and
 * the first local candidate into senderStats, then derives rates against the previous call.
 */
internal fun parseSenderRtcStatReport(
    rtcStatsReport: RTCStatsReport,
    stats: PelvitorWebRtcConnectionStats
) {
    stats.senderStats.senderTimestamp = System.currentTimeMillis()
    // Whole seconds by Long division, as in the legacy sender, so an interval under one second
    // returns early without moving the previous timestamp.
    val timeCalculated =
        (stats.senderStats.senderTimestamp - stats.senderStats.previousSenderTimestamp) / 1000
    if (timeCalculated == 0L) {
        return
    }
    stats.senderStats.previousSenderTimestamp = stats.senderStats.senderTimestamp

    stats.codecList = rtcStatsReport.statsMap.values.filter { it.type == "codec" }
        .associateBy(keySelector = { it.id }, valueTransform = {
            "${it.members["mimeType"] as String?}/${it.members["clockRate"]}"
        })

    val outboundRtp = rtcStatsReport.statsMap.values.filter { it.type == "outbound-rtp" }
    // Outbound entries are told apart by the mediaType member, whereas the receiver side uses
    // kind.
    val audioOutboundRtp = outboundRtp.find { it.members["mediaType"] == "audio" }
    val videoOutboundRtp = outboundRtp.find { it.members["mediaType"] == "video" }

    audioOutboundRtp?.apply {
        members?.apply {
            members["packetsSent"]?.apply {
                stats.senderStats.audioSentPackets = this as Long
            }
            members["bytesSent"]?.apply {
                stats.senderStats.audioSentBytes = (this as BigInteger).toInt()
            }
            members["codecId"]?.apply {
                stats.senderStats.localAudioCodecName = stats.codecList[this.toString()].toString()
            }
        }
    }
    videoOutboundRtp?.apply {
        members?.apply {
            members["bytesSent"]?.apply {
                stats.senderStats.videoSentBytes = (this as BigInteger).toInt()
            }
            members["codecId"]?.apply {
                stats.senderStats.localVideoCodecName = stats.codecList[this.toString()].toString()
            }
        }
    }
    val peerConnection = rtcStatsReport.statsMap.values.filter { it.type == "peer-connection" }
    val stream = rtcStatsReport.statsMap.values.filter { it.type == "stream" }
    // remoteSource false selects the locally captured tracks. framesSent is read from the local
    // video track, not from the outbound entry.
    val localAudioTrack = rtcStatsReport.statsMap.values.filter { it.type == "track" }
        .find { it.members["kind"] == "audio" && it.members["remoteSource"] == false }
    localAudioTrack?.apply {
        members?.apply {
            members["audioLevel"]?.apply {
                stats.senderStats.localAudioOutputLevel = this as Double
            }
        }
    }
    val localVideoTrack = rtcStatsReport.statsMap.values.filter { it.type == "track" }
        .find { it.members["kind"] == "video" && it.members["remoteSource"] == false }
    localVideoTrack?.apply {
        members?.apply {
            members["frameWidth"]?.apply {
                stats.senderStats.localVideoFrameWidth = this as Long
            }
            members["frameHeight"]?.apply {
                stats.senderStats.localVideoFrameHeight = this as Long
            }
            members["framesSent"]?.apply {
                stats.senderStats.videoSentFrames = this as Long
            }
        }
    }
    val transport = rtcStatsReport.statsMap.values.filter { it.type == "transport" }
    val candidatePair = rtcStatsReport.statsMap.values.filter { it.type == "candidate-pair" }
    val localCandidates = rtcStatsReport.statsMap.values.filter { it.type == "local-candidate" }
    // Only the first local-candidate entry, in the map's iteration order, is read for network
    // type, ip, port and protocol.
    val selectedTransport = localCandidates.firstOrNull()
    selectedTransport?.apply {
        members?.apply {
            members["networkType"]?.apply {
                stats.senderStats.localNetworkType = this as String
            }
            members["ip"]?.apply {
                stats.senderStats.localIp = this as String
            }
            members["port"]?.apply {
                stats.senderStats.localPort = this as Int
            }
            members["protocol"]?.apply {
                stats.senderStats.localProtocol = this as String
            }
        }
    }
    val certificate = rtcStatsReport.statsMap.values.filter { it.type == "certificate" }

    // Byte rates divide by the seconds as a float and scale by 0.008 to kbps: 10000 bytes over 2 s
    // is 5000 B/s, or 40 kbps.
    stats.senderStats.audioSentBytesRateBitrateKbps =
        ((((stats.senderStats.audioSentBytes - stats.senderStats.previousAudioSentBytes).toFloat() /
                timeCalculated.toFloat()) * 0.008f)).toLong()
    stats.senderStats.videoSentBytesRateBitrateKbps =
        (((stats.senderStats.videoSentBytes - stats.senderStats.previousVideoSentBytes) / timeCalculated.toFloat()) * 0.008f).toLong()
    stats.senderStats.previousAudioSentBytes =
        stats.senderStats.audioSentBytes
    stats.senderStats.previousVideoSentBytes =
        stats.senderStats.videoSentBytes
    // Packet and frame rates use Long division throughout, so fractions are dropped: 61 packets
    // over 2 s gives 30 per second.
    stats.senderStats.audioSentPacketsRate =
        (stats.senderStats.audioSentPackets - stats.senderStats.previousAudioSentPackets) / timeCalculated
    stats.senderStats.previousAudioSentPackets =
        stats.senderStats.audioSentPackets
    stats.senderStats.videoSentFramesRate =
        (stats.senderStats.videoSentFrames - stats.senderStats.previousVideoSentFrames) / timeCalculated
    stats.senderStats.previousVideoSentFrames =
        stats.senderStats.videoSentFrames
    // Besides the two bitrates, the trace prints intermediate values of the audio bitrate
    // calculation: the raw delta, the delta as a float, the divisor product, and the result before
    // and after truncation.
    TraceLog.trace(
        "WebRTC rate stats " +
                "audioSentBytesRateBitrateKbps [kbps]: ${stats.senderStats.audioSentBytesRateBitrateKbps}, " +
                "videoSentBytesRateBitrateKbps [kbps]: ${stats.senderStats.videoSentBytesRateBitrateKbps}, " +
                "timeCalculated:${timeCalculated}, " +
                "byteScale:${0.008f}, " +
                "minus:${stats.senderStats.audioSentBytes - stats.senderStats.previousAudioSentBytes}, " +
                "minusToFloat:${(stats.senderStats.audioSentBytes - stats.senderStats.previousAudioSentBytes).toFloat()}, " +
                "dzielnik:${timeCalculated.toFloat() * 0.008f}, " +
                "wynikFloat:${(stats.senderStats.audioSentBytes - stats.senderStats.previousAudioSentBytes) / timeCalculated.toFloat() * 0.008f}, " +
                "wynikLong:${((stats.senderStats.audioSentBytes - stats.senderStats.previousAudioSentBytes) / timeCalculated.toFloat() * 0.008f).toLong()}"
    )
}

/**
 * Does nothing when metrics is null. Otherwise it builds a fresh map from every value name to its
 * text, then adds id, type and bitrateKbps. Because those three are written last, they replace any
 * report value with the same name. The map is passed to push once per call.
 */
internal fun pushMetrics(statReport: StatsReport, metrics: WebRtcMetrics?, bitrateKbps: Long) {
    metrics?.let { webRtcMetrics ->
        mutableMapOf<String, Any>().let { map ->
            statReport.values.forEach {
                map[it.name] = it.value
            }
            map["id"] = statReport.id
            map["type"] = statReport.type
            map["bitrateKbps"] = bitrateKbps

            webRtcMetrics.push(map)
        }
    }
}
