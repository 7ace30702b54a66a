/*
 * Property delegate that stores the shared form in the holder's store and reads it back, so
 * holders sharing one store see one entry.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.confirmation

import app.store.StoreHolder
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.model.SwitchesOneSendForm as SwitchesOneInfoWrapper
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Keeps the info wrapper in the shared data store, keyed by its class name.
class SharedDataDelegate : ReadWriteProperty<StoreHolder, SwitchesOneInfoWrapper?> {
    override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: SwitchesOneInfoWrapper?) {
        // The canonical name is null only for local or anonymous classes, so the fallback always
        // gives a non-null key, and both accessors must build it the same way.
        thisRef.store.put(SwitchesOneInfoWrapper::class.java.canonicalName ?: SwitchesOneInfoWrapper::class.java.name,
            value)
    }

    /**
     * The property argument is ignored, so every property delegated this way in one store maps to
     * the same entry.
     */
    override fun getValue(
        thisRef: StoreHolder,
        property: KProperty<*>
    ): SwitchesOneInfoWrapper? =
        thisRef.store.get(SwitchesOneInfoWrapper::class.java.canonicalName
                ?: SwitchesOneInfoWrapper::class.java.name)

}
