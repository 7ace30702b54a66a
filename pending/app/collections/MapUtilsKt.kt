package app.collections

import immutable.ImmutableMap2
import immutable.persistentMapOf
import immutable.toImmutableMap

/**
 * A null map yields an empty persistent map, so callers never receive null.
 */
fun <K, V> Map<K, V>?.toOrEmptyMap(): ImmutableMap2<K, V> =
    this?.toImmutableMap() ?: persistentMapOf()
