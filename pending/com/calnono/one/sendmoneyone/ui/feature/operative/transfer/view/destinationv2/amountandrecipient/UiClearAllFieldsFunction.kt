/*
 * Wraps the view model's clearAllFields as a no-argument function value for callers that expect
 * one.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

private class UiClearAllFieldsFunction(
    private val receiver: TransferAmountAndRecipientViewModel,
) : () -> Unit {
    override fun invoke() { receiver.clearAllFields() }
}
