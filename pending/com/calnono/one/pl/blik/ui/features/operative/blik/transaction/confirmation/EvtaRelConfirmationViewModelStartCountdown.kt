/*
 * Counts down a time limit in one-second steps and passes each remaining duration to
 * onCountdownTick, finishing with zero.
 */
package com.calnono.one.pl.blik.ui.features.operative.blik.transaction.confirmation

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow

internal suspend fun EvtaRelConfirmationViewModel.startCountdown(
    timeLimit: Duration?
) {
    flow {
        // A null limit becomes zero, so the loop is skipped and only zero is emitted.
        var currentTime = timeLimit ?: Duration.ZERO
        while (currentTime.isPositive()) {
            emit(currentTime)
            delay(TOTAL_MILLI)
            // With a limit of 2.5 seconds, the ticks are 2.5 s, 1.5 s and 0.5 s, then zero.
            currentTime -= TOTAL_MILLI
        }
        emit(Duration.ZERO)
    }.collectLatest(::onCountdownTick)
}

private val TOTAL_MILLI = 1.seconds
