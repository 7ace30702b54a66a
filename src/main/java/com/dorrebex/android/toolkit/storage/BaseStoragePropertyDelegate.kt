/*
 * Maps a delegated property onto one string entry of a Storage. Each read and each write calls
 * storage on the owning object again, then passes the raw string through deserializer or
 * serializer; a null from Storage.get reaches deserializer unchanged.
 */
package com.dorrebex.android.toolkit.storage

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

open class BaseStoragePropertyDelegate<in R, T>(
        val key: String,
        private val deserializer: (String?) -> T,
        val serializer: (T) -> String?,
        private val storage: R.() -> Storage
) : ReadWriteProperty<R, T> {

    override fun getValue(thisRef: R, property: KProperty<*>): T =
        thisRef.storage().get(key).let(deserializer)

    override fun setValue(thisRef: R, property: KProperty<*>, value: T) {
        thisRef.storage().set(key, serializer(value))
    }
}
