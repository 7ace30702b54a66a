package com.calnono.one.ui.compose.card

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.focus.FocusRequester

/**
 * Scope for the transaction carousel that gives access to its internal state.
 *
 * @property pagerState The internal state of the transaction carousel.
 * @property focusRequester The focus requester of the carousel.
 */
@OptIn(ExperimentalFoundationApi::class)
private class GalvaRoScope(private val pagerState: PagerState) {
    /**
     * Each scope instance owns its own requester, so a recreated scope means a new focus target.
     */
    val focusRequester: FocusRequester = FocusRequester()
    /**
     * derivedStateOf notifies readers only when the boolean flips, not on every pager scroll
     * offset change.
     */
    private val isScrollInProgressState: State<Boolean> =
        derivedStateOf { pagerState.isScrollInProgress }

    internal val isScrollInProgress: Boolean by isScrollInProgressState
}
