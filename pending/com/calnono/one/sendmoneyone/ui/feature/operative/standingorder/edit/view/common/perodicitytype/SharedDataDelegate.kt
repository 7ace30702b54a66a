/*
 * Lets a StoreHolder expose the edit wrapper kept in its shared store as an ordinary property.
 * Every get and set goes straight to the store.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.common.perodicitytype

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import app.store.StoreHolder
import wrapper.EditStandingOrderWrapper

// Reads and writes the wrapper in the shared store, keyed by the wrapper's class name
class SharedDataDelegate : ReadWriteProperty<StoreHolder, EditStandingOrderWrapper?> {
    override fun getValue(
        thisRef: StoreHolder,
        property: KProperty<*>
    ): EditStandingOrderWrapper? {
        // The property argument is ignored, so every property using this delegate shares one store
        // entry. The plain class name is used when canonicalName is null.
        return thisRef.getStore()[EditStandingOrderWrapper::class.java.canonicalName ?: EditStandingOrderWrapper::class.java.name]
    }

    override fun setValue(
        thisRef: StoreHolder,
        property: KProperty<*>,
        value: EditStandingOrderWrapper?
    ) {
        // Writes go to the same key the getter reads.
        thisRef.getStore()[EditStandingOrderWrapper::class.java.canonicalName ?: EditStandingOrderWrapper::class.java.name] = value
    }
}
