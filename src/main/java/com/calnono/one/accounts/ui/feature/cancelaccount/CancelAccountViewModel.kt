/*
 * Loads candidate offers for the primary and secondary call-to-action locations of the
 * account-cancel flow and turns them into CTA states for the screen. ctasShowed starts collecting
 * the use case's flow in viewModelScope. Each emitted map is first copied into primaryCtaOffer and
 * secondaryCtaOffer, and then publishCtaState emits one CtaState chosen from those two fields.
 * Collectors must subscribe to ctaStatesFlow before offers arrive, because the flows replay
 * nothing.
 */
package com.calnono.one.accounts.ui.feature.cancelaccount

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.accounts.domain.location.AccountLocation.ACCOUNTS
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.gartaza.usecase.GetCandidateOffersUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import injection.config.AppScope
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class CancelAccountViewModel(
    private val getCandidateOffersUseCase: GetCandidateOffersUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    sealed interface CtaAction {
        data class HasActionOffer(val gartaZaLocation: GartaZaLocation?) : CtaAction
    }

    sealed class CtaState {
        object CtaNone : CtaState()
        data class PrimaryCtaShowed(val offer: Offer?) : CtaState()
        data class SecondaryCtaShowed(val offer: Offer?) : CtaState()
        data class BothCtaShowed(val offer: List<Offer>?) : CtaState()
    }

    private val _actionEvents = MutableSharedFlow<CtaAction>()
    val actionEventsFlow = _actionEvents.asSharedFlow()

    /**
     * This flow has no replay and no buffer, so a state emitted while no one is collecting is
     * lost.
     */
    private val _ctaStates = MutableSharedFlow<CtaState>()
    val ctaStatesFlow = _ctaStates.asSharedFlow()

    /**
     * These fields persist across emissions: if a later map lacks a location, the earlier offer
     * for it is kept.
     */
    var primaryCtaOffer: Offer? = null
    var secondaryCtaOffer: Offer? = null

    /**
     * The two fields pick the case, but BothCtaShowed carries every value in the map. If both
     * fields are null, nothing is emitted, and CtaNone is never sent from here.
     */
    private suspend fun publishCtaState(listOffer: Map<GartaZaLocation, Offer>) {
        when {
            // For example, a map holding offers for both locations sets both fields and emits
            // BothCtaShowed with those two offers.
            primaryCtaOffer != null && secondaryCtaOffer != null -> {
                _ctaStates.emit(CtaState.BothCtaShowed(listOffer.values.toList()))
            }
            primaryCtaOffer != null -> _ctaStates.emit(CtaState.PrimaryCtaShowed(primaryCtaOffer))
            secondaryCtaOffer != null -> _ctaStates.emit(CtaState.SecondaryCtaShowed(secondaryCtaOffer))
        }
    }

    fun ctasShowed() {
        val locations = listOf(
            ACCOUNTS.PRIMARY_CTA_CANCEL_ACC_LOCATION,
            ACCOUNTS.SECONDARY_CTA_CANCEL_ACC_LOCATION
        )
        // The flow stops when viewModelScope is cancelled, so a cleared view model emits no more.
        // Each call starts a separate collection.
        getCandidateOffersUseCase.safePrepare(
            input = locations,
        ).onEach { listOffer ->
            listOffer.forEach { (location, offer) ->
                when (location) {
                    ACCOUNTS.PRIMARY_CTA_CANCEL_ACC_LOCATION -> {
                        primaryCtaOffer = offer
                    }
                    ACCOUNTS.SECONDARY_CTA_CANCEL_ACC_LOCATION -> {
                        secondaryCtaOffer = offer
                    }
                }
            }
            publishCtaState(listOffer)
        }.launchIn(viewModelScope)
    }

}
