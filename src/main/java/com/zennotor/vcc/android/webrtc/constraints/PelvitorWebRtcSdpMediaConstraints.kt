/*
 * SDP constraints asking to receive both remote audio and video, the reverse of the offer
 * constraints class.
 */
package com.zennotor.vcc.android.webrtc.constraints

import org.webrtc.MediaConstraints

class PelvitorWebRtcSdpMediaConstraints: MediaConstraints() {
    init {
        mandatory.add(KeyValuePair("OfferToReceiveAudio", "true"))
        mandatory.add(KeyValuePair("OfferToReceiveVideo", "true"))
    }
}
