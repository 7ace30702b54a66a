/*
 * Draws a tappable text link with an optional icon above, left of or right of the label, and both
 * share one colour. ActionLink picks that colour from the type's ButtonColors through
 * pressedColor, selectedColor or defaultColor. It reads the pressed state from the same
 * interaction source that the clickable modifier writes to. Clicks go through a ThrottledAction
 * built from throttleMs, and each child gets a test tag derived from testTag.
 */
package com.calnono.flame.components.view.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import app.ui.wrapper.FlameImage
import theme.FlameTheme
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.utils.ThrottledAction
import accessibility.fontScaling
import accessibility.noRipple
import accessibility.tagWithResourceAndPrefix

/**
 * With the default testTag, the children are tagged actionLink_label, actionLink_iconTop and so
 * on.
 */
@OptIn
@Composable
fun ActionLink(
    modifier: Modifier = Modifier,
    type: ActionLinkType = ActionLinkType.Back(true),
    enabled: Boolean = true,
    text: AnnotatedString,
    contentDescription: String? = null,
    hasRipple: Boolean = true,
    onClick: () -> Unit,
    throttleMs: Long = 450L,
    theme: FlameTheme = FlameConfigState.config,
    testTag: String = "actionLink",
    textAlign: TextAlign = TextAlign.Unspecified,
    fontScaling: Boolean = false,
) {
    // Remembered so the same source survives recomposition; it must be the one passed to clickable
    // below, or the pressed colour would never show.
    val interactionSource = remember { MutableInteractionSource() }

    // Pressed state takes priority over the enabled/disabled colors
    val color =
        when {
            // Reading the collected state makes the link recompose on each press and release, so
            // the colour switches while the finger is down.
            interactionSource.collectIsPressedAsState().value ->
                pressedColor(
                    type.colors,
                    theme,
                )

            // An enabled link uses the selected colour and a disabled one the default colour; for
            // example, DefaultButtonColors with enabled false gives linkDisabled.
            enabled -> selectedColor(type.colors, theme)
            else -> defaultColor(type.colors, theme)
        }

    val rippleModifier =
        when {
            // Only this branch hands the interaction source and onClick to a modifier in this
            // function. Passing enabled makes a disabled link ignore taps.
            hasRipple ->
                Modifier.clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = enabled,
                    role = Role.Button,
                    onClick = ThrottledAction(throttleMs, onClick),
                )
            else -> Modifier.noRipple()
        }

    // Caller modifiers apply first, then the size wrap, click handling and test tag, so caller
    // padding lies outside the tappable area.
    Column(
        modifier =
            modifier
                .wrapContentSize()
                .then(rippleModifier)
                .tagWithResourceAndPrefix(tt = testTag),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The top icon sits in its own row above the text row, separated by iconTopGap; with no
        // image the row is empty.
        if (type.position == ImagePosition.TOP) {
            Row {
                type.image?.let {
                    ShowIcon(
                        icon = it,
                        color = color,
                        modifier =
                            Modifier
                                .padding(bottom = theme.spacing.iconTopGap)
                                .tagWithResourceAndPrefix(tt = "${testTag}_iconTop"),
                    )
                }
            }
        }

        Row(
            modifier = Modifier.wrapContentWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A left icon is padded on its end by iconSideGap; a null image draws nothing.
            if (type.position == ImagePosition.LEFT) {
                type.image?.let {
                    Column {
                        ShowIcon(
                            icon = it,
                            color = color,
                            modifier =
                                Modifier
                                    .padding(end = theme.spacing.iconSideGap)
                                    .tagWithResourceAndPrefix(tt = "${testTag}_iconLeft"),
                        )
                    }
                }
            }

            // Weight without fill lets long text shrink to leave room for a side icon, while short
            // text keeps its natural width.
            Column(
                modifier = Modifier.weight(1f, false),
            ) {
                // The type supplies the base style, and the fontScaling flag, false by default
                // here, is then applied to it.
                val textStyle = type.textStyleProvider().fontScaling(fontScaling)
                // Only the label's tag helper receives contentDescription; the icons carry no
                // description.
                Text(
                    text = text,
                    modifier =
                        Modifier.tagWithResourceAndPrefix(
                            tt = "${testTag}_label",
                            contentDescription = contentDescription,
                        ),
                    color = color,
                    textAlign = textAlign,
                    style = textStyle,
                )
            }

            if (type.position == ImagePosition.RIGHT) {
                type.image?.let {
                    Column {
                        ShowIcon(
                            icon = it,
                            color = color,
                            modifier =
                                Modifier
                                    .padding(start = theme.spacing.iconSideGap)
                                    .tagWithResourceAndPrefix(tt = "${testTag}_iconRight"),
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun ShowIcon(
    icon: FlameImage,
    color: Color,
    modifier: Modifier = Modifier,
) {
    // A null content description marks the icon as decorative for accessibility, and the tint
    // recolours the whole image to the link colour.
    Image(
        modifier = modifier,
        painter = icon.painter,
        contentDescription = null,
        colorFilter = ColorFilter.tint(color),
    )
}

/**
 * Colour of an enabled link; a Custom colouring uses its bg value as the text and icon colour.
 */
private fun selectedColor(
    buttonColors: ButtonColors,
    theme: FlameTheme,
): Color =
    when (buttonColors) {
        ButtonColors.DefaultButtonColors -> theme.color.linkEnabled
        ButtonColors.TransparentButtonColors -> theme.color.linkTransparentEnabled
        is ButtonColors.Custom -> buttonColors.bg
        // A link takes the content colour of a scheme-based button colouring.
        is ButtonColors.SchemeColors -> buttonColors.contentColor(theme.color)
    }

/**
 * Colour of a disabled link; every case except Custom falls back to the theme's linkDisabled.
 */
private fun defaultColor(
    buttonColors: ButtonColors,
    theme: FlameTheme,
): Color =
    when (buttonColors) {
        ButtonColors.DefaultButtonColors -> theme.color.linkDisabled
        ButtonColors.TransparentButtonColors -> theme.color.linkDisabled
        is ButtonColors.Custom -> buttonColors.disabled
        is ButtonColors.SchemeColors -> theme.color.linkDisabled
    }

/**
 * Colour while pressed; scheme colourings use their pressed content colour rather than a theme
 * link colour.
 */
private fun pressedColor(
    buttonColors: ButtonColors,
    theme: FlameTheme,
): Color =
    when (buttonColors) {
        ButtonColors.DefaultButtonColors -> theme.color.linkPressed
        ButtonColors.TransparentButtonColors -> theme.color.linkTransparentPressed
        is ButtonColors.Custom -> buttonColors.pressed
        is ButtonColors.SchemeColors -> buttonColors.pressedContentColor(theme.color)
    }
