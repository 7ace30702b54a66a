/*
 * Array helpers that treat the slice of length items starting at offset as a list. They compare,
 * hash and print that slice, and they allocate, resize or null out array storage. The range
 * functions are thin wrappers over the private implementations further down.
 */
package app.collections2

import java.util.Arrays

internal fun <T> Array<T>.rangeEquals(offset: Int, length: Int, other: List<*>): Boolean =
    matchesList(offset, length, other)

internal fun <T> Array<T>.rangeHashCode(offset: Int, length: Int): Int =
    computeHashCode(offset, length)

internal fun <T> Array<out T>.rangeToString(offset: Int, length: Int, thisCollection: Collection<@UnsafeVariance T>): String =
    buildString(offset, length, thisCollection)

/**
 * Rejects a negative size with IllegalArgumentException before allocating. The unchecked cast from
 * Array<Any?> goes through because E is erased at runtime.
 */
internal fun <E> newArray(size: Int): Array<E?> {
    if (size < 0) {
        throw IllegalArgumentException("capacity must be non-negative.")
    }
    @Suppress("UNCHECKED_CAST")
    return arrayOfNulls<Any?>(size) as Array<E?>
}

/**
 * Arrays.copyOf truncates when newSize is smaller and pads with nulls when it is larger.
 */
internal fun <T> Array<out T?>.copyOf(newSize: Int): Array<T?> = Arrays.copyOf(this, newSize)

@Suppress("NOTHING_TO_INLINE")
internal inline fun <E> Array<E?>.clearElement(index: Int) {
    this[index] = null
}

@Suppress("NOTHING_TO_INLINE")
internal inline fun <E> Array<E?>.clearRange(startIndex: Int, endIndex: Int) {
    for (i in startIndex until endIndex) {
        clearElement(i)
    }
}

private fun <T> Array<T>.matchesList(offset: Int, length: Int, other: List<*>): Boolean {
    // The size check runs first: with length 2 and a list of 3, it returns false before any array
    // slot is read.
    if (length != other.size) return false
    for (index in 0 until length) {
        if (this[offset + index] != other[index]) return false
    }
    return true
}

private fun <T> Array<T>.computeHashCode(offset: Int, length: Int): Int {
    var hashCode = 1
    for (index in 0 until length) {
        // Same formula as List.hashCode, so equal contents hash alike: elements 1 and 2 give
        // 31*(31*1+1)+2 = 994, and a null counts as 0.
        hashCode = 31 * hashCode + (this[offset + index]?.hashCode() ?: 0)
    }
    return hashCode
}

private fun <T> Array<out T>.buildString(offset: Int, length: Int, thisCollection: Collection<@UnsafeVariance T>): String {
    val array = this
    // Presizes the buffer at three characters per element plus two for the brackets; this is only
    // a capacity hint.
    return kotlin.text.buildString(3 * length + 2) {
        append("[")
        for (index in 0 until length) {
            if (index > 0) append(", ")
            val element = array[offset + index]
            // A collection that contains itself prints a marker instead of recursing without end.
            if (element === thisCollection) append("(this Collection)")
            else append(element)
        }
        append("]")
    }
}
