/*
 * Adapts a list of linear graph items to rows of LinearBarViewHolder. `updateItems` diffs the
 * stored list against the new one and dispatches the result. It then stores the new list, requests
 * a full refresh and finally invokes `onItemListUpdated`. Holders receive the chip flag,
 * `barsNumber` and the item count at creation time.
 */
package chart.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.chart.OneBarLinearGraphItem as BarLinearGraphItem
import app.chart.OneBarLinearGraphStyle as BarLinearGraphStyle
import app.resources5.LocalizedStrings
import com.calnono.one.components.databinding.OneBarLinearGraphViewItemBinding

internal class LinearBarAdapter(
    private val stringLoader: LocalizedStrings,
    private val viewWidth: Int,
    private val showChip: Boolean,
    private val defaultStyle: BarLinearGraphStyle,
    private val barsNumber: Int,
    private val onPeriodClick: ((period: CharSequence) -> Unit)?,
    private val onItemListUpdated: (() -> Unit)?
) : RecyclerView.Adapter<LinearBarViewHolder>() {

    private var items: List<BarLinearGraphItem> = listOf()

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ) : LinearBarViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = OneBarLinearGraphViewItemBinding.inflate(inflater, parent, false)

        // The item count passed here is the list size when this holder is created, and later list
        // changes do not update it.
        return LinearBarViewHolder(
            binding,
            stringLoader,
            items.size,
            viewWidth,
            defaultStyle,
            showChip,
            barsNumber,
            onPeriodClick
        )
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: LinearBarViewHolder, position: Int) {
        holder.bind(items[position])
    }

    fun updateItems(value: List<BarLinearGraphItem>) {
        dispatchDiff(value)
        // The caller's list reference is kept as is, so later changes to that list object change
        // what rows bind.
        items = value
        notifyDataSetChanged()
        // Runs after the refresh request, so the listener sees the new item count through
        // `getItemCount`.
        onItemListUpdated?.invoke()
    }

    private fun dispatchDiff(newList: List<BarLinearGraphItem>) {
        DiffUtil.calculateDiff(
            LinearBarDiffCallback(
                newItem = newList,
                oldItem = items
            )
        ).dispatchUpdatesTo(this)
    }

}
