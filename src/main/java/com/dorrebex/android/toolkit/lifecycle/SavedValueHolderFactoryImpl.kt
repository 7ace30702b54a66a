/*
 * Registers saved values on a StateRegistry and names each registration by asking the name
 * provider at that moment.
 */
package com.dorrebex.android.toolkit.lifecycle

import com.dorrebex.android.base.interfaces.ValueAccessor
import com.dorrebex.android.toolkit.DelegatingValueHolder
import com.dorrebex.android.toolkit.NextStateSaverNameProvider
import eu.pelravex.android.lifecycle.StateRegistry

class SavedValueHolderFactoryImpl(
    private val stateRestorer: StateRegistry,
    private val nextStateSaverNameProvider: NextStateSaverNameProvider
) : SavedValueHolderFactory {

    /**
     * This is a getter, not a stored value: every read asks the provider again, so each register
     * call fetches its own name.
     */
    private val nextStateSaverName: String get() = nextStateSaverNameProvider.nextStateSaverName

    override fun <T> registerSavedValue(onSave: () -> T, onRestore: (T) -> Unit) {
        stateRestorer.register(
            nextStateSaverName,
            ValueHolderStateSaver.create(DelegatingValueHolder(onSave, onRestore))
        )
    }

    override fun <T : Any?> savedValueHolder(initialValue: () -> T): ValueAccessor<T> {
        // The same object is registered as the saver and returned as the accessor, so writes
        // through it are what gets saved.
        val holder = LazySavedValueHolder(initialValue)
        stateRestorer.register(nextStateSaverName, holder)
        return holder
    }
}
