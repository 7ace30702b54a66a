/*
 * Builds offer constraints that declare no wish to receive remote audio or video.
 */
package com.zennotor.vcc.android.webrtc.constraints

import org.webrtc.MediaConstraints

class PelvitorWebRtcOfferMediaConstraints : MediaConstraints() {
    init {
        mandatory.add(KeyValuePair("OfferToReceiveAudio", "false"))
        mandatory.add(KeyValuePair("OfferToReceiveVideo", "false"))
    }
}
