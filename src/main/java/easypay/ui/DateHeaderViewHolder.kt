/*
 * Shows a header row's date as text, formatted with the D_MMM_YYYY pattern through formatDateText
 * on the time manager.
 */
package easypay.ui

import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.cards.ui.databinding.ViewEasyPayDateHeaderNewBinding
import com.calnono.one.domain.common.manager.datetime.TimeManager
import app.datetime.formatDateText
import easypay.selection.EasyPaySelectionItem
import app.resources5.LocalizedStrings

class DateHeaderViewHolder(
    private val binding: ViewEasyPayDateHeaderNewBinding,
    private val timeManager: TimeManager,
    private val stringLoader: LocalizedStrings
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: EasyPaySelectionItem.HeaderItem) {
        // The text is replaced on every bind, so a recycled holder never keeps an older date.
        binding.textView.text = timeManager.formatDateText(
            item.date,
            TimeManager.TimeFormat.D_MMM_YYYY, stringLoader
        )
    }
}
