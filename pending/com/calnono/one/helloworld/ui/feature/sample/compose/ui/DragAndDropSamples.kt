/*
 * Shows a drag-and-drop demo with nine shortcut buttons split into two lists held in Compose
 * state. The first three sit in a fixed row that only accepts drops; the rest sit in a lazy grid
 * whose buttons can be dragged and dropped on. When an item lands on a target, the target's
 * callback rewrites one or both lists so the dropped item and the target item trade places. Both
 * callbacks follow the same steps, each mirroring the other with the two lists reversed.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose.ui

import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calnono.one.components.extension.gridItems
import com.calnono.one.components.view.shortcut.OneShortcutButton
import com.calnono.one.components.view.shortcut.OneShortcutButtonType
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.LegacyNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.ui.compose.extension.shake
import com.calnono.one.ui.compose.layout.Container
import com.calnono.one.ui.compose.layout.DragAndDropTarget
import com.calnono.one.ui.compose.layout.DropTarget
import app.navigation.binding.OptionDecorator
import app.shortcut.StyleApplier
import app.theme2.AppColorPalette
import app.theme2.FontFamilies
import app.hyperlink.OneTextStyle

/**
 * The order here sets the initial layout: the first three entries start in the drop-only row and
 * the other six start in the grid.
 */
private val shortcutNavigations = listOf<InternalNavigation>(
    LegacyNavigation.SHORTCUT_OPERATE,
    CoreNavigation.SHORTCUT_ANALYSIS,
    CoreNavigation.SHORTCUT_FINANCIAL_DIARY,
    CoreNavigation.SHORTCUT_CUSTOMER_SERVICE,
    CoreNavigation.SHORTCUT_GRAPHIC_ANALYSIS,
    CoreNavigation.SHORTCUT_MONITORING_INCIDENTS,
    CoreNavigation.SHORTCUT_BRANCH_LOCATOR,
    CoreNavigation.SHORTCUT_FINANCE_ZONE,
    CoreNavigation.SHORTCUT_IMPROVE,
)

/**
 * One shared decorator with an empty StyleApplier object; every option below is bound through it.
 */
private val optionProvider = OptionDecorator(object : StyleApplier {})

@Composable
fun DragAndDropSamples() {
    // Runs on every composition, but only the first result seeds the remembered lists below, so
    // later runs never reset the user's arrangement.
    val options = shortcutNavigations.map {
        optionProvider.bind(NavigationOption(it, availabilityType = AvailabilityType.AVAILABLE))
    }
    // Takes the first three options, giving three equal-width slots in the row below.
    var dropOnlyItems by remember {
        mutableStateOf(options.take(3))
    }
    // Built with minus, so it holds every option not already in the drop-only list: six at the
    // start.
    var dragAndDropItems by remember {
        mutableStateOf(options.minus(dropOnlyItems))
    }

    // A single infinite transition shared by every grid button's shake, created once here and
    // passed down.
    val colorTransition = rememberInfiniteTransition()
    Container {
        Column {
            Text(
                text = "non-draggable but can be dropped uppon",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 28.dp, bottom = 12.dp),
                fontSize = 20.sp,
                fontFamily = FontFamilies.regular(),
                textAlign = TextAlign.Start,
                style = OneTextStyle.regular(),
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(AppColorPalette.background)
                    .padding(16.dp)
            ) {
                // Each item gets a DropTarget with weight 1f, so the row's width is split evenly
                // among the drop-only items.
                dropOnlyItems.map { item ->
                    DropTarget(
                        Modifier
                            .padding(8.dp)
                            .weight(1f)
                            .wrapContentSize()
                    ) { dropped, _ ->
                        OneShortcutButton(
                            OneShortcutButtonType.VERTICAL,
                            item,
                            {},
                            Modifier.fillMaxWidth(),
                        )
                        // Dropped is null until something lands here; only a real drop changes
                        // either list.
                        if (dropped != null) {
                            // The dropped item comes from the other list: put this item in its place there
                            if (dragAndDropItems.contains(dropped)) {
                                // Cross-list exchange. Example: with [A,B,C] and [D,E,F,G,H,I],
                                // dropping E on B first turns the grid list into [D,B,F,G,H,I].
                                val updated = dragAndDropItems.toMutableList()
                                updated[updated.indexOf(dropped)] = item
                                dragAndDropItems = updated
                            }
                            // Swap this item and the dropped one within this list
                            val list = dropOnlyItems.toMutableList()
                            // Item is always in this list, because the row is built from it, so
                            // index is a valid position.
                            val index = list.indexOf(item)
                            // Only true when both items come from the same list; then item takes
                            // the dropped item's old slot.
                            if (dropOnlyItems.contains(dropped)) {
                                list[list.indexOf(dropped)] = item
                            }
                            // Finishes the example above: index 1 gets E, giving [A,E,C].
                            // Assigning the new list triggers recomposition.
                            list[index] = dropped
                            dropOnlyItems = list
                        }
                    }
                }
            }

            Text(
                text = "can both be dragged and dropped on",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 28.dp, bottom = 12.dp),
                fontSize = 20.sp,
                fontFamily = FontFamilies.regular(),
                textAlign = TextAlign.Start,
                style = OneTextStyle.regular(),
            )

            // Fills the remaining height so the grid of draggable shortcuts can scroll.
            LazyColumn(
                modifier = Modifier.fillMaxSize()
            ) {
                gridItems(
                    dragAndDropItems,
                    4,
                    Modifier.padding(horizontal = 28.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) { _, item ->
                    DragAndDropTarget(Modifier, true, item) { dropped, _, isDragging ->
                        OneShortcutButton(
                            OneShortcutButtonType.VERTICAL,
                            item,
                            {},
                            Modifier
                                .fillMaxWidth()
                                .shake(!isDragging, infiniteTransition = colorTransition)
                                .scale(if (isDragging) 1.2f else 1f)
                                .alpha(if (isDragging) 0.9f else 1f),
                        )
                        // Same exchange as in the row above, with the roles of the two lists
                        // reversed.
                        if (dropped != null) {
                            // The dropped item comes from the other list: put this item in its place there
                            if (dropOnlyItems.contains(dropped)) {
                                // Dropping B from the row onto E in the grid replaces B with E in
                                // the row's list.
                                val updated = dropOnlyItems.toMutableList()
                                updated[updated.indexOf(dropped)] = item
                                dropOnlyItems = updated
                            }
                            // Swap this item and the dropped one within this list
                            val list = dragAndDropItems.toMutableList()
                            val index = list.indexOf(item)
                            // A drag within the grid swaps the two positions, e.g. dropping D onto
                            // F turns [D,E,F] into [F,E,D].
                            if (dragAndDropItems.contains(dropped)) {
                                list[list.indexOf(dropped)] = item
                            }
                            // Item was read from this list, so index is never -1 here.
                            list[index] = dropped
                            dragAndDropItems = list
                        }
                    }
                }
            }
        }
    }
}
