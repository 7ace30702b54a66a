/*
 * Holds fixed Duration constants of 27 seconds, 40 seconds and 72 hours; mediumDelay and
 * retryDelay are the same 40-second value.
 */
package blik7

import kotlin.time.DurationUnit
import kotlin.time.toDuration

object DelayConfig {
    val shortDelay = 27.toDuration(DurationUnit.SECONDS)
    val mediumDelay = 40.toDuration(DurationUnit.SECONDS)
    val retryDelay = 40.toDuration(DurationUnit.SECONDS)
    val sessionDelay = 72.toDuration(DurationUnit.HOURS)
}
