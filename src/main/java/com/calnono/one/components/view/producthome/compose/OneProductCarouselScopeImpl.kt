/*
 * Backs the carousel scope with Compose snapshot state: scrolling is read from the given
 * PagerState, while the current page is stored separately, starts at 0 and changes only through
 * setCurrentPage.
 */
package com.calnono.one.components.view.producthome.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.focus.FocusRequester

@OptIn(ExperimentalFoundationApi::class)
internal class OneProductCarouselScopeImpl(val pagerState: PagerState) : OneProductCarouselScope {
    override val focusRequester = FocusRequester()

    private val currentPageState =
        mutableIntStateOf(0)
    /**
     * derivedStateOf makes readers recompose only when the scrolling flag itself flips, not on
     * every other pager state change.
     */
    private val scrollInProgressState =
        derivedStateOf { pagerState.isScrollInProgress }

    override val isScrollInProgress: Boolean
        get() = scrollInProgressState.value

    override val currentPage: Int
        get() = currentPageState.intValue

    internal fun setCurrentPage(currentPage: Int) {
        currentPageState.intValue = currentPage
    }
}
