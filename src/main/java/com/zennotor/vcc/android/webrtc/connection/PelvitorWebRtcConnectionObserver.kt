/*
 * Polls the delegate's receive stats on a timer every five seconds and asks the owner to
 * reconnect, or to change the TURN server, when media that should arrive stops. start replaces any
 * earlier timer, and stop or dispose cancels it. Each tick takes at most one action, the first
 * matching check wins, and a summary is logged every time.
 */
package com.zennotor.vcc.android.webrtc.connection

import timber.log.Timber

import java.util.Timer
import java.util.TimerTask

class PelvitorWebRtcConnectionObserver(private val receiverDelegate: WebRtcConnectionObserver.ReceiverDelegate, private val directionId: String): WebRtcConnectionObserver {
    override var changeTurnCallback: (() -> Unit)? = null
    override var reconnectionCallback: (() -> Unit)? = null
    private var mutedWatcherTimer: Timer? = null
    /**
     * Epoch seconds of the latest decoded-framerate loss; because it starts at 0, the first loss
     * never changes TURN.
     */
    private var lastDecodedFramerateLossTime: Long = 0L

    override fun start() {
        Timber.d("WebRTC check muted tick started.")
        // Cancels a running timer so that repeated start calls leave only one ticking.
        stop()
        mutedWatcherTimer = Timer().also {
            // The first tick comes one period after start; ticks run on the Timer's thread, and so
            // do the callbacks they invoke.
            it.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    checkMutedTick()
                }
            }, MUTED_WATCHER_TIMER_TICK_IN_MILLIS, MUTED_WATCHER_TIMER_TICK_IN_MILLIS)
        }
    }

    override fun stop() {
        Timber.d("WebRTC check muted tick stopped.")
        mutedWatcherTimer?.let {
            it.cancel()
            it.purge()
        }
    }

    override fun dispose() {
        stop()
    }

    private fun checkMutedTick(){
        // Only an exact zero counts as a loss, and the order sets the priority: audio bitrate,
        // video bitrate, received frame rate, then decoded frame rate.
        if(receiverDelegate.shouldReceiveAudio() && receiverDelegate.webRtcConnectionStats().audioReceivedBytesRateBitrateKbps == 0L) {
            Timber.i("checkMutedTick shouldReceiveAudio directionId:${directionId}: ${receiverDelegate.shouldReceiveAudio()}, getAudioReceivedBytesRateBitrateKbps: ${receiverDelegate.webRtcConnectionStats().audioReceivedBytesRateBitrateKbps}")
            Timber.i("WebRTC reconnect request about to be sent, due to audio bitrate loss.")
            // The error is logged only when no callback is set.
            this.reconnectionCallback?.invoke() ?: Timber.e("Webrtc reconnection callback not set")
        } else if(receiverDelegate.shouldReceiveVideo() && receiverDelegate.webRtcConnectionStats().videoReceivedBytesRateBitrateKbps == 0L) {
            Timber.i("WebRTC reconnect request about to be sent, due to video bitrate loss.")
            this.reconnectionCallback?.invoke() ?: Timber.e("Webrtc reconnection callback not set")
        }
        else if(receiverDelegate.shouldReceiveVideo() && receiverDelegate.webRtcConnectionStats().videoReceivedFramesReceivedRate == 0L) {
            Timber.i("WebRTC reconnect request about to be sent, due to video received framerate loss.")
            this.reconnectionCallback?.invoke() ?: Timber.e("Webrtc reconnection callback not set")
        }
        else if(receiverDelegate.shouldReceiveVideo() && receiverDelegate.webRtcConnectionStats().videoReceivedFramesDecodedRate == 0L) {
            Timber.i("WebRTC video decoded framerate loss detected.")

            val previousLossTime = lastDecodedFramerateLossTime
            val rightNowInSeconds =  System.currentTimeMillis() / 1_000
            lastDecodedFramerateLossTime = rightNowInSeconds

            // The TURN server is changed only when the loss repeats within the time constraint
            if(previousLossTime + DECODED_FRAME_RATE_LOSS_TIME_CONSTRAINT > rightNowInSeconds){
                Timber.i("WebRTC TurnUrl about to be changed, due to video decoded framerate loss (${rightNowInSeconds - previousLossTime} [s]).")

                this.changeTurnCallback?.invoke() ?: Timber.e("Webrtc change turn callback not set")
            }
        }

        // Each value re-queries the delegate, so it can differ from what the checks above used.
        Timber.i("WebRTC watchdog for muted tracks: " +
                "shouldReceiveVideo: ${receiverDelegate.shouldReceiveVideo()}, " +
                "shouldReceiveAudio: ${receiverDelegate.shouldReceiveAudio()}, " +
                "Video bitrate [kbps]: ${receiverDelegate.webRtcConnectionStats().videoReceivedBytesRateBitrateKbps}, " +
                "Video decoded frame rate [fps]: ${receiverDelegate.webRtcConnectionStats().videoReceivedFramesDecodedRate}, " +
                "Video received frame rate [fps]: ${receiverDelegate.webRtcConnectionStats().videoReceivedFramesReceivedRate}, " +
                "Audio bitrate [kbps]: ${receiverDelegate.webRtcConnectionStats().audioReceivedBytesRateBitrateKbps}"
        )
    }

    companion object {
        const val MUTED_WATCHER_TIMER_TICK_IN_MILLIS = 5_000L
        const val DECODED_FRAME_RATE_LOSS_TIME_CONSTRAINT = 60L
    }
}
