/*
 * A lazy-list item that draws the detail panel by passing its stored DetailState to the fragment's
 * renderMerchantMapEntry each time it is composed.
 */
package com.calnono.one.cards.ui.feature.transactiondetail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class DetailPanelItem(
    private val fragment: NewTelbeRexFragment,
    private val detailState: NewTelbeRexViewModel.DetailState
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        renderDetail(p1)
    }

    @Composable
    private fun renderDetail(scope: LazyItemScope) {
        fragment.renderMerchantMapEntry(detailState)
    }
}
