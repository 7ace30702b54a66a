/*
 * Wraps the view model's onContinueClicked as a no-argument function value, calling it on each
 * invocation.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

private class UiContinueClickFunction(
    private val receiver: TransferAmountAndRecipientViewModel,
) : () -> Unit {
    override fun invoke() { receiver.onContinueClicked() }
}
