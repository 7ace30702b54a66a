/*
 * Composable that fills the summary ConstraintLayout. It marks contentTracker, takes three
 * references from scope.r(), and gives all three to SummaryHeader but only the last two to
 * SummaryBody. It then schedules onHelpersChanged when scope.m() changed while the content
 * composed.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.summary.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.focus.FocusRequester
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.summary4.SummaryType
import theme.FlameTheme

@Composable
fun ZusPelbeDexSummaryViewContent(
    contentTracker: MutableState<Unit>,
    scope: ConstraintLayoutScope,
    onHelpersChanged: () -> Unit,
    theme: FlameTheme,
    state: SummaryState,
    onOpenFocusRequester: FocusRequester,
    summaryType: MutableState<SummaryType>,
) {
    // ZusPelbeDexSummaryViewMeasurePolicy reads this state after measuring, so each recomposition
    // of this content invalidates that measure pass.
    contentTracker.value = Unit
    val constraintChange = scope.m()
    scope.n()
    val constraintReference = scope.r()
    val startTopReference = constraintReference.a()
    val startBottomReference = constraintReference.b()
    val endBottomReference = constraintReference.c()
    val helpersList = listOf(startTopReference, startBottomReference, endBottomReference)
    SummaryHeader(
        scope = scope,
        theme = theme,
        helpers = helpersList,
        amount = state.data?.invoke(onOpenFocusRequester)?.second
    )
    SummaryBody(
        scope = scope,
        theme = theme,
        helpers = listOf(startBottomReference, endBottomReference),
        summaryType = summaryType.value,
        summaryItems = state.data?.invoke(onOpenFocusRequester)?.first
    )
    // SideEffect runs onHelpersChanged only after this composition is applied, and only when m()
    // differs between the start and the end of this function.
    if (scope.m() != constraintChange) {
        SideEffect(onHelpersChanged)
    }
}
