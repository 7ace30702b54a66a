/*
 * Treats an iterable as consecutive parts sized by a count function, to locate a position or total
 * the sizes.
 */
@file:JvmName("MultiPartAdapterKt")

package com.dorrebex.android.toolkit.recyclerview

/**
 * Returns result for the first part whose end exceeds position, passing the offset from that
 * part's start; null once position reaches the total.
 */
internal fun <P, R> Iterable<P>.getPart(position: Int, count: (P) -> Int, result: (P, Int) -> R): R? {
    var partStart = 0
    forEach {
        val partEnd = partStart + count(it)
        if (position < partEnd) {
            return result(it, position - partStart)
        }
        partStart = partEnd
    }
    return null
}

internal inline fun <P> Iterable<P>.partsCountSum(count: (P) -> Int): Int {
    var sum = 0
    forEach {
        sum += count(it)
    }
    return sum
}
