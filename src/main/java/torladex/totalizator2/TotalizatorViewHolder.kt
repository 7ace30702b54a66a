/*
 * Binds one TotalizatorModel onto the chip view, copying its title, formatted amount, selection
 * state and suffix tag.
 */
package torladex.totalizator2

import androidx.recyclerview.widget.RecyclerView
import app.common.view.formatAmountText
import com.calnono.one.torladex.ui.databinding.ViewTorlaDexTotalizatorSelectorBinding

internal class TotalizatorViewHolder(
    private val binding: ViewTorlaDexTotalizatorSelectorBinding,
    private val onChipClick: ((ChipItemModel) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: TotalizatorModel) {
        binding.chip.apply {
            chipTitle = item.item.title
            chipAmount = item.amount.formatAmountText()
            // Each click reports a new ChipItemModel built from the bound item's id and title, and
            // does nothing if no callback was given.
            clickAction = { onChipClick?.invoke(ChipItemModel(item.item.id, item.item.title)) }
            isSelected = item.selected
            suffixIdTag = item.suffixIdTag
        }
    }
}
