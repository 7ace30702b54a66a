/*
 * Wraps the carousel's PagerState to expose whether it is scrolling, plus a focus requester.
 */
package com.calnono.one.gp.ui.feature.classic.section.bookmark

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.focus.FocusRequester

private class BookmarksCarouselScope(
    private val carouselContentPagerState: PagerState
) {

    val focusRequester: FocusRequester = FocusRequester()

    /**
     * derivedStateOf makes readers of isScrollInProgress recompose only when the boolean flips,
     * not on every pager change.
     */
    private val isScrollInProgressState: State<Boolean> = derivedStateOf {
        carouselContentPagerState.isScrollInProgress
    }

    val isScrollInProgress: Boolean
        get() = isScrollInProgressState.value
}
