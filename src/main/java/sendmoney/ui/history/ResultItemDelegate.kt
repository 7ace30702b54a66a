/*
 * Adapter delegate for the search result count row. It matches
 * SendMoneyHistoricalAdapterResultsItem positions, inflates the result item layout and binds
 * through ResultItemViewHolder with the shared string loader.
 */
package sendmoney.ui.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources5.LocalizedStrings
import app.sendmoney.historical.SendMoneyHistoricalAdapterItem
import app.sendmoney.historical.SendMoneyHistoricalAdapterResultsItem
import com.calnono.one.presentation.databinding.ViewSendMoneyResultItemBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class ResultItemDelegate(
    private val stringLoader: LocalizedStrings,
) : AdapterDelegate<List<SendMoneyHistoricalAdapterItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup) = ResultItemViewHolder(
        ViewSendMoneyResultItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        stringLoader,
    )

    override fun isForViewType(items: List<SendMoneyHistoricalAdapterItem>, position: Int) =
        items[position] is SendMoneyHistoricalAdapterResultsItem

    /**
     * The cast to SendMoneyHistoricalAdapterResultsItem holds only because isForViewType checked
     * the same type. Payloads are ignored, so every update rebinds the full row.
     */
    override fun onBindViewHolder(
        items: List<SendMoneyHistoricalAdapterItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        (holder as ResultItemViewHolder).bind(items[position] as SendMoneyHistoricalAdapterResultsItem)
    }
}
