/*
 * Draws one top-up amount row: the amount text, the subtitle under it, a throttled click area and
 * a selected or unselected look. bind must run on every reuse, because each branch resets the
 * colors, background and icon visibility and replaces the click listener. A click reports the item
 * and list from the last bind, plus the position read at click time.
 */
package XI

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.activity.result.ColorIds
import app.common.view.setDefaultThrottledClickListener
import app.res2.DrawableIds
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.topup.model.TopupAmountSelectable
import com.calnono.one.pl.topup.ui.databinding.ItemAmountBinding

internal class AmountItemViewHolder(
    private val binding: ItemAmountBinding,
    private val innerOnItemClick: (TopupAmountSelectable, Int, List<TopupAmountSelectable>) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(
        item: TopupAmountSelectable,
        items: List<TopupAmountSelectable>,
        stringLoader: LocalizedStrings,
    ) {
        // A null value shows the localized empty label; any other value shows its toString().
        binding.amountText.text = item.value?.toString() ?: stringLoader.getString(ResourceIds2.emptyAmountLabel)
        binding.currencyText.text = item.subtitle
        // The listener is set again on each bind, so it captures the current item and list.
        // absoluteAdapterPosition is read when the click happens, so moves since binding are
        // reflected, and it can be RecyclerView.NO_POSITION while the row is being removed.
        binding.amountLayout.setDefaultThrottledClickListener { view ->
            innerOnItemClick(item, absoluteAdapterPosition, items)
        }
        // Both branches set the same three properties so a recycled holder never keeps the
        // previous row's state.
        if (item.selected) {
            applyTextColors(isSelected = true)
            setBackground(DrawableIds.drawableSmallB, 55)
            binding.amountIcon.visibility = View.VISIBLE
        } else {
            applyTextColors(isSelected = false)
            setBackground(DrawableIds.drawableBigW)
            binding.amountIcon.visibility = View.GONE
        }
    }

    /**
     * Returns the pair (text color, description color). When selected, both come from
     * selectedColor; otherwise they come from the primary and secondary unselected colors.
     */
    private fun selectionColors(isSelected: Boolean): Pair<Int, Int> {
        return if (isSelected) {
            val color = ContextCompat.getColor(binding.root.context, ColorIds.selectedColor)
            Pair(color, color)
        } else {
            val textColor = ContextCompat.getColor(
                binding.root.context,
                ColorIds.unselectedPrimaryColor,
            )
            val descriptionColor = ContextCompat.getColor(
                binding.root.context,
                ColorIds.unselectedSecondaryColor,
            )
            Pair(textColor, descriptionColor)
        }
    }

    /**
     * The alpha is applied only when one is passed; with null the drawable keeps its own alpha.
     * The Unit? result comes from let and is ignored by callers.
     */
    private fun setBackground(
        background: Int,
        alpha: Int? = null,
    ): Unit? {
        binding.amountLayout.setBackgroundResource(background)
        return alpha?.let {
            binding.amountLayout.background.alpha = it
        }
    }

    /**
     * Only the second component of the pair is read, and it is applied to both text views.
     */
    private fun applyTextColors(isSelected: Boolean) {
        val (_, descriptionColor) = selectionColors(isSelected)
        binding.amountText.setTextColor(descriptionColor)
        binding.currencyText.setTextColor(descriptionColor)
    }

    companion object {
        const val ITEM_SPACING = 8
    }
}
