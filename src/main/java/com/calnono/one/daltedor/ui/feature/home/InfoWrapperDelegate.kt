/*
 * Lets a StoreHolder expose a DalteDorInfoWrapper property kept in its Store under the class's
 * canonical name, or its plain name when there is none. Reads cast the stored value, so a null
 * reads as null and another type fails the cast; writes put any value, null included.
 */
package com.calnono.one.daltedor.ui.feature.home

import com.calnono.one.daltedor.ui.model.DalteDorInfoWrapper
import app.store.StoreHolder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class InfoWrapperDelegate : ReadWriteProperty<StoreHolder, DalteDorInfoWrapper?> {
    override fun getValue(
        thisRef: StoreHolder,
        property: KProperty<*>
    ): DalteDorInfoWrapper? =
        thisRef.store.get(
            DalteDorInfoWrapper::class.java.canonicalName
                ?: DalteDorInfoWrapper::class.java.name
        ) as DalteDorInfoWrapper?

    override fun setValue(
        thisRef: StoreHolder,
        property: KProperty<*>,
        value: DalteDorInfoWrapper?
    ) {
        thisRef.store.put(
            DalteDorInfoWrapper::class.java.canonicalName
                ?: DalteDorInfoWrapper::class.java.name,
            value
        )
    }
}
