/*
 * Renders the limit entrance choices as one option list inside a padded, vertically scrollable
 * column that fills the available height. Each LimitsEntranceItem is turned into option data
 * (icon, title and optional subtitle) by the private extension at the bottom. When the user taps
 * the row at a given position, the type of the entrance at that position is passed back to the
 * caller. Semantics describe the list to accessibility services as a single-column collection
 * sized to the entries.
 */
package com.calnono.one.pl.quadazo.ui.feature.edit.entrances

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.calnono.one.pl.quadazo.ui.feature.edit.entrances.model.LimitsEntranceType
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import FC.LimitsEntranceItem
import app.ui.wrapper.FlameImage
import app.option.item.OptionItemAccessibilityBuilder
import app.option.item.OptionItemDataBuilder
import app.option.item.OptionItemDecorationBuilder
import app.option.item.OptionItemInteractionBuilder
import optionitem.OptionItemTypeBuilder
import optionlist.flameOptionList
import theme.FlameTheme

/**
 * The only state held here is the remembered scroll position. The caller owns the list and handles
 * selection through onSelected.
 */
@Composable
fun LimitsEntrancesView(
    theme: FlameTheme,
    entrances: List<LimitsEntranceItem>,
    onSelected: (LimitsEntranceType) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .background(theme.colors.background)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
    ) {
        flameOptionList(
            modifier = Modifier.semantics {
                // rowCount follows entrances.size, so three entrances are reported as a 3×1
                // collection.
                collectionInfo = CollectionInfo(
                    rowCount = entrances.size,
                    columnCount = 1,
                )
            },
            itemAccessibility = OptionItemAccessibilityBuilder().apply {
                // Items stay visible to accessibility services, and their text follows the system
                // font scale.
                isImportantForAccessibility = true
                isFontScalingEnabled = true
            }.build(),
            items = entrances.map { item -> item.toOptionItemData() }.toList(),
            itemDecoration = OptionItemDecorationBuilder().apply {
                // Showing icons makes the iconRes set in toOptionItemData visible, and
                // isSelectable lets rows report selection.
                type = OptionItemTypeBuilder().apply {
                    showIcon = true
                    isSelectable = true
                }.build()
            }.build(),
            itemInteraction = OptionItemInteractionBuilder().apply {
                // Items are built from the same list in the same order, so the indexes line up:
                // index 2 resolves to entrances[2].type. The second callback argument is ignored.
                onItemSelected = { index, _ -> onSelected(entrances[index].type) }
            }.build(),
            theme = theme
        )
    }
}

@Composable
private fun LimitsEntranceItem.toOptionItemData() = OptionItemDataBuilder().apply {
    icon = FlameImage.Resource(iconRes)
    title = StringLoader.getString(titleRes)
    // A null descriptionRes leaves the subtitle null instead of loading a string.
    subtitle = descriptionRes?.let { StringLoader.getString(it) }
}.build()
