/*
 * Renders one labelled detail row by turning plain parameters into the four builder-made parts a
 * highlight list item expects: accessibility texts, link click handling, visible content and
 * divider decoration. The same link string is used both as the visible link text and as its spoken
 * description. The row's background, width and padding all come from the current theme
 * configuration.
 */
package com.calnono.one.accounts.ui.feature.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import listitem.highlight.HighlightAccessibilityBuilder
import listitem.highlight.ItemHighlightDecorationBuilder
import listitem.highlight.ItemHighlightInteractionBuilder
import listitem.highlight.ListItemHighlight
import listitem.highlight.ListItemHighlightContentBuilder

/**
 * Only label, description and testTag are required; a null onLinkClick or null link text is passed
 * through to the builders as null.
 */
@Composable
fun AccountDetailItem(
    label: String,
    descriptionContentDescription: String? = null,
    linkActionTextContentDescription: String? = null,
    onLinkClick: (() -> Unit)? = null,
    description: String,
    icon: Int? = null,
    showLineDivider: Boolean = true,
    testTag: String
) {
    // Padding is set only on the start, top and end edges, with horizontal padding from
    // contentPadding and top padding from itemSpacing, so no bottom space is added.
    ListItemHighlight(
        accessibility = HighlightAccessibilityBuilder().apply {
            setLabelContentDescription(label)
            setDescriptionContentDescription(descriptionContentDescription)
            setLinkActionTextContentDescription(linkActionTextContentDescription)
            // The link action gets its own FocusRequester, created here during composition.
            setLinkActionFocusRequester(FocusRequester())
        }.build(),
        interaction = ItemHighlightInteractionBuilder().apply {
            setOnLinkClick(onLinkClick)
        }.build(),
        item = ListItemHighlightContentBuilder().apply {
            setLabel(label)
            setDescription(description)
            // The link text reuses the accessibility string, so the visible text and its spoken
            // description always match.
            setLinkText(linkActionTextContentDescription)
            // An icon is built only when a resource id is given, wrapped as a resource image and
            // placed to the left of the link; a null id sets no icon.
            setIcon(
                icon?.let { iconResource ->
                    ActionLinkIconBuilder().apply {
                        setIcon(FlameImage.Resource(iconResource))
                        setPosition(IconPosition.LEFT)
                    }.build()
                }
            )

        }.build(),
        decoration = ItemHighlightDecorationBuilder().apply {
            // The flag defaults to true, so a row draws a divider unless the caller turns it off.
            setShowLineDivider(showLineDivider)
        }.build(),
        testTagPrefix = testTag,
        modifier = Modifier
            .background(
                color = FlameConfigState.config.decisionColors.background(),
            )
            .fillMaxWidth()
            .padding(
                start = FlameConfigState.config.spacing.contentPadding(),
                top = FlameConfigState.config.spacing.itemSpacing,
                end = FlameConfigState.config.spacing.contentPadding()
            )
    )
}
