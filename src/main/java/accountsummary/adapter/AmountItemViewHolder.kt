/*
 * Fills the shared summary row view from an amount item. The amount is formatted as text using the
 * item's format type and scale. The action button, accessibility labels and oval marker are also
 * copied over, and the configured view is returned.
 */
package accountsummary.adapter

import androidx.recyclerview.widget.RecyclerView
import app.common.view.formatAmountText
import app.summary3.SummaryDetailAmountItem
import com.calnono.one.components.databinding.OneSummaryListViewItemBinding
import com.calnono.one.components.view.cardview.OneOperativeSummaryItemView
import com.calnono.one.domain.config.CurrencyFormat

internal class AmountItemViewHolder(private val binding: OneSummaryListViewItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        amountItem: SummaryDetailAmountItem,
        isFirst: Boolean,
        isLast: Boolean
    ): OneOperativeSummaryItemView = binding.summaryItem.apply {

        setEmbeddedVisibility(isFirst, isLast)
        title = amountItem.title
        // formatAmountText combines the item's amount type format and scale with
        // CurrencyFormat.TEXT to build the subtitle string.
        subtitle = amountItem.amount.formatAmountText(
            amountItem.amountTypeFormat,
            CurrencyFormat.TEXT,
            amountItem.amountTypeScale)
        subtitleSize = amountItem.amountSize

        contentPaddingBottom = amountItem.contentPaddingBottom

        suffixIdTag = amountItem.tagIDSuffix

        accessibilityTitle = amountItem.accessibilityTitle
        accessibilitySubTitle = amountItem.accessibilityAmount
        accessibilityDescription = amountItem.accessibilityConcept
        accessibilityLinkButton = amountItem.accessibilityActionTitle

        linkButton = amountItem.actionTitle

        // The listener is looked up at click time and receives the bound item. If the listener is
        // null, the click has no effect.
        clickAction = { amountItem.onActionClickListener?.invoke(amountItem) }
        showOval = amountItem.showOval

        // description is assigned only when concept is neither null nor empty. Otherwise this step
        // leaves the view's description unchanged.
        amountItem.concept.takeIf { !it.isNullOrEmpty() }?.let {
            description = it
        }
    }


}
