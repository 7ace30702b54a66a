/*
 * Composes the summary inside a ConstraintLayoutScope as a composable lambda: a header, then a
 * list that shares the header's text and figures references. Writing contentTracker at the start
 * pairs each run with the measure policy that reads the same state. The state, theme and focus
 * requester all come from the constructor.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.focus.FocusRequester
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.summary.model.SummaryViewState
import app.summary4.SummaryType
import theme.FlameTheme

private class SummaryConstraintContentLambda(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val state: SummaryViewState.SummaryState,
    private val theme: FlameTheme,
    private val onOpenFocusRequester: FocusRequester,
    private val summaryType: MutableState<SummaryType>
) : () -> Unit {
    @Composable
    override fun invoke() {
        contentTracker.value = Unit
        with(scope) {
            // Sampled before any child is composed, so that the later m() call can be compared
            // against it.
            val previousHelpers = m()
            n()
            val (
                textIconRef,
                textRef,
                figuresRef
            ) = r()

            // A non-null countryErrorSummaryInfo swaps the amount header for the error header; the
            // list below is composed either way.
            if(state.countryErrorSummaryInfo == null) {
                SummaryHeaderView(
                    theme,
                    listOf(textIconRef, textRef, figuresRef),
                    state.data.invoke(onOpenFocusRequester).totalAmount,
                    state.summaryOffer != null,
                    state.data.invoke(onOpenFocusRequester).amountLabel
                )
            } else {
                SummaryHeaderErrorView(
                    theme,
                    listOf(textIconRef, textRef, figuresRef),
                    state.countryErrorSummaryInfo
                )
            }

            // Reading summaryType.value here makes any change to summaryType recompose this
            // content.
            SummaryListView(
                theme,
                listOf(textRef, figuresRef),
                summaryType.value,
                state.data.invoke(onOpenFocusRequester).summaryList
            )

            // Helpers changed during composition: notify after it is applied
            if (m() != previousHelpers) SideEffect(onHelpersChanged)
        }
    }
}
