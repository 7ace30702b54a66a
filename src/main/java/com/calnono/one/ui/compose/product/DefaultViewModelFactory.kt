/*
 * Builds DefaultViewModel instances to fulfil e_2. get() pulls a dependency from each a_2 at call
 * time and hands both to newInstance, which calls the constructor.
 */
package com.calnono.one.ui.compose.product

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.gartaza.usecase.GetCandidateOfferUseCase

class DefaultViewModelFactory(
    private val getCandidateOfferUseCaseProvider: a_2<GetCandidateOfferUseCase>,
    private val safeFlowUseCaseDelegateProvider: a_2<SafeFlowUseCaseDelegate>
) : e_2<ProductHomeFloatingButtonViewModelDelegate.DefaultViewModel> {

    /**
     * Each call queries both a_2 values again, so whether instances are shared between view models
     * depends on how those are bound.
     */
    override fun get(): ProductHomeFloatingButtonViewModelDelegate.DefaultViewModel {
        return newInstance(getCandidateOfferUseCaseProvider.get(), safeFlowUseCaseDelegateProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            getCandidateOfferUseCaseProvider: a_2<GetCandidateOfferUseCase>,
            safeFlowUseCaseDelegateProvider: a_2<SafeFlowUseCaseDelegate>
        ): DefaultViewModelFactory {
            // Only stores the two a_2 values; nothing is resolved until get() is called.
            return DefaultViewModelFactory(getCandidateOfferUseCaseProvider, safeFlowUseCaseDelegateProvider)
        }

        /**
         * Builds the view model from dependencies that are already resolved, without going through
         * any a_2.
         */
        @JvmStatic
        fun newInstance(
            getCandidateOfferUseCase: GetCandidateOfferUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): ProductHomeFloatingButtonViewModelDelegate.DefaultViewModel {
            return ProductHomeFloatingButtonViewModelDelegate.DefaultViewModel(getCandidateOfferUseCase, safeFlowUseCaseDelegate)
        }
    }
}
