/*
 * Binds a summary row that shows a label and either a total or an error state, then copies its
 * toggle flag and optional section tags onto a BlurTextHolder.
 */
package app.home.offers

import app.adapter2.ListItem
import android.view.ViewGroup
import app.renverex.BlurTextHolder
import app.renverex.Toggleable
import app.resids.LayoutIds
import productlayout.OfferCard.BasketTags.SectionActionTags

class ProductSummaryItem(
    private val label: CharSequence,
    private val totalAmount: CharSequence?,
    discreteMode: Boolean,
    private val tags: SectionActionTags? = null,
    private val isError: Boolean = false
) : ListItem<BlurTextHolder>(), Toggleable {

    private var enabled: Boolean = discreteMode

    override fun isEnabled(): Boolean = enabled

    override fun setEnabled2(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun getViewType(): Int = LayoutIds.productSummaryItem

    override fun createViewHolder(parent: ViewGroup): BlurTextHolder =
        BlurTextHolder(parent, viewType)

    override fun bindViewHolder(viewHolder: BlurTextHolder) {
        viewHolder.setLabel(label)
        // In error mode the balance is not set, so the holder keeps whatever balance it showed
        // before.
        if (isError) {
            viewHolder.showError()
        } else {
            viewHolder.showError(false)
            viewHolder.setBalance(totalAmount)
        }
        // The stored flag is pushed to the holder on every bind, so a setEnabled2 change shows on
        // the next bind.
        viewHolder.setEnabled2(isEnabled())
        bindTags(viewHolder)
    }

    /**
     * Each tag is applied only when it is non-null; a null tags object or a null field leaves the
     * holder's current tag untouched.
     */
    private fun bindTags(viewHolder: BlurTextHolder) {
        tags?.label?.let { viewHolder.setLabelTag(it) }
        tags?.total?.let { viewHolder.setAmountTag(it) }
        tags?.currency?.let { viewHolder.setSubtitleTag(it) }
        tags?.view?.let { viewHolder.setContainerTag(it) }
        tags?.icon?.let { viewHolder.setIconTag(it) }
    }
}
