/*
 * Wraps the fragment's handleEvents as a suspend function value, forwarding each
 * AmountAndRecipientEvent to it unchanged.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

private class HandleEventsReference(
    private val receiver: TransferAmountAndRecipientFragment,
) : suspend (AmountAndRecipientEvent) -> Unit {
    override suspend fun invoke(event: AmountAndRecipientEvent) { receiver.handleEvents(event) }
}
