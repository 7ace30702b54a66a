/*
 * Binds one bottom sheet row: an icon and two texts from the item, plus a click that reports the
 * row's adapter position.
 */
package com.calnono.one.presentation.view.dialog.bottomsheet

import androidx.recyclerview.widget.RecyclerView
import app.common.view.setDefaultThrottledClickListener
import bottomsheet.items.CustomBottomSheetItem
import com.calnono.one.presentation.databinding.FragmentCustomSheetDialogViewItemBinding

class ItemViewHolder(
    private val binding: FragmentCustomSheetDialogViewItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: CustomBottomSheetItem) {
        binding.itemIcon.setImageResource(item.optionIcon)
        binding.itemSubtitleText.text = item.title
        binding.itemTitleText.text = item.description
    }

    fun setClickListener(
        onItemClickListener: BottomSheetAdapter.OnItemClickListener?,
        position: Int
    ) {
        // With a null listener, no click handler is set at all. The position reported is the value
        // captured at bind time.
        onItemClickListener?.let { listener ->
            binding.itemCard.setDefaultThrottledClickListener { listener.onItemClick(position) }
        }
    }
}
