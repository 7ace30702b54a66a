/*
 * Renders concept rows of the withholding list as one of several AdapterDelegates over a shared
 * List<WithholdingItem>. isForViewType claims positions that hold a ConceptWithholdingItem.
 * onCreateViewHolder passes the injected time, string and decorator helpers to
 * WithholdingItemViewHolder, and onBindViewHolder forwards the item to that holder's bind.
 */
package accounts.home.withholding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.accounts.decorator.AccountDecorator
import app.billing.withholding.ConceptWithholdingItem
import app.billing.withholding.WithholdingItem
import app.resources5.LocalizedStrings
import com.calnono.one.accounts.ui.databinding.ViewAccountsHomeWithholdingItemBinding
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class WithholdingItemDelegate(
    private val timeManager: TimeManager,
    private val stringLoader: LocalizedStrings,
    private val accountDecorator: AccountDecorator
) : AdapterDelegate<List<WithholdingItem>>() {

    /**
     * The row is inflated against the parent to get layout params, but with attachToParent false,
     * because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = ViewAccountsHomeWithholdingItemBinding.inflate(
        LayoutInflater.from(parent.context),
        parent, false
    ).let {
        WithholdingItemViewHolder(
            binding = it,
            timeManager = timeManager,
            stringLoader = stringLoader,
            accountDecorator = accountDecorator
        )
    }

    override fun isForViewType(items: List<WithholdingItem>, position: Int) = items[position] is ConceptWithholdingItem

    /**
     * Both casts hold only because the delegate manager sends here just the positions this
     * delegate accepted in isForViewType. Payloads are ignored, so every bind is a full rebind.
     */
    override fun onBindViewHolder(
        items: List<WithholdingItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) = (holder as WithholdingItemViewHolder)
        .bind(items[position] as ConceptWithholdingItem)

}
