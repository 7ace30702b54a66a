/*
 * Draws a badge as a themed Surface whose minimum size comes from the decoration type, and whose
 * fill, border and label color come from the style through three private mappings. When the value
 * source has a value, a single-line label shows it, formatted by the text format and padded by
 * type. Accessibility is chosen in one place: an important badge with a value has its semantics
 * cleared and replaced by the content description. Every other badge is only tagged and hidden
 * from switch access.
 */
package com.calnono.flame.components.view.v2.badge

import accessibility.clearSemanticsAndTag
import accessibility.hiddenForSwitchAccess
import accessibility.tag
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.badge.BadgeAccessibilityBuilder
import app.badge.BadgeAccessibilitySource
import app.badge.BadgeValueSource
import theme.ButtonColorScheme
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.badge.BadgeDecoration.BadgeStyle
import shape.toShape
import theme.FlameTheme

/**
 * Flame Badge view component.
 * @param valueSource Source of the badge's value. A null value shows the badge without its label.
 * @param decoration The style, text format and type of the badge.
 * @param modifier Modifier applied to the root composable element.
 * @param accessibilitySource Source of the accessibility attributes of the badge.
 * @param badgeTag The tag applied to the root composable.
 * @param theme The current [FlameTheme] theme object.
 */
@Composable
fun FlameBadge(
    valueSource: BadgeValueSource,
    decoration: BadgeDecoration,
    modifier: Modifier = Modifier,
    accessibilitySource: BadgeAccessibilitySource = BadgeAccessibilityBuilder().build(),
    badgeTag: String = "badge",
    theme: FlameTheme = FlameConfigState.config
) {
    // Modifiers
    val overallModifier = modifier
        .wrapContentSize()
        .defaultMinSize(
            minWidth = decoration.type.minWidth,
            minHeight = decoration.type.minHeight
        )

    // Comparing with true means only an explicit true counts as important. A badge with no value
    // is never announced, even when flagged.
    val accessibility = if(accessibilitySource.importantForAccessibility == true && valueSource.value != null ) {
        // Is important for accessibility and has a value.
        Modifier.clearSemanticsAndTag(badgeTag, accessibilitySource.contentDescription) {
            // Nothing.
        }
    } else {
        Modifier.tag(badgeTag).hiddenForSwitchAccess()
    }

    // The shape comes from the theme's border radius. The border is null for DEFAULT, INVERTED and
    // SECONDARY_INVERTED, so Surface draws none for those styles.
    Surface(
        modifier = overallModifier.then(accessibility),
        shape = theme.borderRadius.shape().toShape(),
        color = decoration.style.backgroundColor(theme.colors),
        border = decoration.style.borderStroke(theme),
    ) {
        // The value is read once and used for both the null check and the label.
        val value = valueSource.value
        // A null value leaves an empty surface held at the type's minimum size. For example, a
        // Small badge stays at least 4dp wide and high.
        if(value != null) {
            // The label is converted with toInt, then formatted. For example, 150 gives 99+ with
            // HUNDRED, 150 with THOUSANDS and 150+ with MORE_ITEMS. The padding when covers both
            // BadgeType subtypes, so a new subtype needs a branch here.
            Text(
                text = value.toInt().format(decoration.textFormat),
                modifier = Modifier
                .tag("${badgeTag}_label")
                    .padding(
                        horizontal = when(decoration.type) {
                            is BadgeDecoration.BadgeType.Medium -> theme.spacing.spacingMedium()
                            is BadgeDecoration.BadgeType.Small -> theme.spacing.spacingSmall()
                        }
                    )
                .hiddenForSwitchAccess(),
                maxLines = 1,
                style = decoration.type.textStyle(
                    theme.decisionTypography,
                    true,
                    decoration.style.textColor(theme.colors)
                )
            )
        }
    }
}

/**
 * The label color pairs styles by fill: each plain style and its stroke variant share one color,
 * so adding a stroke never changes the label. All three mappings are exhaustive, so a new
 * BadgeStyle needs a branch in each.
 */
private fun BadgeStyle.textColor(semanticColor: ButtonColorScheme): Color = when(this) {
    BadgeStyle.DEFAULT -> semanticColor.defaultLabelColor()
    BadgeStyle.STROKE -> semanticColor.defaultLabelColor()
    BadgeStyle.INVERTED -> semanticColor.invertedLabelColor()
    BadgeStyle.INVERTED_WITH_STROKE -> semanticColor.invertedLabelColor()
    BadgeStyle.SECONDARY_INVERTED -> semanticColor.secondaryInvertedLabelColor()
    BadgeStyle.SECONDARY_INVERTED_WITH_STROKE -> semanticColor.secondaryInvertedLabelColor()
}

/**
 * The two SECONDARY styles share the inverted fill with INVERTED. Only their label color and
 * border differ.
 */
private fun BadgeStyle.backgroundColor(semanticColor: ButtonColorScheme): Color = when(this) {
    BadgeStyle.DEFAULT -> semanticColor.primaryColor()
    BadgeStyle.STROKE -> semanticColor.primaryColor()
    BadgeStyle.INVERTED -> semanticColor.invertedColor()
    BadgeStyle.INVERTED_WITH_STROKE -> semanticColor.invertedColor()
    BadgeStyle.SECONDARY_INVERTED -> semanticColor.invertedColor()
    BadgeStyle.SECONDARY_INVERTED_WITH_STROKE -> semanticColor.invertedColor()
}

/**
 * Every stroked style uses the theme's border width and differs only in color. Unstroked styles
 * return null.
 */
private fun BadgeStyle.borderStroke(theme: FlameTheme): BorderStroke? = when(this) {
    BadgeStyle.DEFAULT -> null
    BadgeStyle.STROKE -> BorderStroke(theme.borderRadius.borderWidth(), theme.colors.strokeColor())
    BadgeStyle.INVERTED -> null
    BadgeStyle.INVERTED_WITH_STROKE -> BorderStroke(theme.borderRadius.borderWidth(), theme.colors.primaryColor())
    BadgeStyle.SECONDARY_INVERTED -> null
    BadgeStyle.SECONDARY_INVERTED_WITH_STROKE -> BorderStroke(theme.borderRadius.borderWidth(), theme.colors.secondaryStroke())
}
