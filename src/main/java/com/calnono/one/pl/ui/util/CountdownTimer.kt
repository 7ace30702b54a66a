/*
 * Exposes an Android countdown as a Flow of remaining time and formats durations as zero-padded
 * clock text.
 */
package com.calnono.one.pl.ui.util

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.conflate
import kotlin.time.Duration

/**
 * Both durations are truncated to whole milliseconds. The flow ends when the Ticker closes the
 * channel, cancelling collection stops the timer, and conflate gives a slow collector only the
 * latest value.
 */
fun flowCountdownTimer(
    length: Duration,
    interval: Duration
): Flow<Duration> = channelFlow {

    val ticker = Ticker(
        channel = this,
        millisInFuture = length.inWholeMilliseconds,
        countDownInterval = interval.inWholeMilliseconds,
    )
    ticker.start()

    awaitClose {
        ticker.cancel()
    }
}.conflate()

/**
 * For example, 1h 2m 5s gives "01:02:05"; padding never truncates, so 100 hours gives "100:00:00".
 */
fun Duration.formatHoursMinutesSeconds(): String = toComponents { hours, minutes, seconds, _ ->
    "${hours.padTwoDigits()}:${minutes.padTwoDigits()}:${seconds.padTwoDigits()}"
}

fun Duration.formatMinutesSeconds(): String = toComponents { minutes, seconds, _ ->
    "${minutes.padTwoDigits()}:${seconds.padTwoDigits()}"
}

private fun Number.padTwoDigits(): String = toString().padStart(
    length = 2,
    padChar = '0',
)
