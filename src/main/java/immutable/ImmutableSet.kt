/*
 * Read-only set marker that also counts as an ImmutableCollection.
 */
package immutable

interface ImmutableSet<out E> : Set<E>, ImmutableCollection<E>
