/*
 * Non-code outcomes the code service reports: unavailable, or an error carrying its global error
 * type.
 */
package com.calnono.one.pl.blik.ui.featuresv2.code.service

import com.calnono.one.domain.error.GlobalErrorType

internal sealed interface EvtaRelState {
    data object BlikNotAvailable : EvtaRelState
    data class Error(val type: GlobalErrorType) : EvtaRelState
}
