/*
 * A listener that keeps only the latest event and returns it from getValue; before any event
 * arrives, getValue yields null.
 */
package com.dorrebex.android.toolkit.events

import com.dorrebex.android.base.interfaces.ValueGetter
import com.dorrebex.android.logic.event.EventListener

class LastEventHolder<E> : EventListener<E>, ValueGetter<E> {
    private var value: E? = null

    override fun onEvent(event: E) {
        value = event
    }

    @Suppress("UNCHECKED_CAST")
    override fun getValue() = value as E
}
