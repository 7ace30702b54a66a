/*
 * Declares the call-level WebRTC operations: setup, a connectivity test, availability and
 * transport queries, starting and stopping local audio and video, camera switching, remote audio
 * muting, and an asynchronous close.
 */
package com.zennotor.vcc.android.webrtc

import com.zennotor.util.Action2
import com.zennotor.vcc.android.business.ServicesState
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.common.SenderMode
import com.zennotor.vcc.android.webrtc.turnurls.WebRtcAvailability
import io.reactivex.Single

interface WebRtcController {
    val isSecuredTransport: Boolean
    val isUdpAvailable: Boolean
    fun muteRemoteAudio()
    /**
     * callback receives the test outcome; the error and completion handlers are optional and may
     * be null.
     */
    fun performTest(callback: (Boolean) -> Unit, errorHandler: ((Error) -> Unit)?, completionHandler: (() -> Unit)?)
    fun initialize()
    val isWebRtcEnabled: Boolean
    fun didPerformWebRtcTest(): Boolean
    val webRtcAvailability: Set<WebRtcAvailability>
    fun close(): Single<Boolean>
    fun unmuteRemoteAudio()
    fun isWebRtcAvailable(): Boolean
    fun setClientVideoState(state: ServicesState)
    fun setClientAudioState(state: ServicesState)
    /**
     * The local start and stop calls declare InterruptedException, so callers must handle the
     * thread being interrupted while local media changes.
     */
    @Throws(InterruptedException::class)
    fun stopLocalAudio()
    fun switchCamera(frontCamera: Boolean?, callback: Action2<Boolean, String>)
    @Throws(InterruptedException::class)
    fun stopLocalVideo()
    @Throws(InterruptedException::class)
    fun startLocalAudio()
    fun messageForWebRtcDisabled(): String?
    @Throws(InterruptedException::class)
    fun startLocalVideo(usingFrontCamera: Boolean, senderMode: SenderMode)
}
