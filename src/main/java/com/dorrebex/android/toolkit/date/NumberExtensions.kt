/*
 * Converts between seconds, days and milliseconds; the seconds and second properties return
 * milliseconds, so 5.seconds is 5000.
 */
package com.dorrebex.android.toolkit.date

import java.util.concurrent.TimeUnit

val Int.second: Long
    get() = seconds

val Int.seconds: Long
    get() = toLong().seconds

val Long.second: Long
    get() = seconds

val Long.seconds: Long
    get() = TimeUnit.SECONDS.toMillis(this)

/**
 * Fractions of a millisecond are truncated: 2.5f gives 2500 and 0.0005f gives 0.
 */
fun Float.secondsToMs(): Long = (1000f * this).toLong()

fun Int.secondsToMs(): Long = seconds

fun Long.secondsToMs(): Long = seconds

fun Int.millisToSeconds(): Long = toLong().millisToSeconds()

fun Long.millisToSeconds(): Long {
    return TimeUnit.MILLISECONDS.toSeconds(this)
}

fun Int.daysToMs(): Long = toLong().daysToMs()

fun Long.daysToMs(): Long {
    return TimeUnit.DAYS.toMillis(this)
}
