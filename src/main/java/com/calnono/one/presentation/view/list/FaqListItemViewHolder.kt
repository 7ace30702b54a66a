/*
 * Binds one question-and-answer row. The question and answer texts are set from the item, and the
 * answer's visibility and the icon's angle follow its expanded flag. Taps go to owner-supplied
 * callbacks as the bound position: the details layout reports through FaqItemChangedListener, the
 * answer through OnItemClickListener, and a deeplink in the answer through OnDeeplinkClickListener
 * together with its query. bind and the two click-binding calls are separate.
 */
package com.calnono.one.presentation.view.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.view.animateRotation
import app.common.view.setDefaultThrottledClickListener
import com.calnono.one.presentation.databinding.ViewFaqListItemBinding
import com.calnono.one.presentation.view.list.FaqAdapter.OnDeeplinkClickListener
import com.calnono.one.presentation.view.list.FaqAdapter.OnItemClickListener
import listitems2.FaqListItem

class FaqListItemViewHolder(
    private val binding: ViewFaqListItemBinding,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(
        item: FaqListItem,
        onItemChangedListener: FaqItemChangedListener,
        position: Int,
    ) {
        with(binding) {
            titleText.text = item.question
            descriptionText.text = item.answer

            // The answer is shown only while expanded; GONE also removes its space from the
            // layout.
            descriptionText.visibility = if (item.expanded) View.VISIBLE else View.GONE
            setExpanded(item.expanded)
            // The holder never flips expanded itself; it only reports the bound position, so the
            // listener has to update the item and rebind it before the change shows.
            detailsLayout.setDefaultThrottledClickListener {
                notifyItemChanged(onItemChangedListener, position, it)
            }
        }
    }

    fun bindItemClick(onItemClickListener: OnItemClickListener?, position: Int) {
        onItemClickListener?.let { listener ->
            binding.descriptionText.setDefaultThrottledClickListener {
                dispatchItemClick(listener, position, it)
            }
        }
    }

    fun bindDeeplinkClick(onDeeplinkClickListener: OnDeeplinkClickListener?, position: Int) {
        onDeeplinkClickListener?.let { listener ->
            binding.descriptionText.setOnDeeplinkClick { query ->
                dispatchDeeplinkClick(listener, position, query)
            }
        }
    }

    private fun setExpanded(isExpanded: Boolean) {
        with(binding) {
            // The icon is turned to 180 degrees for the expanded state and back to 0 when
            // collapsed.
            val rotationAngle = if (isExpanded) 180F else 0F
            icon.animateRotation(rotationAngle)
        }
    }

    private fun notifyItemChanged(listener: FaqItemChangedListener, position: Int, view: View) {
        listener.onItemChanged(position)
    }

    private fun dispatchItemClick(listener: OnItemClickListener, position: Int, view: View) {
        listener.onItemClick(position)
    }

    private fun dispatchDeeplinkClick(
        listener: OnDeeplinkClickListener,
        position: Int,
        query: String,
    ) {
        listener.onDeeplinkClick(position, query)
    }

    interface FaqItemChangedListener {
        fun onItemChanged(position: Int)
    }
}
