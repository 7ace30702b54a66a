package app.home.offers

import app.adapter2.ListItem
import android.view.ViewGroup
import app.renverex.BlurTextHolder
import app.renverex.Toggleable
import app.resids.LayoutIds
import summary.SummaryData.Section.SectionActionTags

class ProductSummaryItem(
    private val label: CharSequence,
    private val totalAmount: CharSequence,
    discreteMode: Boolean,
    private val tags: SectionActionTags? = null,
    private val isError: Boolean = false
) : ListItem<BlurTextHolder>(), Toggleable {

    override var isEnabled: Boolean = discreteMode

    override val viewType: Int
        get() = LayoutIds.productSummaryItem

    override fun createViewHolder(parent: ViewGroup): BlurTextHolder =
        BlurTextHolder(parent, viewType)

    override fun bind(viewHolder: BlurTextHolder) {
        viewHolder.setLabel(label)
        // An error row shows the blur state and skips the amount; otherwise the error state is
        // cleared before the amount is shown.
        if (isError) {
            viewHolder.setBlur()
        } else {
            viewHolder.showError(false)
            viewHolder.setText(totalAmount)
        }
        viewHolder.isEnabled = isEnabled
        bindTags(viewHolder)
    }

    /**
     * Each tag is applied only when both tags and that tag are non-null; a null skips that setter.
     */
    private fun bindTags(viewHolder: BlurTextHolder) {
        tags?.labelTag?.let { viewHolder.setLabelTag(it) }
        tags?.amountTag?.let { viewHolder.setAmountTag(it) }
        tags?.subtitleTag?.let { viewHolder.setSubtitleTag(it) }
        tags?.containerTag?.let { viewHolder.setContainerTag(it) }
        tags?.iconTag?.let { viewHolder.setIconTag(it) }
    }
}
