/*
 * Sends local microphone audio through a WebRTC controller and moves between Streaming, Paused and
 * Stopped. Each operation reports the new service state to the callback before acting on the
 * controller, and then updates the stream state. Errors are logged rather than thrown, so a failed
 * call leaves the state as it was before the failing step.
 */
package com.zennotor.vcc.shared.media.audio

import android.content.Context
import com.zennotor.vcc.android.business.ServicesState
import com.zennotor.vcc.android.components.permissions.PermissionsComponent
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.common.SenderMode
import com.zennotor.vcc.android.rest.StreamState
import com.zennotor.vcc.android.webrtc.WebRtcController
import app.sync.NamedLock
import timber.log.Timber

class WebrtcAudioStreamer(
    override val context: Context,
    private val webRtcController: WebRtcController,
    permissionsComponent: PermissionsComponent
) : BaseAudioStreamer(context, permissionsComponent) {

    override fun close() {
        Timber.d("Closing webrtc audio streamer. Current state is:$state")
        // Stops the stream before the base close runs.
        stop()
        super.close()
    }

    override fun pause(pausedManually: Boolean) {
        Timber.d("Pausing webrtc audio streamer begin. Current state is:$state")
        try {
            // Reports PAUSED before anything else, even when the stream is not streaming.
            notifyAudioState(ServicesState.PAUSED, pausedManually, senderMode)
            when (state) {
                // Local audio is stopped only from Streaming; from any other state the stream just
                // becomes Paused.
                StreamState.Streaming -> webRtcController.stopLocalAudio()
                else -> { }
            }
            changeState(StreamState.Paused)
        } catch (e: Exception) {
            Timber.e("Pausing webrtc audio streamer error:$e")
        }
        Timber.d("Pausing webrtc audio streamer end. Current state is:$state")
    }

    override fun start(senderMode: SenderMode) {
        super.start(senderMode)
        Timber.d("Starting webrtc audio streamer with senderMode:$senderMode. Current state is:$state")
        try {
            notifyAudioState(ServicesState.RUNNING, false, senderMode)
            webRtcController.startLocalAudio()
            changeState(StreamState.Streaming)
        } catch (e: Exception) {
            // On failure, the stream reports STOPPED and its state is not changed to Streaming.
            notifyAudioState(ServicesState.STOPPED, false, senderMode)
            Timber.e("Starting webrtc audio streamer error:$e")
        }
        Timber.d("Starting webrtc audio streamer end. Current state is:$state")
    }

    override fun stop() {
        Timber.d("Stopping webrtc audio streamer begin. Current state is:$state")
        try {
            when (state) {
                // Already stopped: it returns without notifying, and the end log is skipped.
                StreamState.Stopped -> return
                else -> {
                    notifyAudioState(ServicesState.STOPPED, false, senderMode)
                    webRtcController.stopLocalAudio()
                    changeState(StreamState.Stopped)
                }
            }
        } catch (e: Exception) {
            Timber.e("Stopping webrtc audio streamer error:$e")
        }
        Timber.d("Stopping webrtc audio streamer end. Current state is:$state")

    }

    private val stateSyncObject = NamedLock("stateSyncObject")
}
