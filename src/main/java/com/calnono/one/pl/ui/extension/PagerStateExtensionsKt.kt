/*
 * Pager helpers that animate one page forward or back from the current page, and check whether the
 * current page is the last.
 */
package com.calnono.one.pl.ui.extension

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

@OptIn(ExperimentalFoundationApi::class)
suspend fun PagerState.scrollToNextPage() {
    animateScrollToPage(currentPage.plus(1))
}
@OptIn(ExperimentalFoundationApi::class)
suspend fun PagerState.scrollToPreviousPage() {
    animateScrollToPage(currentPage.minus(1))
}
/**
 * With zero pages this is false, since currentPage 0 never equals -1.
 */
@OptIn(ExperimentalFoundationApi::class)
val PagerState.isCurrentPageLast: Boolean
    get() = currentPage == pageCount - 1
