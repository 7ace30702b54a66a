/*
 * A property delegate that keeps one WebViewAction in the StoreHolder's Store under a key taken
 * from the action class. Because the key ignores the property, every delegated property on holders
 * sharing a Store reads and writes the same entry.
 */
package com.calnono.one.lanvodex.ui.feature.webview.ui.jallarel

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import lanvodex.RealTimeOfferActionModel
import app.store.StoreHolder

// Stored under the class's canonical name, or its binary name when it has none
class SharedDataDelegate : ReadWriteProperty<StoreHolder, RealTimeOfferActionModel.WebViewAction?> {
    override fun getValue(thisRef: StoreHolder, property: KProperty<*>): RealTimeOfferActionModel.WebViewAction? =
        thisRef.getStore().get(
            RealTimeOfferActionModel.WebViewAction::class.java.canonicalName
                ?: RealTimeOfferActionModel.WebViewAction::class.java.name
        )

    /**
     * A null value is still passed to put under the key, not skipped.
     */
    override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: RealTimeOfferActionModel.WebViewAction?) =
        thisRef.store
            .put(
                RealTimeOfferActionModel.WebViewAction::class.java.canonicalName
                    ?: RealTimeOfferActionModel.WebViewAction::class.java.name,
                value
            )
}
