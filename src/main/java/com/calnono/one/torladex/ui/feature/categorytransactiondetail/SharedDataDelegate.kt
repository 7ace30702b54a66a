package com.calnono.one.torladex.ui.feature.categorytransactiondetail

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import app.store.StoreHolder

// Stores the value in the shared data store, keyed by the class name of T
inline fun <reified T : Any> sharedDataDelegate(): ReadWriteProperty<StoreHolder, T?> =
    object : ReadWriteProperty<StoreHolder, T?> {
        // Every property of type T shares one store slot, whatever the property name. The fallback
        // to name covers classes with no canonical name, such as local or anonymous ones.
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): T? {
            return thisRef.store.get<T>(T::class.java.canonicalName ?: T::class.java.name)
        }

        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: T?) {
            thisRef.store.put<T?>(
                T::class.java.canonicalName ?: T::class.java.name, value
            )
        }
    }
