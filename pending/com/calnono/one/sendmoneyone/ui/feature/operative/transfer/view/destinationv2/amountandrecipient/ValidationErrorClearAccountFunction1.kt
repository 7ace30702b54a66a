package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

/**
 * Wraps clearAccountField on the view model as a no-argument function value, calling it on each
 * invocation.
 */
private class ValidationErrorClearAccountFunction1(
    private val receiver: TransferAmountAndRecipientViewModel,
) : () -> Unit {
    override fun invoke() { receiver.clearAccountField() }
}
