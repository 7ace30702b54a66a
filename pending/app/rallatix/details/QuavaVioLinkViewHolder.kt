/*
 * Binds a QuavaVioDetailCopyItem into the highlight view, with the title as label and the value as
 * description, both repeated as content descriptions. When onClickShare is set, a link with the
 * localized share text and a fixed share icon on the left is added; otherwise the link text, icon
 * and link content description stay null. A click handler is set only when trackerTag is non-null,
 * and on click it passes the item's value and that tag to onClickShare.
 */
package app.rallatix.details

import androidx.recyclerview.widget.RecyclerView
import app.common.view.toStringOrEmpty
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.rallatix.items.QuavaVioDetailCopyItem
import app.ui.wrapper.FlameImage
import app.ids3.IconKeys
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIcon
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.one.rallatix.domain.tracker.QuavaVioTrackerTag
import com.calnono.one.rallatix.ui.databinding.ItemQuavaVioDetailsBinding
import listitem.highlight.HighlightAccessibilityBuilder
import listitem.highlight.ItemHighlightDecorationBuilder
import listitem.highlight.ItemHighlightInteractionBuilder
import listitem.highlight.ListItemHighlightContentBuilder

class QuavaVioLinkViewHolder(
    private val binding: ItemQuavaVioDetailsBinding,
    private val stringLoader: LocalizedStrings
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(quavaVioDetailItem: QuavaVioDetailCopyItem): Unit = with(quavaVioDetailItem) {

        // Each of these is assigned once in either branch below, and leaving one out of a branch
        // fails compilation.
        val linkActionText: String?
        val linkActionContentDescription: String?
        val icon: ActionLinkIcon?

        if (onClickShare != null) {
            linkActionText = stringLoader.getString(ResourceIds2.shareLinkText).toStringOrEmpty()
            icon = ActionLinkIconBuilder().apply {
                // The icon is fixed to IconKeys.shareIcon rather than taken from the item.
                setIcon(FlameImage.Resource(IconKeys.shareIcon))
                setPosition(IconPosition.LEFT)
            }.build()
            // The content description repeats the visible share text from the same resource.
            linkActionContentDescription = stringLoader.getString(ResourceIds2.shareLinkText).toStringOrEmpty()
        } else {
            linkActionText = null
            linkActionContentDescription = null
            icon = null
        }

        binding.highlightView.apply {

            setData(ListItemHighlightContentBuilder().apply {
                setLabel(title.toString())
                setDescription(value.toString())
                setLinkText(linkActionText)
                setIcon(icon)
            }.build())

            // The tag is captured as event and handed to notifyInteraction on each link click.
            trackerTag?.let { event ->
                setInteraction(ItemHighlightInteractionBuilder().apply {
                    setOnLinkClick {
                        notifyInteraction(quavaVioDetailItem, event)
                    }
                }.build())
            }

            setDecoration(ItemHighlightDecorationBuilder().apply {
                setShowLineDivider(true)
            }.build())

            setAccessibility(
                HighlightAccessibilityBuilder().apply {
                    setLabelContentDescription(title.toString())
                    setDescriptionContentDescription(value.toString())
                    setLinkActionTextContentDescription(linkActionContentDescription)
                }.build())

            setTestTag(tag.toStringOrEmpty())
        }
    }

    private fun notifyInteraction(
        item: QuavaVioDetailCopyItem,
        trackerTag: QuavaVioTrackerTag.QuavaVioDetail.Event
    ) {
        // onClickShare is read again when the click happens, so if it is null by then the click
        // has no effect.
        item.onClickShare?.invoke(item.value, trackerTag)
    }
}
