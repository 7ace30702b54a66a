/*
 * Local media that can also create its own local audio track.
 */
package com.zennotor.vcc.android.webrtc

interface WebRtcLocalAudio : WebRtcLocalMedia {
    fun createLocalAudioTrack()
}
