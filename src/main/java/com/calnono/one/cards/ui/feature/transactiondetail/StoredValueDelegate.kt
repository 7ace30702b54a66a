package com.calnono.one.cards.ui.feature.transactiondetail

import alert.AlertData
import app.store.StoreHolder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Delegado de leitura/escrita no store do [StoreHolder], usando como chave
 * o nome canônico de [AlertData].
 */
class StoredValueDelegate : ReadWriteProperty<StoreHolder, Any?> {
    /**
     * The key ignores the property, so every property using this delegate shares one slot.
     * canonicalName is null for local or anonymous classes.
     */
    override fun getValue(thisRef: StoreHolder, property: KProperty<*>): Any? =
        thisRef.store.get(AlertData::class.java.canonicalName ?: AlertData::class.java.name)

    override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: Any?) {
        thisRef.store.put(AlertData::class.java.canonicalName ?: AlertData::class.java.name, value)
    }
}
