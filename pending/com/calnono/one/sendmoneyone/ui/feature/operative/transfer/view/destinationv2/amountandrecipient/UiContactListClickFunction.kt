/*
 * Wraps the view model's contactListClicked as a no-argument function value, calling it on each
 * invocation.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

private class UiContactListClickFunction(
    private val receiver: TransferAmountAndRecipientViewModel,
) : () -> Unit {
    override fun invoke() { receiver.contactListClicked() }
}
