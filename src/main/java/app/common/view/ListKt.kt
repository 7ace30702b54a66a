/*
 * Pairs consecutive items, so [a, b, c] gives (a, b) and (c, null).
 */
package app.common.view

fun <T> List<T>.toPairs() = this
    .windowed(2, step = 2, partialWindows = true).map {
        it[0] to it.getOrNull(1)
    }
