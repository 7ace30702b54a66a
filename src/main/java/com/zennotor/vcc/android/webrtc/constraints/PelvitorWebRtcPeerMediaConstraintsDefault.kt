/*
 * Peer-connection constraints with googCpuOveruseDetection set true; the Olp and screen-sharing
 * sets set it false.
 */
package com.zennotor.vcc.android.webrtc.constraints

import org.webrtc.MediaConstraints

class PelvitorWebRtcPeerMediaConstraintsDefault : MediaConstraints() {
    init {
        // Enable CPU usage limitation
        mandatory.add(KeyValuePair("googCpuOveruseDetection", "true"))
    }
}
