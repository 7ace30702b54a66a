package es.landatec.apps.mobile.features.garvalix.chevron

import app.permissions2.PermissionRequest
import app.store.StoreHolder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Reads and writes the value in the holder's store, keyed by the class name of [PermissionRequest].
 */
internal class ClassKeyStoreDelegate : ReadWriteProperty<StoreHolder, Any?> {
    /**
     * The property name is ignored, so every property using this delegate shares one store entry.
     */
    override operator fun getValue(thisRef: StoreHolder, property: KProperty<*>): Any? {
        // canonicalName is null for local or anonymous classes, hence the name fallback.
        return thisRef.store.get((PermissionRequest::class.java.canonicalName ?: PermissionRequest::class.java.name))
    }

    override operator fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: Any?) {
        thisRef.store.put((PermissionRequest::class.java.canonicalName ?: PermissionRequest::class.java.name), value)
    }
}
