/*
 * Displays basket transactions in an editable list by registering one item delegate with the base
 * list adapter and supplying a diff callback that matches items by id.
 */
package basket.adapter

import androidx.recyclerview.widget.DiffUtil
import app.basket.edit.BasketEditTransactionAdapter
import basketmodel.BasketTransaction
import listadapter.BaseListAdapter

class BasketTransactionEditAdapter(
    private val basketTransactionEditItemDelegate: BasketEditTransactionAdapter,
) : BaseListAdapter<BasketTransaction>(
    diffCallBack = BasketTransactionDiffCallback(),
) {

    init {
        delegatesManager.addDelegate(basketTransactionEditItemDelegate)
    }

    class BasketTransactionDiffCallback : DiffUtil.ItemCallback<BasketTransaction>() {
        override fun areItemsTheSame(
            oldItem: BasketTransaction,
            newItem: BasketTransaction,
        ): Boolean = oldItem.id == newItem.id
        /**
         * Only id and isSelected are compared, so a change to any other field is judged unchanged
         * and the row is not rebound.
         */
        override fun areContentsTheSame(
            oldItem: BasketTransaction,
            newItem: BasketTransaction,
        ): Boolean = oldItem.id == newItem.id && oldItem.isSelected == newItem.isSelected
    }
}
