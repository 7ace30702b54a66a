/*
 * Draws the placeholder for an empty shortcut slot: a dashed 56dp circle plus a text label.
 * EmptyShortcutContainer reads isFontScalingEnabledComposable() to choose a Row (label beside the
 * circle) or a Column (label below it). It passes an alignment modifier to EmptyShortcutView,
 * which emits the circle and the text as siblings so the enclosing Row or Column lays them out.
 * The same check also picks padding and text alignment in both functions.
 */
package com.calnono.one.allshortcuts.ui.features.editfavourites.compose

import app.common.view.isFontScalingEnabledComposable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import accessibility.tag
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import theme.FlameTheme
import localization.ResourceIds

@Composable
fun EmptyShortcutContainer(modifier: Modifier = Modifier, theme: FlameTheme) {
    // toString() turns whatever getString returns into the String that contentDescription needs.
    val accessibilityEmptyShortcutLabel =
        StringLoader.getString(ResourceIds.emptyShortcutAccessibilityLabel).toString()

    // takeIf yields null when the check is false, so start and bottom padding fall back to 0.dp
    // and only apply in the Row layout.
    Box(
        modifier = modifier
            .tag("oneShortcutButton_empty")
            .padding(
                start = theme.spacing.start.takeIf { isFontScalingEnabledComposable() }
                    ?: 0.dp,
                bottom = theme.spacing.vertical.takeIf { isFontScalingEnabledComposable() }
                    ?: 0.dp
            )
            .semantics(mergeDescendants = true) {
                // With mergeDescendants, the circle and label are read as one accessibility node
                // announced by this description.
                contentDescription = accessibilityEmptyShortcutLabel
            }
    ) {
        // With font scaling the label sits beside the placeholder, otherwise below it.
        if (isFontScalingEnabledComposable()) {
            Row(
                modifier = Modifier.padding(top = theme.spacing.top),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // EmptyShortcutView applies this aligned modifier to both the circle and the text,
                // so each is centred vertically in the Row.
                EmptyShortcutView(theme, Modifier.align(Alignment.CenterVertically))
            }
        } else {
            Column(
                modifier = Modifier.padding(top = theme.spacing.top),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Here both children are centred horizontally within the Column.
                EmptyShortcutView(theme, Modifier.align(Alignment.CenterHorizontally))
            }
        }
    }
}

@Composable
fun EmptyShortcutView(theme: FlameTheme, modifier: Modifier) {
    // Widths are in pixels, not dp: a 2px line with 16px dashes and 20px gaps, starting at phase
    // 0.
    val stroke = Stroke(
        width = 2f,
        pathEffect = PathEffect.dashPathEffect(
            floatArrayOf(16f, 20f),
            0f
        )
    )

    Box(
        modifier = modifier
            .size(56.dp)
            .drawBehind {
                // drawCircle defaults to a radius of half the box's smaller side, giving a 56dp
                // diameter with the stroke centred on that edge.
                drawCircle(color = theme.color.dashedBorder, style = stroke)
            }
    )

    // Start padding separates the label from the circle only in the Row layout. Top padding always
    // applies. Text is centred only in the Column layout.
    Text(
        text = StringLoader.getString(ResourceIds.emptyShortcutLabel),
        color = theme.color.labelText,
        style = theme.typography.label(true),
        textAlign = TextAlign.Center.takeIf { !isFontScalingEnabledComposable() }
            ?: TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        modifier = modifier
            .tag("oneShortcutButtonLabel")
            .padding(
                start = theme.spacing.start.takeIf { isFontScalingEnabledComposable() }
                    ?: 0.dp,
                top = theme.spacing.vertical
            )
            .wrapContentSize()
    )
}
