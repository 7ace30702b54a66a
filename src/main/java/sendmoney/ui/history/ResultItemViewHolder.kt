/*
 * Shows how many transfers matched a search, together with the terms searched for.
 */
package sendmoney.ui.history

import androidx.recyclerview.widget.RecyclerView
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.sendmoney.historical.SendMoneyHistoricalAdapterResultsItem
import com.calnono.one.presentation.databinding.ViewSendMoneyResultItemBinding
import com.calnono.one.strings.StringReplacement

class ResultItemViewHolder(private val binding: ViewSendMoneyResultItemBinding, private val stringLoader: LocalizedStrings) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SendMoneyHistoricalAdapterResultsItem) {
        // A count of exactly 1 picks the singular string; any other count, such as 0 or 7, picks
        // the plural one. In both cases the count is inserted as a number replacement.
        binding.primaryText.text = stringLoader.formatString(
            if (item.results == 1) ResourceIds2.send_money_one_result else ResourceIds2.send_money_all_results,
            StringReplacement.forNumber().withNumber(item.results)
        )
        binding.secondaryText.text = item.searchTerms
    }
}
