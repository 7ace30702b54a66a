/*
 * Shows one filter row. bind displays each date filter label, sets the clear-all title text, and
 * puts throttled click listeners on the title and the divider. Each click logs an analytics event
 * under the fund order transaction screen and then passes FilterEntry.Empty to the optional remove
 * callback, so the actual removal is left to whoever supplied that callback.
 */
package app.funds.filter

import analytics2.AnalyticsTracker
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.view.setDefaultThrottledClickListener
import app.items2.ListItem
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.one.funds.domain.tracker.FundsTrackerTag.FundOrderTransaction
import com.calnono.one.funds.ui.databinding.ItemFundsFilterBinding
import filteritems.FilterEntry
import filteritems.FilterLabel

class FundsFilterViewHolder(
    private val stringLoader: LocalizedStrings,
    private val trackerManager: AnalyticsTracker,
    private val onClickRemove: ((FilterEntry) -> Unit)?,
    private val binding: ItemFundsFilterBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ListItem.FilterItem) {
        with(binding) {
            root.tag = item.tag
            // Each Date2 label is bound into the same labelText. With several labels that have
            // content, the last one bound decides the text and the divider's description.
            item.filters.forEach { filter ->
                when (filter) {
                    is FilterLabel.Date2 -> labelText.bindFilter(filter)
                }
            }
            titleText.text = stringLoader.getString(ResourceIds2.financialTracker_oneClickRemove)
            titleText.setDefaultThrottledClickListener(::onClearAllClicked)
            divider.setDefaultThrottledClickListener(::onClearFilterClicked)
        }
    }

    private fun onClearAllClicked(view: View) {
        trackerManager.trackEvent(
            FundOrderTransaction.FUND_ORDER_TRANSACTION.screenName,
            FundOrderTransaction.Event.CLEAR_ALL_FILTERS.eventName
        )
        onClickRemove?.invoke(FilterEntry.Empty)
    }

    /**
     * Differs from onClearAllClicked only in the event name it logs. Both send FilterEntry.Empty,
     * and neither sends anything when onClickRemove is null.
     */
    private fun onClearFilterClicked(view: View) {
        trackerManager.trackEvent(
            FundOrderTransaction.FUND_ORDER_TRANSACTION.screenName,
            FundOrderTransaction.Event.CLEAR_FILTER.eventName
        )
        onClickRemove?.invoke(FilterEntry.Empty)
    }

    /**
     * Makes the view visible even when content is null. Only non-null content updates the text and
     * the divider's content description, which joins the localized clear-filter text and the
     * label's own description with a space.
     */
    private fun TextView.bindFilter(filter: FilterLabel) {
        visibility = View.VISIBLE
        filter.content?.let {
            text = it
            binding.divider.contentDescription = "${stringLoader.getString(ResourceIds2.clearFilterDescription)} ${filter.contentDescription}"
        }
    }
}
