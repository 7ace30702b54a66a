package com.dorrebex.android.toolkit.lifecycle

import com.dorrebex.android.base.interfaces.NonNullValueHolder
import com.dorrebex.android.base.interfaces.SimpleValueHolder
import com.dorrebex.android.base.interfaces.ValueAccessor
import com.dorrebex.android.toolkit.collections.toNullIfEmptyCollection

import eu.pelravex.android.lifecycle.StateRegistry
import eu.pelravex.android.lifecycle.StateSaver

/**
 * Adapts a ValueAccessor to a StateSaver: the holder's current value is what gets saved, and a
 * restored value is written back into the same holder.
 */
class ValueHolderStateSaver<V>(private val valueHolder: ValueAccessor<V>) : StateSaver<V> {

    @Suppress("UNCHECKED_CAST")
    override fun onRestoreInstanceState(savedState: V) = valueHolder.setValue(savedState as V)

    /**
     * A null value is saved as null. Otherwise the value goes through toNullIfEmptyCollection, so
     * the saved state may be null even when the holder is not.
     */
    override fun onSaveInstanceState(): V? = valueHolder.getValue()?.toNullIfEmptyCollection()


    companion object {

        /**
         * Creates non null simple [ValueHolder].
         *
         * It will be registered in [StateRegistry] with saveName [saveName].
         *
         * @param initValue will be set as start value
         * @return registered [ValueHolder]
         */
        @JvmStatic
        fun <T : Any> createNonNullSavedHolder(stateRestorer: StateRegistry, saveName: String, initValue: () -> T): ValueAccessor<T> {
            // The holder is registered under saveName before it is returned, so the registry
            // restores into this same instance.
            val holder = NonNullValueHolder(initValue)
            stateRestorer.register(saveName, ValueHolderStateSaver(holder))
            return holder
        }

        /**
         * Creates non null simple [ValueHolder].
         *
         * It will be registered in [StateRegistry] with saveName [saveName].
         *
         * @param initValue will be set as start value
         * @return registered [ValueHolder]
         */
        @JvmStatic
        fun <T : Any> createNonNullSavedHolder(stateRestorer: StateRegistry, saveName: String, initValue: T): ValueAccessor<T> = createNonNullSavedHolder(stateRestorer, saveName) { initValue }


        /**
         * Creates simple [ValueHolder].
         *
         * It will be registered in [StateRegistry] with saveName [saveName] and start value null.
         *
         * @return registered holder with null as start value
         */
        @JvmStatic
        fun <T> createSavedHolder(stateRestorer: StateRegistry, saveName: String): ValueAccessor<T?> = createSavedHolder(stateRestorer, saveName, null)


        /**
         * Creates simple [ValueHolder].
         *
         * It will be registered in [StateRegistry] with saveName [saveName].
         *
         * @param initValue will be set as start value
         * @return registered [ValueHolder]
         */
        @JvmStatic
        fun <T> createSavedHolder(stateRestorer: StateRegistry, saveName: String, initValue: T): ValueAccessor<T> {
            // Same ordering as the non-null variant: register first, then hand out the holder that
            // the registry saves from and restores into.
            val holder = SimpleValueHolder(initValue)
            stateRestorer.register(saveName, ValueHolderStateSaver(holder))
            return holder
        }


        /**
         * Map [ValueAccessor] into [StateSaver].
         */
        @JvmStatic
        fun <V> create(valueHolder: ValueAccessor<V>): StateSaver<V> = ValueHolderStateSaver(valueHolder)

    }

}
