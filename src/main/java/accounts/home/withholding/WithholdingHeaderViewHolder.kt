/*
 * Shows a withholding header's date as relative date text, built from TimeManager and the string
 * loader.
 */
package accounts.home.withholding

import androidx.recyclerview.widget.RecyclerView
import app.billing.withholding.HeaderWithholdingItem
import app.common.view.formatRelativeDate
import app.resources5.LocalizedStrings
import com.calnono.one.accounts.ui.databinding.ViewAccountsHomeWithholdingHeaderBinding
import com.calnono.one.domain.common.manager.datetime.TimeManager

class WithholdingHeaderViewHolder(
    private val binding: ViewAccountsHomeWithholdingHeaderBinding,
    private val stringLoader: LocalizedStrings,
    private val timeManager: TimeManager
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: HeaderWithholdingItem) = with(binding) {
        // A null date sets the title text to null, which clears the text left by a previous item
        // on a recycled holder.
        titleText.text = item.date?.let {
            it.formatRelativeDate(
                timeManager = timeManager,
                stringLoader = stringLoader
            )
        }
    }

}
