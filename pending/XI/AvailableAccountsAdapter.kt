/*
 * Lists the top-up amounts through BaseListAdapter, with AmountItemDelegate as its only registered
 * delegate. A row click reaches onItemClick as the clicked item plus the adapter's current items.
 * submitList passes new data to both the differ and updateItems.
 */
package XI

import androidx.recyclerview.widget.DiffUtil
import app.common.adapter.BaseListAdapter
import app.resources5.LocalizedStrings
import app.topup.model.TopupAmountSelectable

internal class AvailableAccountsAdapter(
    private val stringLoader: LocalizedStrings,
    private val onItemClick: (TopupAmountSelectable, List<TopupAmountSelectable>) -> Unit,
) : BaseListAdapter<TopupAmountSelectable>(DIFF_CALLBACK) {
    init {
        // The lambda reads items when the click happens, not when it is registered, so it passes
        // the list current at that moment.
        delegatesManager.addDelegate(
            AmountItemDelegate(stringLoader) { item, position ->
                onItemClick(item, items)
            },
        )
    }

    /**
     * The differ and updateItems receive the same list instance.
     */
    fun submitList(newItems: List<TopupAmountSelectable>) {
        differ.submitList(newItems)
        updateItems(newItems)
    }

    companion object {
        const val ITEM_SPACING = 8
        private val DIFF_CALLBACK = object :
            DiffUtil.ItemCallback<TopupAmountSelectable>() {
            // The amount value is the row's identity, so two rows with equal values, two nulls
            // included, count as the same item. Their contents are then compared with data-class
            // equals.
            override fun areItemsTheSame(
                oldItem: TopupAmountSelectable,
                newItem: TopupAmountSelectable,
            ): Boolean {
                return oldItem.value == newItem.value
            }

            override fun areContentsTheSame(
                oldItem: TopupAmountSelectable,
                newItem: TopupAmountSelectable,
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
