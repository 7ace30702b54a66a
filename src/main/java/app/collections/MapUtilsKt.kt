/*
 * Turns a nullable map into an immutable map, giving an empty persistent map when the receiver is
 * null.
 */
package app.collections

import kotlinx.collections.immutable.ImmutableMap as ImmutableMap2
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toImmutableMap

fun <K, V> Map<K, V>?.toOrEmptyMap(): ImmutableMap2<K, V> =
    this?.toImmutableMap() ?: persistentMapOf()
