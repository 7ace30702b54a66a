/*
 * Binds a QuavaVioDetailActionItem into the highlight view, with the title as label and the value
 * as description, both repeated as content descriptions. A link with the localized action text and
 * the item's own icon on the left is added only when onClickAction is set; otherwise the link
 * text, icon and link content description are all null. The link click handler is installed only
 * when trackerTag is non-null, and it passes the item's value and that tag to onClickAction.
 */
package app.rallatix.details

import androidx.recyclerview.widget.RecyclerView
import app.common.view.toStringOrEmpty
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.rallatix.items.QuavaVioDetailActionItem
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIcon
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.one.rallatix.domain.tracker.QuavaVioTrackerTag
import com.calnono.one.rallatix.ui.databinding.ItemQuavaVioDetailsBinding
import listitem.highlight.HighlightAccessibilityBuilder
import listitem.highlight.ItemHighlightDecorationBuilder
import listitem.highlight.ItemHighlightInteractionBuilder
import listitem.highlight.ListItemHighlightContentBuilder

class QuavaVioDetailViewHolder(
    private val binding: ItemQuavaVioDetailsBinding,
    private val stringLoader: LocalizedStrings
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(quavaVioDetailItem: QuavaVioDetailActionItem): Unit = with(quavaVioDetailItem) {

        // These are declared without values, so each branch below must assign all three exactly
        // once, which the compiler checks.
        val linkActionText: String?
        val linkActionContentDescription: String?
        val icon: ActionLinkIcon?

        if (onClickAction != null) {
            linkActionText = stringLoader.getString(ResourceIds2.actionLinkText).toStringOrEmpty()
            icon = ActionLinkIconBuilder().apply {
                // The name is qualified because inside this bind the bare name icon refers to the
                // local val being assigned, not to the item's property.
                setIcon(FlameImage.Resource(quavaVioDetailItem.icon))
                setPosition(IconPosition.LEFT)
            }.build()
            // The content description reuses the same string resource as the visible link text.
            linkActionContentDescription = stringLoader.getString(ResourceIds2.actionLinkText).toStringOrEmpty()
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
        item: QuavaVioDetailActionItem,
        trackerTag: QuavaVioTrackerTag.QuavaVioDetail.Event
    ) {
        // onClickAction is read again at click time, so if it is null then the click does nothing.
        item.onClickAction?.invoke(item.value, trackerTag)
    }
}
