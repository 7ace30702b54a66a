/*
 * Renders one tag from TagData, styled by a FlameTagStyle, with accessibility and click behaviour
 * read from TagAccessibility and TagInteraction; the theme defaults to FlameConfigState.config.
 * The text style is resolved once from the tag type and is reused both for the text and as the
 * info icon's fallback tint. The modifier order on the row decides how the background, the click
 * area, the merged semantics and the padding relate to each other.
 */
package com.calnono.flame.components.view.v2.text.tag

import accessibility.hiddenForAccessibility
import accessibility.tag
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.theme.config.FlameConfigState
import tag.TagAccessibility
import tag.TagAccessibilityBuilder
import tag.TagData
import tag.TagDecorationBuilder
import tag.TagInteraction
import tag.TagInteractionBuilder
import theme.FlameTheme

/**
 * A flame tag: a rounded label coloured by its [FlameTagStyle.type], with an optional leading icon
 * and, when the decoration asks for it, an info icon after the text. A custom background colour
 * of the decoration replaces the type's. With an onClick the whole tag is one button; the info
 * icon carries the icon description. Nothing is drawn for a tag without text.
 */
@Composable
fun FlameTag(
    data: TagData,
    modifier: Modifier = Modifier,
    decoration: FlameTagStyle = TagDecorationBuilder().build(),
    accessibility: TagAccessibility = TagAccessibilityBuilder().build(),
    interaction: TagInteraction = TagInteractionBuilder().build(),
    testTag: String = "tag",
    theme: FlameTheme = FlameConfigState.config
) {
    // A null, empty or whitespace-only text returns before any layout, so such a tag takes no
    // space and leaves no test tag in the tree.
    val text = data.text
    if (text.isNullOrBlank()) return

    val type = decoration.type
    // Font scaling from the accessibility settings feeds the style, so the text size follows them;
    // this style's colour is also the info icon's fallback tint below.
    val textStyle = type.textStyle(theme.decisionTypography, accessibility.fontScaling(), theme.colors)
    // A null handler leaves the tag with no click semantics and no ripple.
    val onClick = interaction.onClick()
    // hidden is true only when importantForAccessibility() returns false.
    val hidden = accessibility.importantForAccessibility() == false

    // The background sits under the clickable area, the semantics tag merges the icon and text
    // into one node with the content description, and the padding comes after both, so taps on the
    // padding still count as clicks.
    Row(
        modifier = modifier
            .background(
                color = decoration.backgroundColor ?: type.bgColor(theme.colors),
                shape = RoundedCornerShape(theme.borderRadius.base)
            )
            .then(
                if (onClick != null) {
                    // onClickLabel is what accessibility services announce for the action, and
                    // Role.Button makes them read the tag as a button.
                    Modifier.clickable(
                        onClickLabel = accessibility.onClickDescription(),
                        role = Role.Button,
                        onClick = onClick
                    )
                } else {
                    Modifier
                }
            )
            .tag(tag = testTag, contentDescription = accessibility.contentDescription, mergeDescendants = true)
            .then(if (hidden) Modifier.hiddenForAccessibility() else Modifier)
            .padding(horizontal = theme.spacing.small, vertical = theme.spacing.sizeSpacing00),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The leading icon has no description of its own; it is read only through the merged tag
        // node.
        data.icon?.let { icon ->
            Image(
                painter = icon.painter,
                contentDescription = null,
                colorFilter = icon.colorFilter,
                modifier = Modifier
                    .padding(end = theme.spacing.iconGap)
                    .size(theme.spacing.sizeSpacing04)
                    .tag("${testTag}_icon")
            )
        }
        // weight with fill = false lets the text shrink so the unweighted info icon keeps its
        // room, while a short text still wraps its content; a null maxLines means no line limit.
        Text(
            text = text,
            style = textStyle,
            textAlign = data.textAlign(),
            maxLines = data.maxLines() ?: Int.MAX_VALUE,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier
                .weight(1f, fill = false)
                .tag("${testTag}_text")
        )
        if (decoration.isInfoVisible) {
            // The type's own info tint wins. For example, a type whose defaultInfoIconTint is null
            // gets textStyle.color, so the icon matches the text.
            val tint = type.defaultInfoIconTint?.invoke(theme.colors) ?: textStyle.color
            Image(
                painter = FlameImage.Resource(IconKeys.info).painter,
                contentDescription = accessibility.iconContentDescription(),
                colorFilter = ColorFilter.tint(tint),
                modifier = Modifier
                    .padding(start = theme.spacing.iconGap)
                    .size(theme.spacing.sizeSpacing04)
                    .tag("${testTag}_info")
            )
        }
    }
}
