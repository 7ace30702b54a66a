/*
 * Declares the signalling channel: suspend functions send ping, client-ready, offer, answer, ICE,
 * state-change and reconnect messages, while incoming messages reach the caller through callbacks.
 * Callbacks for answers, ICE and state changes are set for one credential string at a time, and
 * offer callbacks are kept in a mutable map with string keys. Audio and Video name the two media
 * kinds.
 */
package com.zennotor.vcc.android.webrtc.connection

import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.android.rest.TurnUrl
import com.zennotor.vcc.android.rest.WebRtcSignallingDto

import org.json.JSONObject

interface WebRtcSignalling {

    var clientReadyCallback: (() -> Unit)?
    var pongReceivedCallback: ((message: WebRtcSignallingDto) -> Unit)?
    var reconnectReceivedCallback: ((message: WebRtcSignallingDto) -> Unit)?
    var reconnectAllReceivedCallback: ((message: WebRtcSignallingDto) -> Unit)?
    var offerReceivedCallbackMap: MutableMap<String, ((message: WebRtcSignallingDto) -> Unit)>

    /**
     * The callback parameter is nullable, so null is accepted for a credential as well as a
     * function.
     */
    fun setAnswerReceivedCallback(credential: String, callback: ((message: WebRtcSignallingDto) -> Unit)?)
    fun setIceReceivedCallback(credential: String, callback: ((message: WebRtcSignallingDto) -> Unit)?)
    fun setChangeStateReceivedCallback(credential: String, callback: ((message: WebRtcSignallingDto) -> Unit)?)

    /**
     * Every send is a suspend function, so callers must invoke it from a coroutine or another
     * suspend function.
     */
    suspend fun sendPing(interactionType: InteractionType)
    suspend fun sendClientReady(turnUrl: TurnUrl)
    suspend fun sendOffer(credentials: String, offerData: JSONObject)
    suspend fun sendIce(credential: String, iceData: JSONObject)
    suspend fun sendChangeState(credential: String, state: JSONObject)
    suspend fun sendAnswer(credentials: String, answerData: JSONObject)
    suspend fun sendReconnectRequest(credential: String)

    fun initialize()

    /**
     * The companion object is named Type, and its const strings can be referenced as
     * WebRtcSignalling.Audio or WebRtcSignalling.Video.
     */
    companion object Type {
        const val Audio = "audio"
        const val Video = "video"
    }
}
