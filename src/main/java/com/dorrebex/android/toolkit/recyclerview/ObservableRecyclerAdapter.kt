/*
 * Contract for announcing data changes either as a full change or as a dispatcher that replays
 * list update events onto whatever ListUpdateCallback the receiver supplies.
 */
package com.dorrebex.android.toolkit.recyclerview

import androidx.recyclerview.widget.ListUpdateCallback

interface ObservableRecyclerAdapter {

    interface UpdateDispatcher {
        fun dispatchTo(callback: ListUpdateCallback)
    }

    interface AdapterUpdateCallback {
        fun onFullChange()
        fun onPartialChange(diffResult: UpdateDispatcher)
    }

    fun registerCallback(callback: AdapterUpdateCallback)
    fun unregisterCallback(callback: AdapterUpdateCallback)
}
