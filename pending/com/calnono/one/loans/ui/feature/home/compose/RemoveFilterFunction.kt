/*
 * Turns the view model's removeFilter into a one-argument function value, and each call hands the
 * given filter option straight to the view model.
 */
package com.calnono.one.loans.ui.feature.home.compose

import filteritems.OneProductTransactionGenericFilterOptions

private class RemoveFilterFunction(
    private val receiver: LoansHomeComposeViewModel,
) : Function1<OneProductTransactionGenericFilterOptions, Unit> {
    fun removeFilter(filter: OneProductTransactionGenericFilterOptions) {
        receiver.removeFilter(filter)
    }

    override fun invoke(p1: OneProductTransactionGenericFilterOptions) {
        removeFilter(p1)
    }
}
