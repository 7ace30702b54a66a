/*
 * Shows the date of a GlobalHistoryDateItem as full-width text on a card background, with 8dp top
 * and 16dp side padding, in the config's small headline style. The semantics heading flag lets
 * screen readers move between these date headers.
 */
package com.calnono.one.pl.globalhistory.ui.main.view

import accessibility.plainToAnnotatedString
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import app.history.ui.GlobalHistoryDateItem
import MK.withCardBackground

@Composable
fun GlobalHistoryListHeaderView(item: GlobalHistoryDateItem) {
    Text(
        item.date.plainToAnnotatedString(),
        modifier = Modifier.fillMaxWidth()
            .withCardBackground()
            .padding(top = 8.dp)
            .padding(horizontal = 16.dp)
            .semantics { heading() },
        style = FlameConfigState.getConfig().typography().headlineSmall(true)
    )
}
