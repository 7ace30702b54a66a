/*
 * Feeds a RecyclerView of bottom sheet rows. The item list and a single click listener are
 * replaced together in updateItems, and each bind hands the holder its row's position for the
 * listener.
 */
package com.calnono.one.presentation.view.dialog.bottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bottomsheet.items.CustomBottomSheetItem
import com.calnono.one.presentation.databinding.FragmentCustomSheetDialogViewItemBinding

class BottomSheetAdapter :
    RecyclerView.Adapter<ItemViewHolder>() {

    /**
     * Empty until updateItems is called, so the list shows nothing before then.
     */
    private var items: List<CustomBottomSheetItem> = arrayListOf()

    private var itemClickListener: OnItemClickListener? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
        holder.setClickListener(itemClickListener, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = FragmentCustomSheetDialogViewItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ItemViewHolder(binding)
    }

    fun updateItems(
        items: List<CustomBottomSheetItem>,
        onItemClickListener: OnItemClickListener
    ) {
        this.items = items
        itemClickListener = onItemClickListener
        // Redraws every row, since the whole list may have changed.
        notifyDataSetChanged()
    }

    fun interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
