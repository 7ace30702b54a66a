/*
 * Creates PolandPersonalAreaConsentsViewModel instances as a dagger Factory. get pulls a value
 * from each of the two Providers on every call and passes them to newInstance, which calls the
 * constructor directly. Each get therefore builds a new view model whose init block starts
 * collecting again. create only wraps the providers, and nothing is resolved until get runs.
 */
package com.calnono.one.pl.personalarea.ui.feature.consents

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.personalarea.domain.consents.usecase.GetPersonalAreaMarketingConsentVisibilityUseCase
import dagger.internal.Factory
import javax.inject.Provider

class PolandPersonalAreaConsentsViewModelFactory(
    private val getPersonalAreaMarketingConsentVisibilityUseCase: Provider<GetPersonalAreaMarketingConsentVisibilityUseCase>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
) : Factory<PolandPersonalAreaConsentsViewModel> {

    /**
     * This method neither caches nor reuses the view model. Whether the two providers return fresh
     * or shared objects depends on their own bindings.
     */
    override fun get(): PolandPersonalAreaConsentsViewModel =
        newInstance(
            getPersonalAreaMarketingConsentVisibilityUseCase = getPersonalAreaMarketingConsentVisibilityUseCase.get(),
            safeFlowUseCaseDelegate = safeFlowUseCaseDelegate.get()
        )

    companion object {

        @JvmStatic
        fun create(
            getPersonalAreaMarketingConsentVisibilityUseCase: Provider<GetPersonalAreaMarketingConsentVisibilityUseCase>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
        ): PolandPersonalAreaConsentsViewModelFactory =
            PolandPersonalAreaConsentsViewModelFactory(
                getPersonalAreaMarketingConsentVisibilityUseCase = getPersonalAreaMarketingConsentVisibilityUseCase,
                safeFlowUseCaseDelegate = safeFlowUseCaseDelegate
            )

        @JvmStatic
        fun newInstance(
            getPersonalAreaMarketingConsentVisibilityUseCase: GetPersonalAreaMarketingConsentVisibilityUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
        ): PolandPersonalAreaConsentsViewModel =
            PolandPersonalAreaConsentsViewModel(
                getPersonalAreaMarketingConsentVisibilityUseCase = getPersonalAreaMarketingConsentVisibilityUseCase,
                safeFlowUseCaseDelegate = safeFlowUseCaseDelegate
            )
    }
}
