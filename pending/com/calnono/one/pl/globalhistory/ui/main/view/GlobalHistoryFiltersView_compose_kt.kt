/*
 * Shows the active global-history filters as closable chips in a flow row capped at two lines,
 * followed by a clear-all link and one invisible trailing item. GlobalHistoryFiltersView places
 * each item by its index, SelectedItem draws a chip and sends its close click back to onChipClose,
 * and ClearButton builds the link that calls onClearFilters. When items overflow, the expand
 * indicator shows a disabled chip with the hidden-filter count plus its own clear link. The
 * trailing item writes to maxLines whether the row wraps to a single line.
 */
package com.calnono.one.pl.globalhistory.ui.main.view

import accessibility.plainToAnnotatedString
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ContextualFlowRow
import androidx.compose.foundation.layout.ContextualFlowRowOverflow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.view.button.Chip
import com.calnono.flame.components.view.button.ChipState
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.one.strings.StringReplacement
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.common.view.toStringOrEmpty
import app.globalhistory.GlobalHistoryFilterItem
import app.logging3.Logger2 as Logger
import app.resources5.LocalizedStrings
import resources.QuantityResourceIds
import app.resources5.ResourceIds
import theme.FlameTheme

@Composable
fun GlobalHistoryFiltersView(
    flame: FlameTheme,
    strings: LocalizedStrings?,
    lockProducts: Boolean,
    filtersList: List<GlobalHistoryFilterItem>,
    onChipClose: (GlobalHistoryFilterItem) -> Unit,
    onClearFilters: () -> Unit
) {
    // Starts at 2 and is rewritten only by the trailing item's LaunchedEffect.
    var maxLines by remember { mutableIntStateOf(2) }
    // Counts the chips plus the clear link, leaving out the invisible trailing item.
    val itemsSize = filtersList.size + 1
    // Two extra slots: index filtersList.size is the clear link and index filtersList.size + 1 is
    // the trailing item.
    ContextualFlowRow(
        itemCount = filtersList.size + 2,
        modifier = Modifier
            .padding(
                start = flame.spacing.medium,
                top = flame.spacing.medium,
                end = flame.spacing.medium
            )
            .fillMaxWidth()
            .animateContentSize(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        maxLines = 2,
        overflow = ContextualFlowRowOverflow.expandIndicator {
            // Despite its name, this is how many chips and clear link are hidden. For example, 5
            // filters give itemsSize 6, and with 3 items shown this is 3.
            val shownItems = itemsSize - shownItemCount
            Row(
                horizontalArrangement =
                    Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Subtracting one drops the hidden clear link, which the indicator redraws itself.
                // In the example above, 3 - 1 = 2 hidden chips.
                val notShownCount = shownItems - 1
                // At zero or below, the indicator shows only the clear link.
                if (notShownCount > 0) {
                    // The quantity form comes from the count, so singular and plural wording both
                    // work; this stays null when strings is null.
                    val notShownItems = strings?.formatQuantityString(
                        resId = QuantityResourceIds.resIdHiddenFilters,
                        quantityType = strings.getQuantityStringType(notShownCount),
                        replacement = StringReplacement.forValue().withNumber(notShownCount)
                    )
                    // The count chip is disabled, so it acts as a label rather than a real filter.
                    SelectedItem(
                        flame = flame,
                        produc = GlobalHistoryFilterItem.MoreFilterItem(notShownItems.toString()),
                        isEnabled = false,
                        onChipClose = {
                            onChipClose(it)
                            Logger.sendMessage("[Global history] Chips close button used")
                        }
                    )
                }
                // Clear-all stays reachable here, because any chip hidden by overflow also hides
                // the clear link that follows it.
                ClearButton(
                    flame = flame,
                    modifier = Modifier
                        .padding(vertical = flame.spacing.small),
                    onAction = {
                        onClearFilters()
                        Logger.sendMessage("[Global history] Clear all filters button used")
                    }
                )
            }
        },
    ) { index ->
        if (index < itemsSize - 1) {
            // Safe because index < filtersList.size in this branch.
            val produc = filtersList[index]
            SelectedItem(
                flame = flame,
                produc = produc,
                isEnabled = !lockProducts || produc !is GlobalHistoryFilterItem.ProductsFilterItem,
                onChipClose = if (lockProducts && produc is GlobalHistoryFilterItem.ProductsFilterItem) {
                    // Locked product filters get no close handler, so clicking their chip does
                    // nothing.
                    null
                } else {
                    onChipClose
                }
            )
        } else if (index == itemsSize - 1) {
            // Centred so the link lines up vertically with the taller chips on its line.
            ClearButton(
                flame = flame,
                modifier = Modifier
                    .align(Alignment.CenterVertically),
                onAction = {
                    onClearFilters()
                    Logger.sendMessage("[Global history] Clear all filters button used")
                }
            )
        } else if (index == itemsSize) {
            // Trailing invisible item: its position tells whether everything fits on a single line
            val wrapToSingleLine = indexInLine == 1 && lineIndex == 1
            // Keyed on the flag, the effect reruns only when the flag flips, not on every
            // recomposition. The flag is true only when this item sits at indexInLine 1 on
            // lineIndex 1, both zero-based.
            LaunchedEffect(wrapToSingleLine) {
                maxLines = if (wrapToSingleLine) 1 else 2
            }
        }
    }
}

/**
 * Every chip is drawn as active, selected and closable. Whether it responds depends on isEnabled
 * and on onChipClose being non-null.
 */
@Composable
private fun SelectedItem(
    flame: FlameTheme,
    produc: GlobalHistoryFilterItem,
    isEnabled: Boolean = true,
    onChipClose: ((GlobalHistoryFilterItem) -> Unit)?
) {
    // The same plain text fills both the visible label and the content description.
    val annotated = produc.name.toStringOrEmpty().plainToAnnotatedString()
    Chip(
        state = ChipState.ACTIVE,
        flame = flame,
        enabled = isEnabled,
        icon = null,
        text = annotated,
        selected = true,
        contentDescription = produc.name.toStringOrEmpty().plainToAnnotatedString().toString(),
        closable = true,
        onClick = {
            onChipClose?.invoke(produc)
        }
    )
}

/**
 * Builds the accessibility, data and interaction objects separately, then passes them to
 * FlameActionLink. Content description and font scaling must be set before each build().
 */
@Composable
private fun ClearButton(
    flame: FlameTheme,
    modifier: Modifier,
    onAction: () -> Unit
) {
    // Screen readers read a separate description string, not the visible link text.
    val accessibility = ActionLinkAccessibilityBuilder().apply {
        setContentDescription(StringLoader.getString(ResourceIds.resIdClearDescription).toString())
        setFontScaling(true)
    }.build()
    val actionLinkData = ActionLinkDataBuilder().apply {
        setText(StringLoader.getString(ResourceIds.resIdClearText))
    }.build()
    FlameActionLink(
        data = actionLinkData,
        modifier = modifier,
        actionLinkInteraction =
            ActionLinkInteractionBuilder().apply { setOnClick(onAction) }.build(),
        accessibility = accessibility,
        theme = flame
    )
}
