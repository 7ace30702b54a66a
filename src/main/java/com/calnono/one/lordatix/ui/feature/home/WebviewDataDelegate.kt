/*
 * Reads and writes a WebviewData property through the holder's Store under the WebviewData
 * class-name key. It falls back to the binary name if the canonical name is null, and the
 * property's own name is ignored.
 */
package com.calnono.one.lordatix.ui.feature.home

import app.store.StoreHolder
import com.calnono.one.domain.common.navigation.WebviewData
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class WebviewDataDelegate : ReadWriteProperty<StoreHolder, WebviewData?> {
    override fun getValue(thisRef: StoreHolder, property: KProperty<*>): WebviewData? =
        thisRef.store.get(WebviewData::class.java.canonicalName ?: WebviewData::class.java.name)

    override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: WebviewData?) {
        thisRef.store.put(WebviewData::class.java.canonicalName ?: WebviewData::class.java.name, value)
    }
}
