/*
 * Adds one full-width row to a LazyListScope that holds a horizontally centered Chip with a fixed
 * icon, the given label and the selection flag.
 */
package com.calnono.one.mybusiness.ui.feature.incomesandexpenses.compose

import accessibility.plainToAnnotatedString
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.calnono.flame.components.view.button.Chip
import com.calnono.flame.components.view.button.ChipState
import app.resids2.DrawableIds
import app.ui.wrapper.FlameImage
import theme.FlameTheme

/**
 * Call this inside a lazy list builder; each call adds exactly one item, with no key.
 */
internal fun LazyListScope.chipHeaderItem(theme: FlameTheme, label: String, selected: Boolean) {
    item {
        // The Column and the Chip both add theme.spacing.top as top padding, so a top spacing of
        // 8.dp puts the chip 16.dp below the row's top edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = theme.spacing.top, bottom = theme.spacing.bottom),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The state is always ACTIVE; only selected varies with the caller.
            Chip(
                modifier = Modifier
                    .padding(top = theme.spacing.top),
                state = ChipState.ACTIVE,
                icon = FlameImage.Resource(DrawableIds.chipIcon),
                label = label.plainToAnnotatedString(),
                selected = selected
            )
        }
    }
}
