package com.calnono.flame.components.view.text

import accessibility.color
import accessibility.hiddenForAccessibility
import accessibility.tag
import accessibility.tagLabelOnly
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.utils.ThrottledAction
import app.ui.wrapper.FlameImage
import app.theme.text.FlameComposeTextStyle
import theme.FlameTheme

/**
 * Renders a flame tag.
 *
 * @param type the type of [Tag] to be displayed.
 * @param text the text displayed on the component.
 * @param modifier [Modifier] for the component.
 * @param icon the optional icon displayed on the component.
 * @param onClick callback to be invoked when the component is tapped.
 * @param contentDescription content description for accessibility.
 * @param onClickLabel semantics label for accessibility.
 * @param accessibilityVisible whether the component is visible for accessibility purposes.
 * @param backgroundColor the background color override of the tag.
 * @param borderColor the border color override of the tag.
 * @param isLarge whether the tag has a large style.
 * @param textStyle the text style of the tag.
 * @param iconSize the icon size override of the tag.
 * @param iconTint the icon tint override of the tag.
 * @param clickIntervalMs the minimum click interval between two clicks.
 * @param theme the [FlameTheme] instance to be used in the rendering of the components.
 * @param tag test tag.
 */
@Composable
public fun Tag(
    type: TagType,
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    icon: FlameImage? = null,
    onClick: (() -> Unit)? = null,
    contentDescription: String? = null,
    onClickLabel: String? = null,
    accessibilityVisible: Boolean? = null,
    backgroundColor: Color? = null,
    borderColor: Color? = null,
    isLarge: Boolean = false,
    // ToDo: Check if Text composable has correct values from FlameTheme as default values
    textStyle: TextStyle? = null,
    iconSize: Dp? = null,
    iconTint: Color? = null,
    clickIntervalMs: Long = 450L,
    theme: FlameTheme = FlameConfigState.config,
    tag: String = "tag",
) {
    val spacing = theme.spacing
    // The border and the clip share this shape, so the background cannot paint past the rounded
    // border.
    val shape = MaterialTheme.shapes.small
    Row(
        modifier = modifier
            .wrapContentWidth()
            .wrapContentHeight()
            .border(
                width = 1.dp,
                color = borderColor ?: type.borderColor(theme.color),
                shape = shape,
            )
            .clip(shape)
            .background(backgroundColor ?: type.backgroundColor(theme.color))
            .then(
                // Only tags showing an icon react to clicks
                if (icon != null && onClick != null) {
                    // Only a tag with both an icon and onClick is clickable, so onClick alone is
                    // ignored. ThrottledAction limits taps to one per clickIntervalMs (450 ms by
                    // default). The modifier comes after clip, so the ripple follows the shape,
                    // and before padding, so the padded area is tappable too.
                    Modifier.clickable(
                        enabled = true,
                        onClickLabel = onClickLabel,
                        role = Role.Button,
                        onClick = ThrottledAction(clickIntervalMs, onClick),
                    )
                } else {
                    Modifier
                },
            )
            .padding(
                start = spacing.sizeSpacing02,
                end = when (type) {
                    // Applied-filter tags drop the end padding; their icon gets its own start gap
                    // and sits against the trailing edge.
                    TagType.APPLIED_FILTER -> 0.dp
                    else -> spacing.sizeSpacing02
                },
            ).tag(tag, contentDescription)
            .then(
                if (accessibilityVisible == false) {
                    // Only an explicit false hides the tag; null keeps the default accessibility
                    // behavior.
                    Modifier.hiddenForAccessibility()
                } else {
                    Modifier
                },
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text,
            maxLines = 2,
            style = textStyle ?: when (type) {
                TagType.APPLIED_FILTER,
                TagType.PROMOTION,
                -> FlameComposeTextStyle.captionSmallBold(isLarge).color(type.textColor(theme.color))
                else -> FlameComposeTextStyle.captionBold(isLarge).color(
                    type.textColor(theme.color),
                )
            },
            modifier = Modifier
                .wrapContentHeight()
                .padding(
                    vertical = if (isLarge) {
                        // Large tags get extra vertical padding around the label.
                        spacing.sizeSpacing01
                    } else {
                        spacing.sizeSpacing00
                    },
                )
                .weight(1f, fill = false)
                .then(
                    if (contentDescription == null) {
                        Modifier.tag(tag + "_label")
                    } else {
                        Modifier.tagLabelOnly(tag + "_label")
                    },
                ),
        )

        icon?.let {
            // The icon has no content description and is tinted with the text color unless
            // iconTint is given.
            Image(
                painter = it.painter,
                colorFilter = ColorFilter.tint(iconTint ?: type.textColor(theme.color)),
                modifier = Modifier
                    .padding(start = if (type == TagType.APPLIED_FILTER) spacing.sizeSpacing01 else spacing.sizeSpacing00)
                    .size(iconSize ?: type.iconSize)
                    .tag(tag + "_icon"),
                contentDescription = null,
            )
        }
    }
}
