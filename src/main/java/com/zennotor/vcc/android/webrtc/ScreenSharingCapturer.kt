/*
 * Extends the WebRTC VideoCapturer with render and clear calls for screen sharing.
 */
package com.zennotor.vcc.android.webrtc

import org.webrtc.VideoCapturer

interface ScreenSharingCapturer: VideoCapturer {
    fun render()
    fun clear()
}
