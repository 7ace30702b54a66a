/*
 * Property delegate that keeps one transfer model per StoreHolder in its store, ignoring the
 * property name, so every property delegated this way on a holder shares the same entry.
 */
package pl.rentanor.navigation2

import app.store.StoreHolder
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOperativeModel as TransferOneInfoWrapper
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Stores the transfer data in the shared store, keyed by the class name
class TransferModelDelegate : ReadWriteProperty<StoreHolder, TransferOneInfoWrapper?>
{
	override operator fun getValue(thisRef: StoreHolder, property: KProperty<*>): TransferOneInfoWrapper?
	{
		// Falls back to the binary class name when Java gives no canonical name.
		return thisRef.store[(TransferOneInfoWrapper::class.java.canonicalName ?: TransferOneInfoWrapper::class.java.name)]
	}

	override operator fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: TransferOneInfoWrapper?)
	{
		// The key must match the one in getValue exactly, or reads will miss what was written.
		thisRef.store.put(TransferOneInfoWrapper::class.java.canonicalName ?: TransferOneInfoWrapper::class.java.name, value)
	}
}
