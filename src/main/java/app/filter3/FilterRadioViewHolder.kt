/*
 * Draws one filter row and forwards its clicks. bind sets the name, installs a throttled click
 * listener on the container that passes the item id to onItemSelected, and applies a look based on
 * isSelected. The selected look uses the selected background with its alpha set to DEFAULT_ALPHA,
 * the selected text colour and a visible image. The unselected look uses the plain background and
 * the unselected text colour, and hides the image with GONE. The holder keeps no selection state
 * of its own and shows whatever isSelected it receives.
 */
package app.filter3

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.activity.result.ColorIds
import app.common.view.setDefaultThrottledClickListener
import app.res2.DrawableIds
import com.calnono.one.pl.transfer.packages.ui.databinding.ItemFilterRadioButtonBinding
import packages.filter.PackageTransactionsFilterItem

/**
 * ViewHolder que exibe um item de filtro em modo radio button.
 * Mostra o nome do item e um ícone quando selecionado.
 */
class FilterRadioViewHolder(
    private val binding: ItemFilterRadioButtonBinding,
    private val onItemSelected: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: PackageTransactionsFilterItem) {
        binding.filterText.text = item.name

        // The listener is replaced on every bind, so a click on a recycled holder reports the item
        // currently bound to it.
        binding.filterContainer.setDefaultThrottledClickListener {
            handleItemClick(item)
        }

        updateSelectionState(item.isSelected)
    }

    private fun handleItemClick(item: PackageTransactionsFilterItem) {
        onItemSelected(item.id)
    }

    private fun updateSelectionState(isSelected: Boolean) {
        if (isSelected) {
            applyTextColor(isSelected = true)
            applyBackground(DrawableIds.radioItemSelectedBackground, DEFAULT_ALPHA)
            binding.filterImage.visibility = View.VISIBLE
        } else {
            applyTextColor(isSelected = false)
            applyBackground(DrawableIds.radioItemBackground)
            binding.filterImage.visibility = View.GONE
        }
    }

    private fun applyTextColor(isSelected: Boolean) {
        val (tintColor, textColor) = getColors(isSelected)
        binding.filterText.setTextColor(textColor)
    }

    /**
     * The alpha is set on the drawable that setBackgroundResource has just loaded, so it must come
     * after that call. A null alpha leaves the drawable's alpha as loaded.
     */
    private fun applyBackground(background: Int, alpha: Int? = null) {
        binding.filterContainer.setBackgroundResource(background)
        alpha?.let { a ->
            binding.filterContainer.background.alpha = a
        }
    }

    /**
     * Returns the pair as (tint, text). When selected, both come from ColorIds.selectedColor;
     * otherwise each comes from its own unselected resource.
     */
    private fun getColors(isSelected: Boolean): Pair<Int, Int> {
        return if (isSelected) {
            val color = ContextCompat.getColor(binding.root.context, ColorIds.selectedColor)
            Pair(color, color)
        } else {
            val tintColor = ContextCompat.getColor(binding.root.context, ColorIds.unselectedTintColor)
            val textColor = ContextCompat.getColor(binding.root.context, ColorIds.unselectedTextColor)
            Pair(tintColor, textColor)
        }
    }

    companion object {
        /**
         * Drawable alpha runs from 0 to 255, so 15 leaves the selected background faint.
         */
        private const val DEFAULT_ALPHA = 15
    }
}
