/*
 * Shows package transaction items as rows in a RecyclerView through the adapter-delegates library.
 * onCreateViewHolder inflates a row and wraps it in TransactionViewHolder. onBindViewHolder casts
 * to that holder and fills it from the item at the position. Taps on a row pass the item's id to
 * clickListener, and taps on the error icon call onErrorClickListener.
 */
package transactionlist2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.common.view.getColorCompat
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setImageTint
import com.calnono.one.pl.transfer.packages.ui.ColorIds
import com.calnono.one.pl.transfer.packages.ui.databinding.ItemTransactionBinding
import transactions2.PackageTransactionContentItem

class TransactionListAdapter(
    private val clickListener: (Long) -> Unit,
    private val onErrorClickListener: () -> Unit
) : AdapterDelegate<List<PackageTransactionContentItem>>() {

    /**
     * Claims every position whatever the item is, so every item in the list is bound through this
     * delegate.
     */
    override fun isForViewType(items: List<PackageTransactionContentItem>, position: Int): Boolean {
        return true
    }

    override fun onBindViewHolder(
        items: List<PackageTransactionContentItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The cast holds because onCreateViewHolder returns only TransactionViewHolder. The
        // payloads are ignored, so every bind rewrites all fields.
        bindItem(holder as TransactionViewHolder, items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val binding = ItemTransactionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return TransactionViewHolder(binding)
    }

    private fun bindItem(holder: TransactionViewHolder, item: PackageTransactionContentItem) {
        with(holder.binding) {
            dateText.text = item.title
            firstText.text = item.amount
            secondText.text = item.customerName
            amountText.text = item.state

            // Visibility is set on every bind because holders are recycled, and a stale value
            // would show another item's error state. The listener and the tint are set even when
            // the icon is hidden.
            iconImage.isVisible = item.showErrorIcon
            iconImage.run {
                setDefaultThrottledClickListener {
                    onErrorClickListener.invoke()
                }
                setImageTint(root.context.getColorCompat(ColorIds.ERROR))
            }

            // The listener is replaced on each bind, so a recycled row reports the id of the item
            // it now shows.
            root.setDefaultThrottledClickListener {
                clickListener.invoke(item.id)
            }
        }
    }
}
