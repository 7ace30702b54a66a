/*
 * Plays remote audio through a WebRTC controller by muting and unmuting it. Starting unmutes and
 * marks the player Streaming, pausing only mutes, and stopping only updates the base flag, so the
 * remote audio stays in its current mute state.
 */
package com.zennotor.vcc.shared.media.audio

import com.zennotor.vcc.android.rest.StreamState
import com.zennotor.vcc.android.webrtc.WebRtcController
import com.zennotor.vcc.shared.media.video.IVideoSynchronizationLogic
import timber.log.Timber

class WebrtcAudioPlayer(videoSynchronizationLogic: IVideoSynchronizationLogic,
                        private val webRtcController: WebRtcController,
                        private val agentDirectionId: String) : BaseAudioPlayer(videoSynchronizationLogic) {
    /**
     * The stream state is left unchanged here.
     */
    override fun pauseImpl() {
        Timber.d("pause webrtc audio for $agentDirectionId")
        webRtcController.muteRemoteAudio()
    }

    override fun startImpl() {
        Timber.d("start webrtc audio for $agentDirectionId")
        super.startImpl()
        webRtcController.unmuteRemoteAudio()
        setState(StreamState.Streaming)
    }

    override fun stopImpl() {
        Timber.d("stop webrtc audio for $agentDirectionId")
        super.stopImpl()
    }
}
