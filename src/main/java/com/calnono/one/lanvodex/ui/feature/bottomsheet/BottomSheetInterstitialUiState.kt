/*
 * Screen state for the bottom sheet: still loading, or ready with the offer to show.
 */
package com.calnono.one.lanvodex.ui.feature.bottomsheet

import app.lanvodex.RealTimeOffer

sealed class BottomSheetInterstitialUiState {
    object Loading : BottomSheetInterstitialUiState()
    data class ReadyView(val realTimeOfferModel: RealTimeOffer) : BottomSheetInterstitialUiState()
}
