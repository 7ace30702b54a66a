/*
 * States of the BLIK code shown to clients; only Active carries a code and its remaining time.
 */
package com.calnono.one.pl.blik.ui.features.code.service

import kotlin.time.Duration

sealed interface EvtaRelState {

    data object LoadingState : EvtaRelState

    data object ExpiredState : EvtaRelState

    data object ErrorState : EvtaRelState

    data class Active(val code: String, val timeLeft: Duration) : EvtaRelState {
        /**
         * Computed once at construction against an inclusive 30-second threshold: 30.9 s truncates
         * to 30 and counts as expiring soon, while 31 s does not.
         */
        val isExpiringSoon: Boolean = timeLeft.inWholeSeconds <= CODE_VALIDITY_THRESHOLD_SEC

        companion object {
            private const val CODE_VALIDITY_THRESHOLD_SEC = 30L
        }
    }
}
