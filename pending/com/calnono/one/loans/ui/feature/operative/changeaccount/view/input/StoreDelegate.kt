/*
 * Property delegate that reads and writes a ChangeAccountState in the holder's store instead of a
 * backing field, so delegated properties on holders sharing one store see the same object.
 */
package com.calnono.one.loans.ui.feature.operative.changeaccount.view.input

import app.store.StoreHolder
import loan.changeaccount.state.ChangeAccountState as ValviTixInfoWrapper
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Keeps the info wrapper in the shared data store, keyed by its class name.
class StoreDelegate : ReadWriteProperty<StoreHolder, ValviTixInfoWrapper?> {
    override fun getValue(thisRef: StoreHolder, property: KProperty<*>): ValviTixInfoWrapper? {
        // The key falls back to the binary name when canonicalName is null, and setValue uses the
        // same expression so both sides agree; a stored value of another type makes the cast
        // throw.
        return thisRef.store.get<Any>(ValviTixInfoWrapper::class.java.canonicalName ?: ValviTixInfoWrapper::class.java.name) as ValviTixInfoWrapper?
    }

    override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: ValviTixInfoWrapper?) {
        thisRef.store.put(ValviTixInfoWrapper::class.java.canonicalName ?: ValviTixInfoWrapper::class.java.name, value)
    }
}
