/*
 * Adapts transaction container items to the delegate-based adapter. One delegate creates
 * TransactionItemViewHolder instances that share a single string loader, action and optional
 * decorator, and it binds each position directly from the item list.
 */
package loantransactions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.loans.ui.databinding.ViewLoanTransactionDetailContainerItemBinding
import loan.detail.decorator.LoanCarouselDecorator
import app.adapter.delegates.AdapterDelegate
import app.resources5.LocalizedStrings
import loan.transaction.LoanTransactionContainerItem

class TransactionListAdapterDelegate(
    private val stringLoader: LocalizedStrings,
    private val transactionAction: TransactionItemAction,
    private val decorator: LoanCarouselDecorator?
) : AdapterDelegate<List<LoanTransactionContainerItem>>() {
    /**
     * Always returning true makes this delegate claim every position, so it only fits lists
     * holding this single row type.
     */
    override fun isForItem(items: List<LoanTransactionContainerItem>, position: Int): Boolean =
        true

    /**
     * Payloads are ignored and the row is fully rebound. The cast holds only for holders made by
     * createViewHolder below.
     */
    override fun bindItem(
        items: List<LoanTransactionContainerItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) = (holder as TransactionItemViewHolder).bind(items[position])

    /**
     * The binding is inflated with attachToRoot false because the RecyclerView attaches the row
     * view itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        TransactionItemViewHolder(
            ViewLoanTransactionDetailContainerItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            stringLoader,
            transactionAction,
            decorator
        )
}
