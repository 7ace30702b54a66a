/*
 * Wraps whether file receiving is active. Equality and hash depend only on isActive, and toString
 * labels it ReceivingFile rather than by the class name.
 */
package com.zennotor.vcc.android.feature.interactionView.audio

class ReceivingFileState(val isActive: Boolean) : AudioViewAction {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReceivingFileState) return false
        return isActive == other.isActive
    }

    override fun hashCode(): Int {
        return isActive.hashCode()
    }

    override fun toString(): String {
        return "ReceivingFile(isActive=$isActive)"
    }
}
