/*
 * Relays WebRTC signalling messages between local peer connections and the remote side. Outgoing
 * messages are built from a credential, which a provider turns into a connection direction and a
 * peer connection id, and are sent through the media service inside a suspending call. Incoming
 * messages arrive on an event stream once `initialize` subscribes to it. Each message is filtered
 * by its direction and then handed to a callback chosen by its type. Answer, ICE and changeState
 * callbacks are looked up by a "direction|peerId" key; offer callbacks are looked up by agent id.
 */
package com.zennotor.vcc.android.webrtc.connection

import app.room.SendWebRtcSignallingDataEvent
import com.zennotor.util.extensions.subscribeWithDefaults
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.android.rest.TurnUrl
import com.zennotor.vcc.android.rest.WebRtcSignallingDto
import com.zennotor.vcc.android.webrtc.connectionDirectionAgentId
import com.zennotor.vcc.android.webrtc.providers.WebRtcTurnAuthenticationProvider
import com.zennotor.vcc.shared.communication.service.IMediaService
import com.zennotor.vcc.shared.interaction.IInteractionObject

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import org.json.JSONObject

import timber.log.Timber

/**
 * Holds all callback registrations and the latest offer id per agent. Incoming messages are
 * handled on the io scheduler, so the callbacks run on that thread rather than on the caller's
 * thread.
 */
class PelvitorWebRtcSignalling(
    private val sendWebRtcSignallingDataEventStream: Observable<SendWebRtcSignallingDataEvent>,
    private val interactionObject: IInteractionObject,
    private val mediaService: IMediaService,
    private val webRtcTurnAuthenticationProvider: WebRtcTurnAuthenticationProvider
) : WebRtcSignalling {
    /**
     * Run, with no arguments, when a "waiting" message arrives.
     */
    override var clientReadyCallback: (() -> Unit)? = null
    /**
     * Set by `initialize` so the event stream is subscribed to at most once.
     */
    private var initialized: Boolean = false
    override var pongReceivedCallback: ((message: WebRtcSignallingDto) -> Unit)? = null
    override var reconnectAllReceivedCallback: ((message: WebRtcSignallingDto) -> Unit)? = null
    override var reconnectReceivedCallback: ((message: WebRtcSignallingDto) -> Unit)? = null
    /**
     * Keyed by `createKeyFromCredential` when registering and by `createKeyFromDto` when
     * receiving. Both build "direction|peerId", so a callback registered under a credential
     * matches only DTOs that carry the same two values.
     */
    private val answerReceivedCallbacks = mutableMapOf<String, (message: WebRtcSignallingDto) -> Unit>()
    private val changeStateReceivedCallbacks = mutableMapOf<String, (message: WebRtcSignallingDto) -> Unit>()
    private val iceReceivedCallbacks = mutableMapOf<String, (message: WebRtcSignallingDto) -> Unit>()

    /**
     * Keyed by agent id, not by the "direction|peerId" key. One offer callback therefore serves
     * every peer connection id of that agent. Callers fill this map directly because there is no
     * setter.
     */
    override var offerReceivedCallbackMap: MutableMap<String, ((message: WebRtcSignallingDto) -> Unit)> = mutableMapOf()
    /**
     * Joins direction and peer id into a map key. For direction "a2c" and peer id "3_x" the key is
     * "a2c|3_x".
     */
    private val separator: Char = '|'
    /**
     * Highest offer sequence number accepted so far for each agent id. It is emptied by
     * `sendClientReady`.
     */
    private val lastOfferRtcPeerIds: MutableMap<String, Int> = mutableMapOf()

    private fun createKeyFromDto(dto: WebRtcSignallingDto): String =
        StringBuilder().apply { append(dto.connectionDirectionId).append(separator).append(dto.rtcPeerConnectionId) }
            .toString()

    /**
     * The fields are assigned inside `apply`, and the finished DTO is logged before it is
     * returned.
     */
    private fun createWebRtcSignallingDto(
        connectionDirectionId: String,
        type: String,
        data: String,
        rtcPeerConnectionId: String
    ): WebRtcSignallingDto =
        WebRtcSignallingDto().apply {
            this.connectionDirectionId = connectionDirectionId
            this.type = type
            this.data = data
            this.rtcPeerConnectionId = rtcPeerConnectionId
        }.also {
            Timber.d("WebRtc creating signalling dto %s", it)
        }

    /**
     * Runs for each event from the stream after `initialize`. A message is dropped if it is not
     * meant for the client or if nobody is registered for it. Exceptions thrown by most callbacks
     * are caught and logged, so one failing handler does not end the subscription.
     */
    private fun receiveRemoteSignallingData(msg: WebRtcSignallingDto) {
        Timber.d("WebRtc received message: $msg")

        // Filters by direction before the type is checked, so messages not meant for the client
        // are never dispatched.
        if (!msg.isSignalToClient()) {
            Timber.v("WebRtc received message isNotToClient: $msg")
            return
        }
        when (msg.type) {
            ICE_TYPE_OFFER -> {
                Timber.d("WebRtc received offer message: $msg")

                // Uses the part of the peer connection id before the first "_", which must parse
                // as an integer. For example, "7_abc" gives 7.
                val rtcPeerId = msg.rtcPeerConnectionId.split("_").first().toInt()
                val agentId = msg.connectionDirectionAgentId()
                // Defaults to 0 when the agent has no entry, so the first offer with any
                // non-negative id is accepted. An offer with the same id as the last one is also
                // accepted, and the stored value is rewritten.
                val lastOfferRtcPeerId = lastOfferRtcPeerIds[agentId] ?: 0
                // Offers older than the last one seen for this agent are ignored
                when {
                    rtcPeerId < lastOfferRtcPeerId -> {
                        Timber.w("WebRtc received OLD offer. Received id: $rtcPeerId, previous id: $lastOfferRtcPeerId")
                        return
                    }
                    else -> lastOfferRtcPeerIds[agentId] = rtcPeerId
                }

                // Tracks whether an offer callback existed, so that a missing registration can be
                // logged.
                var processed = false
                offerReceivedCallbackMap[agentId]?.let {
                    processed = true
                    try {
                        it(msg)
                    } catch (x: Exception) {
                        Timber.e("WebRtc error in invoking offerReceivedCb:$x")
                    }
                }
                if (!processed) {
                    Timber.w("WebRtc offer received but nobody is interested in receiving it")
                }
            }
            ICE_TYPE_ICE -> {
                Timber.d("WebRtc received ice message: $msg")
                // Looks up the ICE callback with the same "direction|peerId" key that
                // `setIceReceivedCallback` stored it under.
                val dictKey = createKeyFromDto(msg)
                if (!iceReceivedCallbacks.containsKey(dictKey)) {
                    Timber.w("WebRtc ice received but nobody is interested in receiving it:$dictKey")
                } else {
                    try {
                        iceReceivedCallbacks[dictKey]?.invoke(msg)
                    } catch (x: Exception) {
                        Timber.e("WebRtc error in invoking iceReceivedCb: $x")
                    }
                }
            }
            ICE_TYPE_PONG -> {
                Timber.d("WebRtc received pong message: $msg")
                // A pong is handled by the single `pongReceivedCallback`, which is not tied to any
                // peer connection.
                var processed = false
                pongReceivedCallback?.let {
                    processed = true
                    it(msg)
                }
                if (!processed) Timber.w("WebRTC pong received but nobody is interested in receiving it")
            }
            ICE_TYPE_ANSWER -> {
                Timber.d("WebRtc received answer message: $msg")
                val dictKey = createKeyFromDto(msg)
                if (!answerReceivedCallbacks.containsKey(dictKey)) {
                    Timber.w("WebRtc answer received but nobody is interested in receiving it: $dictKey. Total registered: ${answerReceivedCallbacks.size}")
                } else {
                    try {
                        answerReceivedCallbacks[dictKey]?.invoke(msg)
                    } catch (x: Exception) {
                        Timber.e("WebRtc error invoking answer reflection: $x")
                    }
                }
            }
            ICE_TYPE_WAITING -> {
                Timber.d("WebRtc received waiting message: $msg")
                // A "waiting" message is the client-ready signal, and its payload is not passed
                // on.
                if (clientReadyCallback == null) {
                    Timber.w("WebRtc waiting received but nobody is interested in receiving it")
                } else {
                    try {
                        clientReadyCallback?.invoke()
                    } catch (x: Exception) {
                        Timber.e("WebRtc error invoking waiting: $x")
                    }
                }
            }
            ICE_TYPE_CHANGE_STATE -> {
                Timber.d("WebRtc received changeState message: $msg")
                // Uses the same key scheme as `setChangeStateReceivedCallback`.
                val dictKey = createKeyFromDto(msg)
                if (!changeStateReceivedCallbacks.containsKey(dictKey)) {
                    Timber.w("WebRtc changeState received but nobody is interested in receiving it:$dictKey")
                } else {
                    try {
                        changeStateReceivedCallbacks[dictKey]?.invoke(msg)
                    } catch (x: Exception) {
                        Timber.e("WebRtc error in invoking answerReceivedCb: $x")
                    }
                }
            }
            ICE_TYPE_RECONNECT -> {
                Timber.d("WebRtc received reconnect message: $msg")
                if (reconnectReceivedCallback == null) {
                    Timber.w("WebRtc reconnect received but nobody is interested in receiving it")
                } else {
                    try {
                        reconnectReceivedCallback?.invoke(msg)
                    } catch (e: Exception) {
                        Timber.e("WebRtc ${e.localizedMessage} : $e")
                    }
                }
            }
            ICE_TYPE_RECONNECT_ALL -> {
                Timber.d("WebRtc received reconnect_all message: $msg")
                if (reconnectAllReceivedCallback == null) {
                    Timber.w("WebRtc reconnect_all received but nobody is interested in receiving it")
                } else {
                    try {
                        reconnectAllReceivedCallback?.invoke(msg)
                    } catch (e: Exception) {
                        Timber.e("WebRtc ${e.localizedMessage} : $e")
                    }
                }
            }
            else -> Timber.e("WebRtc unknown message type ${msg.type}")
        }
    }

    /**
     * Turns the callback-style send of the media service into a suspending call. The caller
     * resumes on success and gets the error thrown back on failure.
     */
    private suspend fun send(dto: WebRtcSignallingDto): Unit = suspendCoroutine { cont ->
        Timber.d("WebRtc send: type ${dto.type} data: ${dto.data} key: ${createKeyFromDto(dto)}")
        // While the interaction is finishing, nothing is sent and the call returns normally. The
        // caller therefore sees the same result as a successful send.
        if (interactionObject.isInteractionAboutFinishing) {
            Timber.w("WebRTC signalling wanted to send ${dto.type} message to ${dto.rtcPeerConnectionId}${dto.connectionDirectionId} but interaction state is about finishing")
            cont.resume(Unit)
        } else {
            Timber.d("WebRtc try to send signalling dto")
            mediaService.sendWebRtcSignallingData(
                dto,
                {
                    cont.resume(Unit)
                    Timber.d("WebRtc send succeeded")
                },
                {
                    // Resumes with the error, so the failure is thrown from the suspended `send`
                    // call and from the public method that awaited it.
                    cont.resumeWithException(it)
                    Timber.d("WebRtc send failed:$it")
                })
        }
    }

    /**
     * Must be called before any incoming message can be dispatched. Later calls return at once and
     * do not add a second subscription.
     */
    override fun initialize() {
        if (initialized) return
        // Each event is moved to an io thread, and its inner `signallingDto` is handed to the
        // dispatcher.
        sendWebRtcSignallingDataEventStream.observeOn(Schedulers.io())
            .subscribeWithDefaults {
                Timber.d("WebRtc signalling call SendWebRtcSignallingDataEvent $it")
                receiveRemoteSignallingData(it.signallingDto)
            }
        initialized = true
    }

    /**
     * The direction and peer id come from the credential, so the remote side can route the answer
     * back under the same key.
     */
    override suspend fun sendAnswer(credentials: String, answerData: JSONObject) {
        val dto = createWebRtcSignallingDto(
            webRtcTurnAuthenticationProvider.getConnectionDirectionFromCredential(credentials),
            ICE_TYPE_ANSWER,
            answerData.toString(),
            webRtcTurnAuthenticationProvider.getRtcPeerConnectionIdFromCredential(credentials)
        )
        send(dto)
    }

    override suspend fun sendChangeState(credential: String, state: JSONObject) {
        val dto = createWebRtcSignallingDto(
            webRtcTurnAuthenticationProvider.getConnectionDirectionFromCredential(credential),
            ICE_TYPE_CHANGE_STATE,
            state.toString(),
            webRtcTurnAuthenticationProvider.getRtcPeerConnectionIdFromCredential(credential)
        )
        send(dto)
    }

    /**
     * Clears the stored offer ids first, so offers from a new session are accepted even when their
     * ids start again from a lower number.
     */
    override suspend fun sendClientReady(turnUrl: TurnUrl) {
        Timber.d("WebRtc sendClientReady")
        lastOfferRtcPeerIds.clear()
        // Not tied to any peer connection, so the direction and peer id are left empty, and the
        // TURN server IP is sent as the data.
        send(createWebRtcSignallingDto("", ICE_TYPE_WAITING, turnUrl.ip, ""))
    }

    override suspend fun sendIce(credential: String, iceData: JSONObject) {
        val dto = createWebRtcSignallingDto(
            webRtcTurnAuthenticationProvider.getConnectionDirectionFromCredential(credential),
            ICE_TYPE_ICE,
            iceData.toString(),
            webRtcTurnAuthenticationProvider.getRtcPeerConnectionIdFromCredential(credential)
        )
        send(dto)
    }

    override suspend fun sendOffer(credentials: String, offerData: JSONObject) {
        val dto = createWebRtcSignallingDto(
            webRtcTurnAuthenticationProvider.getConnectionDirectionFromCredential(credentials),
            ICE_TYPE_OFFER,
            offerData.toString(),
            webRtcTurnAuthenticationProvider.getRtcPeerConnectionIdFromCredential(credentials)
        )
        send(dto)
    }

    override suspend fun sendPing(interactionType: InteractionType) {
        Timber.d("WebRtc sendPing")
        // The ping carries the numeric value of the interaction type as its data, and it has no
        // direction or peer id.
        val dto = createWebRtcSignallingDto("", ICE_TYPE_PING, interactionType.value.toString(), "")
        send(dto)
    }

    /**
     * Sends an empty data payload, because the direction and peer id alone identify which
     * connection should reconnect.
     */
    override suspend fun sendReconnectRequest(credential: String) {
        val dto = createWebRtcSignallingDto(
            webRtcTurnAuthenticationProvider.getConnectionDirectionFromCredential(credential),
            ICE_TYPE_RECONNECT,
            "",
            webRtcTurnAuthenticationProvider.getRtcPeerConnectionIdFromCredential(credential)
        )
        send(dto)
    }

    /**
     * Passing null removes the registration for that credential's key, and a non-null callback
     * replaces any earlier one.
     */
    override fun setAnswerReceivedCallback(credential: String, callback: ((message: WebRtcSignallingDto) -> Unit)?) {
        val key = createKeyFromCredential(credential)
        Timber.d("WebRtc setAnswerReceivedCb: $key clean?: ${callback == null}")
        if (callback != null) answerReceivedCallbacks[key] = callback
        else answerReceivedCallbacks.remove(key)
    }

    override fun setChangeStateReceivedCallback(
        credential: String,
        callback: ((message: WebRtcSignallingDto) -> Unit)?
    ) {
        val key = createKeyFromCredential(credential)
        Timber.d("WebRtc setChangeStateReceivedCb: $key clean?: ${callback == null}")
        if (callback != null) changeStateReceivedCallbacks[key] = callback
        else changeStateReceivedCallbacks.remove(key)
    }

    override fun setIceReceivedCallback(credential: String, callback: ((message: WebRtcSignallingDto) -> Unit)?) {
        val key = createKeyFromCredential(credential)
        Timber.d("WebRtc setIceReceivedCb: $key clean?: ${callback == null}")
        if (callback != null) iceReceivedCallbacks[key] = callback
        else iceReceivedCallbacks.remove(key)
    }

    /**
     * Builds the same "direction|peerId" format as `createKeyFromDto`, with both parts taken from
     * the credential.
     */
    private fun createKeyFromCredential(credential: String): String =
        webRtcTurnAuthenticationProvider.getConnectionDirectionFromCredential(credential) +
                separator + webRtcTurnAuthenticationProvider.getRtcPeerConnectionIdFromCredential(credential)

    /**
     * Ping, pong and reconnect_all are always accepted because they carry no direction. For every
     * other type the direction must split on "2" into exactly two parts, and one of them must be
     * exactly "c". For example, "a2c" gives ["a","c"] and is accepted, while "a2b" is rejected.
     */
    private fun WebRtcSignallingDto.isSignalToClient(): Boolean = when (type) {
        ICE_TYPE_PING, ICE_TYPE_PONG, ICE_TYPE_RECONNECT_ALL -> true
        else -> (connectionDirectionId?.split("2") ?: emptyList()).let {
            if (it.count() != 2) {
                Timber.e("unexpected connectionDirectionId $connectionDirectionId")
                false
            } else {
                // Compares whole parts, not substrings, so "ac2b" is rejected.
                it.contains("c")
            }
        }
    }

    /**
     * The values of the `type` field, used both when building outgoing DTOs and when dispatching
     * incoming ones.
     */
    companion object {
        const val ICE_TYPE_ICE: String = "ice"
        const val ICE_TYPE_ANSWER: String = "answer"
        const val ICE_TYPE_OFFER: String = "offer"
        const val ICE_TYPE_WAITING: String = "waiting"
        const val ICE_TYPE_PING: String = "ping"
        const val ICE_TYPE_PONG: String = "pong"
        const val ICE_TYPE_CHANGE_STATE: String = "changeState"
        const val ICE_TYPE_RECONNECT: String = "reconnect"
        const val ICE_TYPE_RECONNECT_ALL: String = "reconnect_all"
    }
}
