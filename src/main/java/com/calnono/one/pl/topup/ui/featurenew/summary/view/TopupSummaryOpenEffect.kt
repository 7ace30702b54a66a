/*
 * Suspending routine that takes focus for an open summary and then reports the state. For
 * SummaryOpen it clears focus and requests it on onOpenFocusRequester; every type then sets
 * showActionLinkContentDesc and passes the open flag to summaryOpenClick.
 */
package com.calnono.one.pl.topup.ui.featurenew.summary.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay
import app.summary2.SummaryType

private suspend fun runSummaryOpenEffect(
    isAccessibilityEnabled: Boolean,
    focusManager: FocusManager,
    onOpenFocusRequester: FocusRequester,
    summaryOpenClick: ((Boolean) -> Unit)?,
    summaryType: MutableState<SummaryType>,
    showActionLinkContentDesc: MutableState<Boolean>
) {
    when (summaryType.value) {
        is SummaryType.SummaryOpen -> {
            if (isAccessibilityEnabled) {
                // The 500 ms pause happens only with accessibility on; otherwise focus moves at
                // once.
                delay(500)
            }

            // Forced clearing drops the current focus before the requester asks for it.
            focusManager.clearFocus(force = true)
            onOpenFocusRequester.requestFocus()
        }
        else -> Unit
    }
    showActionLinkContentDesc.value = true
    // With a null callback nothing is reported, but the description flag above is still set.
    summaryOpenClick?.invoke(summaryType.value is SummaryType.SummaryOpen)
}
