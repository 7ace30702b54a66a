/*
 * Fills one summary row: the title is always resolved through the string loader, while the
 * subtitle is made visible and set only when the item carries one.
 */
package adapters

import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.helloworld.ui.databinding.DelegatesRecyclerSummaryItemBinding
import delegate.DelegateSummaryItem
import app.resources5.LocalizedStrings
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setVisible

class SummaryViewHolder(
    private val binding: DelegatesRecyclerSummaryItemBinding,
    private val stringLoader: LocalizedStrings,
    private val onClickListener: ((Int) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: DelegateSummaryItem, position: Int) {
        binding.title.text = item.title.resolve(stringLoader)
        item.subtitle?.let {
            binding.subtitle.setVisible()
            binding.subtitle.text = it.resolve(stringLoader)
        }

        itemView.setDefaultThrottledClickListener {
            // The callback receives the position captured at bind time, and with no callback the
            // click is ignored.
            onClickListener?.invoke(position)
        }
    }
}
