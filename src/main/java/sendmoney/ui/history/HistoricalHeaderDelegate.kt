/*
 * Adapter delegate for date header rows. It matches HistoricalHeaderItem positions, inflates the
 * header layout and binds through HistoricalHeaderViewHolder, which needs both the string loader
 * and the time manager to render a relative date.
 */
package sendmoney.ui.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources5.LocalizedStrings
import app.sendmoney.historical.HistoricalHeaderItem
import app.sendmoney.historical.SendMoneyHistoricalAdapterItem
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.sendmoney.ui.databinding.ViewSendMoneyHistoricalHeaderBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class HistoricalHeaderDelegate(
    private val stringLoader: LocalizedStrings,
    private val timeManager: TimeManager,
) : AdapterDelegate<List<SendMoneyHistoricalAdapterItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup) = HistoricalHeaderViewHolder(
        ViewSendMoneyHistoricalHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        stringLoader,
        timeManager,
    )

    /**
     * Matching is by the runtime type of the item at the position, and the casts in
     * onBindViewHolder depend on this same check.
     */
    override fun isForViewType(items: List<SendMoneyHistoricalAdapterItem>, position: Int) =
        items[position] is HistoricalHeaderItem

    /**
     * The holder receives the position along with the header item. Payloads are not used, so every
     * bind redraws the whole header.
     */
    override fun onBindViewHolder(
        items: List<SendMoneyHistoricalAdapterItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        (holder as HistoricalHeaderViewHolder).bind(items[position] as HistoricalHeaderItem, position)
    }
}
