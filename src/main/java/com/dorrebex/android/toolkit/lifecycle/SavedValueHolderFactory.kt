/*
 * Contract for registering saved values, either as callback pairs or as lazily initialized
 * accessors.
 */
package com.dorrebex.android.toolkit.lifecycle

import com.dorrebex.android.base.interfaces.ValueAccessor

interface SavedValueHolderFactory {
    fun <T> registerSavedValue(onSave: () -> T, onRestore: (T) -> Unit)

    fun <T : Any?> savedValueHolder(initialValue: () -> T): ValueAccessor<T>
}
