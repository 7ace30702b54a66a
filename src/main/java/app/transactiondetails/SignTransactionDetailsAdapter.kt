/*
 * Supplies the view type for rows of a transaction's sign history. It claims every position,
 * inflates the sign row binding for each new holder and binds the history entry at the bound
 * position.
 */
package app.transactiondetails

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources5.LocalizedStrings
import app.transaction.details.PackageTransactionDetailsSignHistoryItem
import com.calnono.one.pl.transfer.packages.ui.databinding.ItemTransactionDetailsSignBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate as c_2

class SignTransactionDetailsAdapter(
    private val stringLoader: LocalizedStrings
) : c_2<List<PackageTransactionDetailsSignHistoryItem>>() {

    /**
     * Always true, so this delegate takes every row of the list it is registered with.
     */
    override fun isForViewType(
        items: List<PackageTransactionDetailsSignHistoryItem>,
        position: Int
    ) = true

    /**
     * Because of the safe cast, a holder of any other type is skipped silently.
     */
    override fun onBindViewHolder(
        items: List<PackageTransactionDetailsSignHistoryItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as? SignTransactionDetailsViewHolder)?.bind(items.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        SignTransactionDetailsViewHolder(
            ItemTransactionDetailsSignBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            stringLoader
        )
}
