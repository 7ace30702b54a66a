/*
 * Renders the filter-type section as a header above a radio button for each
 * GlobalHistoryFilterType entry, listed in the enum's declaration order. The current type comes
 * from the caller and is compared with each entry to decide which button is marked as selected.
 * Nothing is stored here, so a change shows up only after the caller recomposes with the new type.
 * Both a radio tap and the header's clear action report through onTypeSelected, and clearing
 * always sends ALL.
 */
package com.calnono.one.pl.globalhistory.ui.filters.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calnono.one.pl.globalhistory.domain.model.GlobalHistoryFilterType
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import globalhistory.mapper.getFilterTitleRes
import radiobutton.AccessMode
import radiobutton.RadioButtonDataBuilder
import radiobutton.RadioButtonDecorationBuilder
import radiobutton.RadioButtonInteractionBuilder
import radiobutton.RadioButtonParamsBuilder
import radiobutton.flameRadioButton
import resources.ResourceIds

@Composable
fun renderTypeFilters(
    type: GlobalHistoryFilterType,
    onTypeSelected: (GlobalHistoryFilterType) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header is enabled only when the type is ALL; clearing it routes through
        // selectAllTypes.
        GlobalHistoryFiltersHeaderView(
            text = StringLoader.getString(ResourceIds.global_history_filter_by_type_title).toString(),
            enabled = type == GlobalHistoryFilterType.ALL,
            onClearClick = {
                selectAllTypes(
                    onTypeSelected = onTypeSelected
                )
            }
        )
        GlobalHistoryFilterType.entries.map { filter ->
            val filterTitle = StringLoader.getString(filter.getFilterTitleRes())
            flameRadioButton(
                data = RadioButtonDataBuilder().apply {
                    setText(filterTitle)
                    // Exactly one row matches, because type is always one of the entries being
                    // listed.
                    setSelected(type == filter)
                }.build(),
                modifier = Modifier
                    .padding(horizontal = 0.dp, vertical = 10.dp),
                decoration = RadioButtonDecorationBuilder().apply {
                    setState(AccessMode.Enabled)
                }.build(),
                interaction = RadioButtonInteractionBuilder().apply {
                    // Keying remember on the callback and the entry gives each row a stable lambda
                    // that is rebuilt only when onTypeSelected changes.
                    setOnSelected(
                        remember(onTypeSelected, filter) {
                            {
                                onTypeFilterChecked(
                                    onTypeSelected,
                                    filter,
                                    it
                                )
                            }
                        }
                    )
                }.build(),
                accessibility = RadioButtonParamsBuilder()
                    .apply {
                        setHelperText(filterTitle.toString())
                        setIsError(true)
                    }.build()
            )
        }
    }
}

/**
 * Resets the type filter by reporting ALL, the same value that enables the header.
 */
private fun selectAllTypes(
    onTypeSelected: (
        GlobalHistoryFilterType
    ) -> Unit
) {
    onTypeSelected(GlobalHistoryFilterType.ALL)
}

/**
 * Hands the entry of the tapped row to onTypeSelected.
 */
private fun onTypeFilterChecked(
    onTypeSelected: (
        GlobalHistoryFilterType
    ) -> Unit,
    type: GlobalHistoryFilterType,
    checked: Boolean
) {
    onTypeSelected(type)
}
