/*
 * Wraps originAccountChangeClicked on the view model as a no-argument function value, calling it
 * on each invocation.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

private class UiOriginAccountChangeFunction(
    private val receiver: TransferAmountAndRecipientViewModel,
) : () -> Unit {
    override fun invoke() { receiver.originAccountChangeClicked() }
}
