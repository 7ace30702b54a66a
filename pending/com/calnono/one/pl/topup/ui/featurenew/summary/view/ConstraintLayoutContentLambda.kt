/*
 * Composable body of a constraint layout that draws the summary header and list against shared
 * references, then reports a change in the scope's helpers. It writes contentTracker first, which
 * ties it to ConstraintLayoutMeasurePolicy, which reads that state during measurement. It also
 * records scope.m() before any child is declared, and schedules onHelpersChanged only when the
 * value read afterwards differs.
 */
package com.calnono.one.pl.topup.ui.featurenew.summary.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.focus.FocusRequester
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.summary2.SummaryType
import theme.FlameTheme

private class ConstraintLayoutContentLambda(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val state: TopupPlSummaryState,
    private val theme: FlameTheme,
    private val onOpenFocusRequester: FocusRequester,
    private val summaryType: MutableState<SummaryType>
) {

    @Composable
    fun applyContent() {
        this.contentTracker.value = Unit

        val helpersHashCode = this.scope.m()

        this.scope.n()

        val references = this.scope.r()
        val headerImageReference = references.a()
        val headerTitleReference = references.b()
        val headerSubTitleReference = references.c()

        // When delayInfo is true only the list is drawn; the three references are created either
        // way.
        if (!this.state.delayInfo) {
            // state.data is invoked with the focus requester here and again for the list: the
            // pair's second item feeds the header and its first feeds the list, while null data
            // leaves both models null.
            showSummaryHeader(
                scope = this.scope,
                theme = this.theme,
                headerReferences = listOf(
                    headerImageReference,
                    headerTitleReference,
                    headerSubTitleReference
                ),
                headerModel = this.state.data?.invoke(this.onOpenFocusRequester)?.second
            )
        }

        // Reading summaryType.value here makes this content recompose when that state changes.
        showSummaryListView(
            scope = this.scope,
            theme = this.theme,
            listReferences = listOf(
                headerTitleReference,
                headerSubTitleReference
            ),
            summaryType = this.summaryType.value,
            listModel = this.state.data?.invoke(this.onOpenFocusRequester)?.first
        )

        if (this.scope.m() != helpersHashCode) {
            // SideEffect runs only after the composition is applied, so the callback is not called
            // for a discarded pass.
            SideEffect(this.onHelpersChanged)
        }
    }
}
