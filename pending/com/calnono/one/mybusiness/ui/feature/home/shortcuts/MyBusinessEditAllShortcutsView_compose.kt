/*
 * Builds the shortcut editing screen: a grid of favourite slots above a grid of the remaining
 * available shortcuts, with a save button pinned at the bottom. Both grids read one slot-position
 * map and one list, taken once from the Editing state and then changed in place by the private
 * helpers. Those helpers run either from a button's action (tap to add or remove) or from a drop
 * onto a DragAndDropTarget, and each change ends with onSelectedShortcutsUpdated. Two remembered
 * indices decide where focus lands after an add or a remove, with -1 meaning nowhere.
 */
package com.calnono.one.mybusiness.ui.feature.home.shortcuts

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import accessibility.LocalTalkBackEnabled
import accessibility.tag
import badges.ShortcutBadges
import com.calnono.flame.components.view.button.ButtonColors
import com.calnono.flame.components.view.button.ButtonSize
import com.calnono.flame.components.view.button.PelmeTor
import com.calnono.one.components.extension.gridItems
import com.calnono.one.components.extension.nullableGridItems
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.ui.compose.layout.AccessibilityColumn
import com.calnono.one.ui.compose.layout.DragAndDropTarget
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import navigation.shortcuts2.NavigationOptionBinder
import resources.StringIds
import shortcutdata.rememberShortcutRoundedButtonData
import shortcutview.EmptyShortcut
import shortcutview.ShortcutRoundedButton
import shortcutview.rememberInfoBadge
import shortcutview.rememberInfoIcon
import app.theme2.AppColorPalette
import kotlin.math.min
import kotlinx.coroutines.delay

/**
 * Applies a drop onto the favourite slot targetIndex, whose current occupant is targetValue (null
 * for an empty slot). It is called from composition with the dropped item, and it mutates the
 * shared map and list directly.
 */
@Composable
private fun ReplaceDroppedItemInFavorites(
    availableShortcuts: MutableList<NavigationOption>,
    itemData: NavigationOption,
    targetValue: NavigationOption?,
    selectedShortcuts: MutableMap<Int, NavigationOption?>,
    targetIndex: Int,
    onSelectedShortcutsUpdated: () -> Unit
) {
    // If the item was dragged from the available list, it leaves that list. An occupied target
    // sends its occupant back into the item's old position, so the list keeps its length; an empty
    // target simply shrinks the list by one.
    if (availableShortcuts.contains(itemData)) {
        if (targetValue != null) {
            // The list is rebuilt from a copy and refilled, so the same instance held by the
            // screen keeps the new order.
            val updatedShortcuts = availableShortcuts.toMutableList()
            updatedShortcuts[updatedShortcuts.indexOf(itemData)] = targetValue
            availableShortcuts.clear()
            availableShortcuts.addAll(updatedShortcuts)
        } else {
            availableShortcuts.remove(itemData)
        }
        onSelectedShortcutsUpdated()
    }

    // Position the dropped item had among the favourites, if it came from there
    val previousPosition = selectedShortcuts.filterValues { it == itemData }.keys.firstOrNull()
    // If the item came from another favourite slot, that slot takes whatever the target held, null
    // included, so the two slots exchange contents. For example, with {0:A, 1:B, 2:null}, dropping
    // A on slot 2 gives {0:null, 1:B, 2:A}.
    if (previousPosition != null) {
        val replacedValue = selectedShortcuts[targetIndex]
        if (replacedValue != null) {
            selectedShortcuts[previousPosition] = replacedValue
        } else {
            selectedShortcuts[previousPosition] = null
        }
    }
    // previousPosition was found before this write. A drop onto the item's own slot therefore
    // finds the item itself as the replaced value and leaves the map unchanged.
    selectedShortcuts[targetIndex] = itemData
    onSelectedShortcutsUpdated()
}

/**
 * Drag shadow for both grids: an empty Box with no content.
 */
@Composable
fun ShadowAfterDrag() {
    Box(Modifier)
}

/**
 * Applies a drop onto the available shortcut at targetIndex, which currently holds targetValue.
 */
@Composable
private fun ReplaceDroppedItemInRestOfShortcuts(
    selectedShortcuts: MutableMap<Int, NavigationOption?>,
    itemData: NavigationOption,
    targetValue: NavigationOption,
    availableShortcuts: MutableList<NavigationOption>,
    targetIndex: Int,
    onSelectedShortcutsUpdated: () -> Unit
) {
    // -1 marks an item that is not in any favourite slot.
    val previousPosition = selectedShortcuts.keys.firstOrNull { selectedShortcuts[it] == itemData } ?: -1

    // An item dragged from a favourite exchanges places with the target. For example, with
    // favourites {0:A} and available [X, Y], dropping A on Y (index 1) gives {0:Y} and [X, A].
    if (previousPosition != -1) {
        selectedShortcuts[previousPosition] = targetValue
        availableShortcuts.removeAt(targetIndex)
        availableShortcuts.add(targetIndex, itemData)
        onSelectedShortcutsUpdated()
    } else {
        // Both items are in the available list: swap them
        val updatedShortcuts = availableShortcuts.toMutableList()
        // The target is located by value in the copy rather than by targetIndex.
        val targetPosition = updatedShortcuts.indexOf(targetValue)
        if (availableShortcuts.contains(itemData)) {
            // For [A, B, C], dropping C on A puts A at index 2 and C at index 0, giving [C, B, A].
            updatedShortcuts[updatedShortcuts.indexOf(itemData)] = targetValue
        }
        updatedShortcuts[targetPosition] = itemData
        availableShortcuts.clear()
        availableShortcuts.addAll(updatedShortcuts)
        onSelectedShortcutsUpdated()
    }
}

/**
 * Tap action for an available shortcut: it moves the shortcut into a favourite slot or reports
 * through showToast that none is free. onAddedShortcut is called in both cases with the outcome.
 */
private fun addShortcutToSelected(
    selectedShortcuts: MutableMap<Int, NavigationOption?>,
    itemData: NavigationOption,
    availableShortcuts: MutableList<NavigationOption>,
    onSelectedShortcutsUpdated: () -> Unit,
    showToast: () -> Unit,
    onAddedShortcut: (Boolean) -> Unit
) {
    var added = false
    // The item goes to the first of the four favourite slots that is free
    for (position in 0 until 4) {
        if (selectedShortcuts[position] == null) {
            selectedShortcuts[position] = itemData
            // minus with a single element drops only the first equal entry. The result is written
            // back into the same list instance.
            val remainingShortcuts = availableShortcuts - itemData
            availableShortcuts.clear()
            availableShortcuts.addAll(remainingShortcuts)
            onSelectedShortcutsUpdated()
            added = true
            break
        }
    }
    if (!added) {
        showToast()
    }
    onAddedShortcut(added)
}

/**
 * Tap action for a favourite: it empties the slot but keeps its key, so the grid still shows a
 * placeholder there. The shortcut goes back to the front of the available list, and
 * onRemovedShortcut runs after the update callback.
 */
private fun removeShortcutFromSelected(
    selectedShortcuts: MutableMap<Int, NavigationOption?>,
    position: Int,
    shortcutItem: NavigationOption,
    availableShortcuts: MutableList<NavigationOption>,
    onSelectedShortcutsUpdated: () -> Unit,
    onRemovedShortcut: () -> Unit
) {
    selectedShortcuts[position] = null
    availableShortcuts.add(0, shortcutItem)
    onSelectedShortcutsUpdated()
    onRemovedShortcut()
}

/**
 * editState must be EditState.Editing. Each cast below fails with a ClassCastException for any
 * other state.
 */
@Composable
fun MyBusinessEditAllShortcutsView(
    binder: NavigationOptionBinder,
    editState: MyBusinessHomeAllShortcutsViewModel.EditState,
    shortcutBadges: ShortcutBadges,
    showExceededQuantityToast: () -> Unit,
    onSelectedShortcutsUpdated: () -> Unit,
    onSaveChanges: () -> Unit
) {
    // remember has no keys, so the map and list are read from the first editState only. Later
    // edits reach them only through the in-place changes made by the helpers.
    val selectedShortcuts = remember {
        (editState as MyBusinessHomeAllShortcutsViewModel.EditState.Editing).editData.selectedShortcuts
    }
    val availableShortcuts = remember {
        (editState as MyBusinessHomeAllShortcutsViewModel.EditState.Editing).editData.availableShortcuts
    }
    // One requester serves whichever empty favourite slot draggedIndex points at. Only that slot
    // attaches it.
    val focusRequester = remember { FocusRequester() }
    // Requesters for the available grid are kept per index, not per shortcut, so they survive
    // recomposition while items shift between indices.
    val focusRequesters = remember { HashMap<Int, FocusRequester>() }

    // Favourite slot that gets the focus after its shortcut was removed
    var draggedIndex by remember { mutableIntStateOf(-1) }
    // Available shortcut that gets the focus after a shortcut was added
    var targetIndex by remember { mutableIntStateOf(-1) }

    val isTalkBackEnabled = LocalTalkBackEnabled.current

    Box {

        // The 100 dp bottom padding leaves room for the save button, which the Box draws over the
        // bottom of this column.
        Column(
            modifier = Modifier
                .background(Color.White)
                .fillMaxSize()
                .padding(bottom = 100.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AccessibilityColumn(
                modifier = Modifier.weight(1f),
                content = {

                    Surface(
                        modifier = Modifier.fillMaxSize(),
                        color = Color.White
                    ) {

                        val shortcutListState = rememberLazyListState()

                        LazyColumn(state = shortcutListState) {
                            /*
                             * Selected shortcuts
                             */
                            nullableGridItems(
                                false,
                                selectedShortcuts.entries.map { it.value },
                                4,
                                Modifier
                                    .fillMaxWidth()
                                    .background(AppColorPalette.favouritesBackground)
                                    .padding(horizontal = 16.dp, vertical = 12.dp)
                                    .tag("myBusinessViewShortcuts"),
                                { index ->
                                    selectedShortcuts[index]?.navigation
                                        ?: ""
                                },
                                Arrangement.SpaceBetween,
                                Alignment.Top
                            ) { index: Int, shortcutData: NavigationOption? ->
                                DragAndDropTarget(
                                    Modifier,
                                    true,
                                    shortcutData,
                                    dragShadow = { ShadowAfterDrag() }
                                ) { droppedItem: NavigationOption?, _: Boolean, isDragged: Boolean ->
                                    val infoBadge = rememberInfoBadge(shortcutBadges, shortcutData)
                                    // With a shortcut in the slot, the chain yields button data
                                    // whose action removes it. With an empty slot, the chain is
                                    // null and the run block draws a placeholder instead.
                                    shortcutData?.let { option ->
                                        val infoIcon = rememberInfoIcon(isDragged, true)
                                        rememberShortcutRoundedButtonData(option, binder, infoIcon, infoBadge) {
                                            removeShortcutFromSelected(
                                                selectedShortcuts = selectedShortcuts,
                                                position = index,
                                                shortcutItem = option,
                                                availableShortcuts = availableShortcuts,
                                                onSelectedShortcutsUpdated = onSelectedShortcutsUpdated
                                            ) {
                                                // After a removal, focus goes to the slot just
                                                // emptied, and any pending focus on the available
                                                // grid is cleared.
                                                draggedIndex = index
                                                targetIndex = -1
                                            }
                                        }
                                    }?.let { buttonData ->
                                        ShortcutRoundedButton(
                                            isTalkBackEnabled = isTalkBackEnabled,
                                            isDragged = isDragged,
                                            data = buttonData
                                        )
                                    } ?: run {
                                        EmptyShortcut(
                                            if (index == draggedIndex) {
                                                // Only the slot just emptied carries the focus
                                                // requester and can take focus.
                                                Modifier.then(Modifier.focusRequester(focusRequester).focusable())
                                            } else {
                                                Modifier
                                            },
                                            "myBusinessBtnShortcut + $index"
                                        )
                                        if (index == draggedIndex) {
                                            // The short delay lets the placeholder with the
                                            // requester be composed before focus is requested. The
                                            // string key restarts the effect only when the index
                                            // changes or the effect leaves composition.
                                            LaunchedEffect("selected$index") {
                                                delay(100)
                                                focusRequester.requestFocus()
                                            }
                                        }
                                    }

                                    // A drop is applied during this composition. Both focus
                                    // indices are then reset, so no focus move follows a drag.
                                    if (droppedItem != null) {
                                        ReplaceDroppedItemInFavorites(
                                            availableShortcuts = availableShortcuts,
                                            itemData = droppedItem,
                                            targetValue = shortcutData,
                                            selectedShortcuts = selectedShortcuts,
                                            targetIndex = index,
                                            onSelectedShortcutsUpdated = onSelectedShortcutsUpdated
                                        )
                                        draggedIndex = -1
                                        targetIndex = -1
                                    }
                                }
                            }

                            /*
                             * Texto de accesos
                             * */

                            item("Título accesos directos") {
                                // Header row between the favourite grid and the available grid.
                                MyBusinessHomeShortcutsMainTitle(
                                    modifier = Modifier
                                )
                            }

                            /*
                             * Available shortcuts
                             * */

                            gridItems(
                                availableShortcuts,
                                4,
                                Modifier
                                    .fillMaxWidth()
                                    .padding(16.dp),
                                { index ->
                                    availableShortcuts[index].navigation
                                },
                                Arrangement.spacedBy(2.dp)
                            ) { index: Int, shortcutData: NavigationOption ->
                                if (focusRequesters[index] == null) {
                                    // A requester is created only the first time an index is seen,
                                    // so the elvis fallback below is not reached in practice.
                                    focusRequesters[index] = FocusRequester()
                                }
                                val itemFocusRequester = focusRequesters[index] ?: FocusRequester()

                                DragAndDropTarget(
                                    Modifier,
                                    true,
                                    shortcutData,
                                    dragShadow = { ShadowAfterDrag() }
                                ) { droppedItem: NavigationOption?, _: Boolean, isDragged: Boolean ->
                                    val infoBadge = rememberInfoBadge(shortcutBadges, shortcutData)
                                    // The requester makes this button a focus destination, and
                                    // merged semantics let accessibility services treat the button
                                    // and its content as one node.
                                    val buttonModifier = Modifier
                                        .focusRequester(itemFocusRequester)
                                        .focusable()
                                        .semantics(mergeDescendants = true) {}
                                    val infoIcon = rememberInfoIcon(isDragged, false)
                                    val buttonData = rememberShortcutRoundedButtonData(
                                        shortcutData,
                                        binder,
                                        infoIcon,
                                        infoBadge
                                    ) {
                                        // After a successful add the list is one item shorter, so
                                        // index is clamped to the new last index. For example,
                                        // tapping index 4 of 5 leaves 4 items, and focus goes to
                                        // index 3; an emptied list gives -1, so no focus moves.
                                        addShortcutToSelected(
                                            selectedShortcuts = selectedShortcuts,
                                            itemData = shortcutData,
                                            availableShortcuts = availableShortcuts,
                                            onSelectedShortcutsUpdated = onSelectedShortcutsUpdated,
                                            showToast = showExceededQuantityToast
                                        ) { added: Boolean ->
                                            draggedIndex = -1
                                            if (added) {
                                                targetIndex = min(index, availableShortcuts.lastIndex)
                                            }
                                        }
                                    }
                                    ShortcutRoundedButton(buttonModifier, isTalkBackEnabled, isDragged, buttonData)

                                    if (droppedItem != null) {
                                        ReplaceDroppedItemInRestOfShortcuts(
                                            selectedShortcuts = selectedShortcuts,
                                            itemData = droppedItem,
                                            targetValue = shortcutData,
                                            availableShortcuts = availableShortcuts,
                                            targetIndex = index,
                                            onSelectedShortcutsUpdated = onSelectedShortcutsUpdated
                                        )
                                        draggedIndex = -1
                                        targetIndex = -1
                                    }
                                }

                                // This sits outside the drop target, so it reads targetIndex as
                                // set by the add action. The effect is keyed by index and waits
                                // 100 ms, matching the favourite grid.
                                if (index == targetIndex) {
                                    LaunchedEffect(index) {
                                        delay(100)
                                        itemFocusRequester.requestFocus()
                                    }
                                }
                            }
                        }
                    }
                }
            )
        }

        // The save button is aligned to the bottom of the Box, over the scrolling column.
        PelmeTor(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(
                    start = 16.dp,
                    top = 8.dp,
                    end = 16.dp,
                    bottom = 20.dp
                ),
            colors = if ((editState as MyBusinessHomeAllShortcutsViewModel.EditState.Editing).editData.useSecondaryColors) {
                // editState is cast again on every composition, so unlike the remembered map and
                // list, the colour choice follows the current state.
                ButtonColors.Secondary
            } else {
                ButtonColors.Primary
            },
            size = ButtonSize.Medium(),
            text = StringLoader.getString(StringIds.saveButtonText),
            enabled = true,
            accessibilityText = stringResource(StringIds.saveButtonText),
            accessibilityTag = "saveChanges",
            onClick = { onSaveChanges() }
        )
    }
}
