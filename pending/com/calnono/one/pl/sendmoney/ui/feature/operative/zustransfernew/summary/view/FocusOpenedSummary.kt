/*
 * Moves focus to the opened summary and reports its state. When the type is SummaryOpen, it clears
 * the current focus and requests onOpenFocusRequester. After that it calls setBooleanState with
 * true and notifies summaryOpenClick.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.summary.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import app.summary4.SummaryType
import kotlinx.coroutines.delay

internal suspend fun focusOpenedSummary(
    isAccessibilityEnabled: Boolean,
    focusManager: FocusManager,
    onOpenFocusRequester: FocusRequester,
    summaryOpenClick: ((Boolean) -> Unit)?,
    summaryType: MutableState<SummaryType>,
    showActionLinkContentDesc: MutableState<Boolean>,
) {
    if (getSummaryType(summaryType) is SummaryType.SummaryOpen) {
        if (isAccessibilityEnabled) {
            // With accessibility on, focus moves only after a 500 ms pause. If the calling
            // coroutine is cancelled during that pause, none of the later steps run.
            delay(500L)
        }
        focusManager.clearFocus(force = true)
        onOpenFocusRequester.requestFocus()
    }
    setBooleanState(showActionLinkContentDesc, true)
    // getSummaryType is called again here rather than reusing the first check. If the callback is
    // null, nothing is invoked.
    summaryOpenClick?.invoke(getSummaryType(summaryType) is SummaryType.SummaryOpen)
}
