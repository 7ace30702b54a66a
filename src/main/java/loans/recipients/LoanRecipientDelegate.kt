/*
 * Renders every position of the loan recipient list with one layout. It inflates the recipient
 * item binding and wraps it in a RecipientViewHolder that shares this delegate's string loader. It
 * then binds the item at the given position.
 */
package loans.recipients

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate as c_2
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.loans.ui.databinding.ViewLoanTransactionRecipientItemBinding
import app.resources5.LocalizedStrings
import loan.transaction.LoanTransactionDetailItem

internal class LoanRecipientDelegate constructor(
    private val stringLoader: LocalizedStrings
) : c_2<List<LoanTransactionDetailItem>>() {

    override fun isForViewType(
        items: List<LoanTransactionDetailItem>,
        position: Int
    ): Boolean {
        // Claims every position whatever the item holds, so any delegate added after this one to
        // the same manager is never chosen.
        return true
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ViewLoanTransactionRecipientItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return RecipientViewHolder(binding, stringLoader)
    }

    override fun onBindViewHolder(
        items: List<LoanTransactionDetailItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The cast holds only for holders made by onCreateViewHolder above. Payloads are ignored,
        // so each bind redraws the whole row.
        val item = (holder as RecipientViewHolder)
        val anyItem = items[position]
        item.bindRecipient(anyItem)
    }
}
