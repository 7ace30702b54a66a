/*
 * Adapter delegate that renders each SendMoneyHistoricalAdapterEmptyItem as a separator view. The
 * item carries nothing to show, so binding does nothing.
 */
package sendmoney.ui.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.sendmoney.historical.SendMoneyHistoricalAdapterItem
import app.sendmoney.historical.SendMoneyHistoricalAdapterEmptyItem
import com.calnono.one.sendmoney.ui.databinding.ViewSendMoneyHistoricalSeparatorBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class SeparatorDelegate : AdapterDelegate<List<SendMoneyHistoricalAdapterItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup) = SeparatorViewHolder(
        ViewSendMoneyHistoricalSeparatorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    /**
     * SendMoneyHistoricalAdapterEmptyItem is matched here, while EmptyListItem is handled by
     * EmptyListDelegate.
     */
    override fun isForViewType(items: List<SendMoneyHistoricalAdapterItem>, position: Int) =
        items[position] is SendMoneyHistoricalAdapterEmptyItem

    override fun onBindViewHolder(
        items: List<SendMoneyHistoricalAdapterItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) = Unit
}
