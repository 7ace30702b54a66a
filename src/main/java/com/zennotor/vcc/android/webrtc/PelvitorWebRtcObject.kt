/*
 * Holds the WebRTC state shared for the app scope: senders and receivers, the EGL base, and the
 * local audio and video sources, tracks and flags. Local media classes read and replace these
 * fields; the video class, for example, swaps capturer, source and track and sets
 * shouldEnableVideo in start and stop.
 */
package com.zennotor.vcc.android.webrtc

import injection.config.AppScope
import android.graphics.Bitmap
import com.zennotor.vcc.android.business.ServicesState
import com.zennotor.vcc.android.webrtc.connection.WebRtcReceiver
import com.zennotor.vcc.android.webrtc.connection.WebRtcSender
import org.webrtc.AudioSource
import org.webrtc.AudioTrack
import org.webrtc.EglBase
import org.webrtc.MediaStream
import org.webrtc.VideoCapturer
import org.webrtc.VideoSource
import org.webrtc.VideoTrack

@AppScope
class PelvitorWebRtcObject : WebRtcObject {
    override var localWebRtcSenderGuest: WebRtcSender? = null
    override var localWebRtcSenderHost: WebRtcSender? = null
    override var localWebRtcReceiverGuest: WebRtcReceiver? = null
    override var localWebRtcReceiverHost: WebRtcReceiver? = null

    override var eglBase: EglBase? = null

    override var localEglBaseContext: EglBase.Context? = eglBase?.eglBaseContext

    override var localAudio: WebRtcLocalAudio? = null
    override var localVideo: WebRtcLocalVideo? = null

    // Local Audio Streaming
    override var localAudioSource: AudioSource? = null
    override var localAudioTrack: AudioTrack? = null
    override var localAudioState: ServicesState = ServicesState.STOPPED

    override var shouldEnableAudio: Boolean = false

    // Local Video Streaming
    override var localVideoSource: VideoSource? = null
    /**
     * Replaced, stopped and disposed by the local video class whenever it rebuilds its track.
     */
    override var localVideoCapturer: VideoCapturer? = null

    override var localVideoState: ServicesState = ServicesState.STOPPED

    override var localVideoTrack: VideoTrack? = null

    /**
     * Set true by the video start() and false by stop().
     */
    override var shouldEnableVideo: Boolean = false
    override var localMediaStream: MediaStream? = null
    override var localScreenshot: Bitmap? = null
    override var agentGuestJoined: Boolean = false
    override var isReconnect: Boolean = false

    /**
     * Replaces eglBase with a new instance from EglBaseHelper.
     */
    override fun createEgl() {
        eglBase = EglBaseHelper.createEglBase()
    }

    /**
     * Releases the current EglBase; does nothing when none was created.
     */
    override fun releaseEgl() {
        eglBase?.release()
    }
}
