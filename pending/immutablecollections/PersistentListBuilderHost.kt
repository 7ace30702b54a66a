/*
 * Extends persistent lists with add, set, remove and filter operations, each returning a
 * PersistentListBuilderHost as its result. It also adds a builder: a MutableList whose build()
 * turns the accumulated edits back into a persistent list.
 */
package immutablecollections

public interface PersistentListBuilderHost<E> : PersistentList<E>, PersistentCollection<E> {
    public fun add(element: E): PersistentListBuilderHost<E>
    public fun add(index: Int, element: E): PersistentListBuilderHost<E>
    public fun addAll(elements: Collection<E>): PersistentListBuilderHost<E>
    public fun set(index: Int, element: E): PersistentListBuilderHost<E>
    public fun remove(element: E): PersistentListBuilderHost<E>
    public fun removeAll(elements: Collection<@UnsafeVariance E>): PersistentListBuilderHost<E>
    public fun removeAt(index: Int): PersistentListBuilderHost<E>
    public fun builder(): Builder<E>
    public fun filter(predicate: (E) -> Boolean): PersistentListBuilderHost<E>

    public interface Builder<E> : MutableList<E> {
        public fun build(): PersistentListBuilderHost<E>
    }
}
