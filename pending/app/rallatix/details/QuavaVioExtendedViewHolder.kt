package app.rallatix.details

import accessibility.toAnnotatedString
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.view.toStringOrEmpty
import app.ids3.IconKeys
import app.rallatix.items.QuavaVioPromotionDetailsItem
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.flame.components.view.v2.text.tag.TagType2 as TagType
import com.calnono.one.rallatix.ui.databinding.ItemQuavaVioDetailsBinding
import listitem.highlight.HighlightAccessibilityBuilder
import listitem.highlight.ItemHighlightDecorationBuilder
import listitem.highlight.ItemHighlightInteractionBuilder
import listitem.highlight.ListItemHighlightContentBuilder
import tag.TagAccessibilityBuilder
import tag.TagDataBuilder
import tag.TagDecorationBuilder

/**
 * ViewHolder responsible for rendering a [QuavaVioPromotionDetailsItem]
 * inside a RecyclerView using Flame UI components.
 *
 * Component responsibilities:
 *
 * - TagView: optional promotion tag
 * - HighlightView: title + optional action link with icon
 *
 * @param binding Layout binding that provides the tag and highlight views.
 */
class QuavaVioExtendedViewHolder(
    private val binding: ItemQuavaVioDetailsBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Invokes the item's action link callback, if any.
     *
     * @param item Promotion item whose optional action is triggered when the link is clicked.
     */
    private fun setupClickListener(item: QuavaVioPromotionDetailsItem) {

        // Does nothing when onClickActionLink is null, so the listener can be set even without an
        // action.
        item.onClickActionLink?.invoke()
    }

    /**
     * Binds a [QuavaVioPromotionDetailsItem] to the UI.
     *
     * Configuration steps per component:
     *
     * Tag (only when the item has tag text):
     *
     * - visibility
     * - setData
     * - setDecoration
     * - setAccessibility
     *
     * HighlightView with link:
     *
     * - setData
     * - setInteraction
     * - setDecoration
     * - setAccessibility
     * - setTestTag
     *
     * @param item Promotion product to render
     */
    fun bind(item: QuavaVioPromotionDetailsItem) {

        // The tag is set up only when tagText is non-null; nothing in this method touches the tag
        // view otherwise.
        item.tagText?.let { text ->

            binding.tagView.apply {

                visibility = View.VISIBLE

                setData(
                    TagDataBuilder().apply {
                        setText(text.toAnnotatedString())
                    }.build()
                )

                setDecoration(
                    TagDecorationBuilder().apply {
                        type = TagType.Promotion
                    }.build()
                )

                setAccessibility(
                    TagAccessibilityBuilder().apply {
                        setFontScaling(true)
                        // The screen reader gets the plain text of the tag, not the annotated
                        // form.
                        contentDescription = text.toString()
                    }.build()
                )
            }
        }

        binding.highlightView.apply {

            // The link text, icon and content description all come from actionLinkText, so they
            // are present or absent together.
            val linkText = item.actionLinkText?.toString()

            val actionLinkIcon = item.actionLinkText?.let {
                ActionLinkIconBuilder().apply {
                    icon = FlameImage.Resource(IconKeys.PERCENTAGE)
                    position = IconPosition.LEFT
                }.build()
            }

            val linkTextContentDescription = item.actionLinkText?.toString()

            setData(
                ListItemHighlightContentBuilder().apply {
                    // The title goes into the description slot, and no label is set.
                    setDescription(item.title.toString())
                    setLinkText(linkText)
                    setIcon(actionLinkIcon)
                }.build()
            )

            setInteraction(
                ItemHighlightInteractionBuilder().apply {
                    // The link listener is set even when onClickActionLink is null, and the link
                    // is shown only when actionLinkText exists.
                    setOnLinkClick { setupClickListener(item) }
                }.build()
            )

            setDecoration(
                ItemHighlightDecorationBuilder().apply {
                    setShowLineDivider(true)
                }.build()
            )

            setAccessibility(
                HighlightAccessibilityBuilder().apply {
                    // Matches the description text set above, so what is heard equals what is
                    // shown.
                    setDescriptionContentDescription(item.title.toString())
                    setLinkActionTextContentDescription(linkTextContentDescription)
                }.build()
            )

            setTestTag(item.tag.toStringOrEmpty())
        }
    }
}
