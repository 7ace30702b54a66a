/*
 * Draws a vertical strip of three reorder controls for one list entry: a move-up button, a central
 * drag handle and a move-down button, placed in a themed Column with fixed gaps between them. Taps
 * and drags are passed to the ProductItemControllerActions callbacks, so the caller owns the list
 * and changes its order. isFirst and isLast disable the edge that cannot move, and isEnabled
 * disables every control. The same conditions choose the disabled or default icon tint. The
 * accessibility services read through the Context decide which drag behaviours the handle gets.
 */
package com.calnono.one.personalarea.ui.feature.productsdisplayoptions.compose

import android.view.accessibility.AccessibilityManager
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.calnono.one.ui.compose.reorderable.LongPressDragHandle
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import composeutils.accessibilityTag
import accessibility.isTalkBackOverridden
import theme.FlameTheme
import icons.IconResources
import app.torladex.compose.IconSource
import resources.StringResources
import app.common.view.isSwitchAccessEnabled

@Composable
fun ProductItemController(
    modifier: Modifier = Modifier,
    theme: FlameTheme,
    isFirst: Boolean = false,
    isLast: Boolean = false,
    isEnabled: Boolean = true,
    actions: ProductItemControllerActions,
    longPressDragHandle: LongPressDragHandle? = null
) {
    val context = LocalContext.current

    val am = ContextCompat.getSystemService(context, AccessibilityManager::class.java)
    // All four conditions must hold. For example, if accessibility is on but touch exploration is
    // off, this is false, and the handle's click stays disabled even when isEnabled is true.
    val isProductsDisplayOptionDragAllowed =
        am != null && am.isEnabled && am.isTouchExplorationEnabled && !isTalkBackOverridden()
    // This is read separately because it removes the handle's semantics, click and long-press
    // modifiers altogether, rather than only disabling them.
    val isSwitchAccessEnabled = context.isSwitchAccessEnabled

    Column(
        modifier = modifier.background(theme.decisionColors.background())
    ) {
        // All three boxes take weight 1f, so they share equally the Column height that is left
        // after the two iconGap spacers.
        Box(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterHorizontally)
                .padding(top = theme.spacing.verticalPadding)
                .clickable(
                    enabled = !isFirst && isEnabled,
                    role = Role.Button,
                    onClick = actions.moveUp
                )
                .accessibilityTag("MoveUp", StringLoader.getString(StringResources.moveUpDescription).text)
        ) {
            Image(
                painter = IconSource.Resource(IconResources.moveUpIcon).painter(),
                contentDescription = null,
                modifier = Modifier.align(Alignment.TopCenter),
                colorFilter = ColorFilter.tint(
                    theme.decisionColors.iconDisabled.takeIf { !(!isFirst && isEnabled) }
                        ?: theme.decisionColors.iconDefault
                )
            )
        }

        Spacer(modifier = Modifier.height(theme.spacing.iconGap))

        val contentDescriptionString =
            StringLoader.getString(StringResources.moveItemDescription).text
        // Drag handle: accessibility drag start and long-press reordering are only attached without switch access.
        Box(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterHorizontally)
                .defaultMinSize(minWidth = 28.dp, minHeight = 70.dp)
                .accessibilityTag("moveItem")
                .then(
                    if (!isSwitchAccessEnabled) {
                        // Without switch access, the handle gets a spoken description, a button
                        // click that starts the accessibility drag, and possibly the long-press
                        // drag.
                        Modifier
                            .semantics {
                                contentDescription = contentDescriptionString
                            }
                            .clickable(
                                enabled = isEnabled && isProductsDisplayOptionDragAllowed,
                                role = Role.Button,
                                onClick = actions.startAccessibilityDrag
                            )
                            .then(
                                (if (isEnabled) {
                                    // run yields null when no handle was passed, and the elvis
                                    // below turns that null into an empty Modifier. onItemDragStop
                                    // is handed over as the drag-stopped callback.
                                    longPressDragHandle?.run {
                                        Modifier.draggableHandle(onDragStopped = actions.onItemDragStop)
                                    }
                                } else {
                                    // A disabled row gets no long-press drag, even if a handle was
                                    // supplied.
                                    null
                                }) ?: Modifier
                            )
                    } else {
                        // With switch access on, only the tag and the minimum size remain, so the
                        // handle neither describes itself nor reacts to clicks or long presses.
                        Modifier
                    }
                )
        ) {
            // matchParentSize makes the icon fill the box, whose size comes from its weight and
            // the 28 by 70 dp minimum.
            Image(
                painter = IconSource.Resource(IconResources.moveItemIcon).painter(),
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                colorFilter = ColorFilter.tint(
                    theme.decisionColors.iconDisabled.takeIf { !isEnabled }
                        ?: theme.decisionColors.iconDefault
                )
            )
        }

        Spacer(modifier = Modifier.height(theme.spacing.iconGap))

        // This box mirrors the move-up box, using bottom padding and isLast in place of isFirst,
        // so the last row cannot move further down.
        Box(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterHorizontally)
                .padding(bottom = theme.spacing.verticalPadding)
                .clickable(
                    enabled = !isLast && isEnabled,
                    role = Role.Button,
                    onClick = actions.moveDown
                )
                .accessibilityTag("moveDown", StringLoader.getString(StringResources.moveDownDescription).text)
        ) {
            Image(
                painter = IconSource.Resource(IconResources.moveDownIcon).painter(),
                contentDescription = null,
                modifier = Modifier.align(Alignment.BottomCenter),
                colorFilter = ColorFilter.tint(
                    theme.decisionColors.iconDisabled.takeIf { !(!isLast && isEnabled) }
                        ?: theme.decisionColors.iconDefault
                )
            )
        }
    }
}
