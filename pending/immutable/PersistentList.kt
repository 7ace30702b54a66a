/*
 * Extends the immutable list with an addAll that returns a new list, and a builder that collects
 * mutations until build is called.
 */
package immutable

//Dependent on PersistentListBuilder
interface PersistentList<out E> : ImmutableList<E>, ImmutableCollection<E> {
    fun addAll(elements: Collection<@UnsafeVariance E>): PersistentList<E>
    fun builder(): PersistentListBuilder<@UnsafeVariance E>

    // Dependent on PersistentList (Circular)
    interface PersistentListBuilder<E> : MutableList<E> {
        fun build(): PersistentList<E>
    }
}
