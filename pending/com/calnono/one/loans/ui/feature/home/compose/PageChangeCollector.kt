/*
 * Turns each page index emitted by a flow into one call to the view's onPageChanged.
 */
package com.calnono.one.loans.ui.feature.home.compose

import kotlinx.coroutines.flow.FlowCollector

internal class PageChangeCollector(private val view: LoansHomeView) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        view.onPageChanged(value)
    }
}
