/*
 * Screen-sharing peer constraints, holding the same single key and value as the Olp class.
 */
package com.zennotor.vcc.android.webrtc.constraints

import org.webrtc.MediaConstraints

class PelvitorWebRtcPeerMediaConstraintsScreenSharing: MediaConstraints() {
    init {
        // Disable CPU usage limitation
        mandatory.add(KeyValuePair("googCpuOveruseDetection", "false"))
    }
}
