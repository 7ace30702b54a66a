/*
 * Selects and renders date header rows of the withholding list. It claims positions that hold a
 * HeaderWithholdingItem and builds a WithholdingHeaderViewHolder with the string loader and
 * TimeManager. It then forwards the item to that holder's bind.
 */
package accounts.home.withholding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.billing.withholding.HeaderWithholdingItem
import app.billing.withholding.WithholdingItem
import app.resources5.LocalizedStrings
import com.calnono.one.accounts.ui.databinding.ViewAccountsHomeWithholdingHeaderBinding
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class WithholdingHeaderDelegate(
    private val stringLoader: LocalizedStrings,
    private val timeManager: TimeManager
) : AdapterDelegate<List<WithholdingItem>>() {

    /**
     * The row is inflated with attachToParent false because RecyclerView adds it to the parent
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = ViewAccountsHomeWithholdingHeaderBinding.inflate(
        LayoutInflater.from(parent.context),
        parent, false
    ).let {
        WithholdingHeaderViewHolder(binding = it, stringLoader = stringLoader, timeManager = timeManager)
    }

    override fun isForViewType(items: List<WithholdingItem>, position: Int) = items[position] is HeaderWithholdingItem

    /**
     * Casting is valid only because the delegate manager pairs this delegate's holders with the
     * items it accepted. Payloads are ignored, so every bind is a full rebind.
     */
    override fun onBindViewHolder(
        items: List<WithholdingItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) = (holder as WithholdingHeaderViewHolder)
        .bind(items[position] as HeaderWithholdingItem)

}
