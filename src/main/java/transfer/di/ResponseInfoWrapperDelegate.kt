/*
 * Lets a StoreHolder expose the stored transfer model as a delegated property. The delegate holds
 * no state, so every access goes to the holder's current store; TransferResponseHandler reads
 * through it.
 */
package transfer.di

import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOperativeModel as TransferOneInfoWrapper
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import app.store.StoreHolder

// Reads and writes the transfer info wrapper in the shared data, keyed by its class name
class ResponseInfoWrapperDelegate : ReadWriteProperty<StoreHolder, TransferOneInfoWrapper?> {
    /**
     * canonicalName is null for local or anonymous classes, so name serves as the fallback key. A
     * null entry yields null, while an entry of another type makes the cast throw.
     */
    override fun getValue(thisRef: StoreHolder, property: KProperty<*>): TransferOneInfoWrapper? =
        thisRef.store.get(TransferOneInfoWrapper::class.java.canonicalName ?: TransferOneInfoWrapper::class.java.name) as TransferOneInfoWrapper?

    override fun setValue(
        thisRef: StoreHolder,
        property: KProperty<*>,
        value: TransferOneInfoWrapper?,
    ) {
        thisRef.store.put(TransferOneInfoWrapper::class.java.canonicalName ?: TransferOneInfoWrapper::class.java.name, value)
    }
}
