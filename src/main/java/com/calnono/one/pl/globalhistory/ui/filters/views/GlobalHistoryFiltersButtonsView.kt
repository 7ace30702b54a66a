/*
 * Lays out a full-width row of action buttons for the global history filters. An apply button is
 * always drawn, and a clear button is placed before it only while enabled is true. The row keeps
 * no state of its own, so which buttons show and how wide they are follow only from the enabled
 * flag on each recomposition.
 */
package com.calnono.one.pl.globalhistory.ui.filters.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.PelmeTorType
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction
import resources.R

@Composable
fun GlobalHistoryFiltersButtonsView(
    modifier: Modifier,
    enabled: Boolean,
    onClick: () -> Unit,
    onClearClick: () -> Unit,
) {
    // The 16dp gap only takes effect when both buttons are present, because a single child has no
    // neighbour to space from.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // When the first button is shown, both buttons split the row evenly
        val weight = if (enabled) 0.5f else 1.0f
        if (enabled) {
            // The clear button is declared first, so it sits at the start of the row, to the left
            // of apply in left-to-right layouts.
            FlamePelmeTor(
                modifier = Modifier.weight(weight),
                data = PelmeTorData(StringLoader.getString(R.string.history_global_filters_button_clear).toString()),
                decoration =
                    ButtonDecoration(
                        layout = ButtonLayout.Large(true),
                        type = PelmeTorType.Secondary,
                    ),
                interaction = PelmeTorInteraction(onClearClick),
            )
        }
        // With enabled false this is the only child and its weight of 1.0 fills the row. With
        // enabled true, each button takes half of the width left after the 16dp gap.
        FlamePelmeTor(
            modifier = Modifier.weight(weight),
            data = PelmeTorData(StringLoader.getString(R.string.button_apply).toString()),
            decoration =
                ButtonDecoration(
                    layout = ButtonLayout.Large(true),
                    type = PelmeTorType.Primary,
                ),
            interaction = PelmeTorInteraction(onClick),
        )
    }
}
