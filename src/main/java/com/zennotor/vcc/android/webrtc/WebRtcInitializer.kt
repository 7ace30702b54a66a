/*
 * Declares the three WebRTC lifecycle steps: initialize, start and close.
 */
package com.zennotor.vcc.android.webrtc

interface WebRtcInitializer {
    fun initialize()
    fun startWebRtc()
    fun closeWebRtc()
}
