package com.calnono.one.pl.blik.ui.features.code.service

import com.calnono.one.domain.error.GlobalErrorType

/**
 * Sent on the availability flow, separate from the code states in EvtaRelState.
 */
sealed interface EvtaRelEvent {

    data object BlikNotAvailable : EvtaRelEvent

    data class Error(val type: GlobalErrorType) : EvtaRelEvent
}
