/*
 * Fills the shared summary row view from an info item, covering titles, description, tags,
 * accessibility labels, the action button, the oval marker and separators. Its own embedded top
 * and bottom flags are also applied. The configured view is returned.
 */
package accountsummary.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import app.summary3.SummaryDetailInfoItem
import com.calnono.one.components.databinding.OneSummaryListViewItemBinding
import com.calnono.one.components.view.cardview.OneOperativeSummaryItemView

internal class InfoItemViewHolder(private val binding: OneSummaryListViewItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    @SuppressLint("SetTextI18n")
    fun bind(
        infoItem: SummaryDetailInfoItem,
        isFirst: Boolean,
        isLast: Boolean
    ): OneOperativeSummaryItemView = binding.summaryItem.apply {

        // Called before embeddedTop and embeddedBottom are assigned, so those two later
        // assignments are the last values written to those properties in this method.
        setEmbeddedVisibility(isFirst, isLast)
        title = infoItem.title
        subtitle = infoItem.subTitle
        description = infoItem.description
        descriptionTag = infoItem.descriptionTag
        contentPaddingBottom = infoItem.contentPaddingBottom

        suffixIdTag = infoItem.tagIDSuffix

        accessibilityTitle = infoItem.accessibilityTitle
        accessibilitySubTitle = infoItem.accessibilitySubTitle
        accessibilityAccount = infoItem.accessibilityAccount
        accessibilityDescription = infoItem.accessibilityDescription
        accessibilityLinkButton = infoItem.accessibilityActionTitle

        linkButton = infoItem.actionTitle
        clickAction = { infoItem.onActionClickListener?.invoke(infoItem) }
        showOval = infoItem.showOval
        extraInfo = infoItem.extraInfo
        showSeparators = infoItem.showSeparators

        // A null flag on the item counts as true, so the row is embedded at both edges unless the
        // item says otherwise.
        embeddedTop = infoItem.isEmbeddedTop ?: true
        embeddedBottom = infoItem.isEmbeddedBottom ?: true

        // The subtitle text size is changed only when the item provides one, converted with
        // toInt(). A null leaves the view's current size as it is.
        infoItem.subTitleTextSize?.let {
            subtitleTextSize = it.toInt()
        }
    }


}
