/*
 * Holds per-carousel state for a pager: a focus requester, and a scroll-in-progress flag read from
 * the given PagerState.
 */
package com.calnono.one.rallatix.ui.feature.home.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.focus.FocusRequester

@OptIn(ExperimentalFoundationApi::class)
internal class CarouselScope(
    private val pagerState: PagerState
) {
    val focusRequester: FocusRequester = FocusRequester()
    /**
     * derivedStateOf caches the flag, so readers of isScrollInProgress are invalidated only when
     * its value actually changes.
     */
    private val scrollInProgressState = derivedStateOf { pagerState.isScrollInProgress }
    val isScrollInProgress: Boolean get() = scrollInProgressState.value
}
