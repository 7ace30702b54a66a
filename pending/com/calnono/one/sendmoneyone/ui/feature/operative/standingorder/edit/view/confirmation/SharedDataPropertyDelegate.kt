/*
 * Provides a read-write property delegate for any StoreHolder that keeps a single
 * EditStandingOrderWrapper in the holder's Store, so every holder that shares that Store reads the
 * same value.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.confirmation

import app.store.StoreHolder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.common.EditStandingOrderWrapper

// Keeps the wrapper in the holder's shared store, keyed by the wrapper's class name.
class SharedDataPropertyDelegate :
        ReadWriteProperty<StoreHolder, EditStandingOrderWrapper> {
    override fun getValue(
            thisRef: StoreHolder,
            property: KProperty<*>
    ): EditStandingOrderWrapper {
        // The property name is ignored, so every property delegated this way shares one slot.
        // canonicalName is null for local or anonymous classes, which is why the code falls back
        // to name. A missing entry fails the cast.
        return thisRef.getStore().get(EditStandingOrderWrapper::class.java.canonicalName ?: EditStandingOrderWrapper::class.java.name) as EditStandingOrderWrapper
    }

    override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: EditStandingOrderWrapper
    ) {
        thisRef.getStore().put(EditStandingOrderWrapper::class.java.canonicalName ?: EditStandingOrderWrapper::class.java.name, value)
    }
}
