/*
 * Tells DiffUtil how two linear graph item lists differ. Rows are the same item when their `style`
 * values are equal. Their contents match only when the items are equal and `periodSelected` also
 * matches. The payload for a change is the new item.
 */
package chart.ui

import androidx.recyclerview.widget.DiffUtil
import app.chart.OneBarLinearGraphItem as BarLinearGraphItem

internal class LinearBarDiffCallback(
    private val newItem: List<BarLinearGraphItem>,
    private val oldItem: List<BarLinearGraphItem>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldItem.size
    override fun getNewListSize(): Int = newItem.size

    /**
     * Identity rests on `style` alone, so rows sharing a style may be matched across positions.
     */
    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean = oldItem[oldItemPosition].style == newItem[newItemPosition].style

    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        return oldItem[oldItemPosition] == newItem[newItemPosition] &&
                oldItem[oldItemPosition].periodSelected == newItem[newItemPosition].periodSelected
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): BarLinearGraphItem =
        newItem[newItemPosition]
}
