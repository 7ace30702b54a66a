/*
 * Wraps selectNewRecipientType as a function value that takes a RecipientSourceUiModel and passes
 * it unchanged to the view model; the import supplies that parameter type.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.RecipientSourceUiModel

private class UiSelectNewRecipientTypeFunction(
    private val receiver: TransferAmountAndRecipientViewModel,
) : (RecipientSourceUiModel) -> Unit {
    override fun invoke(recipientSource: RecipientSourceUiModel) { receiver.selectNewRecipientType(recipientSource) }
}
