/*
 * Renders the account rows of a share summary list. The delegate claims positions holding a
 * OneShareSummaryAccountItem and binds them through a private view holder. The holder fills the
 * label, alias, account and IBAN texts and loads the bank icon through ImageManager. It also
 * appends one themed TextView per extra label into the row's info layout. The divider is hidden
 * when the row matches the final element of the whole list.
 */
package accountsummary.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.components.databinding.OneShareSummaryAccountItemViewBinding
import com.calnono.one.presentation.manager.image.ImageManager
import kotlin.math.roundToInt
import app.common.view.groupByFour as groupByFourSpaced
import app.common.view.iconUrlForBank
import app.common.view.maskedLastFourSpaced
import app.common.view.setInvisible
import summary.ShareDetailItem
import summary.OneShareSummaryAccountItem as ShareSummaryAccountItem
import ui.resources2.DimenIds
import uiresources.StyleIds

class ShareSummaryAccountAdapter(
    private val imageManager: ImageManager
) : com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<ShareDetailItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = OneShareSummaryAccountItemViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return AccountViewHolder(binding, imageManager, parent.context)
    }

    override fun isForViewType(items: List<ShareDetailItem>, position: Int): Boolean {
        return items[position] is ShareSummaryAccountItem
    }

    /**
     * Whether a row is last is decided by equality against items.last(), not by comparing position
     * with the list size.
     */
    override fun onBindViewHolder(
        items: List<ShareDetailItem>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (viewHolder as AccountViewHolder).bind(
            items[position] as ShareSummaryAccountItem,
            items[position] == items.last(),

            )
    }

    private class AccountViewHolder(
        private val binding: OneShareSummaryAccountItemViewBinding,
        private val imageManager: ImageManager,
        private val context: Context
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ShareSummaryAccountItem, isLastItem: Boolean) {
            // The divider is only ever hidden here, never made visible.
            if (isLastItem) {
                binding.divider.setInvisible()
            }
            binding.detailText.text = item.label

            // Alias and account lines collapse when their value is null or empty, so no blank line
            // is left.
            binding.subtitleText.isVisible = !item.alias.isNullOrEmpty()
            binding.subtitleText.text = item.alias

            binding.titleText.isVisible = !item.account.isNullOrEmpty()
            binding.titleText.text = item.account
            // Extra labels are added only for a non-null, non-empty list. Each bind appends new
            // views to infoLayout.
            item.extraLabels?.takeIf { it.isNotEmpty() }?.let { addExtraLabels(it) }

            binding.valueText.text =
                if (item.obfuscateIban)
                    item.iban.maskedLastFourSpaced()
                else
                    item.iban.groupByFourSpaced()

            // An icon is loaded only when iconUrlForBank derives a non-null URL from the IBAN.
            // That URL is handed over as a relative one.
            iconUrlForBank(item.iban)?.let {
                imageManager.loadImage(it, ImageManager.ResType.URL_RELATIVE, binding.icon)
            }
        }

        private fun addExtraLabels(extraLabels: List<String>) {
            // One LayoutParams instance is shared by every added label, so they all get the same
            // top margin.
            val linearLayoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // getDimension returns pixels as a float, which is rounded for setMargins. For
            // example, 7.5 becomes 8.
            linearLayoutParams.setMargins(0, context.resources.getDimension(DimenIds.extraLabelTopMargin).roundToInt(), 0, 0)
            extraLabels.map {
                // Each label is themed with the summary text style and marked focusable and
                // important for accessibility. A screen reader therefore stops on each label
                // separately.
                TextView(ContextThemeWrapper(context, StyleIds.summaryText)).apply {
                    importantForAccessibility =
                        View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    layoutParams = linearLayoutParams
                    isFocusable = true
                    text = it
                    binding.infoLayout.addView(this)
                }
            }
        }
    }
}
