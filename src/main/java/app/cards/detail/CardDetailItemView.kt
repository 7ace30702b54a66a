/*
 * Renders each CardDetailItem subtype as a ListItemHighlight. Every view fills separate builders
 * for decoration, interaction, accessibility and content, then passes the built objects to
 * ListItemHighlight. All four views show a line divider. String resource ids are resolved through
 * StringLoader.getString and then converted with toString. The test tag prefix comes from the
 * item's TitleValueTag and is passed through toStringOrEmpty. Only the tooltip and action rows
 * wire a click, and both send it to the item's action.
 */
package app.cards.detail

import androidx.compose.runtime.Composable
import app.common.view.toStringOrEmpty
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import listitem.highlight.HighlightAccessibilityBuilder
import listitem.highlight.ItemHighlightDecorationBuilder
import listitem.highlight.ItemHighlightInteractionBuilder
import listitem.highlight.ListItemHighlight
import listitem.highlight.ListItemHighlightContentBuilder

/**
 * Uses iconDescription as the visible link text and passes no accessibility object.
 */
@Composable
fun CardDetailTooltipItemView(item: CardDetailItem.CardDetailTooltipItem) {
    val decoration = ItemHighlightDecorationBuilder().apply {
        setShowLineDivider(true)
    }.build()
    val interaction = ItemHighlightInteractionBuilder().apply {
        setOnLinkClick(item.action)
    }.build()
    // Uses the tag's title, or null when there is no tag, before it goes through toStringOrEmpty.
    val labelDescription = item.testTagItem?.title.toStringOrEmpty()
    val content = ListItemHighlightContentBuilder().apply {
        setLabel(StringLoader.getString(item.titleItem).toString())
        setDescription(item.description?.toStringOrEmpty())
        // If iconDescription is null, the link text stays null. Otherwise the resource is loaded
        // as the link text.
        setLinkText(item.iconDescription?.run { StringLoader.getString(this).toString() })
        setIcon(
            ActionLinkIconBuilder().apply {
                setIcon(FlameImage.Resource(item.icon))
                setPosition(IconPosition.LEFT)
            }.build()
        )
    }.build()

    ListItemHighlight(
        item = content,
        decoration = decoration,
        interaction = interaction,
        testTagPrefix = labelDescription
    )
}

/**
 * Unlike the tooltip view, this view passes isActionEnabled to the link decoration. It also takes
 * the link text from iconLabelText and sends iconDescription to accessibility instead.
 */
@Suppress("HardCodedStringLiteral", "LongMethod")
@Composable
fun CardDetailActionItemView(item: CardDetailItem.CardDetailActionItem) {
    val decoration = ItemHighlightDecorationBuilder().apply {
        setShowLineDivider(true)
        setActionLinkIsEnabled(item.isActionEnabled)
    }.build()
    val interaction = ItemHighlightInteractionBuilder().apply {
        setOnLinkClick(item.action)
    }.build()
    // Takes the tag's value rather than its title, unlike the other three views.
    val labelDescription = item.testTagItem?.value.toStringOrEmpty()
    val accessibility = HighlightAccessibilityBuilder().apply {
        // Passes customContentDescription as it is, including null.
        setDescriptionContentDescription(item.customContentDescription)
        // Sets the link's spoken text from iconDescription while the visible link text comes from
        // iconLabelText. This lets the two differ.
        setLinkActionTextContentDescription(item.iconDescription?.run {
            StringLoader.getString(this).toString()
        })
    }.build()
    val content = ListItemHighlightContentBuilder().apply {
        setLabel(StringLoader.getString(item.titleItem).toString())
        setDescription(item.description?.toStringOrEmpty())
        setLinkText(item.iconLabelText?.run { StringLoader.getString(this).toString() })
        setIcon(
            ActionLinkIconBuilder().apply {
                setIcon(FlameImage.Resource(item.icon))
                setPosition(IconPosition.LEFT)
            }.build()
        )
    }.build()

    ListItemHighlight(
        item = content,
        decoration = decoration,
        interaction = interaction,
        accessibility = accessibility,
        testTagPrefix = labelDescription
    )
}

/**
 * The date arrives already formatted, and the item's Date and patterns are not read here.
 */
@Composable
fun CardDetailDateItemView(date: String, item: CardDetailItem.CardDetailDateItem) {
    val accessibility = HighlightAccessibilityBuilder().apply {
        // Uses the same formatted date as both the visible description and its content
        // description.
        setDescriptionContentDescription(date)
    }.build()
    val decoration = ItemHighlightDecorationBuilder().apply {
        setShowLineDivider(true)
    }.build()
    val labelDescription = item.testTagItem?.title.toStringOrEmpty()
    val content = ListItemHighlightContentBuilder().apply {
        setLabel(StringLoader.getString(item.titleItem).toString())
        setDescription(date)
    }.build()

    ListItemHighlight(
        item = content,
        decoration = decoration,
        accessibility = accessibility,
        testTagPrefix = labelDescription
    )
}

/**
 * Shows a title and a description. The content description is optional and comes from a separate
 * resource.
 */
@Suppress("HardCodedStringLiteral")
@Composable
fun CardDetailInfoItemView(item: CardDetailItem.CardDetailInfoItem) {
    val accessibility = HighlightAccessibilityBuilder().apply {
        // Loads descriptionContentDescription only when it is set, and otherwise passes null.
        setDescriptionContentDescription(item.descriptionContentDescription?.run {
            StringLoader.getString(this).toString()
        })
    }.build()
    val decoration = ItemHighlightDecorationBuilder().apply {
        setShowLineDivider(true)
    }.build()
    val labelDescription = item.testTagItem?.title.toStringOrEmpty()
    val content = ListItemHighlightContentBuilder().apply {
        setLabel(StringLoader.getString(item.titleItem).toString())
        // the resource text takes precedence over the plain description
        val description = item.descriptionRes?.run { StringLoader.getString(this).toString() }
            ?: item.description.toString()
        setDescription(description)
    }.build()

    ListItemHighlight(
        item = content,
        decoration = decoration,
        accessibility = accessibility,
        testTagPrefix = labelDescription
    )
}
