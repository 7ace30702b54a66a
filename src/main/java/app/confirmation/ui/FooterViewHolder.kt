/*
 * Fills a footer row with a title and an amount formatted at the item's own type scale, then tags
 * both text views.
 */
package app.confirmation.ui

import androidx.recyclerview.widget.RecyclerView
import app.common.view.formatAmountText
import app.summary3.SummaryDetailFooterItem
import com.calnono.one.presentation.databinding.ViewSummaryDetailConfirmFooterItemBinding
import com.calnono.one.presentation.tag.CommonIDTag

internal class FooterViewHolder(
    private val binding: ViewSummaryDetailConfirmFooterItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(footerItem: SummaryDetailFooterItem): ViewSummaryDetailConfirmFooterItemBinding {
        binding.valueText.text = footerItem.title
        binding.labelText.text = footerItem.amount.formatAmountText(
            typeScale = footerItem.typeScale)
        setTags(footerItem)
        return binding
    }

    /**
     * Each tag is a role tag, then the underline tag, then the item's suffix. Only the title and
     * text roles are used here.
     */
    fun setTags(footerItem: SummaryDetailFooterItem) {
        with(binding) {
            valueText.setTag(CommonIDTag.SUMMARY_ITEM.TITLE.screenTag + CommonIDTag.UNDERLINE.screenTag + footerItem.tagIDSuffix)
            labelText.setTag(CommonIDTag.SUMMARY_ITEM.TEXT.screenTag + CommonIDTag.UNDERLINE.screenTag + footerItem.tagIDSuffix)
        }
    }
}
