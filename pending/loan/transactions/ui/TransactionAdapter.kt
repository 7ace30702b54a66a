/*
 * Adapter delegate that claims list positions holding a LoanTransactionRowItem and renders them
 * with LoanTransactionViewHolder. Each new holder inflates its own ItemLoanTransactionBinding and
 * receives the same four constructor dependencies unchanged. Binding casts both the holder and the
 * item without checks.
 */
package loan.transactions.ui

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate as c_2
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.loan.transactions.LoanTransactionRowItem
import app.resources5.LocalizedStrings
import com.calnono.one.loans.ui.databinding.ItemLoanTransactionBinding
import filteritems.ListItem
import filter2.TransactionFilter
import loan.detail.decorator.LoanCarouselDecorator

internal class TransactionAdapter(
    private val stringLoader: LocalizedStrings,
    private val actionsListener: LoanTransactionViewHolder.TransactionActionsListener,
    private val loansConfig: TransactionFilter,
    private val cymeTo: LoanCarouselDecorator
) : c_2<List<ListItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup) =
        LoanTransactionViewHolder(
            binding = ItemLoanTransactionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            stringLoader = stringLoader,
            actionsListener = actionsListener,
            loansConfig = loansConfig,
            cymeTo = cymeTo
        )

    override fun isForViewType(items: List<ListItem>, position: Int) =
        items[position] is LoanTransactionRowItem

    override fun onBindViewHolder(
        items: List<ListItem>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>
    ) {
        (holder as LoanTransactionViewHolder).apply {
            // The casts hold only because the delegate framework routes a position here after
            // isForViewType has returned true for it. Payloads are ignored, so a partial change
            // still rebinds the whole row.
            bind(items[position] as LoanTransactionRowItem)
        }
    }
}
