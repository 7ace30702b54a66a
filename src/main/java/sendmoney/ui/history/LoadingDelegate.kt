/*
 * Adapter delegate for the loading or end-of-list row. It matches
 * SendMoneyHistoricalAdapterLoadingItem positions, inflates the shared transactions loading layout
 * and lets LoadingViewHolder fill it with fixed strings.
 */
package sendmoney.ui.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources5.LocalizedStrings
import app.sendmoney.historical.SendMoneyHistoricalAdapterItem
import app.sendmoney.historical.SendMoneyHistoricalAdapterLoadingItem
import com.calnono.one.presentation.databinding.ViewTransactionsLoadingType2LisboaBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class LoadingDelegate(
    private val stringLoader: LocalizedStrings,
) : AdapterDelegate<List<SendMoneyHistoricalAdapterItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup) = LoadingViewHolder(
        ViewTransactionsLoadingType2LisboaBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        stringLoader
    )

    override fun isForViewType(items: List<SendMoneyHistoricalAdapterItem>, position: Int) =
        items[position] is SendMoneyHistoricalAdapterLoadingItem

    /**
     * No data from the item is needed, so the holder is bound without it. The cast relies on
     * isForViewType having selected this delegate.
     */
    override fun onBindViewHolder(
        items: List<SendMoneyHistoricalAdapterItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        (holder as LoadingViewHolder).bind()
    }
}
