/*
 * Draws the reorder controls for one favourite item as a column: a move-up arrow, a drag handle
 * and a move-down arrow, each wired to a callback in the actions object. The isFirst, isLast and
 * isEditable flags decide which controls respond to taps. Disabled controls use iconTint and
 * active ones use enabledIconTint. The middle handle offers two ways to reorder: a long-press drag
 * through the optional LongPressDragHandle, which ends in onItemDragStop, and a tap that calls
 * startAccessibilityDrag, enabled only when TalkBack or switch access is detected.
 */
package com.calnono.one.sendmoneyone.ui.feature.favourites.compose

import android.view.accessibility.AccessibilityManager
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.ids3.IconKeys
import resources.ResourceIds
import app.ui.wrapper.FlameImage
import androidx.core.content.getSystemService
import accessibility.tag
import accessibility.isTalkBackOverridden
import app.common.view.isSwitchAccessEnabled
import com.calnono.one.ui.compose.reorderable.LongPressDragHandle
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import theme.FlameTheme

/**
 * isFirst and isLast default to false, so a caller that omits them leaves both arrows tappable
 * whenever isEditable holds.
 */
@Composable
fun FavouriteItemController(
    modifier: Modifier = Modifier,
    theme: FlameTheme,
    isFirst: Boolean = false,
    isLast: Boolean = false,
    isEditable: Boolean = true,
    actions: FavouriteItemControllerActions,
    longPressDragHandle: LongPressDragHandle? = null,
) {
    val context = LocalContext.current
    val accessibilityManager = context.getSystemService<AccessibilityManager>()
    // TalkBack counts as on only when the manager is enabled, touch exploration is on and
    // isTalkBackOverridden is false. A null AccessibilityManager yields false.
    val isTalkBackEnabled = accessibilityManager?.let {
        it.isEnabled && it.isTouchExplorationEnabled && !isTalkBackOverridden
    } ?: false
    // Switch access is checked separately so that switch users without touch exploration can still
    // reach the tap path on the drag handle.
    val isSwitchEnabled = context.isSwitchAccessEnabled

    Column(
        modifier = modifier.background(theme.colors.backgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The up arrow is clickable only when the item is not first and editing is on, so the top
        // item cannot move higher. The tag supplies the localized label as accessible text,
        // because the Image has no content description.
        Box(
            modifier =
                Modifier
                    .weight(1f, fill = false)
                    .align(alignment = Alignment.CenterHorizontally)
                    .padding(top = theme.spacing.controlPadding)
                    .clickable(
                        enabled = (!isFirst && isEditable),
                        role = Role.Button,
                        onClick = actions.moveUp,
                    ).tag(
                        tag = "MoveUp",
                        valueText = StringLoader.getString(ResourceIds.moveUpLabel).text,
                    ),
        ) {
            Image(
                painter =
                    FlameImage.Resource(key = IconKeys.moveUp).getPainterImpl(),
                contentDescription = null,
                modifier = Modifier.align(alignment = Alignment.TopCenter),
                colorFilter =
                    ColorFilter.tint(
                        color =
                            if (isFirst || !isEditable) {
                                theme.colors.iconTint
                            } else {
                                theme.colors.enabledIconTint
                            },
                    ),
            )
        }

        // The tap on this fixed 28 by 70 dp handle is enabled only with assistive services on.
        // Touch users reorder by long press instead.
        Box(
            modifier =
                Modifier
                    .weight(1f, fill = false)
                    .align(alignment = Alignment.CenterHorizontally)
                    .size(28.dp, 70.dp)
                    .tag(
                        tag = "moveItem",
                        valueText = StringLoader.getString(ResourceIds.moveItemLabel).text,
                    ).clickable(
                        enabled = isEditable && (isTalkBackEnabled || isSwitchEnabled),
                        role = Role.Button,
                        onClick = actions.startAccessibilityDrag,
                    ).then(
                        // Drag-to-reorder is only attached while the item is editable.
                        longPressDragHandle
                            .takeIf { isEditable }
                            ?.run {
                                // Inside run the handle is the receiver. When the handle is null
                                // or the item is not editable, a plain Modifier is appended, so
                                // then() leaves the chain unchanged.
                                Modifier.longPressDraggableHandle(
                                    onDragStopped = actions.onItemDragStop,
                                )
                            } ?: Modifier,
                    ),
        ) {
            Image(
                painter =
                    FlameImage
                        .Resource(key = IconKeys.dragHandle)
                        .getPainterImpl(),
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                colorFilter =
                    ColorFilter.tint(
                        color =
                            if (!isEditable) {
                                theme.colors.iconTint
                            } else {
                                theme.colors.enabledIconTint
                            },
                    ),
            )
        }

        // The down arrow mirrors the up arrow. It is disabled for the last item or when editing is
        // off, and its bottom padding matches the top padding above.
        Box(
            modifier =
                Modifier
                    .weight(1f, fill = false)
                    .align(alignment = Alignment.CenterHorizontally)
                    .padding(bottom = theme.spacing.controlPadding)
                    .clickable(
                        enabled = (!isLast && isEditable),
                        role = Role.Button,
                        onClick = actions.moveDown,
                    ).tag(
                        tag = "moveDown",
                        valueText = StringLoader.getString(ResourceIds.moveDownLabel).text,
                    ),
        ) {
            Image(
                painter =
                    FlameImage.Resource(key = IconKeys.moveDown).getPainterImpl(),
                contentDescription = null,
                modifier = Modifier.align(alignment = Alignment.BottomCenter),
                colorFilter =
                    ColorFilter.tint(
                        color =
                            if (isLast || !isEditable) {
                                // This condition is the exact negation of the clickable's enabled
                                // flag, so the inactive tint always marks a control that ignores
                                // taps.
                                theme.colors.iconTint
                            } else {
                                theme.colors.enabledIconTint
                            },
                    ),
            )
        }
    }
}
