/*
 * Wraps openCountryChangeBottomSheet on the view model as a no-argument function value for callers
 * that expect one.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

private class UiCountryChangeFunction(
    private val receiver: TransferAmountAndRecipientViewModel,
) : () -> Unit {
    override fun invoke() { receiver.openCountryChangeBottomSheet() }
}
