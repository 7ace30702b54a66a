/*
 * Builds CardHomeTooltipBottomSheetViewModel for Dagger. create wraps the two Providers in a
 * factory. Each get call then pulls a value from both Providers and passes them to newInstance,
 * which calls the constructor. Whether those dependencies are shared or fresh depends on how each
 * Provider is bound.
 */
package com.calnono.one.cards.ui.feature.home.tooltip

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.gartaza.usecase.GetCandidateOfferUseCase
import javax.inject.Provider
import dagger.internal.Factory

class CardHomeTooltipBottomSheetViewModel_Factory(
    private val getCandidateOfferUseCaseProvider: Provider<GetCandidateOfferUseCase>,
    private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
) : Factory<CardHomeTooltipBottomSheetViewModel> {
    override fun get(): CardHomeTooltipBottomSheetViewModel {
        // Each call yields a new ViewModel, whose init immediately starts the offer request.
        return newInstance(
            this.getCandidateOfferUseCaseProvider.get(),
            this.safeFlowUseCaseDelegateProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun newInstance(getCandidateOfferUseCase: GetCandidateOfferUseCase, safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate): CardHomeTooltipBottomSheetViewModel {
            return CardHomeTooltipBottomSheetViewModel(getCandidateOfferUseCase, safeFlowUseCaseDelegate)
        }


        @JvmStatic
        fun create(getCandidateOfferUseCase: Provider<GetCandidateOfferUseCase>, safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>): CardHomeTooltipBottomSheetViewModel_Factory {
            return CardHomeTooltipBottomSheetViewModel_Factory(getCandidateOfferUseCase, safeFlowUseCaseDelegate)
        }
    }
}
