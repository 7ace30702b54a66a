/*
 * Bridges a PartAdapter to RecyclerView. On construction it registers a callback on the part
 * adapter that turns a full change into notifyDataSetChanged and a partial change into
 * fine-grained notifications through AdapterListUpdateCallback. The item count comes straight from
 * the part adapter. View types, holder creation and binding are delegated to a
 * RecyclerViewAdapterHelper built over the same part adapter.
 */
package com.dorrebex.android.toolkit.recyclerview

import android.view.ViewGroup
import androidx.recyclerview.widget.AdapterListUpdateCallback as ListUpdateCallbackForAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dorrebex.android.toolkit.recyclerview.ObservableRecyclerAdapter.AdapterUpdateCallback
import com.dorrebex.android.toolkit.recyclerview.ObservableRecyclerAdapter.UpdateDispatcher

/**
 * Adapter which can be plugged into [androidx.recyclerview.widget.RecyclerView].
 * To be added to [androidx.recyclerview.widget.RecyclerView]
 * it takes a [com.dorrebex.android.toolkit.recyclerview.PartAdapter].
 *
 * @constructor Creates an adapter
 */
open class BaseRecyclerViewAdapter protected constructor(private val partAdapter: PartAdapter) :
    RecyclerView.Adapter<RecyclerViewHolder>() {

    /**
     * Forwards insert, remove, move and change operations to this adapter's notifyItem methods.
     */
    private val callbackForAdapter = ListUpdateCallbackForAdapter(this)
    private val recyclerViewHolderHelper = RecyclerViewAdapterHelper(partAdapter)

    init {

        // The callback is never unregistered here, so it stays attached for as long as the part
        // adapter holds it.
        partAdapter.registerCallback(object : AdapterUpdateCallback {

            override fun onFullChange() {
                notifyDataSetChanged()
            }

            override fun onPartialChange(diffResult: UpdateDispatcher) {
                diffResult.dispatchTo(callbackForAdapter)
            }
        })
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        recyclerViewHolderHelper.onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, layoutId: Int): RecyclerViewHolder {
        return recyclerViewHolderHelper.onCreateViewHolder(parent, layoutId)
    }

    override fun getItemCount() = partAdapter.count

    override fun getItemViewType(position: Int): Int {
        return recyclerViewHolderHelper.getItemViewType(position)
    }
}
