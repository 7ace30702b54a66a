/*
 * Renders a chip as a clipped, elevated Surface. Its border, background, text and icon tint,
 * elevation and click enabling all come from the decoration's current state. The spoken message
 * joins the content description with a phrase for that state. FlameChip builds the modifier chain
 * and passes the row contents to ShowContent, which places an optional leading icon, the label and
 * an optional close icon, with spacing set by which icons are present. The label goes through
 * WrapTextContent, which measures the text once to find its widest line and then lays it out again
 * at exactly that width.
 */
package app.chip

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.utils.AccessibilityUtils
import com.calnono.flame.components.view.v2.chip.FlameChipState
import accessibility.shadow as flameElevation
import accessibility.tag as withAutomationTag
import androidx.compose.foundation.layout.wrapContentSize as wrapContentBounds
import app.ids3.IconKeys
import app.theme.text.FlameComposeTextStyle
import app.ui.wrapper.FlameImage
import theme.FlameTheme
import kotlin.math.ceil

@Composable
internal fun FlameChip(
    text: ChipTextSource,
    modifier: Modifier = Modifier,
    accessibility: ChipAccessibilitySource = ChipAccessibilityBuilder().build(),
    interaction: ChipInteractionSource = ChipInteractionBuilder().build(),
    decoration: ChipDecorationSource = ChipDecorationBuilder().build(),
    testTag: String = "chip",
    theme: FlameTheme = FlameConfigState.config
) {
    //Set style for Chip by specific state
    with(decoration) {
        // The border is null when the state gives no border color, and the Surface then draws no
        // outline; its width comes from sizeBorderWidth01.
        val border = getState().borderColor(theme.color)?.let { BorderStroke(theme.borderRadius.sizeBorderWidth01, it) }
        // The when covers all three states, and each maps to a description that may be null;
        // listOfNotNull then drops a null so the joined message has no stray space.
        val stateAccessibility = when (getState()) {
            FlameChipState.ENABLED -> accessibility.getAccessibilityEnabledContentDescription()
            FlameChipState.DISABLED -> accessibility.getAccessibilityDisabledContentDescription()
            FlameChipState.ACTIVE -> accessibility.getAccessibilitySelectedContentDescription()
        }
        //Set AccessibilityMessage for Chip by specific state
        val baseAccessibilityMessage = listOfNotNull(accessibility.getContentDescription(), stateAccessibility).joinToString(" ")
        // The same font-scaling choice of corner radius is made for elevation, clip and the
        // Surface shape, so all three share one outline; changing one alone would misalign them.
        var chipModifier = modifier
            .flameElevation(
                if (!AccessibilityUtils.isFontScalingEnabled()) theme.elevation.standard else theme.elevation.scaled,
                if (!AccessibilityUtils.isFontScalingEnabled()) theme.dimens.cornerRadius else theme.dimens.scaledCornerRadius,
                getState().elevation
            )
            .withAutomationTag(testTag, baseAccessibilityMessage)
            .clip(
                RoundedCornerShape(
                    if (!AccessibilityUtils.isFontScalingEnabled()) theme.dimens.cornerRadius else theme.dimens.scaledCornerRadius
                )
            )
        // Clickable is added only when a handler exists, so a chip without one gets no Button
        // role, ripple or click label. Because it comes after clip, the ripple stays inside the
        // rounded corners. A disabled chip still gets clickable, but with enabled false.
        if (interaction.getOnClick() != null) {
            chipModifier = chipModifier.then(
                Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    enabled = getState().enabled,
                    onClickLabel = accessibility.getAccessibilityClickContentDescription(),
                    role = Role.Button,
                    onClick = {
                        interaction.getOnClick()?.invoke()
                    }
                )
            )
        }
        // The Surface shape repeats the radius used by clip, so the border follows the clipped
        // edge.
        Surface(
            modifier = chipModifier,
            shape = RoundedCornerShape(
                if (!AccessibilityUtils.isFontScalingEnabled()) theme.dimens.cornerRadius else theme.dimens.scaledCornerRadius
            ),
            border = border
        ) {
            // mergeDescendants joins the icons and label into one accessibility node, so the chip
            // is read as a single element.
            Row(
                modifier = Modifier
                    .background(getState().backgroundColor(theme.color) ?: Color.Unspecified)
                    .padding(vertical = theme.dimens.innerSpacing)
                    .wrapContentBounds()
                    .semantics(mergeDescendants = true) {
                        // Only an explicit false hides the chip from accessibility; null or true
                        // leaves it visible.
                        if (accessibility.getAccessibilityImportance() == false) {
                            hideFromAccessibility()
                        }
                    },
                verticalAlignment = Alignment.CenterVertically
            )
            {
                // Bold text is used only when the accessibility source returns exactly true; null
                // counts as not bold. This call is separate from the AccessibilityUtils check that
                // picks scaled radius and elevation.
                ShowContent(
                    text = text.getText(),
                    hasRemoveIcon = getHasRemoveIcon(),
                    icon = getLeftIcon(),
                    boldText = accessibility.isFontScalingEnabled() == true,
                    state = getState(),
                    theme = theme
                )
            }
        }
    }
}

/**
 * Lays out up to three children in the chip's row, all tinted with the state's text color.
 */
@Composable
private fun RowScope.ShowContent(
    text: AnnotatedString,
    hasRemoveIcon: Boolean,
    icon: FlameImage?,
    boldText: Boolean,
    state: FlameChipState,
    theme: FlameTheme
) {
    // The leading icon takes the outer spacing at the start, and the label then uses the inner
    // spacing after it.
    icon?.let { icon ->
        ShowIcon(
            icon = icon,
            color = state.textColor(theme.color) ?: Color.Unspecified,
            modifier = Modifier
                .padding(start = theme.dimens.outerSpacing)
                .withAutomationTag("chip_icon")
        )
    }

    // Padding depends on the neighbours: start is inner when a leading icon exists, otherwise
    // outer; end is inner when a close icon follows, otherwise outer. weight with fill false lets
    // the label shrink to leave room for the icons without stretching past its own width.
    WrapTextContent(
        text = text,
        modifier = Modifier
            .padding(
                start = if (icon != null) theme.dimens.innerSpacing else theme.dimens.outerSpacing,
                end = if (hasRemoveIcon) theme.dimens.innerSpacing else theme.dimens.outerSpacing
            )
            .weight(1f, fill = false)
            .withAutomationTag("chip_label"),
        color = state.textColor(theme.color) ?: Color.Unspecified,
        textAlign = TextAlign.Center,
        style = FlameComposeTextStyle.bodyMediumRegular(boldText)
    )

    // The close icon has no click handler of its own, so a tap on it reaches the chip's onClick,
    // if there is one.
    if (hasRemoveIcon) {
        ShowIcon(
            icon = FlameImage.Resource(IconKeys.close),
            color = state.textColor(theme.color) ?: Color.Unspecified,
            modifier = Modifier
                .padding(end = theme.dimens.outerSpacing)
                .withAutomationTag("chip_close")
        )
    }
}

/**
 * Draws a 20dp icon tinted to one color; the null content description keeps it silent for screen
 * readers.
 */
@Composable
private fun ShowIcon(icon: FlameImage, color: Color, modifier: Modifier = Modifier) {
    Image(
        painter = icon.painter(),
        contentDescription = null,
        modifier = modifier.size(20.dp),
        colorFilter = ColorFilter.tint(color)
    )
}

/**
 * Text that takes only the width of its widest line, instead of the full width it was given when
 * it wraps.
 */
@Composable
fun WrapTextContent(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current
) {
    // SubcomposeLayout allows the result of the first measure to set the constraints of the second
    // within one layout pass.
    SubcomposeLayout(modifier) { constraints ->
        // Same text is composed twice: once to measure its lines, once to be shown
        val textContent: @Composable ((TextLayoutResult) -> Unit) -> Unit = { textLayout ->
            Text(
                text = text,
                color = color,
                fontSize = fontSize,
                fontStyle = fontStyle,
                fontWeight = fontWeight,
                fontFamily = fontFamily,
                letterSpacing = letterSpacing,
                textDecoration = textDecoration,
                textAlign = textAlign,
                lineHeight = lineHeight,
                overflow = overflow,
                softWrap = softWrap,
                maxLines = maxLines,
                onTextLayout = textLayout,
                style = style
            )
        }

        // Width of the widest line, so wrapped text takes no more room than it needs
        var maxLineWidth: Int? = null
        // The measuring pass uses the incoming constraints, and its layout callback runs during
        // measure and sets maxLineWidth. Each line's width is right minus left, rounded up: lines
        // of 83.2 and 120.4 px give 84 and 121, so the width is 121.
        subcompose("measureView") {
            textContent { layoutResult ->
                maxLineWidth = (0 until layoutResult.lineCount).maxOf { line ->
                    ceil(layoutResult.getLineRight(line) - layoutResult.getLineLeft(line)).toInt()
                }
            }
        }[0].measure(constraints)

        // This relies on the callback above having run during that measure; the cast turns the
        // nullable value into an Int.
        val width = maxLineWidth as Int
        // The width is fixed at the widest line, so the text wraps the same way but the box no
        // longer fills the maximum width, and centered lines are aligned within that width. Only
        // this pass gets the caller's onTextLayout.
        val textPlaceable = subcompose("content") {
            textContent(onTextLayout)
        }[0].measure(constraints.copy(minWidth = width, maxWidth = width))

        // The layout is the widest-line width by the second pass's height, with the text placed at
        // the origin.
        layout(width, textPlaceable.height) {
            textPlaceable.place(0, 0)
        }
    }
}
