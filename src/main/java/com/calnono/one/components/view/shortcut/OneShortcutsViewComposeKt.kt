/*
 * Draws a block of shortcut buttons, with an optional header made of a rounded strip and an action
 * button. One shortcut fills the width as a horizontal XLARGE button. Two or more are laid out as
 * a row of up to four equal-width vertical buttons, sized by the total count. Clicks report the
 * item's position in the list through itemClick. The header extras are drawn in an outer Box,
 * before and after the content, so they sit behind and on top of it.
 */
package com.calnono.one.components.view.shortcut

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.shortcut.CommonOptionView
import app.theme2.AppColorPalette
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.view.button.Options as ButtonColors3
import com.calnono.flame.components.view.button.KoinContainer as ButtonSize2
import com.calnono.flame.components.view.button.IconActionButton
import androidx.compose.foundation.shape.CircleShape
import ui.resources2.DrawableIds

/**
 * Every null callback makes its taps do nothing, and isEnabled is passed to each shortcut button
 * alike.
 */
@Composable
fun OneShortcutsViewCompose(
    list: List<CommonOptionView>,
    itemClick: ((Int) -> Unit)?,
    modifier: Modifier = Modifier,
    hasHeader: Boolean = false,
    actionClick: (() -> Unit)? = null,
    title: String? = null,
    subtitle: String? = null,
    bottomPadding: Dp? = null,
    hasRowBackground: Boolean = true,
    isActionEnabled: Boolean = true,
    isEnabled: Boolean = false
) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // This strip is drawn first, so the content box is painted over it.
        if (hasHeader) {
            Box(
                modifier = Modifier
                    .height(48.dp)
                    .background(AppColorPalette.color17, CircleShape)
                    .align(Alignment.BottomCenter)
            )
        }
        // The caller's modifier is applied here, not to the outer Box. With a header, the 24dp
        // bottom padding leaves space at the bottom where the strip and the action button show.
        // The gradient runs from color06 at the top to color17 at the bottom.
        Box(
            modifier = if (hasRowBackground)
                modifier.padding(bottom = if (hasHeader) 24.dp else 0.dp)
                    .background(Brush.verticalGradient(listOf(AppColorPalette.color06, AppColorPalette.color17)))
                    .padding(top = bottomPadding ?: 8.dp, bottom = if (hasHeader) 16.dp else 8.dp)
            else modifier.padding(bottom = if (hasHeader) 24.dp else 0.dp)
                .padding(top = bottomPadding ?: 8.dp, bottom = if (hasHeader) 16.dp else 8.dp),

            contentAlignment = Alignment.TopStart
        ) {
            // Only an exact count of one takes this branch, so an empty list ends up in the row
            // branch and draws nothing.
            if (list.size == 1) {
                OneShortcutButtonCompose(
                    type = OneShortcutButtonType.HORIZONTAL,
                    commonOption = list[0],
                    onClick = { itemClick?.invoke(0) },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                    size = OneShortcutButtonSize.XLARGE,
                    isEnabled = isEnabled
                )
            } else {
                // bottomPadding is used as top padding here as well as on the box above. With the
                // default of 8dp, that gives 16dp above the row.
                Row(modifier = Modifier.fillMaxWidth().padding(start = 12.dp, top = bottomPadding ?: 8.dp, end = 12.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    // Items past the fourth are dropped, but the size still comes from the full
                    // count. For example, 3 items give MEDIUM, and 5 items miss the lookup and
                    // fall back to SMALL.
                    list.take(4).forEachIndexed { index, item ->
                        OneShortcutButtonCompose(
                            type = OneShortcutButtonType.VERTICAL,
                            commonOption = item,
                            onClick = { itemClick?.invoke(index) },
                            modifier = Modifier.weight(1f).padding(horizontal = 4.dp, vertical = 8.dp),
                            size = OneShortcutButtonSize.fromItemsSize(list.size),
                            isEnabled = isEnabled
                        )
                    }
                }
            }
        }
        // Drawn last, so the button overlaps the content and sits 8dp above the bottom edge.
        if (hasHeader) {
            // isActionEnabled applies only to this button. The description joins the non-null
            // title and subtitle with a space, so "A" and null gives "A". If the result is empty,
            // the description becomes null.
            IconActionButton(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .offset(y = (-8).dp),
                buttonColors = ButtonColors3.DisabledButtonColors,
                buttonSize = ButtonSize2.CompactButtonSize,
                icon = FlameImage.Resource(DrawableIds.ic_option_navbar_disabled),
                onClick = { actionClick?.invoke() },
                enabled = isActionEnabled,
                contentDescription = listOfNotNull(title, subtitle).joinToString(" ").ifEmpty { null },
                clickInterval = 2000L
            )

        }
    }
}
