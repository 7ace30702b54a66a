package com.zennotor.util.extensions

fun maxInt(a: Int, b: Int): Int = Math.max(a, b)

/**
 * Returns null for an empty array; for example, [3, 9, 2] gives 9.
 */
fun maxOfArray(a: IntArray): Int? {
    if (a.isEmpty())
        return null
    var max = a[0]
    for (i in 1..a.lastIndex) {
        val e = a[i]
        if (max < e) max = e
    }
    return max
}

fun maxLong(a: Long, b: Long): Long = Math.max(a, b)

fun minLong(a: Long, b: Long): Long = Math.min(a, b)

fun signum(x: Double): Double = Math.signum(x)

/**
 * The sign of a Long as a Double (-1.0, 0.0 or 1.0), for comparing with Double literals.
 */
val Long.sign: Double get() = signum(toDouble())
