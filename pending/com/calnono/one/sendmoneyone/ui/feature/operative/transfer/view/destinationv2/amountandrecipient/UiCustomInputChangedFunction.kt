/*
 * Wraps onCustomInputChanged as a one-argument function value that passes the input string
 * unchanged to the view model.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

private class UiCustomInputChangedFunction(
    private val receiver: TransferAmountAndRecipientViewModel,
) : (String) -> Unit {
    override fun invoke(input: String) { receiver.onCustomInputChanged(input) }
}
