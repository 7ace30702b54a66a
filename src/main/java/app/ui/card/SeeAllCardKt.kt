/*
 * Draws a fixed-size, elevated, rounded card with an optional icon and a centered label, and the
 * whole card can be clicked as a button. SeeAllCard starts from the caller's modifier and adds
 * semantics that mark the card as never selected, plus a throttled click handler. It then wraps
 * the result in a Surface that is tagged, sized and optionally hidden from accessibility. Colors,
 * spacing, corner radius and the default text style come from the given FlameTheme, directly or
 * through SeeAllCardDefaultParams, so a different theme changes every default at once.
 */
package app.ui.card

import accessibility.hiddenForAccessibility
import accessibility.tag
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.utils.ThrottledAction
import theme.FlameTheme

/**
 * Only disabled turns off clicks. The enabled flag is passed only as isCenteredText when the
 * default text style is chosen, so it has no effect once a textStyle is supplied.
 */
@Composable
fun SeeAllCard(
    text: AnnotatedString,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    theme: FlameTheme = SeeAllCardDefaultParams.defaultTheme,
    textStyle: TextStyle? = null,
    maxLines: Int = 3,
    disabled: Boolean = false,
    icon: FlameImage? = null,
    iconColor: Color? = null,
    containerColor: Color = SeeAllCardDefaultParams.getContainerColor(theme = theme),
    cardWidth: Dp = SeeAllCardDefaultParams.expandedWidth,
    cardHeight: Dp = SeeAllCardDefaultParams.compactWidth,
    iconWidth: Dp = SeeAllCardDefaultParams.iconSize,
    iconHeight: Dp = SeeAllCardDefaultParams.iconPadding,
    contentDescription: String? = null,
    useContentDescription: Boolean = true,
    onClickLabel: String? = null,
    tag: String = "seeAllCard"
) {
    // clickable receives this wrapper, built from onClick and 450L, rather than onClick itself.
    val throttledAction = ThrottledAction(450L, onClick)
    // Semantics and click handling are added after whatever the caller already chained onto
    // modifier, and before the Surface adds tags and size.
    val semanticsModifier = modifier
        .semantics { notSelected() }
        .clickable(
            enabled = !disabled,
            onClickLabel = onClickLabel,
            role = Role.Button,
            onClick = throttledAction
        )
    // Width and height come last in this chain, after the accessibility, tag, semantics and click
    // modifiers.
    Surface(
        modifier = semanticsModifier
            .then(if (!useContentDescription) {
                // When useContentDescription is false, the card is hidden for accessibility. The
                // tag call below then also receives a null description, so one flag controls both
                // steps.
                Modifier.hiddenForAccessibility()
            } else {
                Modifier
            })
            .tag(tag = tag, contentDescription = if (useContentDescription) contentDescription else null)
            .then(
                Modifier.width(width = cardWidth)
                .height(height = cardHeight)
            ),
        shape = RoundedCornerShape(theme.borderRadius.sizeBorderRadius03),
        color = containerColor,
        elevation = 2.dp
    ) {
        Row(
            modifier = Modifier
                .padding(
                    horizontal = theme.spacing.horizontalPadding,
                    vertical = theme.spacing.vertical
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The icon is drawn only when one is given. It has no description of its own, and it
            // is tinted only when iconColor is set; otherwise it keeps its own colors.
            icon?.let{
                // Dp(iconWidth.value) rebuilds the same size, so 24.dp gives Dp(24f), which is
                // 24.dp again. The icon's tag is the card tag plus "_icon", for example
                // "seeAllCard_icon".
                Image(
                    painter = it.painter(),
                    contentDescription = null,
                    modifier = Modifier
                        .size(
                            width = Dp(iconWidth.value),
                            height = Dp(iconHeight.value)
                        )
                        .tag(tag = "${tag}_icon"),
                    colorFilter = iconColor?.let { ColorFilter.tint(it) }
                )
            }
            // The label gets top padding from theme.spacing.textSpacing() only when an icon is
            // present, and 0.dp otherwise. The label is marked hidden for accessibility, and text
            // longer than maxLines (3 by default) ends in an ellipsis.
            Text(
                text = text,
                modifier = Modifier
                    .padding(top = if(icon == null) 0.dp else theme.spacing.textSpacing())
                    .tag(tag = "${tag}_label")
                    .then(Modifier.hiddenForAccessibility()),
                style = textStyle ?: SeeAllCardDefaultParams.getDefaultTextStyleValue(
                    isCenteredText = enabled,
                    theme = theme
                ),
                textAlign = TextAlign.Center,
                maxLines = maxLines,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

/**
 * Private, so it is used only by SeeAllCard's semantics block: the card is a button that is
 * never selected.
 */
private fun SemanticsPropertyReceiver.notSelected() {
    // Setting selected to false gives the card an explicit not-selected state in its semantics
    // instead of leaving the state absent.
    selected = false
}
