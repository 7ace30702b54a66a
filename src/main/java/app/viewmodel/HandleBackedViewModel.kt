/*
 * Lets subclasses declare properties backed directly by SavedStateHandle, through a delegate that
 * reads and writes the handle entry named after each property.
 */
package app.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class HandleBackedViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel() {

    protected fun <T> savedStateDelegate(): ReadWriteProperty<HandleBackedViewModel, T> = SavedStateDelegate()

    private class SavedStateDelegate<T> : ReadWriteProperty<HandleBackedViewModel, T> {

        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: HandleBackedViewModel, property: KProperty<*>): T {
            // Nothing is cached in the delegate, so every read goes to the handle, and a key that
            // was never set yields null.
            return thisRef.savedStateHandle.get<T>(property.name) as T
        }

        override fun setValue(thisRef: HandleBackedViewModel, property: KProperty<*>, value: T) {
            thisRef.savedStateHandle.set(property.name, value)
        }
    }

}
