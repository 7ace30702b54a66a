/*
 * Backs a property of a StoreHolder with a single entry in its sharedDataInterface, so any holder
 * using this delegate reads and writes the same CardUnfreezeFreezeInfoWrapper.
 */
package com.calnono.one.cards.ui.feature.operative.unfreeze.oap

import com.calnono.one.cards.ui.feature.operative.unfreeze.CardUnfreezeFreezeInfoWrapper
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import app.store.StoreHolder

// Stores the info wrapper in the shared data, keyed by its class name.
class SharedDataPropertyDelegate : ReadWriteProperty<StoreHolder, CardUnfreezeFreezeInfoWrapper?> {

    override fun getValue(thisRef: StoreHolder, property: KProperty<*>): CardUnfreezeFreezeInfoWrapper? {
        // Falls back to the binary name when the class has no canonical name; a missing entry
        // yields null, while a value of another type fails the cast.
        return thisRef.sharedDataInterface[CardUnfreezeFreezeInfoWrapper::class.java.canonicalName ?: CardUnfreezeFreezeInfoWrapper::class.java.name] as CardUnfreezeFreezeInfoWrapper?
    }

    override fun setValue(
        thisRef: StoreHolder,
        property: KProperty<*>,
        value: CardUnfreezeFreezeInfoWrapper?
    ) {
        thisRef.sharedDataInterface[CardUnfreezeFreezeInfoWrapper::class.java.canonicalName ?: CardUnfreezeFreezeInfoWrapper::class.java.name] =
            value
    }
}
