/*
 * Player whose start only logs and sets the state to Streaming and whose pause only logs;
 * everything else comes from BaseVideoPlayer.
 */
package com.zennotor.vcc.shared.media.video

import com.zennotor.vcc.android.rest.StreamState
import com.zennotor.vcc.shared.communication.service.IMediaService
import com.zennotor.vcc.shared.interaction.IInteractionObject
import timber.log.Timber

class WebrtcVideoPlayer(videoSynchronizationLogic: IVideoSynchronizationLogic, mediaServiceProxy: IMediaService,
                        interactionObject: IInteractionObject, directionId: String) :
    BaseVideoPlayer(videoSynchronizationLogic, interactionObject, mediaServiceProxy, directionId) {

    override fun pauseImpl() {
        Timber.d("pause webrtc video")
    }

    override fun startImpl() {
        Timber.d("start webrtc video")
        state = StreamState.Streaming
    }
}
