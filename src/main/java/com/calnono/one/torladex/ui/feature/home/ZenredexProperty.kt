package com.calnono.one.torladex.ui.feature.home

import app.zenredex.ZenredexModel
import app.store.StoreHolder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Keeps the ZenredexModel in the holder's store under its class name, so all such properties on
 * one holder share it.
 */
class ZenredexProperty : ReadWriteProperty<StoreHolder, ZenredexModel?> {

    override fun getValue(thisRef: StoreHolder, property: KProperty<*>): ZenredexModel? {
        // Key must match the one setValue builds.
        return thisRef.store.get(ZenredexModel::class.java.canonicalName ?: ZenredexModel::class.java.name)
    }

    override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: ZenredexModel?) {
        thisRef.store.put(ZenredexModel::class.java.canonicalName ?: ZenredexModel::class.java.name, value)
    }
}
