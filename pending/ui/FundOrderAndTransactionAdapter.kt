/*
 * Adapter delegate that claims only OrderAndTransactionItem rows in the mixed ListItem list and
 * inflates the order-and-transaction row for each new holder. The holder receives every
 * collaborator and callback this delegate was built with. Binding hands the holder the item plus
 * the discreet-mode flag. That flag is fixed when the delegate is constructed, so every row it
 * binds uses the same value.
 */
package ui

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate as TypedAdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import app.items2.ListItem
import app.resources5.LocalizedStrings
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.funds.ui.databinding.ItemFundOrderAndTransactionsBinding
import fund.presentation.FundPresenter
import injection.config.ProductFlags

class FundOrderAndTransactionAdapter(
    private val stringLoader: LocalizedStrings,
    private val onButtonClicked: ((ListItem.OrderAndTransactionItem, Int) -> Unit)?,
    private val onExpandClick: ((Int, ListItem.OrderAndTransactionItem) -> Unit)?,
    private val fundsConfig: ProductFlags,
    private val decorator: FundPresenter,
    private val timeManager: TimeManager,
    private val enableDiscreetMode: Boolean,
) : TypedAdapterDelegate<ListItem.OrderAndTransactionItem, ListItem, FundOrderAndTransactionViewHolder>() {

    override fun isForViewType(item: ListItem, items: MutableList<ListItem>, position: Int): Boolean =
        item is ListItem.OrderAndTransactionItem

    /**
     * The layout is inflated with attachToParent false because RecyclerView attaches the item view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): FundOrderAndTransactionViewHolder {
        return FundOrderAndTransactionViewHolder(
            stringLoader = stringLoader,
            onButtonClicked = onButtonClicked,
            onExpandClick = onExpandClick,
            binding = ItemFundOrderAndTransactionsBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            fundsConfig = fundsConfig,
            decorator = decorator,
            timeManager = timeManager,
        )
    }

    /**
     * Payloads are ignored, so each change, partial or not, triggers a full rebind of the row.
     */
    override fun onBindViewHolder(item: ListItem.OrderAndTransactionItem, holder: FundOrderAndTransactionViewHolder, payloads: MutableList<Any>) {
        holder.bind(
            item = item,
            enableDiscreetMode = enableDiscreetMode,
        )
    }

}
