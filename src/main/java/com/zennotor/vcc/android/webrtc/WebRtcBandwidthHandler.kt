/*
 * Rewrites an SDP string to carry bandwidth limits chosen by the application.
 * setApplicationSpecificBandwidth first strips every existing b=AS and b=TIAS line. It then
 * inserts a fresh b=AS line under the audio and video mid lines for each medium present in the
 * map, so old and new limits never coexist.
 */
package com.zennotor.vcc.android.webrtc

import timber.log.Timber

class WebRtcBandwidthHandler {

    private fun findLineInArray(lines: MutableList<String>, startLine: String, secondStart: String?, fromLineIndex: Int = 0): Int {
        val numLines = lines.size
        if (fromLineIndex <= numLines) {
            var i = fromLineIndex
            while (i != numLines) {
                if (lines[i].startsWith(startLine)) {
                    if (secondStart != null && lines[i].contains(secondStart, true)) {
                        return i
                    }
                }
                i++
            }
        }
        return -1
    }

    /**
     * Matching ignores case and consumes the trailing CRLF, so each matched line disappears
     * entirely; a b= line with no CRLF after it, such as a final line, stays.
     */
    private fun cleanBAsBTiasLines(sdp: String): String =
        sdp.replace("b=AS([^\r\n]+\r\n)".toRegex(RegexOption.IGNORE_CASE), "")
            .replace("b=TIAS([^\r\n]+\r\n)".toRegex(RegexOption.IGNORE_CASE), "")

    private fun setBAs(sdp: String, bandwidth: Map<String, Int>): String {
        Timber.d("WebRTC adding b=AS: line to sdp")
        // Example: with audio mapped to 64, the line a=mid:audio becomes that line followed by
        // b=AS:64 on the next line. Every exact match is rewritten, and a missing key leaves that
        // medium unchanged.
        val audioSdp = if (bandwidth.containsKey("audio"))
            sdp.replace("a=mid:audio\r\n", "a=mid:audio\r\nb=AS:${bandwidth.getValue("audio")}\r\n")
        else
            sdp

        return if (bandwidth.containsKey("video"))
                audioSdp.replace("a=mid:video\r\n", "a=mid:video\r\nb=AS:${bandwidth.getValue("video")}\r\n")
            else
                audioSdp
    }

    private fun setBTias(sdp: String, bandwidth: Map<String, Long>): String {
        val sdpLines = sdp.split("\r\n").toMutableList()
        val audioLineIndex = findLineInArray(sdpLines, "a=rtpmap", "opus/48000")
        val videoLineIndex = findLineInArray(sdpLines, "a=rtpmap", "VP8/90000")

        Timber.d("WebRTC adding b=TIAS: line to sdp. Audio detected? ${audioLineIndex>-1} Video detected? ${videoLineIndex> -1}")

        if (audioLineIndex > -1 && bandwidth.containsKey("audio")) {
            val bTias = bandwidth.getValue("audio") * 1000
            sdpLines[audioLineIndex] = sdpLines[audioLineIndex].plus("\r\nb=TIAS:$bTias")
        }

        if (videoLineIndex > -1 && bandwidth.containsKey("video")) {
            val bTias = bandwidth.getValue("video") * 1000
            sdpLines[videoLineIndex] = sdpLines[videoLineIndex].plus("\r\nb=TIAS:$bTias")
        }

        return sdpLines.joinToString("\r\n")
    }


    fun setApplicationSpecificBandwidth(sdp: String, bandwidth: Map<String, Int>): String =
        setBAs(cleanBAsBTiasLines(sdp), bandwidth)
}
