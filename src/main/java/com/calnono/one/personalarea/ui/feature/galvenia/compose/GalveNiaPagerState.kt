/*
 * Wraps a PagerState to expose its scrolling flag through derived state, along with a focus
 * requester created once for each instance.
 */
package com.calnono.one.personalarea.ui.feature.galvenia.compose

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.focus.FocusRequester

internal class GalveNiaPagerState(private val pagerState: PagerState) {
    /**
     * The getter reads the derived state only when it is accessed, so declaring that state below
     * it causes no initialization-order problem.
     */
    val isScrollInProgress get() = isScrollInProgressState.value
    val focusRequester = FocusRequester()

    /**
     * derivedStateOf lets readers recompose only when the flag actually changes, not on every
     * change to the pager state.
     */
    private val isScrollInProgressState = derivedStateOf {
        pagerState.isScrollInProgress
    }

}
