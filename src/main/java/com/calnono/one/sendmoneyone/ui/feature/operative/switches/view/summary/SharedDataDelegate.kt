/*
 * Backs a delegated property with an entry in the holder's Store, so any StoreHolder using this
 * delegate reads and writes one shared SwitchesOneSendForm slot. A null value is passed straight
 * to put, and get returns whatever is stored under the key.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.summary

import app.store.StoreHolder
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.model.SwitchesOneSendForm as SwitchesOneInfoWrapper
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SharedDataDelegate :
    ReadWriteProperty<StoreHolder, SwitchesOneInfoWrapper?> {
  override fun getValue(thisRef: StoreHolder, property: KProperty<*>): SwitchesOneInfoWrapper? {
    // The key comes from the form class, not from the property name, so two delegated properties
    // on the same holder alias the same entry. canonicalName can be null for local or anonymous
    // classes, hence the fallback; getValue and setValue must derive the key the same way.
    val name = SwitchesOneInfoWrapper::class.java.canonicalName ?: SwitchesOneInfoWrapper::class.java.name
    return thisRef.store.get(name)
  }

  override fun setValue(
    thisRef: StoreHolder,
    property: KProperty<*>,
    value: SwitchesOneInfoWrapper?,
  ) {
    val name = SwitchesOneInfoWrapper::class.java.canonicalName ?: SwitchesOneInfoWrapper::class.java.name
    thisRef.store.put(name, value)
  }
}
