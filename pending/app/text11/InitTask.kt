/*
 * When invoked, passes the stored wallet listener to CardWalletListener.resolveNullProvider and
 * returns nothing.
 */
package app.text11

import payment3.PaymentInstrumentHolder

internal class InitTask(
    private val walletListener: CardWalletListener,
    private val callback: PaymentInstrumentHolder
) : () -> Unit {
    override fun invoke() {
        CardWalletListener.resolveNullProvider(walletListener)
    }
}
