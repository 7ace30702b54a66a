/*
 * Binds a link item to an alert view by copying its text and link text, and returns the view.
 */
package accountsummary.adapter

import androidx.recyclerview.widget.RecyclerView
import app.summary3.SummaryDetailLinkItem
import com.calnono.one.components.databinding.OneSummaryListViewLinkBinding
import com.calnono.one.components.view.info.OneAlertView

internal class LinkItemViewHolder(private val binding: OneSummaryListViewLinkBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        linkItem: SummaryDetailLinkItem
    ): OneAlertView = binding.link.apply {
        textToShow = linkItem.textToShow
        linkTextToShow = linkItem.linkTextToShow
        // linkAction and extraInfo are written only when non-null, so a null leaves the view's
        // existing values in place.
        linkItem.linkAction?.let {
            linkAction = it
        }
        linkItem.extraInfo?.let {
            extraInfo = it
        }
    }

}
