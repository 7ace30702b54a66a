/*
 * Renders one option button. It writes the item's optional tags, icon, title and content
 * description onto the bound views, marks the button as a Button for accessibility, and forwards
 * throttled taps as the bound position to a HorizontalButtonClickListener. The adapter wires the
 * click in a separate call made right after bind.
 */
package com.calnono.one.presentation.view.list

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.common.view.setAccessibilityInfo
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setGone
import com.calnono.one.presentation.databinding.ViewHorizontalButtonListItemBinding
import com.calnono.one.presentation.view.list.HorizontalButtonListAdapter.HorizontalButtonClickListener
import listitems2.HorizontalOptionButtonItem

class HorizontalButtonListItemViewHolder(
    private val binding: ViewHorizontalButtonListItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(optionsItem: HorizontalOptionButtonItem) {
        optionsItem.buttonTag?.let {
            binding.root.tag = it
        }
        optionsItem.optionIcon?.let { icon ->
            binding.buttonImage.setImageResource(icon)
            // The icon's resource entry name, the name part of its drawable id, is stored as the
            // image's tag, so the view records which icon it shows.
            binding.buttonImage.tag =
                binding.root.context.resources.getResourceEntryName(icon)
        }
            ?: run {
                binding.buttonImage.setGone()
            }
        binding.buttonLabel.text = optionsItem.title
        optionsItem.titleTag?.let {
            binding.buttonLabel.tag = it
        }
        with(binding.button) {
            // Reporting the Button class name makes accessibility services announce this view as a
            // button.
            setAccessibilityInfo(
                className = Button::class.java.name
            )
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            optionsItem.contentDescription?.let {
                contentDescription = it
            }
        }
    }

    fun bindItemClick(onItemClickListener: HorizontalButtonClickListener?, position: Int) {
        onItemClickListener?.let { listener ->
            binding.button.setDefaultThrottledClickListener {
                onItemClickWrapper(listener, position, it)
            }
        }
    }

    private fun onItemClickWrapper(
        listener: HorizontalButtonClickListener,
        position: Int,
        view: View
    ) {
        dispatchItemClick(listener, position, view)
    }

    private fun dispatchItemClick(listener: HorizontalButtonClickListener, position: Int, view: View) {
        listener.onItemClick(position)
    }
}
