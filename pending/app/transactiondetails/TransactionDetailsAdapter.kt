package app.transactiondetails

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources5.LocalizedStrings
import app.transaction.details.PackageTransactionDetailsItem
import com.calnono.one.pl.transfer.packages.ui.databinding.ItemTransactionDetailsBinding
import T5.c_2

/**
 * Renders each PackageTransactionDetailsItem in a TransactionDetailsViewHolder and passes the
 * expansion listener to every holder it creates.
 */
class TransactionDetailsAdapter(
    private val stringLoader: LocalizedStrings,
    private val onExpansionChangeListener: (Boolean) -> Unit
) : c_2<List<PackageTransactionDetailsItem>>() {
    /**
     * Claims every position, so every item in the list is drawn by this adapter.
     */
    override fun a(items: List<PackageTransactionDetailsItem>, position: Int) = true

    override fun b(
        items: List<PackageTransactionDetailsItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as? TransactionDetailsViewHolder)?.bind(items.get(position))
    }

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        return TransactionDetailsViewHolder(
            ItemTransactionDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            stringLoader,
            onExpansionChangeListener
        )
    }
}
