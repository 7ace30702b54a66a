/*
 * Asks the view model to navigate to the timeout cancel screen by sending that effect through its
 * event channel.
 */
package com.calnono.one.pl.blik.ui.featuresv2.operative.blik.transaction.confirmation

import kotlinx.coroutines.CoroutineScope

internal class TransactionTimeoutEffectSender(
    private val viewModel: BlikV2CodeConfirmationViewModel
) {
    suspend fun invoke(scope: CoroutineScope) {
        // Send suspends while the channel cannot take the effect.
        viewModel.eventChannel.send(BlikV2CodeConfirmationEffect.NavigateToCancelTimeout)
    }
}
