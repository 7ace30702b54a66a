/*
 * Marker for read-only collections that adds no members to Collection.
 */
package immutable

interface ImmutableCollection<out E> : Collection<E>
