/*
 * DiffUtil callback that matches FAQ rows by title and treats them as unchanged only when the
 * whole data class, expanded included, is equal.
 */
package quatetra

import androidx.recyclerview.widget.DiffUtil

/**
 * The new list comes first in the constructor, before the old list.
 */
internal class FaqDiffCallback internal constructor(
    private val newFaq: List<OneQuateTraFaqsItem>,
    private val oldFaq: List<OneQuateTraFaqsItem>
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldFaq[oldItemPosition].title == newFaq[newItemPosition].title

    override fun getNewListSize(): Int = newFaq.size

    override fun getOldListSize(): Int = oldFaq.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldFaq[oldItemPosition] == newFaq[newItemPosition]

}
