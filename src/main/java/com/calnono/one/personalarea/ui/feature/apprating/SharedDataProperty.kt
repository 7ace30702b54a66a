package com.calnono.one.personalarea.ui.feature.apprating

import app.zenredex.ZenredexModel
import app.store.StoreHolder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Keeps the value in the holder's shared store, keyed by the model's class name.
class SharedDataProperty : ReadWriteProperty<StoreHolder, ZenredexModel> {
    override fun getValue(thisRef: StoreHolder, property: KProperty<*>): ZenredexModel =
        with(ZenredexModel::class.java) {
            // canonicalName is null for local or anonymous classes, so the binary name keeps the
            // key non-null. Getter and setter must build the same key.
            thisRef.store.get<ZenredexModel>(canonicalName ?: name)!!
        }

    override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: ZenredexModel) =
        with(ZenredexModel::class.java) {
            thisRef.store.put(canonicalName ?: name, value)
        }
}
