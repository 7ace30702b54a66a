/*
 * Zero-argument callback that calls the view model's getMoreTransactionsIfAvailable each time it
 * is invoked.
 */
package com.calnono.one.loans.ui.feature.home.compose

private class LoadMoreTransactionsFunction(
    private val receiver: LoansHomeComposeViewModel,
) : Function0<Unit> {
    override fun invoke() {
        receiver.getMoreTransactionsIfAvailable()
    }
}
