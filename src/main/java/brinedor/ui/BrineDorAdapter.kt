/*
 * An adapter delegate that shows each BasketTransactionMoveAdapterItem as a card labelled with its
 * package name. A tap reports the item's batchId and batchDate to clickListener.
 * onCreateViewHolder inflates the binding into a TransactionViewHolder, and onBindViewHolder casts
 * back to that type before binding.
 */
package brineDor.ui

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.basket2.BasketTransactionMoveAdapterItem
import com.calnono.one.pl.transfer.packages.ui.databinding.ItemBrineDorTransactionBinding
import app.common.view.setDefaultThrottledClickListener

internal class BrineDorAdapter(
    private val clickListener: (batchId: Long, batchDate: String) -> Unit
) : AdapterDelegate<List<BasketTransactionMoveAdapterItem>>() {
    /**
     * Returning true claims every position for this delegate, so every item in the list is bound
     * by bindItem.
     */
    override fun isForViewType(items: List<BasketTransactionMoveAdapterItem>, position: Int): Boolean = true

    override fun onBindViewHolder(
        items: List<BasketTransactionMoveAdapterItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so every bind, including partial updates, fully rewrites the text
        // and the click handler.
        bindItem(holder as TransactionViewHolder, items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        TransactionViewHolder(ItemBrineDorTransactionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    private fun bindItem(viewHolder: TransactionViewHolder, item: BasketTransactionMoveAdapterItem) = with(viewHolder.binding) {
        transactionText.text = item.packageName

        // The lambda captures the item bound at this moment, so a recycled holder reports the
        // batch of its latest item.
        transactionCard.setDefaultThrottledClickListener {
            clickListener.invoke(item.batchId, item.batchDate)
        }
    }
}
