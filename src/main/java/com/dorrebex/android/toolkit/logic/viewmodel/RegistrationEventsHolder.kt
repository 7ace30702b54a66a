/*
 * Keeps a list of values and pushes each new one to the current observer. setObserver replays the
 * stored values to the new observer and clears it when the owner's lifecycle callback runs. Values
 * stay stored until removed explicitly.
 */
package com.dorrebex.android.toolkit.logic.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.dorrebex.android.toolkit.collections.copyToList
import com.dorrebex.android.toolkit.lifecycle.ArchLifecycleDestroyEventObserver

class RegistrationEventsHolder<T>() {

    private var events = ArrayList<T>()
    internal var observer: ((T) -> Unit)? = null

    fun addValue(value: T) {
        events.add(value)
        observer?.invoke(value)
    }

    fun removeIf(filter: (T) -> Boolean) {
        events.removeAll(filter)
    }

    /**
     * Removes only the first equal value; any duplicates remain.
     */
    fun removeValue(value: T) {
        events.remove(value)
    }

    fun setObserver(destroyNotifier: LifecycleOwner, observer: (T) -> Unit) {
        this.observer = observer
        events.copyToList().forEach {
            observer.invoke(it)
        }

        destroyNotifier.lifecycle.addObserver(
            ArchLifecycleDestroyEventObserver {
                this.observer = null
            }
        )
    }

}
