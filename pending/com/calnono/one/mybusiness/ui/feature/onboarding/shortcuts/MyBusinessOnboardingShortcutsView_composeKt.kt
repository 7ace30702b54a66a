/*
 * Builds the onboarding screen where the user picks shortcuts: a focusable title, a grid of
 * selected slots, a divider and a four-column grid of the shortcuts still available. All edits go
 * through two shared collections, a slot map (slot index to option, or null for an empty slot) and
 * an ordered list of available options. Taps move an option between the two, and drops swap
 * options between slots, between list positions, or across the two grids. After each tap,
 * selectedIndex or highlightedIndex records which tile should take focus next, and a delayed
 * LaunchedEffect requests it only when focus navigation is enabled.
 */
package com.calnono.one.mybusiness.ui.feature.onboarding.shortcuts

import accessibility.LocalFocusNavigationEnabled
import accessibility.accessibilityId
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.calnono.one.components.extension.itemsGrid
import com.calnono.one.components.extension.nullableItemsGrid
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.mybusiness.ui.feature.onboarding.controller.MyBusinessOnboardingStepController
import com.calnono.one.ui.compose.layout.DropTarget
import icons.NavigationIconProvider
import kotlinx.coroutines.delay
import localization.TextResolver
import resources.Strings
import shortcutmapper.shortcutModel
import shortcutui.EmptyShortcutSlot
import shortcutgroup.ShortcutItem
import shortcutui.rememberShortcutIcon
import shortcutui.shortcutColors
import texts.StepTitle
import typography.AppTypography
import kotlin.math.min

/**
 * Both collections come from editShortcutsData when it is present, otherwise from fresh
 * snapshot-state collections; because remember has no keys, a later editShortcutsData is ignored
 * while this composable stays in composition.
 */
@Composable
fun MyBusinessOnboardingShortcutsView(
    textResolver: TextResolver,
    controller: MyBusinessOnboardingStepController,
    state: LazyListState,
    editShortcutsData: MyBusinessOnboardingShortcutsViewModel.EditShortcutsData?,
    navigation: NavigationIconProvider?,
    showToast: () -> Unit,
    onSelectedShortcutsUpdated: () -> Unit
) {
    // Keys are slot indices and a null value marks an empty slot; every helper below mutates this
    // map in place instead of replacing it.
    val selectedShortcutsMap = remember {
        editShortcutsData?.selectedShortcutsMap ?: mutableStateMapOf()
    }

    val availableShortcuts = remember {
        editShortcutsData?.availableShortcuts ?: mutableStateListOf()
    }

    val titleFocusRequester = remember { FocusRequester() }

    val focusRequester = remember { FocusRequester() }

    // Caches one FocusRequester per available-grid index so the same requester survives
    // recomposition.
    val focusRequesters = remember {
        hashMapOf<Int, FocusRequester>()
    }

    // Index of the emptied selected slot that should receive focus
    var selectedIndex by remember { mutableIntStateOf(-1) }
    // Index of the available shortcut that should receive focus
    var highlightedIndex by remember { mutableIntStateOf(-1) }

    // Gates every programmatic focus request below; with focus navigation off, taps change the
    // data but move no focus.
    val hasFocusSelected = LocalFocusNavigationEnabled.current

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = Color.White
    ) {
        Column {
            LazyColumn(state = state) {
                item {
                    StepTitle(
                        modifier = Modifier
                            .focusRequester(titleFocusRequester)
                            .focusable(),
                        title = Strings.myBusinessSelectShortcutsTitle,
                        subtitle = Strings.myBusinessSelectShortcutsSubtitle,
                        tag = "myBusiness_title_selectShortcuts",
                        style = AppTypography.headlineStyle(),
                        startPadding = 16.dp,
                        topPadding = 24.dp,
                        bottomPadding = 20.dp,
                        first = controller.titleState.first,
                        second = controller.titleState.second
                    )
                    // The constant key makes this run once while the title item stays composed;
                    // the 100 ms wait lets the freshly composed title attach its focusRequester
                    // before focus is requested.
                    LaunchedEffect("title") {
                        delay(100)
                        titleFocusRequester.requestFocus()
                    }
                }

                // Empty slots stay in this list as nulls, so the grid keeps drawing a placeholder
                // for each one.
                val selectedOptions = selectedShortcutsMap.entries.map { it.value }
                // With up to three slots the row holds exactly that many centred cells; with four
                // or more it is capped at four columns spread edge to edge, so 2 slots give 2
                // centred columns and 5 slots give 4 columns.
                val optionsCount = if (selectedShortcutsMap.size > 3) 4 else selectedShortcutsMap.size
                val alignment = if (selectedShortcutsMap.size > 3) Arrangement.SpaceBetween else Arrangement.Center
                val verticalAlignment = Alignment.Top
                nullableItemsGrid(
                    selectedOptions,
                    optionsCount,
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = 16.dp,
                            vertical = 12.dp
                        )
                        .accessibilityId("myBusinessViewShortcuts"),
                    { index -> selectedShortcutsMap[index]?.navigation?.navigationName ?: "" },
                    alignment,
                    verticalAlignment
                ) { index, shortcut ->
                    DropTarget(
                        modifier = Modifier,
                        enableDrag = true,
                        data = shortcut,
                        shadow = { ShadowAfterDrag() }
                    ) { droppedItem, _, isInBound ->
                        shortcut?.let { option ->
                            val icon = rememberShortcutIcon(navigation, option)
                            // The first flag is true when nothing is left to add or a drag is
                            // hovering over this tile.
                            val colors = shortcutColors(availableShortcuts.isEmpty() || isInBound, true)
                            ShortcutItem(
                                isFocusNavigationEnabled = hasFocusSelected,
                                isInBound = isInBound,
                                model = shortcutModel(option, textResolver, colors, icon) {
                                    // Taps on a selected shortcut do nothing while the available
                                    // list is empty.
                                    if (availableShortcuts.isNotEmpty()) {
                                        removeShortcutFromSelected(
                                            selectedShortcuts = selectedShortcutsMap,
                                            position = index,
                                            shortcutItem = option,
                                            availableShortcuts = availableShortcuts,
                                            onSelectedShortcutsUpdated = onSelectedShortcutsUpdated
                                        ) {
                                            // Moves the focus target to the slot that was just
                                            // emptied and clears any pending focus on the
                                            // available grid.
                                            selectedIndex = index
                                            highlightedIndex = -1
                                        }
                                    }
                                }
                            )
                        } ?: run {
                            EmptyShortcutSlot(
                                if (index == selectedIndex) {
                                    // Only the slot matching selectedIndex carries the shared
                                    // focusRequester, so at most one empty slot is attached to it.
                                    Modifier.then(Modifier.focusRequester(focusRequester).focusable())
                                } else {
                                    Modifier
                                },
                                "myBusinessBtnShortcut + $index"
                            )
                            if (hasFocusSelected) {
                                if (index == selectedIndex) {
                                    // Keyed by the slot index, so emptying a different slot starts
                                    // a new delayed request.
                                    LaunchedEffect("selected$index") {
                                        delay(100)
                                        focusRequester.requestFocus()
                                    }
                                }
                            }
                        }
                        // Something was dropped on this slot, whether it came from the available
                        // grid or from another slot.
                        if (droppedItem != null) {
                            dropShortcut(
                                availableShortcuts = availableShortcuts,
                                droppedItem = droppedItem,
                                itemData = shortcut,
                                selectedShortcuts = selectedShortcutsMap,
                                position = index,
                                onSelectedShortcutsUpdated = onSelectedShortcutsUpdated
                            )
                        }
                    }
                }

                // The divider is drawn only while the available grid has items.
                if (availableShortcuts.isNotEmpty()) {
                    item(key = "Separator") {
                        Divider()
                    }
                }

                // Available shortcuts are laid out four per row with a 2 dp gap and keyed by
                // navigation name.
                itemsGrid(
                    availableShortcuts,
                    4,
                    Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    { index -> availableShortcuts[index].navigation.navigationName },
                    Arrangement.spacedBy(2.dp)
                ) { index, shortcut ->
                    if (focusRequesters[index] == null) {
                        focusRequesters[index] = FocusRequester()
                    }
                    // The entry was just created above, so the fallback requester is not reached
                    // in practice.
                    val requester = focusRequesters[index] ?: FocusRequester()

                    DropTarget(
                        modifier = Modifier,
                        enableDrag = true,
                        data = shortcut,
                        shadow = { ShadowAfterDrag() }
                    ) { droppedItem, _, isInBound ->
                        val icon = rememberShortcutIcon(navigation, shortcut)
                        val modifier = Modifier
                            .focusRequester(requester)
                            .focusable()
                        val colors = shortcutColors(isInBound, false)
                        ShortcutItem(
                            modifier = modifier,
                            isFocusNavigationEnabled = hasFocusSelected,
                            isInBound = isInBound,
                            model = shortcutModel(shortcut, textResolver, colors, icon) {
                                addShortcutToFreeSlot(
                                    selectedShortcuts = selectedShortcutsMap,
                                    itemData = shortcut,
                                    availableShortcuts = availableShortcuts,
                                    onSelectedShortcutsUpdated = onSelectedShortcutsUpdated,
                                    showToast = showToast
                                ) { added ->
                                    selectedIndex = -1
                                    // Adding removes the tapped item from the list, so the item
                                    // that was after it now sits at the same index; with 5 items
                                    // and index 4 tapped, lastIndex drops to 3 and focus goes to
                                    // index 3, and once the list is empty lastIndex is -1 and no
                                    // tile is focused.
                                    if (added) {
                                        highlightedIndex = min(index, availableShortcuts.lastIndex)
                                    }
                                }
                            }
                        )
                        if (droppedItem != null) {
                            // Something was dropped on this available tile, either a selected
                            // shortcut or another available one.
                            ReplaceDroppedItemInRestOfShortcuts(
                                map = selectedShortcutsMap,
                                oldItem = droppedItem,
                                newItem = shortcut,
                                list = availableShortcuts,
                                selectedItemIndex = index,
                                onShortcutsChanged = onSelectedShortcutsUpdated
                            )
                        }
                        if (hasFocusSelected) {
                            if (index == highlightedIndex) {
                                LaunchedEffect(index) {
                                    delay(100)
                                    requester.requestFocus()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

// Handles an item dropped onto an available shortcut: a selected item swaps places with it,
// an available item exchanges positions with it in the list.
@Composable
private fun ReplaceDroppedItemInRestOfShortcuts(
    map: MutableMap<Int, NavigationOption?>,
    oldItem: NavigationOption,
    newItem: NavigationOption,
    list: MutableList<NavigationOption>,
    selectedItemIndex: Int,
    onShortcutsChanged: () -> Unit
) {
    // Finds the slot that holds the dropped item; a null result means the drag started inside the
    // available grid.
    val slotOfDroppedItem = map.filterValues {
        it == oldItem
    }.keys.firstOrNull()

    // Swap across the grids: with slot 2 holding A and list [B, C, D], dropping A on C (index 1)
    // sets slot 2 to C and then removes C and inserts A at index 1, giving [B, A, D].
    slotOfDroppedItem?.let {
        assignShortcutToSlot(
            itemData = newItem,
            indexOfSelectedItem = it,
            selectedShortcuts = map
        )
        list.removeAt(selectedItemIndex)
        insertAvailableShortcut(
            droppedItem = oldItem,
            availableShortcuts = list,
            itemIndex = selectedItemIndex
        )
    } ?: run {
        // The target's index is read before any write, because after the first assignment
        // indexOf(newItem) would return the dropped item's old position; [B, C, D] with B dropped
        // on D becomes [D, C, B].
        val newItemIndex = list.indexOf(newItem)

        list[list.indexOf(oldItem)] = newItem
        list[newItemIndex] = oldItem
    }

    // Called once after either branch has finished mutating.
    onShortcutsChanged()
}

/**
 * Serves as the drag shadow of both grids' DropTargets; it is an empty Box with a bare Modifier,
 * so it draws no content.
 */
@Composable
fun ShadowAfterDrag() {
    Box(
        modifier = Modifier
    )
}

/**
 * itemIndex must be in 0..size, otherwise MutableList.add throws; the callers pass 0 or the index
 * they have just removed from.
 */
private fun insertAvailableShortcut(
    droppedItem: NavigationOption,
    availableShortcuts: MutableList<NavigationOption>,
    itemIndex: Int
) {
    availableShortcuts.add(itemIndex, droppedItem)
}

/**
 * Overwrites whatever the slot held without putting the old value back into the available list;
 * callers that need it back handle that themselves.
 */
private fun assignShortcutToSlot(
    itemData: NavigationOption,
    indexOfSelectedItem: Int,
    selectedShortcuts: MutableMap<Int, NavigationOption?>
) {
    selectedShortcuts[indexOfSelectedItem] = itemData
}

// Puts the item into the first empty one of the four slots, or shows the toast when all are taken.
private fun addShortcutToFreeSlot(
    selectedShortcuts: MutableMap<Int, NavigationOption?>,
    itemData: NavigationOption,
    availableShortcuts: MutableList<NavigationOption>,
    onSelectedShortcutsUpdated: () -> Unit,
    showToast: () -> Unit,
    onAddedShortcut: (Boolean) -> Unit
) {
    var added = false
    // Only keys 0 to 3 are checked, and a missing key reads as null just like an emptied one, so
    // it counts as free and gets created here.
    for (index in 0 until 4) {
        if (selectedShortcuts[index] == null) {
            assignShortcutToSlot(
                itemData = itemData,
                indexOfSelectedItem = index,
                selectedShortcuts = selectedShortcuts
            )
            // Removes the first equal occurrence from the available list.
            availableShortcuts.remove(itemData)
            onSelectedShortcutsUpdated()
            added = true
            break
        }
    }
    if (!added) {
        showToast()
    }
    // Always reported, with false when every slot was taken, so the caller can reset its focus
    // state in both cases.
    onAddedShortcut(added)
}

private fun removeShortcutFromSelected(
    selectedShortcuts: MutableMap<Int, NavigationOption?>,
    position: Int,
    shortcutItem: NavigationOption,
    availableShortcuts: MutableList<NavigationOption>,
    onSelectedShortcutsUpdated: () -> Unit,
    onRemovedShortcut: () -> Unit
) {
    // The slot is set to null instead of being removed, so its key stays and the grid keeps an
    // empty placeholder there.
    selectedShortcuts[position] = null
    // Returned shortcuts always go to the front of the available list.
    insertAvailableShortcut(
        droppedItem = shortcutItem,
        availableShortcuts = availableShortcuts,
        itemIndex = 0
    )
    onSelectedShortcutsUpdated()
    onRemovedShortcut()
}

/**
 * Handles a drop onto a selected slot at position; itemData is that slot's current occupant, or
 * null if the slot is empty.
 */
private fun dropShortcut(
    availableShortcuts: MutableList<NavigationOption>,
    droppedItem: NavigationOption,
    itemData: NavigationOption?,
    selectedShortcuts: MutableMap<Int, NavigationOption?>,
    position: Int,
    onSelectedShortcutsUpdated: () -> Unit,
) {
    // When the drag came from the available list, the slot's current occupant takes the dropped
    // item's place there, or the dropped item is simply removed if the slot was empty.
    if (availableShortcuts.contains(droppedItem)) {
        if (itemData != null) {
            availableShortcuts[availableShortcuts.indexOf(droppedItem)] = itemData
        } else {
            availableShortcuts.remove(droppedItem)
        }
    }
    // Finds the slot the dropped item came from, if the drag started in the selected grid.
    val slotOfDroppedItem = selectedShortcuts.filterValues {
        it == droppedItem
    }.keys.firstOrNull()

    // The target's occupant moves into the source slot, or the source is emptied; with {0: A, 1:
    // B}, dragging A onto slot 1 gives {0: B, 1: A}, and dropping an item on its own slot leaves
    // the map unchanged.
    slotOfDroppedItem?.let {
        selectedShortcuts[position]?.let { itemData ->
            selectedShortcuts[it] = itemData
        } ?: run {
            selectedShortcuts[it] = null
        }
    }

    // Runs last, so the dropped item always ends up in the target slot whichever branch ran above.
    assignShortcutToSlot(
        itemData = droppedItem,
        indexOfSelectedItem = position,
        selectedShortcuts = selectedShortcuts
    )

    onSelectedShortcutsUpdated()
}
