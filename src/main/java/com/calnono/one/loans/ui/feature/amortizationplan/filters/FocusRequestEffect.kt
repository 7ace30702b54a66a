package com.calnono.one.loans.ui.feature.amortizationplan.filters

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

/**
 * Solicita el foco tras una breve espera.
 */
private suspend fun requestFocusAfterDelay(
    focusRequester: FocusRequester
) {
    // Fixed 100 ms pause; if the coroutine is cancelled during it, focus is never requested.
    delay(100L)
    focusRequester.requestFocus()
}
