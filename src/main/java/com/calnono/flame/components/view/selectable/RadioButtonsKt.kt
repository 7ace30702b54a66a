/*
 * Offers four radio button variants that differ only in what they hand to one private
 * RadioButtonRow, which draws every variant. The row keeps no state. It shows as selected only
 * what isSelected says and reports a tap through onSelected, so the caller must pass the new
 * isSelected for the dot to move. Colours come from isEnabled and isSelected. The ring and dot are
 * drawn on a canvas, then come up to three text lines, the help icon and the end content, each
 * left out when its input is null.
 */
package com.calnono.flame.components.view.selectable

import accessibility.tag
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import resources.R
import theme.FlameTheme

/**
 * Standard radio button: the radio selector, the title, an optional help icon and an optional end
 * content. The whole row is one radio-button node; a tap selects it while it is enabled.
 */
@Composable
fun radioButtonStandard(
    title: AnnotatedString?,
    endSlots: StandardEndSlots,
    isEnabled: Boolean,
    isSelected: Boolean,
    customContentDescription: String?,
    onSelected: () -> Unit,
    radioImageVisible: Boolean = true,
    testTag: String? = "radioButton",
    theme: FlameTheme = FlameConfigState.config,
) {
    // RadioButtonRow needs a non-null tag, so a null testTag falls back to "radioButton".
    // Description and additional info are always null here, and the help icon gets no content
    // description because the row's default of null is kept.
    RadioButtonRow(
        title = title,
        description = null,
        additionalInfo = null,
        endContent = endSlots.endContent,
        helpIconAction = endSlots.helpIconAction,
        isEnabled = isEnabled,
        isSelected = isSelected,
        customContentDescription = customContentDescription,
        onSelected = onSelected,
        radioImageVisible = radioImageVisible,
        testTag = testTag ?: "radioButton",
        theme = theme,
    )
}

/**
 * Large radio button: as the standard one, with the slot's description and additional info under
 * the title.
 */
@Composable
fun radioButtonLarge(
    title: AnnotatedString,
    endSlots: Large,
    isEnabled: Boolean,
    isSelected: Boolean,
    customContentDescription: String?,
    onSelected: () -> Unit,
    radioImageVisible: Boolean = true,
    testTag: String = "radioButton",
    theme: FlameTheme = FlameConfigState.config,
) {
    // Unlike the standard variant, this one also passes the help icon's content description from
    // the slot.
    RadioButtonRow(
        title = title,
        description = endSlots.description,
        additionalInfo = endSlots.additionalInfo,
        endContent = endSlots.endContent,
        helpIconAction = endSlots.helpIconAction,
        helpIconContentDescription = endSlots.helpIconContentDescription,
        isEnabled = isEnabled,
        isSelected = isSelected,
        customContentDescription = customContentDescription,
        onSelected = onSelected,
        radioImageVisible = radioImageVisible,
        testTag = testTag,
        theme = theme,
    )
}

/**
 * Extra large radio button: as the large one, with the slot's end title and end description shown
 * at the end of the row; the end description is read out by its accessible text.
 */
@Composable
fun radioButtonExtraLarge(
    title: AnnotatedString,
    description: ExtraLarge,
    enabled: Boolean,
    selected: Boolean,
    selectedAction: () -> Unit,
    customContentDescription: String?,
    radioImageVisible: Boolean = true,
    testTag: String = "radioButton",
    theme: FlameTheme = FlameConfigState.config,
) {
    // The end column is built only when at least one of endTitle or endDescription is present.
    // Otherwise endContent is null, and the row adds neither the end spacer nor any end content.
    val hasEnd = description.endTitle != null || description.endDescription != null
    // This lambda is built here and passed as the row's end content, in place of any end content
    // the slot may carry.
    RadioButtonRow(
        title = title,
        description = description.description,
        additionalInfo = description.additionalInfo,
        endContent = if (hasEnd) {
            { isEnabled, _ ->
                val textColor = if (isEnabled) theme.color.defaultTextColor() else theme.color.disabledText()
                // Aligning to End keeps a short end title and a longer end description flush with
                // the row's end edge.
                Column(horizontalAlignment = Alignment.End) {
                    // The lambda ignores its second argument (selected), so the end texts change
                    // colour with the enabled state only, by the same rule the row uses for its
                    // own text.
                    description.endTitle?.let {
                        Text(
                            text = it,
                            style = theme.decisionTypography.bodyLargeDefault(false).copy(color = textColor),
                            modifier = Modifier.tag("${testTag}_endTitle"),
                        )
                    }
                    // The description shows displayString. Its accessible text is used only when
                    // it is non-empty, so an empty one lets screen readers read the displayed
                    // text.
                    description.endDescription?.let { end ->
                        Text(
                            text = end.displayString,
                            style = theme.decisionTypography.bodyMediumDefault(false).copy(color = textColor),
                            modifier = Modifier
                                .then(
                                    if (end.accessibleString.isNotEmpty()) {
                                        // The content description is set on the end text's own
                                        // node, which sits inside the row's merged radio button
                                        // node.
                                        Modifier.semantics { contentDescription = end.accessibleString }
                                    } else Modifier
                                )
                                .tag("${testTag}_endDescription"),
                        )
                    }
                }
            }
        } else null,
        helpIconAction = description.helpIconAction,
        helpIconContentDescription = description.helpIconContentDescription,
        isEnabled = enabled,
        isSelected = selected,
        customContentDescription = customContentDescription,
        onSelected = selectedAction,
        radioImageVisible = radioImageVisible,
        testTag = testTag,
        theme = theme,
    )
}

/**
 * Custom radio button: the radio selector followed by the caller's end content, which receives
 * the enabled and selected state.
 */
@Composable
fun radioButtonCustom(
    endContent: Custom,
    enabled: Boolean,
    selected: Boolean,
    selectedAction: () -> Unit,
    customContentDescription: String?,
    radioImageVisible: Boolean = true,
    testTag: String = "radioButton",
    theme: FlameTheme = FlameConfigState.config,
) {
    // With no title, description or help icon, the row holds only the selector, an empty weighted
    // column and the caller's end content. The column still takes the free width, so the end
    // content sits at the end of the row.
    RadioButtonRow(
        title = null,
        description = null,
        additionalInfo = null,
        endContent = endContent.endContent,
        helpIconAction = null,
        isEnabled = enabled,
        isSelected = selected,
        customContentDescription = customContentDescription,
        onSelected = selectedAction,
        radioImageVisible = radioImageVisible,
        testTag = testTag,
        theme = theme,
    )
}

/**
 * Shared body of all four variants. Any change to layout, colours or tags here affects each of
 * them.
 */
@Composable
private fun RadioButtonRow(
    title: AnnotatedString?,
    description: AnnotatedString?,
    additionalInfo: AnnotatedString?,
    endContent: (@Composable (Boolean, Boolean) -> Unit)?,
    helpIconAction: (() -> Unit)?,
    isEnabled: Boolean,
    isSelected: Boolean,
    customContentDescription: String?,
    onSelected: () -> Unit,
    radioImageVisible: Boolean,
    testTag: String,
    theme: FlameTheme,
    helpIconContentDescription: String? = null,
) {
    // Text and selector colours are computed once and used by every part of the row.
    val colors = theme.color
    // Only the enabled state sets the text colour; selection does not change it.
    val textColor = if (isEnabled) colors.defaultTextColor() else colors.disabledText()
    // The order of the branches matters: a disabled button uses disabledColor even while selected,
    // and only an enabled one can show primaryColor.
    val selectorColor = when {
        !isEnabled -> colors.disabledColor()
        isSelected -> colors.primaryColor()
        else -> colors.inactiveColor()
    }
    // The whole row is one selectable node with the RadioButton role. A custom content description
    // replaces the read-out text on that node. Padding comes last, so the vertical padding counts
    // as part of the tap area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .selectable(
                selected = isSelected,
                enabled = isEnabled,
                role = Role.RadioButton,
                onClick = onSelected,
            )
            .then(
                customContentDescription?.let { Modifier.semantics { contentDescription = it } } ?: Modifier
            )
            .tag(testTag)
            .padding(vertical = theme.spacing.sizeSpacing03),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With the image hidden, neither the canvas nor its spacer is added. The row still acts
        // and reads as a radio button, and the texts start at its leading edge.
        if (radioImageVisible) {
            Canvas(modifier = Modifier.size(theme.spacing.sizeSpacing06).tag("${testTag}_radio")) {
                // The stroke is 2 dp wide and centred on the radius. Taking half a stroke off
                // keeps the ring inside the canvas: with a 24 px canvas and a 2 px stroke, the
                // radius is 11 and the ring spans 10 to 12 px from the centre.
                val ring = 2.dp.toPx()
                drawCircle(color = selectorColor, radius = size.minDimension / 2 - ring / 2, style = Stroke(ring))
                if (isSelected) {
                    // The dot's radius is a quarter of the canvas size, so its diameter is half
                    // the canvas, for example 12 px on a 24 px canvas.
                    drawCircle(color = selectorColor, radius = size.minDimension / 4)
                }
            }
            // The gap between selector and text exists only together with the selector.
            Spacer(modifier = Modifier.width(theme.spacing.sizeSpacing03))
        }
        // The weight gives the text column all the width the selector, help icon and end content
        // do not take. Long text wraps here instead of pushing the end items off the row.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Center) {
            // Title, description and additional info are each optional and stack in that order,
            // with smaller styles further down. All three share textColor.
            title?.let {
                // The tags are derived from testTag, so each text can be found on its own inside
                // the merged row.
                Text(
                    text = it,
                    style = theme.decisionTypography.bodyLargeDefault(false).copy(color = textColor),
                    modifier = Modifier.tag("${testTag}_title"),
                )
            }
            // The description is null for the standard and custom variants, so this line appears
            // only for the large and extra large ones.
            description?.let {
                Text(
                    text = it,
                    style = theme.decisionTypography.bodyMediumDefault(false).copy(color = textColor),
                    modifier = Modifier.tag("${testTag}_description"),
                )
            }
            // The additional info uses the caption style, the smallest of the three lines.
            additionalInfo?.let {
                Text(
                    text = it,
                    style = theme.decisionTypography.captionDefault(false).copy(color = textColor),
                    modifier = Modifier.tag("${testTag}_additionalInfo"),
                )
            }
        }
        // The help icon and its spacer appear only when an action is given. The icon has its own
        // click handler with the Button role, disabled together with the row.
        helpIconAction?.let { action ->
            Spacer(modifier = Modifier.width(theme.spacing.sizeSpacing02))
            // The icon is tinted with the theme's icon colour, whatever the enabled state, while
            // its click follows isEnabled.
            Image(
                painter = painterResource(R.drawable.ic_info),
                contentDescription = helpIconContentDescription,
                colorFilter = ColorFilter.tint(colors.iconColor),
                modifier = Modifier
                    .size(theme.spacing.sizeSpacing06)
                    .clickable(enabled = isEnabled, role = Role.Button, onClick = action)
                    .tag("${testTag}_helpIcon"),
            )
        }
        // The end content comes after the help icon, at the far end of the row, with a smaller gap
        // than the one after the selector.
        endContent?.let { content ->
            Spacer(modifier = Modifier.width(theme.spacing.sizeSpacing02))
            // The arguments are passed as (enabled, selected), in that order, and each variant's
            // end lambda must read them that way.
            content(isEnabled, isSelected)
        }
    }
}
