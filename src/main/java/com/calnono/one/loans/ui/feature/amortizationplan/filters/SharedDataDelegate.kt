/*
 * Property delegate that keeps one value per type in the holder's Store. The key is the class's
 * canonical name, falling back to its binary name for classes without one, such as local or
 * anonymous classes.
 */
package com.calnono.one.loans.ui.feature.amortizationplan.filters

import app.store.StoreHolder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SharedDataDelegate<T : Any>(private val type: Class<T>) :
    ReadWriteProperty<StoreHolder, T?> {

    override fun getValue(thisRef: StoreHolder, property: KProperty<*>): T? {
        return thisRef.store.get(type.canonicalName ?: type.name)
    }

    override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: T?) {
        thisRef.store.put(type.canonicalName ?: type.name, value)
    }
}
