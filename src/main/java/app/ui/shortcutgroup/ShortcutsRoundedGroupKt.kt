/*
 * Lays out rounded shortcut buttons either stacked in a column or spread across a row, inside a
 * Box that carries the test tag. The public composable picks the layout from the group type. For
 * rows, it also picks a width cap and an arrangement from the item count and the theme spacing.
 * The private Shortcuts then draws one button per item and forces the button type that the layout
 * chose.
 */
package app.ui.shortcutgroup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import accessibility.hiddenForTalkBack
import accessibility.tag
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.shortcut.InfoIcon
import com.calnono.flame.components.view.shortcut.ShortcutButtonType
import com.calnono.flame.components.view.shortcut.ShortcutRoundedButtonCompose
import com.calnono.flame.components.view.shortcut.ShortcutRoundedButtonData
import com.calnono.flame.components.view.shortcut.shortcutgroup.ShortcutsRoundedGroupType
import theme.FlameTheme

@Composable
fun ShortcutsRoundedGroupCompose(
    modifier: Modifier = Modifier,
    list: List<ShortcutRoundedButtonData>,
    type: ShortcutsRoundedGroupType = ShortcutsRoundedGroupType.VERTICAL,
    tag: String = "shortcutsRoundedGroup",
    subTag: String? = null,
    isAccessibilityHidden: Boolean = false,
    theme: FlameTheme = FlameConfigState.config
) {
    Box(
        modifier = modifier
            .tag(tag, subTag)
            .then(if (!isAccessibilityHidden) Modifier.hiddenForTalkBack() else Modifier)
    ) {
        // The group orientation and the button type are opposite: a vertical group stacks
        // HORIZONTAL buttons, and a horizontal group lines up VERTICAL ones.
        if (type == ShortcutsRoundedGroupType.VERTICAL) {
            Column(
                modifier = Modifier.wrapContentHeight().fillMaxWidth()
            ) {
                Shortcuts(
                    type = ShortcutButtonType.HORIZONTAL,
                    list = list.take(list.size),
                )
            }
        } else {
            // the maximum width of each shortcut depends on how many are shown
            val maxWidth = when (list.size) {
                // For example, two items are each capped at start plus end padding and centered.
                // Five items are each capped at defaultSpacing and spread evenly. An empty list
                // also falls to the else branch.
                1, 2 -> theme.spacing.endPadding + theme.spacing.startPadding
                3 -> theme.spacing.compactSpacing
                else -> theme.spacing.defaultSpacing
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = if (list.size > 2) Arrangement.SpaceEvenly else Arrangement.Center
            ) {
                // Every button gets this same modifier, so all share one width cap. The weight
                // comes from the enclosing Row's scope. With four or more items fill is on, so
                // each button takes an equal share of the row, up to maxWidth.
                Shortcuts(
                    modifier = Modifier
                        .widthIn(0.dp, maxWidth)
                        .fillMaxWidth()
                        .weight(1f, list.size >= 4),
                    type = ShortcutButtonType.VERTICAL,
                    list = list.take(list.size)
                )
            }
        }
    }
}

@Composable
private fun Shortcuts(
    modifier: Modifier = Modifier,
    list: List<ShortcutRoundedButtonData>,
    type: ShortcutButtonType,
) {
    // Each item is rebuilt rather than passed through so that its type can be set from the layout.
    // infoIcon is copied with only its icon and color.
    list.map { item ->
        ShortcutRoundedButtonCompose(modifier = modifier, data = ShortcutRoundedButtonData(
            isActive = item.isActive, infoText = item.infoText, infoTag = item.infoTag,
            infoIcon = item.infoIcon?.let {
            InfoIcon(
                icon = it.icon,
                iconColor = it.iconColor
            )
        }, infoBadge = item.infoBadge, testTag = item.testTag, background = item.background,
            overlayImage = item.overlayImage, borderColor = item.borderColor, hasBorder = item.hasBorder,
            onClick = { item.onClick() },
            description = item.description, onPositionedOnScreen = item.onPositionedOnScreen,
            type = type
        ))
    }
}
