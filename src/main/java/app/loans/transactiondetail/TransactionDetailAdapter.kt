/*
 * Adapter delegate that draws each list entry, a pair of loan transaction detail items, as one row
 * with two detail cells. It inflates the row layout and hands it, with the string loader, to a
 * TransactionDetailViewHolder. On bind it passes the pair at that position to the holder.
 */
package app.loans.transactiondetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources5.LocalizedStrings as StringLoader
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.calnono.one.loans.ui.databinding.ViewLoanTransactionDetailItemBinding
import kotlin.Pair
import loan.transaction.LoanTransactionDetailItem

class TransactionDetailAdapter(private val stringLoader: StringLoader) : AdapterDelegate<List<Pair<LoanTransactionDetailItem, LoanTransactionDetailItem>>>() {

    /**
     * Returns true for every position, so this delegate accepts any item in the list.
     */
    override fun isForViewType(
        items: List<Pair<LoanTransactionDetailItem, LoanTransactionDetailItem>>,
        position: Int
    ) = true

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        TransactionDetailViewHolder(
            ViewLoanTransactionDetailItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            stringLoader
        )

    /**
     * The cast relies on the holder having been made by this delegate's onCreateViewHolder.
     * Payloads are ignored, so a partial update rebinds the whole row.
     */
    override fun onBindViewHolder(
        items: List<Pair<LoanTransactionDetailItem, LoanTransactionDetailItem>>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) =
        (holder as TransactionDetailViewHolder).bind(items[position])
}
