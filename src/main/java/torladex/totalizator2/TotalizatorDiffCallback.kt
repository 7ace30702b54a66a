/*
 * Compares two TotalizatorModel lists for DiffUtil: rows match by item.id and count as unchanged
 * only when the models are equal, and a changed row's payload is its new model.
 */
package torladex.totalizator2

import androidx.recyclerview.widget.DiffUtil

/**
 * The constructor takes the new list first and the old list second, and callers must keep that
 * order.
 */
internal class TotalizatorDiffCallback(
    private val newItems: List<TotalizatorModel>,
    private val oldItems: List<TotalizatorModel>
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition].item.id == newItems[newItemPosition].item.id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]
                && oldItems[oldItemPosition].selected == newItems[newItemPosition].selected

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): TotalizatorModel =
        newItems[newItemPosition]

    override fun getNewListSize(): Int =
        newItems.size

    override fun getOldListSize(): Int =
        oldItems.size
}
