/*
 * Holds the tooltip bottom sheet's UI state. As soon as it is constructed, it asks
 * GetCandidateOfferUseCase for an offer at the MENU_TOOLTIP_VIDEO location, through safePrepare
 * from the injected delegate. Each value that flow emits replaces the state with VideoIsAvailable,
 * and observers read it only through the read-only state flow. Until the first emission, the state
 * stays Idle.
 */
package com.calnono.one.cards.ui.feature.home.tooltip

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.cards.common.location.CardLocation
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.gartaza.usecase.GetCandidateOfferUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class CardHomeTooltipBottomSheetViewModel(
    private val getCandidateOfferUseCase: GetCandidateOfferUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    private val mutableState: MutableStateFlow<UiState> = MutableStateFlow(UiState.Idle)
    val state = mutableState.asStateFlow()

    init {
        // This runs from init, so the request starts when the ViewModel is created and no caller
        // has to trigger it.
        getVideoOffer()
    }

    private fun getVideoOffer() {
        safePrepare(getCandidateOfferUseCase, CardLocation.CardHomeTooltip.MENU_TOOLTIP_VIDEO)
            .onEach {
                // A null offer still yields VideoIsAvailable, and each later emission overwrites
                // the one before.
                mutableState.value = UiState.VideoIsAvailable(offer = it)
            }
            .launchIn(viewModelScope)
    }

    sealed class UiState {
        object Idle : UiState()
        data class VideoIsAvailable(val offer: Offer?) : UiState()
    }
}
