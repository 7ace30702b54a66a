/*
 * Renders one TextItem row: a localized title, a status line, and an optional tooltip icon. The
 * tooltip is the row's only interaction and reports the item's option with the icon as the anchor
 * view.
 */
package app.delegates

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.view.setDefaultThrottledClickListener
import app.resources5.LocalizedStrings
import com.calnono.one.helloworld.ui.databinding.DelegatesRecyclerTextItemBinding
import com.calnono.one.helloworld.ui.feature.sample.recycler.delegates.diffutils.adapter.model.DiffUtilsDelegateItemOption
import delegates.diffutils.TextItem

class TextItemViewHolder(
    private val binding: DelegatesRecyclerTextItemBinding,
    private val stringLoader: LocalizedStrings,
    private val actionsListener: TextActionsListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: TextItem) {
        binding.titleText.text = item.label.localize(stringLoader)
        // A localized label takes priority. Only when status.label is null does the raw
        // status.text appear unchanged, for example a status with a null label and text "Active"
        // shows "Active".
        binding.statusText.text = item.status.label?.localize(stringLoader) ?: item.status.text


        binding.tooltipIcon.visibility = if (item.isShowTooltip) View.VISIBLE else View.GONE
        // The listener is attached only for a visible tooltip. A GONE icon cannot be tapped, so an
        // older listener left on it from an earlier bind stays unreachable.
        if (item.isShowTooltip)
            binding.tooltipIcon.setDefaultThrottledClickListener { actionsListener.onOptionAnchorClicked(item.optionType, binding.tooltipIcon) }
    }

    interface TextActionsListener {
        fun onOptionAnchorClicked(
            optionClicked: DiffUtilsDelegateItemOption,
            anchorView: View
        )
    }

}
