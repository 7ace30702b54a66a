/*
 * Peer constraints equal to the screen-sharing set, switching overuse detection off where the
 * default turns it on.
 */
package com.zennotor.vcc.android.webrtc.constraints

import org.webrtc.MediaConstraints

class PelvitorWebRtcPeerMediaConstraintsOlp : MediaConstraints() {
    init {
        // Disable CPU usage limitation
        mandatory.add(KeyValuePair("googCpuOveruseDetection", "false"))
    }
}
