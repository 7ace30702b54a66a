/*
 * Read-only set marked as a persistent collection, with no members of its own.
 */
package immutablecollections

public interface PersistentSet<out E> : Set<E>, PersistentCollection<E>
