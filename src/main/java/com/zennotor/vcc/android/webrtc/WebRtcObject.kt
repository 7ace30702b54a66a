/*
 * Shared mutable state for one WebRTC session. It holds the session flags, the local media states,
 * the EGL objects, the local capture tracks and sources, and the host and guest senders and
 * receivers. RemoteVideoObject reads localEglBaseContext from it when it initializes each remote
 * view.
 */
package com.zennotor.vcc.android.webrtc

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

interface WebRtcObject {
    /**
     * Paired with releaseEgl around the session's use of eglBase and localEglBaseContext.
     */
    fun createEgl()
    fun releaseEgl()

    var isReconnect: Boolean
    var shouldEnableVideo: Boolean
    var shouldEnableAudio: Boolean
    var agentGuestJoined: Boolean
    var localVideoState: ServicesState
    var localAudioState: ServicesState
    var localMediaStream: MediaStream?
    var eglBase: EglBase?
    var localEglBaseContext: EglBase.Context?
    var localVideo: WebRtcLocalVideo?
    var localAudio: WebRtcLocalAudio?
    var localVideoCapturer: VideoCapturer?
    var localVideoSource: VideoSource?
    var localVideoTrack: VideoTrack?
    var localAudioTrack: AudioTrack?
    var localAudioSource: AudioSource?
    var localScreenshot: Bitmap?
    var localWebRtcSenderHost: WebRtcSender?
    var localWebRtcSenderGuest: WebRtcSender?
    var localWebRtcReceiverHost: WebRtcReceiver?
    var localWebRtcReceiverGuest: WebRtcReceiver?
}
