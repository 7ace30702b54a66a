/*
 * Suspends while it moves focus to the open summary when needed, then always sets the action-link
 * content-description flag to true.
 */
package com.calnono.one.cards.ui.feature.operative.change_payment.view.summary

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay
import payment.selection.SummaryType

suspend fun focusOpenSummary(
    isAccessibilityEnabled: Boolean,
    focusManager: FocusManager,
    onOpenFocusRequester: FocusRequester,
    summaryType: MutableState<SummaryType>,
    showActionLinkContentDesc: MutableState<Boolean>,
) {
    if (summaryTypeValue(summaryType) is SummaryType.SummaryOpen && isAccessibilityEnabled) {
        // Focus moves only when the summary is open and accessibility is on. The 500 ms wait comes
        // first, then the forced clear, then the focus request.
        delay(500)
        focusManager.clearFocus(force = true)
        onOpenFocusRequester.requestFocus()
    }
    setShowActionLinkContentDesc(showActionLinkContentDesc, true)
}
