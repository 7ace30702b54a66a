/*
 * Forwards every FillablePartAdapter call unchanged to the wrapped adapter, so an open subclass
 * can override only the members whose behaviour it changes while the rest keep delegating.
 */
package com.dorrebex.android.toolkit.recyclerview

/**
 * Simple wrapper to easily add new functionalities to existing adapter without modification of existing code.
 */
open class FillablePartAdapterWrapper<E>(private val wrapped: FillablePartAdapter<E>) : FillablePartAdapter<E> {

    override fun execute(param: List<E>?) {
        wrapped.execute(param)
    }

    override fun createItemFiller(viewType: Int) = wrapped.createItemFiller(viewType)

    override fun getCount() = wrapped.count

    override fun getItemMargins() = wrapped.itemMargins

    override fun getItemViewType(position: Int) = wrapped.getItemViewType(position)

    /**
     * Callbacks are registered on the wrapped adapter, so the update notifications it sends reach
     * the same observers.
     */
    override fun registerCallback(callback: ObservableRecyclerAdapter.AdapterUpdateCallback) {
        wrapped.registerCallback(callback)
    }

    override fun unregisterCallback(callback: ObservableRecyclerAdapter.AdapterUpdateCallback) {
        wrapped.unregisterCallback(callback)
    }

}
