/*
 * Reports each change of the pager's current page to the view, suspending until the calling
 * coroutine is cancelled.
 */
package com.calnono.one.loans.ui.feature.home.compose

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow

internal suspend fun collectCurrentPage(pagerState: PagerState, view: LoansHomeView) {
    snapshotFlow { pagerState.currentPage }
        .collect(PageChangeCollector(view))
}
