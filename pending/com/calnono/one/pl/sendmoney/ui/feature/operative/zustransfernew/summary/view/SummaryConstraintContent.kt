/*
 * Composes the summary's constraint layout body. It resets the constraint scope and creates three
 * references. It then passes them, with the pair produced by summaryState.data, to
 * showSummaryHeader and showSummaryList. Afterwards it compares the scope's helper hash with the
 * value saved before the reset and schedules onHelpersChanged when the two differ.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.summary.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.focus.FocusRequester
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.summary4.SummaryType
import theme.FlameTheme

/**
 * scope, contentTracker and onHelpersChanged are supplied from outside. Every non-skipped run of
 * composeContent resets that shared scope before adding new references.
 */
internal class SummaryConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val theme: FlameTheme,
    private val summaryState: SummaryState,
    private val onOpenFocusRequester: FocusRequester,
    private val summaryTypeDelegate: MutableState<SummaryType>,
) {
    @Composable
    fun composeContent(
        composer: Composer,
        changed: Int
    ) {
        // The body runs unless the low two bits of changed equal 2 while the composer is skipping.
        // In that case the whole group is skipped to its end.
        if ((changed and 3) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1200550679,
                    changed,
                    -1,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:459)"
                )
            }
            // Assigned on every non-skipped run, before any references are created.
            contentTracker.value = Unit
            // The hash is captured before reset so it can be compared after the header and list
            // have added their constraints. Reset clears the references and helpers left by the
            // previous run.
            val startLastHelpersChanged = scope.helpersHashCode
            scope.reset()
            composer.startReplaceGroup(-669850431)
            // Destructuring takes the first three references from createRefs, used in order as
            // content, image and action icon.
            val startLastChangedRef = scope.createRefs()
            val contentRef = startLastChangedRef.component1()
            val imageRef = startLastChangedRef.component2()
            val actionIconRef = startLastChangedRef.component3()
            val allViews =
                listOf(
                    contentRef,
                    imageRef,
                    actionIconRef
                )
            val key1 = allViews
            // data maps the focus requester to a pair: second becomes the header amount, first the
            // list items. If data is null, both are null and are still passed on.
            val data = summaryState.data?.invoke(onOpenFocusRequester)
            val elements = data?.second
            val elements2 = key1
            val elements3 = elements
            // The header receives all three references. The list below receives only the image and
            // action icon references.
            showSummaryHeader(
                scope = scope,
                theme = theme,
                headerElements = elements2,
                amount = elements3,
                composer = composer,
                changed = ConstraintLayoutScope.`$stable`
            )
            val elements4 = listOf(
                imageRef,
                actionIconRef
            )
            val key2 = getSummaryType(summaryTypeDelegate)
            val summaryToggableActionList =
                summaryState.data?.invoke(onOpenFocusRequester)?.first
            showSummaryList(
                scope = scope,
                theme = theme,
                contentElements = elements4,
                summaryType = key2,
                summaryListItems = summaryToggableActionList,
                composer = composer,
                changed = ConstraintLayoutScope.`$stable` or (SummaryType.`$stable` shl 9)
            )
            composer.endReplaceGroup()
            // onHelpersChanged is registered as a SideEffect, so it runs after this composition is
            // applied. That happens only when the helper hash differs from the one taken before
            // reset.
            if (scope.helpersHashCode != startLastHelpersChanged) {
                SideEffect(
                    effect = onHelpersChanged,
                    composer,
                    6
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
