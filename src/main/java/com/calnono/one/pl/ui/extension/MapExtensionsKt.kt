/*
 * Merges two maps of lists; for a shared key the lists are concatenated, receiver's items first.
 */
package com.calnono.one.pl.ui.extension

fun <K, V> Map<K, List<V>>.mergeListValues(other: Map<K, List<V>>): Map<K, List<V>> {
    val result = toMutableMap()
    for ((key, value) in other) {
        result.merge(key, value, List<V>::plus)
    }
    return result
}
