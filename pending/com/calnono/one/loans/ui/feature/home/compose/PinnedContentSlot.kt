/*
 * Draws the view's pinned content for the current state and shares the mutable visibility flag
 * with it, so the view can read or change it.
 */
package com.calnono.one.loans.ui.feature.home.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.layout.LocalPinnableContainer

internal class PinnedContentSlot(
    private val view: LoansHomeView,
    private val visible: MutableState<Boolean>,
    private val state: State<LoansHomeComposeViewModel.LoansHomeState>
) {

    @Composable
    fun LazyItemScope.renderPinnedContent() {
        val pinnableContainer = LocalPinnableContainer.current
        // Pinning keeps this item composed after it scrolls out of the list's visible range. The
        // container is null outside a lazy layout, and then nothing is pinned.
        pinnableContainer?.pin()
        view.pinnedContent(state.value, visible)
    }

}
