/*
 * Compares two FAQ lists position by position for DiffUtil, judging content by FaqListItem
 * equality, which includes the expanded flag.
 */
package listitems2

import androidx.recyclerview.widget.DiffUtil

/**
 * Takes the new list first and the old one second.
 */
internal class FaqDiffCallback(
    private val newFaq: List<FaqListItem>,
    private val oldFaq: List<FaqListItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldFaq.size

    override fun getNewListSize(): Int = newFaq.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return true
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldFaq[oldItemPosition] == newFaq[newItemPosition]
    }
}
