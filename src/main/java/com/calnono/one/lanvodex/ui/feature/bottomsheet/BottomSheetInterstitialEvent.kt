/*
 * One-shot signals for the bottom sheet: close, possibly after an action, or error.
 */
package com.calnono.one.lanvodex.ui.feature.bottomsheet

sealed class BottomSheetInterstitialEvent {
    data class CloseDialog(val isAfterAction: Boolean = false) : BottomSheetInterstitialEvent()
    object ErrorEvent : BottomSheetInterstitialEvent()
}
