/*
 * Adapts the fragment's nextEuriborCloseHandler into a String-to-Unit function, and each call
 * passes the string on unchanged.
 */
package com.calnono.one.loans.ui.feature.home.compose

private class EuriborCloseFunction(
    private val receiver: LoansHomeComposeFragment,
) : Function1<String, Unit> {
    fun nextEuriborCloseHandler(loanEuribor: String) {
        receiver.nextEuriborCloseHandler(loanEuribor)
    }

    override fun invoke(p1: String) {
        nextEuriborCloseHandler(p1)
    }
}
