/*
 * Holds the list of summary buttons together with one click listener and one theme that all rows
 * share. setItems replaces all three at once, and each bind passes a row its item, the theme and
 * its position.
 */
package com.calnono.one.presentation.view.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.presentation.databinding.ViewOperativeSummaryButtonsItemBinding
import listitems2.OperativeSummaryButtonsItem

class OperativeSummaryButtonsAdapter : RecyclerView.Adapter<OperativeSummaryButtonsViewHolder>() {
    private var items: List<OperativeSummaryButtonsItem> = mutableListOf()
    private var onItemClickListener: OperativeSummaryClickListener? = null
    /**
     * Stays DARK until setItems picks a theme.
     */
    private var theme: OperativeSummaryButtons.Theme = OperativeSummaryButtons.Theme.DARK

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: OperativeSummaryButtonsViewHolder, position: Int) {
        holder.bind(items[position], theme)
        holder.bindItemClick(onItemClickListener, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OperativeSummaryButtonsViewHolder =
        ViewOperativeSummaryButtonsItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).let { OperativeSummaryButtonsViewHolder(it) }

    fun setItems(
        itemsToDisplay: List<OperativeSummaryButtonsItem>,
        onItemClickListener: OperativeSummaryClickListener?,
        themeSelected: OperativeSummaryButtons.Theme
    ) {
        items = itemsToDisplay
        this.onItemClickListener = onItemClickListener
        theme = themeSelected
        // Rebinds every row. A new theme or listener therefore reaches rows whose items did not
        // change, and a change in list size is covered too.
        notifyDataSetChanged()
    }

    /**
     * A fun interface, so callers can pass a lambda that takes the position.
     */
    fun interface OperativeSummaryClickListener {
        fun onItemClick(position: Int)
    }
}
