/*
 * Binds basket transaction items into RecyclerView rows as an AdapterDelegate. onCreateViewHolder
 * inflates a BasketTransactionViewHolder. onBindViewHolder passes it and the item at that position
 * to bindItem, which fills the texts, toggles the error icon and wires both constructor callbacks.
 */
package basket.ui

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.basket.BasketTransactionContentItem
import app.common.view.getColorCompat
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setImageTint
import com.calnono.one.pl.transfer.packages.ui.ColorIds
import com.calnono.one.pl.transfer.packages.ui.databinding.ItemBasketTransactionBinding

internal class BasketTransactionAdapter(
    private val itemClickListener: (basketTransactionId: Long) -> Unit,
    private val errorClickListener: () -> Unit
): AdapterDelegate<List<BasketTransactionContentItem>>() {
    /**
     * This returns true for every position, so this delegate claims every item in the list.
     */
    override fun isForViewType(
        items: List<BasketTransactionContentItem>,
        position: Int
    ): Boolean = true

    /**
     * attachToParent is false because RecyclerView adds row views itself. The parent is passed
     * only for layout parameters.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemBasketTransactionBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return BasketTransactionViewHolder(binding)
    }

    override fun onBindViewHolder(
        items: List<BasketTransactionContentItem>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        // The cast holds because onCreateViewHolder only creates BasketTransactionViewHolder.
        // Payloads are ignored, so each bind redraws the whole row.
        bindItem(
            viewHolder = viewHolder as BasketTransactionViewHolder,
            item = items[position]
        )
    }

    private fun bindItem(
        viewHolder: BasketTransactionViewHolder,
        item: BasketTransactionContentItem
    ) {
        viewHolder.binding.apply {
            statusText.text = item.title
            titleText.text = item.amount
            subtitleText.text = item.customerName
            amountText.text = item.state
            // Visibility is set both ways because a recycled row may still show an earlier item's
            // icon.
            iconImage.visibility = if (item.showErrorIcon) View.VISIBLE else View.GONE
            iconImage.setDefaultThrottledClickListener { errorClickListener() }
            iconImage.setImageTint(root.context.getColorCompat(ColorIds.ERROR_ICON))
            // The id is captured at bind time, so a reused view reports the item it currently
            // shows.
            root.setDefaultThrottledClickListener { itemClickListener(item.id) }
        }
    }
}
