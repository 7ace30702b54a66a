/*
 * Fills an amount row from a SummaryDetailAmountItem. It shows the title, the amount formatted at
 * half scale, an optional concept text and an optional action button. It then stamps each text
 * view with a tag built from a shared role prefix and the item's suffix.
 */
package app.confirmation.ui

import androidx.recyclerview.widget.RecyclerView
import app.common.view.formatAmountText
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setGone
import app.common.view.setVisible
import app.summary3.SummaryDetailAmountItem
import com.calnono.one.presentation.databinding.ViewConfirmationDetailAmountItemBinding
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.presentation.tag.CommonIDTag

internal class AmountItemViewHolder(
    private val binding: ViewConfirmationDetailAmountItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(amountItem: SummaryDetailAmountItem): ViewConfirmationDetailAmountItemBinding {
        binding.secondText.text = amountItem.title
        binding.thirdText.text = amountItem.amount.formatAmountText(
            typeScale = TypeScale.HALF_SCALED)
        // A null concept hides the text. An empty one leaves visibility as it was, because the if
        // without else yields Unit rather than null, so the run block is skipped.
        amountItem.concept?.let {
            if (it.isNotEmpty()) {
                binding.fourthText.text = it
                binding.fourthText.setVisible()
            }
        } ?: kotlin.run {
            binding.fourthText.setGone()
        }
        // The action button shows only when an action listener is set. The click is throttled and
        // hands back the item.
        amountItem.onActionClickListener?.let { onActionClickListener ->
            binding.firstText.text = amountItem.actionTitle
            binding.firstText.setVisible()
            binding.firstText.setDefaultThrottledClickListener { onActionClickListener(amountItem) }
        }
        // Tags are set on every bind, so a recycled holder always carries the current item's
        // suffix.
        setTags(amountItem)
        return binding
    }

    /**
     * Each tag joins a role tag, the underline tag and the item's tagIDSuffix. Two rows with
     * different suffixes therefore give the same view role different tags.
     */
    fun setTags(amountItem: SummaryDetailAmountItem) {
        with(binding) {
            secondText.setTag(CommonIDTag.SUMMARY_ITEM.TITLE.screenTag + CommonIDTag.UNDERLINE.screenTag + amountItem.tagIDSuffix)
            thirdText.setTag(CommonIDTag.SUMMARY_ITEM.TEXT.screenTag + CommonIDTag.UNDERLINE.screenTag + amountItem.tagIDSuffix)
            firstText.setTag(CommonIDTag.SUMMARY_ITEM.EDIT.screenTag + CommonIDTag.UNDERLINE.screenTag + amountItem.tagIDSuffix)
            fourthText.setTag(CommonIDTag.SUMMARY_ITEM.DESCRIPTION_TAG.screenTag + CommonIDTag.UNDERLINE.screenTag + amountItem.tagIDSuffix)
        }
    }
}
