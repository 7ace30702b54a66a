/*
 * Wraps selectFavourite as a one-argument function value that passes the given id string unchanged
 * to the view model.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

private class UiSelectFavouriteFunction(
    private val receiver: TransferAmountAndRecipientViewModel,
) : (String) -> Unit {
    override fun invoke(id: String) { receiver.selectFavourite(id) }
}
