/*
 * Recycler adapter for FAQ rows that holds a snapshot list and replaces it on every change,
 * letting DiffUtil compute the row updates. Each holder gets the adapter itself as its change
 * listener, so a row change calls onItemChanged, which flips that row's expanded flag on a copied
 * list. Click and deeplink listeners are stored by setListeners and handed to holders at bind
 * time.
 */
package com.calnono.one.presentation.view.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.presentation.databinding.ViewFaqListItemBinding
import listitems2.FaqDiffCallback
import listitems2.FaqListItem

class FaqAdapter : RecyclerView.Adapter<FaqListItemViewHolder>(), FaqListItemViewHolder.FaqItemChangedListener {
    private var items: List<FaqListItem> = mutableListOf()
    private var itemClickListener: OnItemClickListener? = null
    private var deeplinkClickListener: OnDeeplinkClickListener? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: FaqListItemViewHolder, position: Int) {
        holder.bind(items[position], this, position)
        holder.bindItemClick(itemClickListener, position)
        holder.bindDeeplinkClick(deeplinkClickListener, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqListItemViewHolder {
        return FaqListItemViewHolder(ViewFaqListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * The diff is taken against the current list before it is replaced; the calculation runs on
     * the calling thread.
     */
    private fun updateItems(newList: List<FaqListItem>) {
        DiffUtil.calculateDiff(FaqDiffCallback(newList, items)).dispatchUpdatesTo(this)
        items = newList
    }

    override fun onItemChanged(position: Int) {
        // Each item is copied so the old snapshot keeps its flag and the diff sees a change only
        // at that position.
        val editList = items.map { it.copy() }.toMutableList()
        editList[position].expanded = !editList[position].expanded
        updateItems(editList)
    }

    fun setListeners(items: List<FaqListItem>, onDeeplinkClickListener: OnDeeplinkClickListener?, onItemClickListener: OnItemClickListener?) {
        // Rows already bound keep their earlier listeners until they are rebound.
        this.itemClickListener = onItemClickListener
        this.deeplinkClickListener = onDeeplinkClickListener
        updateItems(items)
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    interface OnDeeplinkClickListener {
        fun onDeeplinkClick(position: Int, deeplink: String)
    }
}
