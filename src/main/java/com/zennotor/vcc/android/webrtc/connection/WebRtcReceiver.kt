/*
 * Declares the receiving side of a WebRTC connection: it takes a remote offer as JSON and reports
 * ICE candidates, state changes and arrival of the remote stream through settable callbacks.
 */
package com.zennotor.vcc.android.webrtc.connection

import com.zennotor.vcc.android.rest.WebRtcSignallingDto

import org.json.JSONException
import org.json.JSONObject

interface WebRtcReceiver {

    /**
     * The callbacks are nullable and may be left unset.
     */
    var iceToSendCallback: ((iceCandidate: JSONObject) -> Unit)?
    var changeStateReceivedCallback: ((message: WebRtcSignallingDto) -> Unit)?
    var gotRemoteStreamCallback: (() -> Unit)?

    @Throws(JSONException::class)
    fun offerReceived(offer: JSONObject)
    fun muteAudio()
    fun unmuteAudio()
    fun dispose()
}
