/*
 * Fills one amount row with a fixed localized title and the item's amount, formatted at the
 * half-scaled type scale.
 */
package transferdetail.adapter

import androidx.recyclerview.widget.RecyclerView
import app.common.view.formatAmountText
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.sendmoney.ui.databinding.ViewTransferDetailAmountItemBinding
import summary.AmountItem

class AmountViewHolder(
    private val binding: ViewTransferDetailAmountItemBinding,
    private val stringLoader: LocalizedStrings
) : RecyclerView.ViewHolder(binding.root) {

    fun bindItem(item: AmountItem) {
        // The title string goes into valueText and the formatted amount into labelText, so keep
        // that pairing in step with the layout.
        binding.valueText.text = stringLoader.getString(ResourceIds2.amountTitle)
        binding.labelText.text = item.amount.formatAmountText(typeScale = TypeScale.HALF_SCALED)
    }
}
