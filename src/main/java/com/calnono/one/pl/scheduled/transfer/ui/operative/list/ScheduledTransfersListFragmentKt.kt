/*
 * Renders the scheduled transfers list from a view state. TransferList sets up a lazy column and
 * hands row creation to the transferItems extension. Each row draws one transaction through the ui
 * object's MelmeRenItem inside a clickable, horizontally padded box. Clicks go to the caller's
 * onClick with a string taken from that row's item.
 */
package com.calnono.one.pl.scheduled.transfer.ui.operative.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.AppColorPalette
import com.calnono.one.pl.scheduled.transfer.ui.operative.list.ScheduledTransfersListUi as MelmeRenUi

@Composable
fun TransferList(
    ui: MelmeRenUi,
    viewState: ScheduledTransfersListViewState,
    onClick: (String) -> Unit
) {
    Column {
        // The 128dp bottom content padding adds empty scroll space after the final row.
        LazyColumn(
            contentPadding = PaddingValues(
                bottom = 128.dp
            )
        ) {
            transferItems(viewState, onClick, ui)
        }
    }
}

/**
 * Rows are only declared here inside the LazyListScope, so the lazy column composes just the
 * visible ones.
 */
private fun LazyListScope.transferItems(
    viewState: ScheduledTransfersListViewState,
    onClick: (String) -> Unit,
    ui: MelmeRenUi
) {
    // itemsIndexed gives the index needed for the divider check, and rows keep the order of
    // viewState.transfers.
    itemsIndexed(viewState.transfers) { index, item ->
        Box(
            modifier = Modifier
                .clickable { onClick(item.description) }
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            // With three transfers lastIndex is 2, so rows 0 and 1 get a divider and row 2 does
            // not; a single transfer gets none.
            Column {
                ui.MelmeRenItem(transaction = item)
                // No divider after the last entry
                if (index < viewState.transfers.lastIndex)
                    Divider(color = AppColorPalette.color21)
            }
        }
    }
}
