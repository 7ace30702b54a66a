/*
 * Builds a view's filling action lazily on the first execute and reuses it for later values. A
 * detach listener registered on that view calls reset, which unregisters the listener and clears
 * both view and filler, so the next execute asks the provider for a view again.
 */
package com.dorrebex.android.toolkit.view

import com.dorrebex.android.base.interfaces.ValueAction

class LazyViewAction<T, V>(
    private val fillerCreator: ViewActionCreator<in T, in V>,
    private val viewProvider: () -> V?,
    private val detachViewBus: DetachRegistry<in V>
) : ValueAction<T> {

    interface DetachRegistry<V> {

        fun registerOnDetachListener(view: V, listener: () -> Unit)

        fun unregisterOnDetachListener(view: V, listener: () -> Unit)
    }

    private var view: V? = null
    private var viewFiller: ValueAction<in T>? = null

    private fun reset() {
        view?.let { detachViewBus.unregisterOnDetachListener(it, detachListener) }
        view = null
        viewFiller = null
    }

    private val detachListener: () -> Unit = {
        reset()
    }

    override fun execute(data: T) {
        if (view == null) {
            // A null view leaves the filler null, so this value is dropped and the provider is
            // asked again on the next call.
            view = viewProvider()
            viewFiller = view?.let {
                detachViewBus.registerOnDetachListener(it, detachListener)
                fillerCreator.createViewAction(it)
            }
        }
        viewFiller?.execute(data)
    }
}
