/*
 * Fills the empty-state row, picking its title and subtitle by whether a search is active and
 * which transfer tab is shown.
 */
package sendmoney.ui.history

import androidx.recyclerview.widget.RecyclerView
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.sendmoney.historical.EmptyListItem
import com.calnono.one.sendmoney.ui.databinding.ViewSendMoneyEmptyListBinding
import com.calnono.one.sendmoney.ui.feature.history.adapter.model.TransferTabOrderType
import com.calnono.one.strings.StringReplacement

class EmptyListViewHolder(
    private val binding: ViewSendMoneyEmptyListBinding,
    private val stringLoader: LocalizedStrings,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(emptyListItem: EmptyListItem) {
        // With no search terms the generic empty subtitle is used; otherwise the search-specific
        // subtitle is formatted with the terms inserted as its text value. For example, the terms
        // "rent" yield that template with "rent" filled in.
        binding.subtitleText.text =
            if (emptyListItem.searchTerms.isEmpty()) stringLoader.getString(ResourceIds2.send_money_transactions_empty_subtitle)
            else stringLoader.formatString(
                ResourceIds2.send_money_transaction_history_search_empty_subtitle,
                StringReplacement.forValue().withText(emptyListItem.searchTerms)
            )
        // The title depends on the tab only when not searching; during a search it is set to an
        // empty string, so only the subtitle refers to the missed terms.
        binding.titleText.text = if (emptyListItem.searchTerms.isEmpty()) {
            when (emptyListItem.orderType) {
                TransferTabOrderType.ALL -> stringLoader.getString(ResourceIds2.send_money_transactions_empty_title)
                TransferTabOrderType.EMITTED -> stringLoader.getString(ResourceIds2.send_money_transaction_history_empty_emitted_title)
                TransferTabOrderType.RECEIVED -> stringLoader.getString(ResourceIds2.send_money_transaction_history_empty_received_title)
            }
        } else {
            ""
        }
    }
}
