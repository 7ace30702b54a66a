/*
 * Wraps a computed DiffUtil.DiffResult as an UpdateDispatcher, so observers can replay its insert,
 * remove, move and change operations onto any ListUpdateCallback.
 */
package com.dorrebex.android.toolkit.recyclerview

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.dorrebex.android.toolkit.recyclerview.ObservableRecyclerAdapter.UpdateDispatcher

internal class DiffResultUpdateDispatcher(private val diffResult: DiffUtil.DiffResult) : UpdateDispatcher {

    override fun dispatchTo(callback: ListUpdateCallback) {
        diffResult.dispatchUpdatesTo(callback)
    }
}
