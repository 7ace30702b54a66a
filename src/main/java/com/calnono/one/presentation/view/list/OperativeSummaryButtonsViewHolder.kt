/*
 * Renders one summary button. It sets the optional icon and the title, colours the text by the
 * adapter's theme, and copies the item's three tag values onto the icon, text and container views.
 * Taps on the container are throttled and forwarded as the bound position to the adapter's
 * OperativeSummaryClickListener. That click is wired in a separate call after bind.
 */
package com.calnono.one.presentation.view.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.view.getColorCompat
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setGone
import com.calnono.one.presentation.databinding.ViewOperativeSummaryButtonsItemBinding
import app.activity.result.ColorIds
import listitems2.OperativeSummaryButtonsItem

class OperativeSummaryButtonsViewHolder(
    private val binding: ViewOperativeSummaryButtonsItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(optionsItem: OperativeSummaryButtonsItem, theme: OperativeSummaryButtons.Theme) {
        with(binding) {
            // A null icon hides the image view, so no image is shown for that item.
            optionsItem.optionIcon?.let { icon ->
                itemIcon.setImageResource(icon)
            } ?: itemIcon.setGone()
            itemText.text = optionsItem.title
            applyTheme(theme)
            bindTags(optionsItem)
        }
    }

    fun bindItemClick(
        onItemClickListener: OperativeSummaryButtonsAdapter.OperativeSummaryClickListener?,
        position: Int
    ) {
        onItemClickListener?.let { listener ->
            binding.itemContainer.setDefaultThrottledClickListener {
                onItemClickWrapper(listener, position, it)
            }
        }
    }

    private fun onItemClickWrapper(
        listener: OperativeSummaryButtonsAdapter.OperativeSummaryClickListener,
        position: Int,
        view: View
    ) {
        dispatchItemClick(listener, position, view)
    }

    private fun dispatchItemClick(
        listener: OperativeSummaryButtonsAdapter.OperativeSummaryClickListener,
        position: Int,
        view: View
    ) {
        listener.onItemClick(position)
    }

    private fun bindTags(optionsItem: OperativeSummaryButtonsItem) {
        // let runs unconditionally here, so every bind overwrites each tag with whatever value the
        // item holds.
        optionsItem.tagImage.let {
            binding.itemIcon.tag = it
        }
        optionsItem.tagText.let {
            binding.itemText.tag = it
        }
        optionsItem.tagView.let {
            binding.itemContainer.tag = it
        }
    }

    private fun applyTheme(theme: OperativeSummaryButtons.Theme) {
        with(binding) {
            // when covers both themes: DARK takes the dark text colour id and LIGHT the light one.
            when (theme) {
                OperativeSummaryButtons.Theme.DARK ->
                    itemText.setTextColor(getColorCompat(ColorIds.textColorDark))

                OperativeSummaryButtons.Theme.LIGHT ->
                    itemText.setTextColor(getColorCompat(ColorIds.textColorLight))
            }

        }
    }
}
