/*
 * Renders the amount rows of a share summary list. The delegate claims positions whose item is an
 * AmountItem and inflates the amount layout. It shows the amount in text currency format at half
 * type scale. The divider is hidden when the row equals the list's final element.
 */
package accountsummary.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.components.databinding.OneShareSummaryAmountItemViewBinding
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.presentation.extension.TypeScale
import app.common.view.formatAmountText
import app.common.view.setInvisible
import summary.AmountItem
import summary.ShareDetailItem

class ShareSummaryAmountAdapter : com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<ShareDetailItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = OneShareSummaryAmountItemViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AmountViewHolder(binding)
    }

    /**
     * Only positions holding an AmountItem reach this delegate, which makes the casts in
     * onBindViewHolder hold.
     */
    override fun isForViewType(items: List<ShareDetailItem>, position: Int): Boolean {
        return items[position] is AmountItem
    }

    override fun onBindViewHolder(
        items: List<ShareDetailItem>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (viewHolder as AmountViewHolder).bind(
            items[position] as AmountItem,
            items[position] == items.last()
        )
    }

    private class AmountViewHolder(
        private val binding: OneShareSummaryAmountItemViewBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AmountItem, isLastItem: Boolean) {
            binding.amountText.text = item.amount.formatAmountText(
                currencyFormat = CurrencyFormat.TEXT,
                typeScale = TypeScale.HALF_SCALED
            )

            // Only hides the divider. It has no branch that shows the divider again.
            if (isLastItem) {
                binding.divider.setInvisible()
            }
        }
    }
}
