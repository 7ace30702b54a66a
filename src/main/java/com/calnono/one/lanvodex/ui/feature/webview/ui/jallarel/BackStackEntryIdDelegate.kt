/*
 * A property delegate that reads and writes a BackStackEntryId in the owning StoreHolder's store,
 * so any property using it must live in a StoreHolder.
 */
package com.calnono.one.lanvodex.ui.feature.webview.ui.jallarel

import app.store.StoreHolder
import com.calnono.one.presentation.navigation.backstack.BackStackEntryId
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Keeps the back stack entry id in the holder's store, keyed by the class name
class BackStackEntryIdDelegate : ReadWriteProperty<StoreHolder, BackStackEntryId?> {
    override fun getValue(thisRef: StoreHolder, property: KProperty<*>): BackStackEntryId? {
        // The key comes from BackStackEntryId's class and ignores the property, so every such
        // property in one holder shares the same entry.
        return thisRef.store.get<BackStackEntryId>(BackStackEntryId::class.java.canonicalName ?: BackStackEntryId::class.java.name) as BackStackEntryId?
    }

    override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: BackStackEntryId?) {
        // Falls back to the binary name when canonicalName is null.
        thisRef.store.put((BackStackEntryId::class.java.canonicalName ?: BackStackEntryId::class.java.name), value)
    }
}
