/*
 * Draws one favourite as a card with an info area, a thin divider and a move controller, and adds
 * a border when isSelected is true. Taps go to actions.onClick, and arrow presses go to moveUp or
 * moveDown through 450 ms debouncers. A drag start emits item into the shared drag-and-drop state
 * from a coroutine. The info area's measured width becomes the height of the divider and the
 * controller, so those two settle only after a layout pass. Accessibility custom actions mirror
 * the controller's controls.
 */
package com.calnono.one.sendmoneyone.ui.feature.favourites.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.A
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.calnono.one.ui.compose.layout.DragStateLocal
import com.calnono.one.ui.compose.reorderable.LongPressDragHandle
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import theme.FlameTheme
import kotlinx.coroutines.launch
import app.resources5.ResourceIds2
import accessibility.tag
import com.calnono.one.sendmoneyone.ui.tag.FavouritesEdit

@Composable
fun FavouriteCard(
    theme: FlameTheme,
    item: FavouriteCardModel,
    isFirst: Boolean = false,
    isLast: Boolean = false,
    isMoveEnabled: Boolean = true,
    isSelected: Boolean = false,
    actions: FavouriteCardActions,
    dragHandle: LongPressDragHandle? = null
) {
    val density = LocalDensity.current
    var cardSize by remember { mutableStateOf(IntSize.Zero) }
    // Shared drag state read from the composition local; both the controller and the accessibility
    // action emit into its dragRequests.
    val dragAndDropState = DragStateLocal.current
    // Scope tied to this composition; the emits below are launched in it because the action
    // callbacks themselves are plain lambdas.
    val coroutineScope = rememberCoroutineScope()

    // Accessibility labels
    val clickLabel = StringLoader.getString(ResourceIds2.selectFavouriteAction).resolve()
    // Labels are resolved on every recomposition and captured by the custom actions below.
    val moveUpLabel = StringLoader.getString(ResourceIds2.moveFavouriteUpAction).resolve()
    val moveDownLabel = StringLoader.getString(ResourceIds2.moveFavouriteDownAction).resolve()
    val dragLabel = StringLoader.getString(ResourceIds2.dragFavouriteAction).resolve()

    Card(
        modifier = Modifier
            .onGloballyPositioned { coordinates ->
                cardSize = coordinates.size
            }
            .tag(FavouritesEdit.CARD.screenTag),
        colors = CardColors(
            containerColor = theme.decisionColors.cardBackground,
            disabledContainerColor = theme.decisionColors.disabledCardBackground,
            disabledContentColor = theme.decisionColors.disabledCardBackground,
            contentColor = theme.decisionColors.cardBackground
        ),
        elevation = CardDefaults.cardElevation(theme.decisionShapes.card.elevation),
        border = if (isSelected) BorderStroke(theme.color.borderWidth, theme.decisionColors.selectedBorder) else null
    ) {
        // Starts at 0.dp, so on the first frame the divider and controller have zero height; once
        // the info area is laid out, its width is converted from pixels with density and written
        // here, and both recompose at that height.
        var dragItemWidth by remember { mutableStateOf(0.dp) }

        Column(
            modifier = Modifier.A(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            FavouriteItemInfo(
                modifier = Modifier.semantics {
                    // listOfNotNull drops the null entries, so move up is offered only when the
                    // card is not first and moves are enabled, and move down only when it is not
                    // last; the first of three cards gets select, drag and move down.
                    customActions = listOfNotNull(
                        CustomAccessibilityAction(clickLabel) {
                            actions.onClick()
                            // Returning true reports the action as handled.
                            true
                        },
                        if (!isFirst && isMoveEnabled) {
                            CustomAccessibilityAction(moveUpLabel) {
                                actions.moveUp(item)
                                true
                            }
                        } else null,
                        CustomAccessibilityAction(dragLabel) {
                            // This is the same emit as the controller's onDrag, so a screen-reader
                            // drag starts the same flow as a touch drag.
                            coroutineScope.launch {
                                dragAndDropState.dragRequests.emit(item)
                            }
                            true
                        },
                        if (!isLast && isMoveEnabled) {
                            CustomAccessibilityAction(moveDownLabel) {
                                actions.moveDown(item)
                                true
                            }
                        } else null
                    )
                }.onGloballyPositioned { coordinates ->
                    dragItemWidth = with(density) { coordinates.size.width.toDp() }
                }.weight(1f),
                item = item,
                theme = theme,
                onClick = actions.onClick
            )
            Divider(
                modifier = Modifier
                    .height(dragItemWidth)
                    .width(1.dp)
                    .background(theme.decisionColors.divider),
            )
            // Both arrows read and write one shared timestamp, so a move down within 450 ms of a
            // move up is ignored too; drag stop is passed straight through.
            FavouriteItemController(
                modifier = Modifier.height(dragItemWidth),
                theme = theme,
                isFirst = isFirst,
                isLast = isLast,
                isMoveEnabled = isMoveEnabled,
                actions = FavouriteItemControllerActions(
                    onArrowUp = DebouncedPrimaryAction(450L, actions, item),
                    onDrag = {
                        coroutineScope.launch {
                            dragAndDropState.dragRequests.emit(item)
                        }
                    },
                    onArrowDown = DebouncedSecondaryAction(450L, actions, item),
                    onDragStop = actions.onItemDragStop
                ),
                dragHandle = dragHandle
            )
        }
    }
}
