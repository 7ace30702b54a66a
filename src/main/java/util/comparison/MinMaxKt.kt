/*
 * Picks the larger or smaller of two or more values by a linear scan, sharing the ComparisonFacade
 * JVM class with the comparator helpers.
 */
@file:JvmName("ComparisonFacade")
@file:JvmMultifileClass

package util.comparison

fun maxOfFloats(a: Float, vararg other: Float): Float {
    var max = a
    for (value in other) {
        // Math.max propagates NaN, so any NaN argument makes the result NaN.
        max = Math.max(max, value)
    }
    return max
}

fun maxOfInts(a: Int, vararg other: Int): Int {
    var max = a
    for (value in other) {
        max = Math.max(max, value)
    }
    return max
}

fun <T : Comparable<T>> maxOf(a: T, b: T): T {
    // On a tie both maxOf and minOf return a, the first argument.
    return if (a >= b) a else b
}

fun <T : Comparable<T>> maxOf3(a: T, b: T, c: T): T {
    return maxOf(a, maxOf(b, c))
}

fun <T : Comparable<T>> maxOfAll(a: T, vararg other: T): T {
    var max = a
    for (value in other) {
        max = maxOf(max, value)
    }
    return max
}

fun <T : Comparable<T>> minOf(a: T, b: T): T {
    return if (a <= b) a else b
}
