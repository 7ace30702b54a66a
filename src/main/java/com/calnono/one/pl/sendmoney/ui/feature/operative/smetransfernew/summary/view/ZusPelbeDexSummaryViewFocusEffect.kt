/*
 * When the summary is open, clears focus and moves it to onOpenFocusRequester, waiting 500 ms
 * first if accessibility is enabled. In either case it then turns on the action-link content
 * description and reports to summaryOpenClick whether the summary is open.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.summary.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusManager as l_2
import kotlinx.coroutines.delay
import app.summary4.SummaryType

internal suspend fun focusSummaryOpen(
    isAccessibilityEnabled: Boolean,
    focusManager: l_2,
    onOpenFocusRequester: FocusRequester,
    summaryOpenClick: ((Boolean) -> Unit)?,
    summaryType: MutableState<SummaryType>,
    showActionLinkContentDesc: MutableState<Boolean>,
) {
    if (summaryType.value is SummaryType.SummaryOpen) {
        if (isAccessibilityEnabled) {
            // The pause happens only with accessibility enabled; otherwise focus moves at once.
            delay(500L)
        }
        // Passing true forces the current focus off before the open requester asks for focus.
        focusManager.clearFocus(true)
        onOpenFocusRequester.requestFocus()
    }
    showActionLinkContentDesc.value = true
    // A null callback skips the report. Otherwise the callback receives true only for SummaryOpen,
    // and the type is read after any delay.
    summaryOpenClick?.invoke(summaryType.value is SummaryType.SummaryOpen)
}
