/*
 * Adapts a list of bar chart items to rows of BarViewHolder. `updateItems` first computes a diff
 * between the stored list and the new one with BarDiffCallback and dispatches it to this adapter,
 * then stores the new items and requests a full refresh. Each holder gets the shared formatting
 * inputs and the item count at the moment it is created.
 */
package chart.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.chart.OneBarChartItem as BarChartItem
import app.chart.OneBarChartStyle as BarChartStyle
import app.resources5.LocalizedStrings
import com.calnono.one.components.databinding.OneBarChartViewItemBinding

internal class BarChartAdapter(
    private val stringLoader: LocalizedStrings,
    private val viewWidth: Int,
    private val defaultStyle: BarChartStyle,
    private val onPeriodClick: ((period: CharSequence) -> Unit)?
) : RecyclerView.Adapter<BarViewHolder>() {

    private var items: List<BarChartItem> = listOf()

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BarViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = OneBarChartViewItemBinding.inflate(inflater, parent, false)

        // `items.size` is read when the holder is created, so a holder created earlier keeps the
        // count it was given until a new holder replaces it.
        return BarViewHolder(
            binding,
            stringLoader,
            items.size,
            viewWidth,
            defaultStyle,
            onPeriodClick
        )
    }

    override fun getItemCount(): Int = items.size
    override fun onBindViewHolder(holder: BarViewHolder, position: Int) {
        holder.bind(
            item = items[position]
        )
    }

    fun updateItems(value: List<BarChartItem>) {
        dispatchDiff(value)
        // The stored list is a new list built from `copy()` of each element, so later changes to
        // the caller's list object do not change this adapter's list.
        items = value.map { it.copy() }.toList()
        notifyDataSetChanged()
    }

    private fun dispatchDiff(newList: List<BarChartItem>) {
        DiffUtil.calculateDiff(
            BarDiffCallback(
                newItem = newList,
                oldItem = items,
            )
        ).dispatchUpdatesTo(this)
    }

}
