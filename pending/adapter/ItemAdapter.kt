/*
 * Adapts lists of DelegateItem rows through whatever delegates the constructor receives,
 * registering each with the inherited delegatesManager before any row is bound.
 */
package adapter

import androidx.recyclerview.widget.DiffUtil
import delegates.diffutils.DelegateItem
import listadapter.BaseListAdapter
import listadapter.ItemDelegate

class ItemAdapter(
    vararg diffUtilsItemDelegate: ItemDelegate<List<DelegateItem>>
) : BaseListAdapter<DelegateItem>(DIFF_CALLBACK) {

    init {
        diffUtilsItemDelegate.forEach { delegatesManager.addDelegate(it) }
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<DelegateItem> =
            object : DiffUtil.ItemCallback<DelegateItem>() {
                // Rows count as the same item when their optionType matches, so the diff compares
                // their contents instead of treating them as a removal plus an insertion.
                override fun areItemsTheSame(
                    oldItem: DelegateItem,
                    newItem: DelegateItem
                ): Boolean = oldItem.optionType == newItem.optionType

                override fun areContentsTheSame(
                    oldItem: DelegateItem,
                    newItem: DelegateItem
                ): Boolean = oldItem == newItem
            }
    }
}
