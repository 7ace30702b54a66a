/*
 * Both extensions keep the leading items while the predicate holds, and also keep the first item
 * that fails it.
 */
package com.zennotor.vcc.android.helpers.extensions.collection

fun <T> Iterable<T>.takeWhileInclusive(predicate: (T) -> Boolean): List<T> {
    var shouldContinue = true
    return takeWhile {
        val result = shouldContinue
        shouldContinue = predicate(it)
        result
    }
}

fun String.takeWhileInclusive(predicate: (Char) -> Boolean): String {
    var shouldContinue = true
    var i = 0
    while (i < length) {
        val result = shouldContinue
        shouldContinue = predicate(this[i])
        // For example, "ab1c" with isLetter stops at index 3 and returns "ab1"; if no character
        // fails, the whole string is returned.
        if (!result) return substring(0, i)
        i++
    }
    return this
}
