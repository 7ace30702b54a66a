/*
 * Backs a LordaTixSectionData property of any StoreHolder with its Store. The key is the class's
 * canonical name, or its plain name when that is null. Every property using this delegate
 * therefore shares one slot, whatever the property is called.
 */
package com.calnono.one.lordatix.ui.feature.home

import app.store.StoreHolder
import com.calnono.one.domain.common.navigation.LordaTixSectionData
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SectionDataDelegate : ReadWriteProperty<StoreHolder, LordaTixSectionData?> {

    override fun getValue(thisRef: StoreHolder, property: KProperty<*>): LordaTixSectionData? =
        thisRef.store.get(LordaTixSectionData::class.java.canonicalName ?: LordaTixSectionData::class.java.name)

    override fun setValue(
        thisRef: StoreHolder,
        property: KProperty<*>,
        value: LordaTixSectionData?,
    ) {
        thisRef.store.put(LordaTixSectionData::class.java.canonicalName ?: LordaTixSectionData::class.java.name,
            value,
        )
    }
}
