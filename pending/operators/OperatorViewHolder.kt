/*
 * A view holder draws one operator row, showing its name, a click handler and the selected or
 * default look. The adapter decides whether the row is selected. Because holders are recycled,
 * bind sets the text colour, background and icon visibility in both branches, so no look is left
 * over from a previous row.
 */
package operators

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.pl.topup.ui.databinding.ItemGsmOperatorBinding
import app.common.view.setDefaultThrottledClickListener
import topup.TopupOperatorModel

class OperatorViewHolder(
    private val binding: ItemGsmOperatorBinding
) : RecyclerView.ViewHolder(binding.root) {

    private fun resolveTextColor(isSelected: Boolean): Int {
        return if (isSelected) {
            ContextCompat.getColor(
                binding.root.context,
                colors.R.color.operator_text_selected
            )
        } else {
            ContextCompat.getColor(binding.root.context, colors.R.color.operator_text_default)
        }
    }


    /**
     * Sets the background drawable and, only when alpha is given, sets the alpha on that new
     * drawable. Drawable alpha runs from 0 to 255, so 15 makes it nearly transparent.
     */
    private fun applyBackground(background: Int, alpha: Int? = null): Unit? {
        binding.operatorLayout.setBackgroundResource(background)
        return alpha?.let {
            binding.operatorLayout.background.alpha = alpha
        }
    }

    private fun applyTextColor(isSelected: Boolean) {
        binding.operatorName.setTextColor(resolveTextColor(isSelected))
    }

    fun bind(
        item: TopupOperatorModel,
        isSelected: Boolean,
        itemClickListener: (TopupOperatorModel) -> Unit
    ) {

        binding.operatorName.text = item.name

        // The click passes the bound item back to the adapter's listener. The click is throttled
        // through setDefaultThrottledClickListener.
        binding.operatorLayout.setDefaultThrottledClickListener {
            itemClickListener(item)
        }

        if (isSelected) {
            applyTextColor(true)
            // The selected state uses the selected background with alpha 15 and shows the operator
            // icon.
            applyBackground(shapes.R.drawable.bg_operator_selected, 15)
            binding.operatorIcon.visibility = View.VISIBLE
        } else {
            applyTextColor(false)
            // No alpha is passed here, so the default background keeps the alpha its drawable
            // already has.
            applyBackground(shapes.R.drawable.bg_operator_default)
            binding.operatorIcon.visibility = View.GONE
        }

    }

    companion object {
        const val ITEM_PADDING_DP = 8
    }
}
