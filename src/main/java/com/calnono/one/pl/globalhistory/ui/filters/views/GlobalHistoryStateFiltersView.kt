/*
 * Renders the request-state filter as a header followed by one radio button for each
 * GlobalHistoryRequestState entry, in the enum's declaration order. The chosen state is passed in,
 * and the button whose entry equals it is shown as selected. This composable keeps no state of its
 * own, so the selection changes only when the caller passes a new state. Picking a button, or
 * clearing through the header, reports the new state through onStateSelected.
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
import com.calnono.one.pl.globalhistory.domain.model.GlobalHistoryRequestState
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import globalhistory.mapper.getStateTitleRes
import radiobutton.AccessMode
import radiobutton.RadioButtonDataBuilder
import radiobutton.RadioButtonDecorationBuilder
import radiobutton.RadioButtonInteractionBuilder
import radiobutton.RadioButtonParamsBuilder
import radiobutton.flameRadioButton
import resources.ResourceIds

@Composable
fun renderStateFilters(
    state: GlobalHistoryRequestState,
    onStateSelected: (GlobalHistoryRequestState) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header is enabled only while the filter is at ALL, and its clear action resets the
        // filter to ALL.
        GlobalHistoryFiltersHeaderView(
            text = StringLoader.getString(ResourceIds.global_history_filter_by_state_title).toString(),
            enabled = state == GlobalHistoryRequestState.ALL,
            onClearClick = {
                selectAllStates(onStateSelected = onStateSelected)
            }
        )
        GlobalHistoryRequestState.entries.map { states ->
            val stateTitle = StringLoader.getString(states.getStateTitleRes())
            flameRadioButton(
                data = RadioButtonDataBuilder().apply {
                    setText(stateTitle)
                    // Because state is itself one of the entries, exactly one button is selected
                    // on each render.
                    setSelected(state == states)
                }.build(),
                modifier = Modifier
                    .padding(horizontal = 0.dp, vertical = 10.dp),
                decoration = RadioButtonDecorationBuilder().apply {
                    setState(AccessMode.Enabled)
                }.build(),
                interaction = RadioButtonInteractionBuilder().apply {
                    // The handler is remembered per callback and entry, so each row keeps the same
                    // lambda across recompositions until onStateSelected changes.
                    setOnSelected(
                        remember(onStateSelected, states) {
                            {
                                onStateFilterChecked(onStateSelected, states, it)
                            }
                        }
                    )
                }.build(),
                accessibility = RadioButtonParamsBuilder()
                    .apply {
                        setHelperText(stateTitle.toString())
                        setIsError(true)
                    }.build()
            )
        }
    }
}

/**
 * Reports ALL, the value that the header treats as the cleared state.
 */
private fun selectAllStates(
    onStateSelected: (GlobalHistoryRequestState) -> Unit
) {
    onStateSelected(GlobalHistoryRequestState.ALL)
}

/**
 * Passes the tapped row's entry on to onStateSelected.
 */
private fun onStateFilterChecked(
    onStateSelected: (GlobalHistoryRequestState) -> Unit,
    state: GlobalHistoryRequestState,
    checked: Boolean
) {
    onStateSelected(state)
}
