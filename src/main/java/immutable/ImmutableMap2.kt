/*
 * Read-only map marker, covariant in values, that adds no members to Map.
 */
package immutable

interface ImmutableMap2<K, out V> : Map<K, V>
