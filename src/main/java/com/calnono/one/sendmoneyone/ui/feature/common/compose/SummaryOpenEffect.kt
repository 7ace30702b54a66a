/*
 * Acts on the current summaryType. For SummaryOpen it clears focus and moves it to
 * onOpenFocusRequester, waiting 500 ms first when accessibility is enabled. In every case it then
 * sets showActionLinkContentDesc to true and reports the open state.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay
import app.summary4.SummaryType

internal suspend fun summaryOpenEffect(
    isAccessibilityEnabled: Boolean,
    focusManager: FocusManager,
    onOpenFocusRequester: FocusRequester,
    summaryOpenClick: ((Boolean) -> Unit)?,
    summaryType: MutableState<SummaryType>,
    showActionLinkContentDesc: MutableState<Boolean>
) {
    if (summaryType.value is SummaryType.SummaryOpen) {
        if (isAccessibilityEnabled) {
            delay(500)
        }
        focusManager.clearFocus(true)
        onOpenFocusRequester.requestFocus()
    }
    showActionLinkContentDesc.value = true
    // A null callback is skipped; otherwise it receives true only for SummaryOpen.
    summaryOpenClick?.invoke(summaryType.value is SummaryType.SummaryOpen)
}
