/*
 * Holds back the media start until the server answers a ping, so that CLIENT-READY goes out before
 * media. tryToSendClientReady starts a timer that sends a ping every second. The pong callback set
 * up in init stops that timer. For the first pong whose data matches the interaction type, it
 * sends CLIENT-READY with the current TURN URL, marks streaming as allowed and runs the block
 * stored by startStreamingBlockWhenReady. The block may arrive before or after that pong;
 * whichever comes last runs it, and it runs only once.
 */
package com.zennotor.vcc.android.webrtc.connection

import injection.config.AppScope
import com.zennotor.vcc.android.webrtc.turnurls.WebRtcTurnUrlManager
import com.zennotor.vcc.shared.interaction.IInteractionObject
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

@AppScope
class PelvitorWebRtcStreamReadinessHandler(
    private val webRtcSignalling: WebRtcSignalling,
    private val webRtcTurnUrlManager: WebRtcTurnUrlManager,
    private val interactionObject: IInteractionObject,
) : WebRtcStreamReadinessHandler {

    /**
     * SupervisorJob keeps one failed launch from cancelling the later ping and pong coroutines in
     * the same scope.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    // Po pierwszym pasującym pong kolejne są ignorowane aż do następnego tryToSendClientReady
    private var ignorePongs = false
    private var pingTimer: Timer? = null

    private var startStreamingBlock: (() -> Unit)? = null
    private var canStartStreaming = false

    init {
        webRtcSignalling.pongReceivedCallback = { pongDto ->
            val dtoInteractionType = pongDto.data
            val pongAndInteractionMatch = interactionObject.getInteractionType().value.toString() == dtoInteractionType
            if (pongAndInteractionMatch) {
                cancelTimer()
                if (!ignorePongs) {
                    ignorePongs = true
                    coroutineScope.launch {
                        // When no TURN URL is known, CLIENT-READY is skipped but streaming is
                        // still allowed below.
                        webRtcTurnUrlManager.currentTurnUrl()?.let { turnUrl ->
                            webRtcSignalling.sendClientReady(turnUrl)
                        }
                        canStartStreaming = true
                        tryToStartStreaming()
                    }
                } else Timber.d("WebRTC pong ignored")
            } else {
                Timber.d("WebRTC pong received, but with wrong InteractionType: ${pongDto.data}, expected: ${interactionObject.getInteractionType()}")
            }
        }
    }

    private fun cancelTimer() {
        pingTimer?.let { timer ->
            timer.cancel()
            timer.purge()
        }
    }

    private fun firePingToSendClientReady() {
        // Each ping tick resets the flag, so a block stored while a ping is pending waits for the
        // next matching pong.
        canStartStreaming = false
        coroutineScope.launch { webRtcSignalling.sendPing(interactionObject.getInteractionType()) }
    }

    private fun tryToStartStreaming() {
        /*
        Rozstrzyganie wyścigu między wysyłaniem mediów a wysłaniem CLIENT-READY.
        Celem jest kolejność: CLIENT-READY, a następnie media.
        1) startStreamingBlock uruchamiany jest dopiero po otrzymaniu pong, czyli po send clientReady
        2) clientReady nie zostanie wysłane dopóki nie zostanie otrzymane pong
         */
        Timber.d("WebRtc tryToStartStreaming canStartStreaming:$canStartStreaming, startStreamingBlock is null:${startStreamingBlock == null}")
        if (canStartStreaming) startStreamingBlock?.let { block ->
            block.invoke()
            // Cleared after running, so a later pong or call cannot start the same streaming block
            // twice.
            startStreamingBlock = null
        }
    }

    override fun startStreamingBlockWhenReady(streamBlock: (() -> Unit)?) {
        startStreamingBlock = streamBlock
        tryToStartStreaming()
    }

    override fun tryToSendClientReady() {
        ignorePongs = false
        cancelTimer()
        // The first ping fires one second after this call and then repeats every second until a
        // matching pong cancels the timer.
        Timer().apply { pingTimer = this }
            .scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    firePingToSendClientReady()
                }
            }, 1000, 1000)
    }
}
