/*
 * Renders one ArrowItem row: a localized title, a whole-row click that reports the item's option,
 * and an optional tooltip icon. A click on that icon reports the option along with the icon itself
 * as the anchor view.
 */
package app.delegates

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.view.setDefaultThrottledClickListener
import app.resources5.LocalizedStrings
import com.calnono.one.helloworld.ui.databinding.DelegatesRecyclerArrowItemBinding
import com.calnono.one.helloworld.ui.feature.sample.recycler.delegates.diffutils.adapter.model.DiffUtilsDelegateItemOption
import delegates.diffutils.ArrowItem

class ArrowItemViewHolder(
    private val binding: DelegatesRecyclerArrowItemBinding,
    private val stringLoader: LocalizedStrings,
    private val actionsListener: ArrowActionsListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ArrowItem) {
        binding.titleText.text = item.label.localize(stringLoader)
        // The click listener is replaced on every bind, so a recycled holder reports the option of
        // the item it currently shows, not an earlier one.
        itemView.setDefaultThrottledClickListener {
            actionsListener.onOptionClicked(item.optionType)
        }

        // Visibility is reset on every bind because recycled holders keep the previous item's
        // state.
        binding.tooltipIcon.visibility = if (item.isShowTooltip) View.VISIBLE else View.GONE
        // The icon listener is set only when the tooltip is shown; a hidden icon may keep an older
        // listener, but it cannot be tapped while GONE.
        if (item.isShowTooltip) {
            binding.tooltipIcon.setDefaultThrottledClickListener {
                actionsListener.onOptionAnchorClicked(item.optionType, binding.tooltipIcon)
            }
        }
    }

    interface ArrowActionsListener {
        fun onOptionClicked(optionClicked: DiffUtilsDelegateItemOption)

        fun onOptionAnchorClicked(
            optionClicked: DiffUtilsDelegateItemOption,
            anchorView: View
        )
    }

}
