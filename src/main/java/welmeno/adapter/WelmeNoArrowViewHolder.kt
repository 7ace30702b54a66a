/*
 * Row holder that shows a consent option label and an optional tooltip icon, and reports taps on
 * the whole row to ActionsListener with the item's option type.
 */
package welmeno.adapter

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.pl.personalarea.ui.databinding.WelmeNoArrowItemBinding
import com.calnono.one.pl.personalarea.ui.feature.consents.adapter.model.ConsentsAreaOption
import app.consents.ConsentsAreaArrowItem
import app.resources5.LocalizedStrings
import app.common.view.setDefaultThrottledClickListener

internal class WelmeNoArrowViewHolder(
    private val binding: WelmeNoArrowItemBinding,
    private val stringLoader: LocalizedStrings,
    private val actionsListener: ActionsListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ConsentsAreaArrowItem) {
        binding.apply {
            label.text = item.label.resolve(stringLoader)
            // Set on every bind so a recycled row reports the item it now shows; the throttled
            // listener limits rapid repeat taps.
            itemView.setDefaultThrottledClickListener { onArrowClick(item) }
            // isVisible false sets View.GONE, so the icon takes no space when there is no tooltip.
            endIcon.isVisible = item.showTooltip
        }
    }

    private fun onArrowClick(item: ConsentsAreaArrowItem) {
        actionsListener.onOptionClicked(item.optionType)
    }

    interface ActionsListener {
        fun onOptionClicked(optionClicked: ConsentsAreaOption)
    }
}
