/*
 * Holds a focus requester and a current page index for a carousel pager; currentPage starts at 0
 * and, as Compose state, recomposes its readers when it is set.
 */
package com.calnono.one.lanvodex.ui.carrousel.compose

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.FocusRequester

private class RtoCarouselState(
    private val pagerState: PagerState,
) {
    val focusRequester = FocusRequester()

    var currentPage by mutableIntStateOf(0)
}
