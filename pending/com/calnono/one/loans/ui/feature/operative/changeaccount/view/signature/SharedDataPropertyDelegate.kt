/*
 * Backs a nullable ChangeAccountState property on any StoreHolder by reading and writing one entry
 * in that holder's store, so holders that share the same store see the same value.
 */
package com.calnono.one.loans.ui.feature.operative.changeaccount.view.signature

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import loan.changeaccount.state.ChangeAccountState
import app.store.StoreHolder

// The value is kept in the holder's shared data under the class name of ChangeAccountState.
class SharedDataPropertyDelegate : ReadWriteProperty<StoreHolder, ChangeAccountState?> {

    /**
     * When canonicalName is null the binary name is used as the key; a non-null value of another
     * type under that key makes the cast throw ClassCastException.
     */
    override fun getValue(thisRef: StoreHolder, property: KProperty<*>): ChangeAccountState? =
        thisRef.store.get<Any>(ChangeAccountState::class.java.canonicalName ?: ChangeAccountState::class.java.name) as ChangeAccountState?

    override fun setValue(
        thisRef: StoreHolder,
        property: KProperty<*>,
        value: ChangeAccountState?,
    ) {
        thisRef.store.put(
            ChangeAccountState::class.java.canonicalName ?: ChangeAccountState::class.java.name,
            value
        )
    }
}
