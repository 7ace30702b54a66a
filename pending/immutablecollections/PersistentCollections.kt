/*
 * Entry points for empty persistent collections: each call returns an empty map, list or set from
 * a backing implementation, typed through this package's interfaces.
 */
package immutablecollections

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.j_2
import collections.hamt.DefaultPersistentMap
import collections.persistentset.DefaultPersistentSet

public fun <K, V> persistentMapOf(): PersistentMap<K, V> = DefaultPersistentMap.empty()

public fun <E> persistentListOf(): PersistentListBuilderHost<E> = j_2.b()

public fun <E> persistentSetOf(): PersistentSetBuilderHost<E> = DefaultPersistentSet.empty()
