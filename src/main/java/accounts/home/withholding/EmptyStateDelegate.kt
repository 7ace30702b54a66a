/*
 * Selects and renders the empty-state row of the withholding list. It claims positions that hold
 * an EmptyWithholdingItem and inflates the empty layout into an EmptyStateViewHolder with the
 * shared string loader. It then forwards the item to that holder's bind.
 */
package accounts.home.withholding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.billing.withholding.EmptyWithholdingItem
import app.billing.withholding.WithholdingItem
import app.resources5.LocalizedStrings
import com.calnono.one.accounts.ui.databinding.ViewAccountsHomeEmptyBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class EmptyStateDelegate(
    private val stringLoader: LocalizedStrings
) : AdapterDelegate<List<WithholdingItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = ViewAccountsHomeEmptyBinding.inflate(
        LayoutInflater.from(parent.context),
        parent, false
    ).let {
        EmptyStateViewHolder(binding = it, stringLoader = stringLoader)
    }

    override fun isForViewType(items: List<WithholdingItem>, position: Int) = items[position] is EmptyWithholdingItem

    /**
     * The casts rely on the delegate manager binding only holders this delegate created to items
     * it claimed. Payloads are not used.
     */
    override fun onBindViewHolder(
        items: List<WithholdingItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) = (holder as EmptyStateViewHolder)
        .bind(items[position] as EmptyWithholdingItem)

}
