/*
 * A property delegate that reads and writes the StandingOrderEditEvent in the owner's Store, so
 * the value lives in the Store rather than in a backing field.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.switches.input

import app.store.StoreHolder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import standingorder2.StandingOrderEditEvent

class StateStoreDelegate : ReadWriteProperty<StoreHolder, StandingOrderEditEvent?> {
    override fun getValue(
        thisRef: StoreHolder,
        property: KProperty<*>
    ): StandingOrderEditEvent? {
        // The key is the canonical class name, falling back to the binary name; get and put must
        // build the same key.
        return thisRef.store.get(
            key = StandingOrderEditEvent::class.java.canonicalName
                ?: StandingOrderEditEvent::class.java.name
        )
    }

    override fun setValue(
        thisRef: StoreHolder,
        property: KProperty<*>,
        value: StandingOrderEditEvent?
    ) {
        // A null value is stored as given.
        thisRef.store.put(
            key = StandingOrderEditEvent::class.java.canonicalName
                ?: StandingOrderEditEvent::class.java.name,
            value = value
        )
    }
}
