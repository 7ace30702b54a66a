package com.calnono.one.pl.blik.ui.featuresv2.operative.blik.transaction.confirmation

import kotlin.time.Duration

// Forwards each countdown tick to the view model.
internal class BlikV2CodeConfirmationViewModelInitTransaction2(
    private val receiver: BlikV2CodeConfirmationViewModel
) {
    /**
     * Suspends until onCountdownTick finishes. The duration is passed through unchanged.
     */
    suspend operator fun invoke(duration: Duration) {
        val self = receiver
        self.onCountdownTick(duration)
    }
}
