/*
 * Holds whether the speakerphone is enabled. Instances with the same isEnabled are equal and share
 * a hash, and toString prints them under the Speakerphone label.
 */
package com.zennotor.vcc.android.feature.interactionView.audio

class SpeakerphoneState(val isEnabled: Boolean) : AudioViewAction {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpeakerphoneState) return false
        return isEnabled == other.isEnabled
    }

    override fun hashCode(): Int {
        return isEnabled.hashCode()
    }

    override fun toString(): String {
        return "Speakerphone(isEnabled=$isEnabled)"
    }
}
