package app.collections4

public object MapEquality {
    public fun <K, V> containsEntry(map: Map<K, V>, element: Map.Entry<K, V>): Boolean {
        // A null from get means either a missing key or a null value; containsKey tells them
        // apart.
        val value = map.get(element.key)
        return value?.let {
            // contains an entry with the same key and a non-null value that is the same
            value == element.value
        } ?: run {
            // contains an entry with the same key and a null entry value
            element.value == null && map.containsKey(element.key)
        }
    }

    fun <K, V> mapsEqual(thisMap: Map<K, V>, otherMap: Map<*, *>): Boolean {
        // Sizes must match; then every entry of the other map has to be contained in this one.
        kotlin.require(thisMap.size == otherMap.size)
        return otherMap.all {
            // typecast is necessary to be able to check if a `thisMap` contains it
            containsEntry(thisMap, it as Map.Entry<K, V>)
        }
    }

    /**
     * The entry set's hash is the sum of entry hashes, so equal maps hash alike.
     */
    fun <K, V> entriesHashCode(map: Map<K, V>) = map.entries.hashCode()
}
