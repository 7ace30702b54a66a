/*
 * Mutable counter data class; add sums a signed delta into count, wrapping on Int overflow.
 */
package app.collections4

internal data class DeltaCounter(var count: Int = 0) {
    fun add(that: Int) {
        count += that
    }
}
