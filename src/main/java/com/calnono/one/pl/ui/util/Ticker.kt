/*
 * Adapts Android's CountDownTimer to a SendChannel, sending the remaining time on each tick.
 */
package com.calnono.one.pl.ui.util

import android.os.CountDownTimer
import kotlinx.coroutines.channels.SendChannel
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

internal class Ticker(
    private val channel: SendChannel<Duration>,
    millisInFuture: Long,
    countDownInterval: Long,
) : CountDownTimer(
    millisInFuture,
    countDownInterval
) {
    override fun onTick(millisUntilFinished: Long) {
        // trySend never suspends; a value the channel cannot take is dropped.
        channel.trySend(millisUntilFinished.milliseconds)
    }

    override fun onFinish() {
        // Zero is sent before closing so collectors see the final value; closing then ends the
        // flow.
        channel.trySend(Duration.ZERO)
        channel.close()
    }
}
