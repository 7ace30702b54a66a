package com.zennotor.vcc.android.feature.interactionView.audio

import com.zennotor.vcc.android.feature.bravino.BraviNoState

/**
 * Equality and hash follow the wrapped BraviNoState, so two wrappers of the same state
 * compare equal.
 */
class RecordingState(val state: BraviNoState) : AudioViewAction {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecordingState) return false
        return state == other.state
    }

    override fun hashCode(): Int {
        return state.hashCode()
    }

    override fun toString(): String {
        return "RecordingState(state=$state)"
    }
}
