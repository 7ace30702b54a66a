/*
 * Function value that forwards a DorviVan argument to the fragment's showMoreOptionsDialog, so the
 * dialog request can travel as a plain callback.
 */
package com.calnono.one.loans.ui.feature.home.compose

import zl.navigation.categories.DorviVan

private class ShowMoreOptionsFunction(
    private val receiver: LoansHomeComposeFragment,
) : Function1<DorviVan, Unit> {
    fun showMoreOptionsDialog(options: DorviVan) {
        receiver.showMoreOptionsDialog(options)
    }

    override fun invoke(p1: DorviVan) {
        showMoreOptionsDialog(p1)
    }
}
