/*
 * Builds the summary's ConstraintLayout content. It marks the content tracker and clears the
 * scope's helpers. It then creates references for the title and two labels, applies helpers to all
 * three references and rows to the two labels, and finally compares the helpers hash.
 */
package com.calnono.one.cards.ui.feature.operative.change_payment.view.summary

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.focus.FocusRequester
import androidx.constraintlayout.compose.ConstraintLayoutScope
import payment.selection.RalleLioSharedState
import payment.selection.SummaryType

@Composable
internal inline fun ConstraintLayoutScope.ConstraintLayoutContent(
    contentTracker: MutableState<Unit>,
    noinline onHelpersChanged: () -> Unit,
    state: RalleLioSharedState,
    onOpenFocusRequester: FocusRequester,
    summaryType: MutableState<SummaryType>,
) {
    contentTracker.value = Unit
    // The hash is taken before reset() so that any change this composition makes to the helpers
    // can be detected; onHelpersChanged then runs in a SideEffect, which happens after the
    // composition commits.
    val hash = helpersHashCode
    reset()

    val (titleRef, previousLabelRef, newLabelRef) = createRefs()
    applySummaryHelpers(
        refs = listOf(titleRef, previousLabelRef, newLabelRef),
        state = state,
    )
    applySummaryRows(
        refs = listOf(previousLabelRef, newLabelRef),
        summaryType = summaryTypeValue(summaryType),
        state = state,
        onOpenFocusRequester = onOpenFocusRequester,
    )
    if (hash != helpersHashCode) {
        SideEffect(onHelpersChanged)
    }
}
