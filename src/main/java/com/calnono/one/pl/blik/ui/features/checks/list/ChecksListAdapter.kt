/*
 * A RecyclerView adapter that shows BlikChecks in rows built by CheckItemViewHolder and passes row
 * taps to one shared click callback. The whole list is replaced at once through setItems.
 */
package com.calnono.one.pl.blik.ui.features.checks.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.blik3.BlikCheck
import com.calnono.one.pl.blik.databinding.ItemListCheckBinding

class ChecksListAdapter(
    private val onCheckClickListener: (BlikCheck) -> Unit
) : RecyclerView.Adapter<CheckItemViewHolder>() {

    private var items: List<BlikCheck> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: CheckItemViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckItemViewHolder {
        val binding = ItemListCheckBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CheckItemViewHolder(binding, onCheckClickListener)
    }

    fun setItems(items: List<BlikCheck>) {
        this.items = items
        // Because the whole list is swapped, every visible row is rebound, and an empty list
        // clears the RecyclerView.
        notifyDataSetChanged()
    }
}
