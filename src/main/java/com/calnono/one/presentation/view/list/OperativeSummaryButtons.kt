/*
 * Titled panel of summary buttons shown in a vertical list that does not scroll on its own.
 * setItems hands the items, click listener and theme to OperativeSummaryButtonsAdapter and then
 * recolors the container and the title for the same theme, so rows and panel match.
 */
package com.calnono.one.presentation.view.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.activity.result.ColorIds
import app.common.view.getColorCompat
import com.calnono.one.presentation.databinding.ViewOperativeSummaryButtonsBinding
import listitems2.OperativeSummaryButtonsItem

class OperativeSummaryButtons @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: ViewOperativeSummaryButtonsBinding = ViewOperativeSummaryButtonsBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = OperativeSummaryButtonsAdapter()

    init {
        with(binding.buttonsRecycler) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@OperativeSummaryButtons.adapter
            // Nested scrolling is off so the list moves with its scrolling parent.
            isNestedScrollingEnabled = false
        }
    }

    private fun setTheme(theme: Theme) {
        when (theme) {
            Theme.LIGHT -> {
                // Backgrounds come from color resource ids; light pairs a light background with
                // dark title text, and dark swaps both.
                binding.buttonsContainer.setBackgroundResource(ColorIds.lightColor)
                binding.summaryText.setTextColor(getColorCompat(ColorIds.darkText))
            }
            Theme.DARK -> {
                binding.buttonsContainer.setBackgroundResource(ColorIds.darkBackground)
                binding.summaryText.setTextColor(getColorCompat(ColorIds.lightColor))
            }
        }
    }

    /**
     * Theme defaults to DARK when the caller leaves it out.
     */
    fun setItems(listItems: List<OperativeSummaryButtonsItem>, onItemClickListener: OperativeSummaryButtonsAdapter.OperativeSummaryClickListener, theme: Theme = Theme.DARK) {
        adapter.setItems(listItems, onItemClickListener, theme)
        setTheme(theme)
    }

    fun setListTitle(title: CharSequence?) {
        binding.summaryText.text = title
    }

    enum class Theme {
        DARK, LIGHT
    }
}
