/*
 * Binds one radio-style filter row. It sets the label, sends the item's id to the callback on
 * throttled clicks, and styles the row by isSelected. A selected row gets the selected drawable,
 * the selected text color and a visible icon. An unselected row gets the unselected drawable, the
 * unselected text color and a hidden icon.
 */
package app.transfer.basket

import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.activity.result.ColorIds
import app.common.view.setDefaultThrottledClickListener
import app.res2.DrawableIds
import basket.filter.BasketFilterItem
import com.calnono.one.pl.transfer.packages.ui.databinding.ItemBasketFilterRadioButtonBinding

class BasketFilterViewHolder(
    private val binding: ItemBasketFilterRadioButtonBinding,
    private val onItemSelected: (itemId: String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: BasketFilterItem) {
        with(binding) {
            labelText.setText(item.name)
            contentLayout.setDefaultThrottledClickListener {
                onItemSelected(item.id)
            }
        }
        if (item.isSelected) {
            applyTextColor(isSelected = true)
            // Alpha uses the Drawable 0–255 scale, so 15 makes the selected background nearly
            // transparent.
            setBackground(
                background = DrawableIds.filter_background_selected,
                alpha = 15
            )
            binding.iconImage.visibility = View.VISIBLE
        } else {
            applyTextColor(isSelected = false)
            setBackground(
                background = DrawableIds.filter_background_unselected
            )
            binding.iconImage.visibility = View.GONE
        }
    }

    /**
     * Returns background and text colors as a pair. A selected row uses one color for both.
     */
    private fun getBackgroundAndTextColors(
        isSelected: Boolean
    ): Pair<Int, Int> {
        return if (isSelected) {
            val color = ContextCompat.getColor(binding.root.context, ColorIds.filter_selected)
            Pair(color, color)
        } else {
            val backgroundColor = ContextCompat.getColor(binding.root.context, ColorIds.filter_unselected_background)
            val textColor = ContextCompat.getColor(binding.root.context, ColorIds.filter_unselected_text)
            Pair(backgroundColor, textColor)
        }
    }

    private fun setBackground(
        @DrawableRes background: Int,
        alpha: Int? = null
    ) {
        binding.contentLayout.setBackgroundResource(background)
        // Applied after setBackgroundResource so it targets the drawable just set. A null alpha
        // leaves that drawable's own alpha unchanged.
        alpha?.let { binding.contentLayout.background.alpha = it }
    }

    private fun applyTextColor(isSelected: Boolean) {
        val (backgroundColor, textColor) = getBackgroundAndTextColors(isSelected = isSelected)
        binding.labelText.setTextColor(textColor)
    }

    private companion object
}
