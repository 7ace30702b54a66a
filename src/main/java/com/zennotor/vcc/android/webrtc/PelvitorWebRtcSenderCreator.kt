/*
 * Creates and installs PelvitorWebRtcSender instances per direction ("a" for host, "aII" for
 * guest), either at once through createSender or after a 500 ms throttle through startTimer. Each
 * direction has its own java.util.Timer, and every start or create first cancels that direction's
 * timer, so repeated startTimer calls within the delay collapse into one sender creation. A new
 * sender starts sending its media stream before the previous sender in the WebRtcObject slot is
 * disposed and replaced.
 */
package com.zennotor.vcc.android.webrtc

import injection.config.AppScope
import com.zennotor.vcc.android.business.ServicesState
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.common.SenderMode
import com.zennotor.vcc.android.webrtc.connection.PelvitorWebRtcSender
import com.zennotor.vcc.android.webrtc.connection.WebRtcSignalling
import com.zennotor.vcc.android.webrtc.providers.WebRtcTurnAuthenticationProvider
import com.zennotor.vcc.android.webrtc.turnurls.WebRtcTurnUrlManager
import com.zennotor.vcc.shared.events.IInteractionEventAggregator
import org.webrtc.PeerConnection
import timber.log.Timber
import java.util.Timer
import java.util.TimerTask

@AppScope
class PelvitorWebRtcSenderCreator(
    private val webRtcTurnAuthenticationProvider: WebRtcTurnAuthenticationProvider,
    private val webRtcObject: WebRtcObject,
    private val webRtcTurnUrlManager: WebRtcTurnUrlManager,
    private val interactionEventAggregator: IInteractionEventAggregator,
    private val webRtcSignalling: WebRtcSignalling,
    private val webRtcProvider: IWebRtcProvider
    ) : WebRtcSenderCreator {

    companion object {
        /**
         * Delay in milliseconds between startTimer and the scheduled sender creation.
         */
        private const val DEFAULT_THROTTLING_TIMER_DELAY = 500L
    }

    private var throttlingTimerGuest: Timer? = null
    private var throttlingTimerHost: Timer? = null

    /**
     * Timer.cancel discards the pending task, so a queued creation never runs, but it does not
     * interrupt a task that is already executing.
     */
    override fun cancelTimer(directionId: String) {
        Timber.d("ThrottlingTimer cancel")
        when(directionId) {
            "a" -> throttlingTimerHost?.apply {
                cancel()
                purge()
            }
            "aII" -> throttlingTimerGuest?.apply {
                cancel()
                purge()
            }
            else -> Timber.e("cancelTimer wrong direction id:$directionId")
        }
    }

    override fun startTimer(directionId: String) {
        Timber.d("ThrottlingTimer start with delay:$DEFAULT_THROTTLING_TIMER_DELAY")
        // Because the previous timer is cancelled first, back-to-back calls restart the wait:
        // calls at 0 ms and 300 ms yield one creation at about 800 ms.
        cancelTimer(directionId)
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                // Runs on the Timer's own background thread, not on the thread that called
                // startTimer.
                createSender(directionId)
            }
        }, DEFAULT_THROTTLING_TIMER_DELAY)

        when (directionId) {
            "a" -> throttlingTimerHost = timer
            "aII" -> throttlingTimerGuest = timer
            else -> Timber.e("startTimer wrong direction id:$directionId")
        }

    }

    override fun createSender(directionId: String, senderMode: SenderMode) {
        Timber.d("WebRTC createSender directionId:$directionId, senderMode:$senderMode")
        // Cancelling here lets a direct call supersede a throttled creation that is still pending.
        cancelTimer(directionId)

        // Each sender gets a credential built from the mapped client-to-agent id and a fresh peer
        // connection id from the provider.
        val clientToAgentCredentialsId = directionId.mapToClientToAgentCredentialsId()
        val credential = webRtcTurnAuthenticationProvider.buildCredential(
            directionId = clientToAgentCredentialsId,
            rtcPeerConnectionId = webRtcTurnAuthenticationProvider.getNewRtcPeerConnectionId(clientToAgentCredentialsId))

        // The audio and video flags capture the local service states at this moment; later state
        // changes do not update them.
        val sender = PelvitorWebRtcSender(
            turnUrl = webRtcTurnUrlManager.currentTurnUrl(),
            credential = credential,
            directionId = directionId,
            senderMode = senderMode,
            webRtcSignalling = webRtcSignalling,
            clientAudioRunning = webRtcObject.localAudioState == ServicesState.RUNNING,
            clientVideoRunning = webRtcObject.localVideoState == ServicesState.RUNNING,
            bundlePolicy = PeerConnection.BundlePolicy.BALANCED,
            interactionEventAggregator = interactionEventAggregator,
            webRtcObject = webRtcObject,
            webRtcProvider = webRtcProvider
        )
        sender.sendMediaStream()
        // For an unknown id the sender has already started sending, but nothing is stored on
        // webRtcObject.
        when (directionId) {
            "a" -> {
                webRtcObject.localWebRtcSenderHost?.dispose()
                webRtcObject.localWebRtcSenderHost = sender
            }
            "aII" -> {
                webRtcObject.localWebRtcSenderGuest?.dispose()
                webRtcObject.localWebRtcSenderGuest = sender
            }
            else -> Timber.e("createSender wrong direction id:$directionId")
        }
    }
}
