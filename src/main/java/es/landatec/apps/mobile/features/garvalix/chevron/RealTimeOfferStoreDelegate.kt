package es.landatec.apps.mobile.features.garvalix.chevron

import app.lanvodex.RealTimeOffer
import app.store.StoreHolder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Reads and writes the value in the holder's store, keyed by the class name of [RealTimeOffer].
 */
internal class RealTimeOfferStoreDelegate : ReadWriteProperty<StoreHolder, Any?> {
    /**
     * The property name is ignored, so every property using this delegate shares one store entry.
     */
    override operator fun getValue(thisRef: StoreHolder, property: KProperty<*>): Any? {
        // canonicalName is null for local or anonymous classes, hence the name fallback.
        return thisRef.store.get((RealTimeOffer::class.java.canonicalName ?: RealTimeOffer::class.java.name))
    }

    override operator fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: Any?) {
        thisRef.store.put((RealTimeOffer::class.java.canonicalName ?: RealTimeOffer::class.java.name), value)
    }
}
