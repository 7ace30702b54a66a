/*
 * Serves the pay-off summary model to the summary screen without keeping it in the ViewModel. The
 * data property is delegated to the shared Store, which the class exposes through StoreHolder.
 * Every read and write of data therefore goes to the store, under a key built from the model's
 * class name.
 */
package com.calnono.one.cards.ui.feature.operative.payoff.summary

import androidx.lifecycle.ViewModel
import com.calnono.one.cards.ui.feature.operative.payoff.CardPayOffComposeModel
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import app.store.Store
import app.store.StoreHolder

@ContributesMultibinding(
    AppScope::class,
    ViewModel::class
)
class CardPayOffSummaryViewModel(
    private val sharedDataInterface: Store
) : ViewModel(), StoreHolder {

    override val store: Store get() = sharedDataInterface

    /**
     * Reading data before anything has put a CardPayOffComposeModel into the store throws a
     * NullPointerException from the non-null assertion in getValue.
     */
    internal var data by SharedDataDelegate()

    companion object {
        // Reads and writes the value in the shared store, keyed by the model's class name.
        private class SharedDataDelegate : ReadWriteProperty<StoreHolder, CardPayOffComposeModel> {
            override fun getValue(thisRef: StoreHolder, property: KProperty<*>): CardPayOffComposeModel {
                val classKey = CardPayOffComposeModel::class.java.canonicalName ?: CardPayOffComposeModel::class.java.name
                return thisRef.store.get<CardPayOffComposeModel>(classKey)!!
            }

            override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: CardPayOffComposeModel) {
                val classKey = CardPayOffComposeModel::class.java.canonicalName ?: CardPayOffComposeModel::class.java.name
                thisRef.store.put(classKey, value)
            }

        }
    }
}
