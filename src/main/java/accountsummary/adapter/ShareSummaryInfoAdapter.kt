/*
 * Renders the info rows of a share summary list. The delegate claims OneShareSummaryInfoItem
 * positions and binds the label, description and divider. Every extra info entry after the first
 * is appended as a themed, focusable TextView carrying the entry's tag, accessibility title and
 * title. The divider is hidden when the row equals the list's final element.
 */
package accountsummary.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.components.databinding.OneShareSummaryInfoItemViewBinding
import kotlin.math.roundToInt
import app.common.view.setInvisible
import summary.ShareDetailItem
import summary.OneShareSummaryInfoItem as ShareSummaryInfoItem
import app.summary3.SummaryDetailExtraInfo
import ui.resources2.DimenIds
import uiresources.StyleIds

class ShareSummaryInfoAdapter : com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<ShareDetailItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = OneShareSummaryInfoItemViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return InfoViewHolder(binding, parent.context)
    }

    override fun isForViewType(items: List<ShareDetailItem>, position: Int): Boolean {
        return items[position] is ShareSummaryInfoItem
    }

    override fun onBindViewHolder(
        items: List<ShareDetailItem>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (viewHolder as InfoViewHolder).bind(
            items[position] as ShareSummaryInfoItem,
            items[position] == items.last()
        )
    }

    private class InfoViewHolder(
        private val binding: OneShareSummaryInfoItemViewBinding,
        private val context: Context
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ShareSummaryInfoItem, isLastItem: Boolean) {
            // The label goes into valueText and the description into titleText.
            binding.valueText.text = item.label
            binding.titleText.text = item.description
            if (isLastItem) {
                binding.divider.setInvisible()
            }

            // drop(1) skips the first entry, so three entries add two views and a single entry
            // adds none. A null list skips the call entirely. Each bind appends to infoLayout
            // again.
            item.extraInfo?.drop(1)?.let {
                addExtraInfo(it)
            }
        }

        private fun addExtraInfo(extraInfo: List<SummaryDetailExtraInfo>) {
            val linearLayoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            linearLayoutParams.setMargins(0, context.resources.getDimension(DimenIds.extraInfoTopMargin).roundToInt(), 0, 0)
            extraInfo.map { info ->
                TextView(ContextThemeWrapper(context, StyleIds.summaryText)).apply {
                    importantForAccessibility =
                        View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    layoutParams = linearLayoutParams
                    isFocusable = true
                    tag = info.tag
                    // A screen reader announces contentDescription instead of the visible title.
                    contentDescription = info.accessibilityTitle
                    text = info.title
                    binding.infoLayout.addView(this)
                }
            }
        }
    }
}
