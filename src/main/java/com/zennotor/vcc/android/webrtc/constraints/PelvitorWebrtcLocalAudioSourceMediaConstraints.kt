/*
 * Constraints for a local audio source that require the levelControl option to be on.
 */
package com.zennotor.vcc.android.webrtc.constraints

import org.webrtc.MediaConstraints

class PelvitorWebrtcLocalAudioSourceMediaConstraints : MediaConstraints() {
    init {
        mandatory.add(KeyValuePair("levelControl", "true"))
    }
}
