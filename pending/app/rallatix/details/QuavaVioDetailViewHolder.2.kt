package app.rallatix.details

import androidx.recyclerview.widget.RecyclerView
import app.common.view.toStringOrEmpty
import app.ids3.IconKeys
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds
import app.rallatix.items.QuavaVioDetailsItem
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.flame.components.view.v2.list.interactivelistitem.listitemhighlight.FlameListItemHighlightView
import com.calnono.one.rallatix.ui.databinding.ItemQuavaVioDetailsBinding
import listitem.highlight.HighlightAccessibilityBuilder
import listitem.highlight.ItemHighlightDecorationBuilder
import listitem.highlight.ItemHighlightInteractionBuilder
import listitem.highlight.ListItemHighlightContentBuilder

/**
 * ViewHolder responsible for binding a [QuavaVioDetailsItem]
 * into a [FlameListItemHighlightView].
 *
 * When the item has an info action, a link with a left icon is shown
 * and clicking it invokes that action.
 */
class QuavaVioDetailViewHolder(
    private val binding: ItemQuavaVioDetailsBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Invokes the item's info action, if any.
     *
     * @param item bound [QuavaVioDetailsItem]
     */
    private fun setupClickListener(item: QuavaVioDetailsItem) {
        // Does nothing when the item has no info action, so the link listener can be set for every
        // item.
        item.onClickInfo?.invoke()
    }


    /**
     * Binds the savings product detail data into the list highlight view.
     *
     * This binding sets:
     *
     * - label, description and optional link with icon
     * - Interaction click behavior
     * - Decoration configuration
     * - Accessibility labels
     * - Test tag
     *
     * @param item bound [QuavaVioDetailsItem]
     * @param stringLoader source of the link texts
     */
    fun bind(
        item: QuavaVioDetailsItem,
        stringLoader: LocalizedStrings
    ) {
        val flameListItemHighlightView = binding.highlightView


        // The link text, icon and content description all check the same condition, so they are
        // either all set or all null.
        val linkText = if (item.onClickInfo !== null) {
            stringLoader.getString(ResourceIds.infoLinkText).toStringOrEmpty()
        } else {
            null
        }

        val actionLinkIcon = if (item.onClickInfo !== null) {

            ActionLinkIconBuilder().apply {
                icon = FlameImage.Resource(IconKeys.CHEVRON_RIGHT)
                position = IconPosition.LEFT
            }.build()

        } else {

            null
        }

        val linkTextContentDescription = if (item.onClickInfo !== null) {
            stringLoader.getString(ResourceIds.infoLinkContentDescription).toStringOrEmpty()
        } else {
            null
        }

        flameListItemHighlightView.setData(
            ListItemHighlightContentBuilder().apply {
                setLabel(item.title.toStringOrEmpty())
                // Uses formattedValue only when value yields null.
                setDescription(item.value?.toStringOrEmpty() ?: item.formattedValue.toStringOrEmpty())
                setLinkText(linkText)
                setIcon(actionLinkIcon)
            }.build()
        )

        flameListItemHighlightView.setInteraction(
            ItemHighlightInteractionBuilder().apply {
                // Set for every item; the click does nothing when onClickInfo is null.
                setOnLinkClick { setupClickListener(item) }
            }.build()
        )

        flameListItemHighlightView.setDecoration(
            ItemHighlightDecorationBuilder().apply {
                setShowLineDivider(true)
            }.build()
        )

        flameListItemHighlightView.setAccessibility(
            HighlightAccessibilityBuilder().apply {
                setLabelContentDescription(item.title.toString())
                // Same expression as the shown description, so the spoken text matches the visible
                // text.
                setDescriptionContentDescription(item.value?.toStringOrEmpty() ?: item.formattedValue.toStringOrEmpty())
                setLinkActionTextContentDescription(linkTextContentDescription)
            }.build()
        )

        // Every item gets a test tag, which is empty when the item has none.
        flameListItemHighlightView.setTestTag(item.tag.toStringOrEmpty())
    }
}
