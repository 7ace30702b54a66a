/*
 * Helpers for Kotlin Random implementations: a seeded generator, range checks, and conversion of
 * inclusive ranges into bounded draws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package random.threadlocal

import kotlin.random.Random
import kotlin.random.XorWowRandom

internal fun seededRandom(seed: Long): Random {
    return XorWowRandom(seed.toInt(), seed.shr(32).toInt())
}

internal fun rangeEmptyMessage(from: Any, until: Any): String = "Random range is empty: [$from, $until)."

internal fun checkRange(from: Int, until: Int) {
    require(until > from) { rangeEmptyMessage(from, until) }
}

internal fun checkRangeLong(from: Long, until: Long) {
    require(until > from) { rangeEmptyMessage(from, until) }
}

internal fun floorLog2(value: Int) = 31 - value.countLeadingZeroBits()

internal fun Random.nextIntInRange(range: IntRange): Int {
    if (!range.isEmpty()) {
        return when {
            range.last < Int.MAX_VALUE -> nextInt(range.first, range.last + 1)
            // When last is Int.MAX_VALUE, last + 1 would overflow, so the draw shifts down by one
            // and adds it back. For example, 5..MAX_VALUE draws from [4, MAX_VALUE) and then adds
            // 1. The full Int range falls through to plain nextInt().
            range.first > Int.MIN_VALUE -> nextInt(range.first - 1, range.last) + 1
            else -> nextInt()
        }
    }

    throw IllegalArgumentException("Cannot get random in empty range: $range")
}

internal fun Random.nextLongInRange(range: LongRange): Long {
    if (!range.isEmpty()) {
        return when {
            range.last < Long.MAX_VALUE -> nextLong(range.first, range.last + 1)
            range.first > Long.MIN_VALUE -> nextLong(range.first - 1, range.last) + 1
            else -> nextLong()
        }
    }

    throw IllegalArgumentException("Cannot get random in empty range: $range")
}

/**
 * The mask is 0 when bitCount is 0, so the result is 0. For any positive count the mask is -1. For
 * example, a bitCount of 4 keeps the top four bits of value.
 */
internal fun takeUpperBits(value: Int, bitCount: Int) = value ushr (32 - bitCount) and (-bitCount shr 31)
