/*
 * Wraps a ServicesState; isRunning reports whether a given state equals RUNNING.
 */
package com.zennotor.vcc.android.events.presentation

import com.zennotor.vcc.android.business.ServicesState

data class PresentationEvent(val presentationState: ServicesState) {

    companion object {
        fun isRunning(state: ServicesState) = state == ServicesState.RUNNING
    }
}
