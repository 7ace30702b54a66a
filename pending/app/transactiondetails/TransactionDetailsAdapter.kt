/*
 * Supplies the view type for package transaction details in an adapter-delegate list. It claims
 * every position and inflates an item binding for each new holder, passing in the string loader
 * and the expansion callback. It then binds the item at the bound position.
 */
package app.transactiondetails

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources5.LocalizedStrings
import app.transaction.details.PackageTransactionDetailsItem
import com.calnono.one.pl.transfer.packages.ui.databinding.ItemTransactionDetailsBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate as c_2

class TransactionDetailsAdapter(
    private val stringLoader: LocalizedStrings,
    private val onExpansionChangeListener: (Boolean) -> Unit
) : c_2<List<PackageTransactionDetailsItem>>() {
    /**
     * Returning true for every position means this delegate takes all rows of any list it is
     * registered with.
     */
    override fun isForViewType(items: List<PackageTransactionDetailsItem>, position: Int) = true

    override fun onBindViewHolder(
        items: List<PackageTransactionDetailsItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as? TransactionDetailsViewHolder)?.bind(items.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return TransactionDetailsViewHolder(
            ItemTransactionDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            stringLoader,
            onExpansionChangeListener
        )
    }
}
