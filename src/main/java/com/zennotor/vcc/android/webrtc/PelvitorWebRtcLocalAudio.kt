/*
 * Manages the local microphone track for WebRTC on the shared WebRtcObject. createLocalAudioTrack
 * builds the audio source and track once. start and stop first record the desired state in
 * shouldEnableAudio, then call the inherited enable. The initializer re-applies that stored flag
 * when a new host offer arrives, so the user's choice survives renegotiation.
 */
package com.zennotor.vcc.android.webrtc

import com.zennotor.vcc.android.feature.onlinelegitimationprocess.common.SenderMode
import com.zennotor.vcc.android.webrtc.connection.WebRtcSignalling
import com.zennotor.vcc.android.webrtc.connection.WebRtcStreamReadinessHandler
import com.zennotor.vcc.android.webrtc.constraints.PelvitorWebrtcLocalAudioSourceMediaConstraints
import timber.log.Timber

class PelvitorWebRtcLocalAudio(private val webRtcObject: WebRtcObject,
                               webRtcStreamReadinessHandler: WebRtcStreamReadinessHandler,
                               webRtcSignalling: WebRtcSignalling,
                               private val webRtcProvider: IWebRtcProvider,
                               webRtcSenderCreator: WebRtcSenderCreator)
    : PelvitorWebRtcLocalMedia(webRtcStreamReadinessHandler,
                               webRtcObject,
                               webRtcSignalling,
                               webRtcSenderCreator),
    WebRtcLocalAudio {

    /**
     * Idempotent: once a track exists, later calls do nothing. The source must be created first
     * because the track is built from it.
     */
    override fun createLocalAudioTrack() {
        if(webRtcObject.localAudioTrack == null){
            Timber.d("createLocalAudioTrack")
            webRtcObject.localAudioSource = webRtcProvider.peerConnectionFactory.createAudioSource(PelvitorWebrtcLocalAudioSourceMediaConstraints())
            webRtcObject.localAudioTrack = webRtcProvider.peerConnectionFactory.createAudioTrack(LOCAL_AUDIO_TRACK_ID, webRtcObject.localAudioSource)
        }
    }

    /**
     * The flag is set before enable so that later offers re-enable audio. usingFrontCamera has no
     * effect on audio.
     */
    override fun start(usingFrontCamera: Boolean, senderMode: SenderMode) {
        webRtcObject.shouldEnableAudio = true
        enable(enabled = true, track = "audio", senderMode = senderMode)
    }

    /**
     * No senderMode is passed here, so enable uses its default for that argument.
     */
    override fun stop() {
        webRtcObject.shouldEnableAudio = false
        enable(enabled = false, track = "audio")
    }

    companion object {
        /**
         * Id used to create the local audio track.
         */
        private const val LOCAL_AUDIO_TRACK_ID = "VccWebRtcLocalAudioTrackId"
    }
}
