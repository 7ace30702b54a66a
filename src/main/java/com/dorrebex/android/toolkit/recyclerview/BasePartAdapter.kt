/*
 * Keeps a set of update callbacks registered by observers and lets subclasses broadcast to every
 * registered callback either a full change or a partial change carrying an UpdateDispatcher.
 */
package com.dorrebex.android.toolkit.recyclerview

import com.dorrebex.android.toolkit.recyclerview.ObservableRecyclerAdapter.AdapterUpdateCallback
import com.dorrebex.android.toolkit.recyclerview.ObservableRecyclerAdapter.UpdateDispatcher

/**
 * Base class for [com.dorrebex.android.toolkit.recyclerview.PartAdapter] implementations.
 */
abstract class BasePartAdapter : PartAdapter {

    /**
     * A HashSet, so registering the same callback twice has no extra effect and the order of
     * notification is unspecified.
     */
    private val callbacks = HashSet<AdapterUpdateCallback>(2)
    protected fun notifyFullChange() {
        for (callback in callbacks) {
            callback.onFullChange()
        }
    }

    protected fun notifyPartialChange(diffResult: UpdateDispatcher) {
        for (callback in callbacks) {
            callback.onPartialChange(diffResult)
        }
    }

    override fun registerCallback(callback: AdapterUpdateCallback) {
        callbacks.add(callback)
    }

    override fun unregisterCallback(callback: AdapterUpdateCallback) {
        callbacks.remove(callback)
    }
}
