/*
 * Animates the pager to the page after the source pager's current one over 200 ms, with zero
 * offset, so page 3 leads to page 4.
 */
package com.calnono.one.loans.ui.feature.home.compose

import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollToNextPage(pagerState: PagerState, source: PagerState) {
    pagerState.animateScrollToPage(
        page = source.currentPage + 1,
        pageOffsetFraction = 0F,
        animationSpec = tween(200)
    )
}
