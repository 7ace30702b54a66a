/*
 * Property delegate that keeps the Alerts24 subscription list in the holder's Store under a key
 * built from the List class name, so it shares that key with anything else storing a list.
 */
package com.calnono.one.pl.personalarea.ui.feature.settings.notifications.alerts24.save

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import alerts24.model.Alerts24SubscriptionModel
import app.store.StoreHolder

class SubscriptionsDelegate : ReadWriteProperty<StoreHolder, List<Alerts24SubscriptionModel>> {

    override fun getValue(thisRef: StoreHolder, property: KProperty<*>): List<Alerts24SubscriptionModel> {
        // If the store returns null for the key, the !! throws, so a list must be put before the
        // first read.
        return thisRef.store.get<List<Alerts24SubscriptionModel>>(List::class.java.canonicalName ?: List::class.java.name)!!
    }

    override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: List<Alerts24SubscriptionModel>) {
        thisRef.store.put(List::class.java.canonicalName ?: List::class.java.name, value)
    }
}
