/*
 * Selects and renders the loading row of the withholding list. It claims positions that hold a
 * LoadingWithholdingItem and inflates the loading layout into a WithholdingLoadingViewHolder that
 * shares the string loader. Each bind passes the item through to that holder.
 */
package accounts.home.withholding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.billing.withholding.LoadingWithholdingItem
import app.billing.withholding.WithholdingItem
import app.resources5.LocalizedStrings
import com.calnono.one.accounts.ui.databinding.ViewAccountsHomeWithholdingLoadingBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class WithholdingLoadingDelegate(
    private val stringLoader: LocalizedStrings
) : AdapterDelegate<List<WithholdingItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = ViewAccountsHomeWithholdingLoadingBinding.inflate(
        LayoutInflater.from(parent.context),
        parent, false
    ).let {
        WithholdingLoadingViewHolder(binding = it, stringLoader = stringLoader)
    }

    override fun isForViewType(items: List<WithholdingItem>, position: Int) = items[position] is LoadingWithholdingItem

    /**
     * Holder and item casts are valid only for positions this delegate accepted, which the
     * delegate manager guarantees. Payloads are not read.
     */
    override fun onBindViewHolder(
        items: List<WithholdingItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) = (holder as WithholdingLoadingViewHolder)
        .bind(items[position] as LoadingWithholdingItem)

}
