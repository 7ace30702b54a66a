/*
 * Adapter delegate that claims list positions holding an EmptyListItem, inflates the empty-state
 * layout for them and passes binding to EmptyListViewHolder. The delegate manager first asks
 * isForViewType, then creates the holder with the shared string loader, then binds it.
 */
package sendmoney.ui.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources5.LocalizedStrings
import app.sendmoney.historical.EmptyListItem
import app.sendmoney.historical.SendMoneyHistoricalAdapterItem
import com.calnono.one.sendmoney.ui.databinding.ViewSendMoneyEmptyListBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class EmptyListDelegate(
    private val stringLoader: LocalizedStrings,
) : AdapterDelegate<List<SendMoneyHistoricalAdapterItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup) = EmptyListViewHolder(
        ViewSendMoneyEmptyListBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        stringLoader,
    )

    override fun isForViewType(items: List<SendMoneyHistoricalAdapterItem>, position: Int) =
        items[position] is EmptyListItem

    /**
     * Both casts rely on the manager binding here only positions for which isForViewType returned
     * true. Payloads are ignored, so a partial update rebinds the whole row.
     */
    override fun onBindViewHolder(
        items: List<SendMoneyHistoricalAdapterItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        (holder as EmptyListViewHolder).bind(items[position] as EmptyListItem)
    }
}
