/*
 * Describes the two actions a user can take on an inbox item, click and delete, each carrying the
 * push id and the list state current at that moment.
 */
package com.calnono.one.pl.galdator.ui.feature.main.newui

import com.calnono.one.pl.galdator.ui.feature.main.GaldaTorMainViewModel

sealed interface GaldaTorItemEvent {

    data class OnClickItem(
        val pushId: String,
        val listState: GaldaTorMainViewModel.ListState
    ) : GaldaTorItemEvent

    data class OnDeleteItem(
        val pushId: String,
        val listState: GaldaTorMainViewModel.ListState
    ) : GaldaTorItemEvent
}
