/*
 * Feeds a horizontal row of option buttons to a RecyclerView. setItems stores the list and one
 * click listener shared by all rows, and each bind gives a holder its item and the position it
 * reports to that listener.
 */
package com.calnono.one.presentation.view.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.presentation.databinding.ViewHorizontalButtonListItemBinding
import listitems2.HorizontalOptionButtonItem

class HorizontalButtonListAdapter : RecyclerView.Adapter<HorizontalButtonListItemViewHolder>() {
    private var items: List<HorizontalOptionButtonItem> = mutableListOf()
    private var onItemClickListener: HorizontalButtonClickListener? = null

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: HorizontalButtonListItemViewHolder, position: Int) {
        holder.bind(items[position])
        holder.bindItemClick(onItemClickListener, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HorizontalButtonListItemViewHolder = ViewHorizontalButtonListItemBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    ).let { HorizontalButtonListItemViewHolder(it) }

    fun setItems(
        itemsToDisplay: List<HorizontalOptionButtonItem>,
        onItemClickListener: HorizontalButtonClickListener?
    ) {
        items = itemsToDisplay
        this.onItemClickListener = onItemClickListener
        // The range spans every index of the new list, so each visible row is rebound with the new
        // items and listener.
        notifyItemRangeChanged(0, items.size)
    }

    /**
     * Receives the adapter position of the tapped button.
     */
    interface HorizontalButtonClickListener {
        fun onItemClick(position: Int)
    }
}
