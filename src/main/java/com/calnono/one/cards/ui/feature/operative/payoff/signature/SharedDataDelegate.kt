/*
 * Backs a nullable property with the CardPayOffComposeModel kept in a StoreHolder's store. The
 * delegate holds no state of its own, so the model lives wherever that store does.
 */
package com.calnono.one.cards.ui.feature.operative.payoff.signature

import com.calnono.one.cards.ui.feature.operative.payoff.CardPayOffComposeModel
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import app.store.StoreHolder

// Reads and writes the compose model in the holder's store, keyed by the model's class name.
class SharedDataDelegate : ReadWriteProperty<StoreHolder, CardPayOffComposeModel?> {

    /**
     * The property name is ignored, so every property using this delegate shares one key.
     * canonicalName is null for local or anonymous classes, which is why name is used as the
     * fallback.
     */
    override fun getValue(
        thisRef: StoreHolder,
        property: KProperty<*>,
    ): CardPayOffComposeModel? = thisRef.store.get(CardPayOffComposeModel::class.java.canonicalName
        ?: CardPayOffComposeModel::class.java.name
    )

    /**
     * Uses the same key as getValue, so a later read returns what was written here.
     */
    override fun setValue(
        thisRef: StoreHolder,
        property: KProperty<*>,
        value: CardPayOffComposeModel?,
    ) = thisRef.store.put(
        CardPayOffComposeModel::class.java.canonicalName
            ?: CardPayOffComposeModel::class.java.name,
        value
    )
}
