/*
 * Holds six flags for which options the item bottom sheet shows. Every flag defaults to false, so
 * a freshly built state shows none of them.
 */
package com.calnono.one.pl.transfer.packages.ui.packages.list

data class TorneBexItemOptionsBottomSheetState(
    val canShowOrderOption: Boolean = false,
    val canShowSignOption: Boolean = false,
    val canShowSignAndSendOption: Boolean = false,
    val canShowSendOption: Boolean = false,
    val canShowRemoveOption: Boolean = false,
    val canShowCloseOption: Boolean = false
)
