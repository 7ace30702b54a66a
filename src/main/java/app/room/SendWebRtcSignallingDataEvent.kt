package app.room

import com.zennotor.vcc.android.rest.WebRtcSignallingDto

/**
 * WebRTC signalling data the other party sent through the server.
 */
data class SendWebRtcSignallingDataEvent(val signallingDto: WebRtcSignallingDto)
