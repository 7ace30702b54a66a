/*
 * Creates a WebRtcReceiver for one direction from the signalling data received for it.
 */
package com.zennotor.vcc.android.webrtc

import com.zennotor.vcc.android.rest.WebRtcSignallingDto
import com.zennotor.vcc.android.webrtc.connection.WebRtcReceiver

interface WebRtcReceiverCreator {
    fun createReceiver(webRtcSignallingDto: WebRtcSignallingDto, directionId: String): WebRtcReceiver
}
