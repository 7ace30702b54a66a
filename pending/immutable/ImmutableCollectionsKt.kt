/*
 * Top-level factory and conversion functions for the immutable and persistent collection
 * interfaces. Each conversion returns the receiver unchanged when it already has the target type,
 * calls build when it is a builder, and otherwise copies its contents into a fresh empty
 * persistent collection.
 */
package immutable

import kotlinx.collections.immutable.implementations.immutableList.k_2
import kotlinx.collections.immutable.implementations.persistentOrderedMap.PersistentOrderedMap
import kotlinx.collections.immutable.implementations.persistentOrderedMap.PersistentOrderedMapBuilder

fun <E> persistentListOf(): PersistentList<E> = k_2.b()

fun <E> persistentListOf(vararg elements: E): PersistentList<E> {
    return k_2.b<E>().addAll(elements.asList())
}

fun <K, V> persistentMapOf(): PersistentMap<K, V> = PersistentOrderedMap.e.a()

/**
 * A Collection goes straight to addAll. Any other iterable, whose size is unknown, is fed through
 * a mutable builder and then built.
 */
fun <E> PersistentList<E>.addAllToPersistentList(elements: Iterable<E>): PersistentList<E> {
    return if (elements is Collection<E>) {
        this.addAll(elements)
    } else {
        this.builder().apply { addAll(elements) }.build()
    }
}

fun <T> Iterable<T>.toImmutableList(): ImmutableList<T> = (this as? ImmutableList<T>) ?: this.toPersistentList()

/**
 * A map that is neither immutable nor a builder is copied with putAll into an empty map from
 * persistentMapOf.
 */
fun <K, V> Map<K, V>.toImmutableMap(): ImmutableMap2<K, V> = (this as? ImmutableMap2<K, V>)
    ?: (this as? PersistentMap.PersistentMapBuilder<K, V>)?.build()
    ?: persistentMapOf<K, V>().putAll(this)

fun <T> Iterable<T>.toPersistentList(): PersistentList<T> {
    return (this as? PersistentList<T>)
        ?: (this as? PersistentList.PersistentListBuilder<T>)?.build()
        ?: persistentListOf<T>().addAllToPersistentList(this)
}

fun <K, V> Map<K, V>.toPersistentMap(): PersistentMap<K, V> {
    return (this as? PersistentOrderedMap<K, V>)
        ?: (this as? PersistentOrderedMapBuilder<K, V>)?.build()
        ?: PersistentOrderedMap.e.a<K, V>().putAll(this)
}
