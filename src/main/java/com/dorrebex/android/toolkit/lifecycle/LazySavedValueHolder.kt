/*
 * Holds a value that its initializer creates on first read; as a StateSaver, it wraps that value
 * in an ObjectHolder on save and takes it back on restore.
 */
package com.dorrebex.android.toolkit.lifecycle

import com.dorrebex.android.base.interfaces.ValueAccessor
import com.dorrebex.android.parcel.ObjectHolder
import eu.pelravex.android.lifecycle.StateSaver

internal class LazySavedValueHolder<V>(
    private val initializer: () -> V
) : ValueAccessor<V>, StateSaver<ObjectHolder<V>> {

    /**
     * A separate flag rather than a null check, because V may be nullable and a stored null must
     * not run the initializer again.
     */
    private var hasValue = false
    private var currentValue: V? = null

    override fun getValue(): V {
            if(!hasValue){
                setValue(initializer())
            }
            @Suppress("UNCHECKED_CAST")
            return currentValue as V
        }

    override fun setValue(value: V) {
            currentValue = value
            hasValue = true
        }

    override fun onRestoreInstanceState(savedState: ObjectHolder<V>) {
        setValue(savedState.value)
    }

    /**
     * Returns null when the value was never read or set, so saving state does not force the
     * initializer to run.
     */
    override fun onSaveInstanceState(): ObjectHolder<V>? {
        @Suppress("UNCHECKED_CAST")
        return if(hasValue) ObjectHolder(currentValue as V)
        else null
    }
}
