/*
 * Draws the carousel item of a lazy list by handing the current home state value to the view's
 * carousel renderer.
 */
package com.calnono.one.loans.ui.feature.home.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

internal class CarouselSection(
    private val view: LoansHomeView,
    private val state: State<LoansHomeComposeViewModel.LoansHomeState>
) {

    @Composable
    fun LazyItemScope.renderCarouselSection() {
        view.carousel(state.value)
    }

}
