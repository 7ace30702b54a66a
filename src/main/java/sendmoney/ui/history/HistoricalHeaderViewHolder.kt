/*
 * Renders a date header by parsing the item's date string and showing it as a relative date.
 */
package sendmoney.ui.history

import androidx.recyclerview.widget.RecyclerView
import app.common.view.formatRelativeDate
import app.resources5.LocalizedStrings
import app.sendmoney.historical.HistoricalHeaderItem
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.sendmoney.ui.databinding.ViewSendMoneyHistoricalHeaderBinding

class HistoricalHeaderViewHolder(
    private val binding: ViewSendMoneyHistoricalHeaderBinding,
    private val stringLoader: LocalizedStrings,
    private val timeManager: TimeManager
) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(
        item: HistoricalHeaderItem,
        position: Int
    ): ViewSendMoneyHistoricalHeaderBinding {
        // The date is parsed with the YYYYMMDD format. If parsing yields null, the header text
        // falls back to an empty string rather than failing.
        binding.titleText.text = (timeManager.fromStringtoDate(item.date, TimeManager.TimeFormat.YYYYMMDD)?.formatRelativeDate(timeManager, stringLoader) ?: "")
        return binding
    }
}
