/*
 * Stores a nullable DeleteBankDialogConfig in the owning StoreHolder's store under the class's
 * canonical name, or its binary name when the canonical name is null. Reads and writes build the
 * same key, so getValue returns what setValue put.
 */
package com.calnono.one.torladex.ui.feature.configuration

import app.store.StoreHolder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

private class ArgumentDelegate :
    ReadWriteProperty<StoreHolder, ConfigurationModalHost.DeleteBankDialogConfig?> {
    /**
     * The property is ignored, so every property delegated here shares one store entry.
     */
    override fun getValue(
        thisRef: StoreHolder,
        property: KProperty<*>
    ): ConfigurationModalHost.DeleteBankDialogConfig? = thisRef.store.get(
        ConfigurationModalHost.DeleteBankDialogConfig::class.java.canonicalName
            ?: ConfigurationModalHost.DeleteBankDialogConfig::class.java.name
    )

    override fun setValue(
        thisRef: StoreHolder,
        property: KProperty<*>,
        value: ConfigurationModalHost.DeleteBankDialogConfig?
    ) {
        thisRef.store.put(
            ConfigurationModalHost.DeleteBankDialogConfig::class.java.canonicalName
                ?: ConfigurationModalHost.DeleteBankDialogConfig::class.java.name, value
        )
    }
}
