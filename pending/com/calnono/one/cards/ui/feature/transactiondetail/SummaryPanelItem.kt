/*
 * A lazy-list item that draws the easy-pay options summary by handing its stored
 * EasyPayOptionsState to the fragment's renderEasyPayOptionsEntry on each composition.
 */
package com.calnono.one.cards.ui.feature.transactiondetail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class SummaryPanelItem(
    private val fragment: NewTelbeRexFragment,
    private val easyPayState: NewTelbeRexViewModel.EasyPayOptionsState
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        renderSummary(p1)
    }

    @Composable
    private fun renderSummary(scope: LazyItemScope) {
        fragment.renderEasyPayOptionsEntry(easyPayState)
    }
}
