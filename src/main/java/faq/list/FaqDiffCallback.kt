/*
 * Tells DiffUtil how two FAQ lists line up. Rows with equal question text count as the same row,
 * and such a row counts as changed when any field differs, including expanded.
 */
package faq.list

import androidx.recyclerview.widget.DiffUtil

class FaqDiffCallback(
    private val newFaq: List<DiffUtilsItem>,
    private val oldFaq: List<DiffUtilsItem>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldFaq.size
    }

    override fun getNewListSize(): Int {
        return newFaq.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldFaq[oldItemPosition] == newFaq[newItemPosition]
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldFaq[oldItemPosition].question == newFaq[newItemPosition].question
    }
}
