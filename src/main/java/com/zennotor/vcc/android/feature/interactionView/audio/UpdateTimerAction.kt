/*
 * A TimerAction carrying durationS. Two updates with the same durationS are equal and hash alike,
 * so a set or an equality check treats them as one.
 */
package com.zennotor.vcc.android.feature.interactionView.audio

class UpdateTimerAction(val durationS: Long) : TimerAction {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateTimerAction) return false
        return durationS == other.durationS
    }

    override fun hashCode(): Int {
        return durationS.hashCode()
    }

    override fun toString(): String {
        return "UpdateTimerAction(durationS=$durationS)"
    }
}
