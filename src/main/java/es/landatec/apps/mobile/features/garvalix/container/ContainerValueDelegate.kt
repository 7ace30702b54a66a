/*
 * A property delegate that backs a nullable ToastData with one store entry, which every delegated
 * property on the same holder shares.
 */
package es.landatec.apps.mobile.features.garvalix.container

import com.calnono.flame.components.view.v2.alert.toast.ToastData
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import app.store.StoreHolder

// Keeps ToastData in the holder's store, keyed by the ToastData class name
class ContainerValueDelegate : ReadWriteProperty<StoreHolder, ToastData?> {
   override fun getValue(thisRef: StoreHolder, property: KProperty<*>): ToastData? {
       // The key ignores the property, and name is the fallback when canonicalName is null.
       return thisRef.store.get(ToastData::class.java.canonicalName ?: ToastData::class.java.name)
   }
   
   override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: ToastData?) {
       thisRef.store.put(ToastData::class.java.canonicalName ?: ToastData::class.java.name, value)
   }
}
