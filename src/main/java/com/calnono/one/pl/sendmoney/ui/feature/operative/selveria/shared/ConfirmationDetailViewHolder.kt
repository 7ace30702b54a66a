/*
 * Shows a SpannedDetailItem in the shared confirmation row: all of its styled text goes into
 * fifthText, and the second, third and fourth text views are hidden, so one view carries both
 * labels and values.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared

import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.presentation.databinding.ViewConfirmationDetailItemBinding
import app.common.view.setGone

internal class ConfirmationDetailViewHolder(
    private val binding: ViewConfirmationDetailItemBinding,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: SpannedDetailItem): ViewConfirmationDetailItemBinding {
        binding.fifthText.text =
            item.text
        binding.fourthText.setGone()
        binding.thirdText.setGone()
        binding.secondText.setGone()
        return binding
    }

}
