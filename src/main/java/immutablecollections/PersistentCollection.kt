/*
 * Marker type for read-only collections, adding nothing to Collection.
 */
package immutablecollections

public interface PersistentCollection<out E> : Collection<E>
