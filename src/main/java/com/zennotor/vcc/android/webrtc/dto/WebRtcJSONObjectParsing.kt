/*
 * Converts WebRTC signalling objects to and from org.json objects. An ICE candidate goes out as a
 * credential string plus a nested candidate object, and toIceCandidate reads that same nested
 * shape back. The string helpers tidy SDP text for appending and logging.
 */
package com.zennotor.vcc.android.webrtc.dto

import org.json.JSONObject
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription

fun JSONObject(credential: String, state: Boolean, type: String) = JSONObject().apply {
    put("credential", credential)
    put("state", state)
    put("type", type)
}

fun SessionDescription.jsonObject() = JSONObject().also {
    it.put("type", type.canonicalForm())
    it.put("sdp", description)
}

fun IceCandidate.jsonObjectWithCredential(credential: String) = JSONObject().also {
    val candidateObject = JSONObject()
    candidateObject.put("candidate", sdp)
    candidateObject.put("sdpMid", sdpMid)
    candidateObject.put("sdpMLineIndex", sdpMLineIndex)
    it.put("credential", credential)
    it.put("candidate", candidateObject)
}

/**
 * Adds a newline only when the text holds none at all, so "a" becomes "a\n" but "a\nb" stays
 * unchanged.
 */
fun String.maybeAddLineBreakToEnd() = if (!contains("\n")) this + "\n" else this

fun String.sdpForDebug() = replace("\r\n", ", ").replace("\n", ", ")

/**
 * Throws JSONException if any key is absent.
 */
fun JSONObject.toIceCandidate(): IceCandidate {
    val candidateObject = getJSONObject("candidate")
    val sdp = candidateObject.getString("candidate")
    val sdpMid = candidateObject.getString("sdpMid")
    val sdpMLineIndex = candidateObject.getInt("sdpMLineIndex")
    return IceCandidate(sdpMid, sdpMLineIndex, sdp)
}
