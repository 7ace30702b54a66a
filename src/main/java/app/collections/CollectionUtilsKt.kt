package app.collections

/**
 * Any other Iterable returns default, since its size is unknown without iterating it.
 */
internal fun <T> Iterable<T>.collectionSizeOrDefault(default: Int): Int = if (this is Collection<*>) this.size else default

// Capacity for a hash map expected to hold expectedSize entries at a 0.75 load factor
internal fun hashMapCapacity(expectedSize: Int): Int = when {
    expectedSize < 0 -> expectedSize
    expectedSize < 3 -> expectedSize + 1
    // For example, 10 gives 10 / 0.75 + 1 = 14.33, truncated to 14.
    expectedSize < 1073741824 -> ((expectedSize / 0.75F) + 1.0F).toInt()
    else -> Int.MAX_VALUE
}
