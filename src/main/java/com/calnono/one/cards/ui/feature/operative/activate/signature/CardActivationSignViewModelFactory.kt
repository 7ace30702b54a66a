/*
 * Builds CardActivationSignViewModel for the dependency graph. The factory holds one provider per
 * dependency, and get() asks each provider for an instance and passes the three results to
 * newViewModel, so every get() call creates a new view model.
 */
package com.calnono.one.cards.ui.feature.operative.activate.signature

import com.calnono.one.cards.domain.usecase.operative.activate.ValidateSignatureUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.GlobalErrorMapper
import dagger.internal.Factory
import javax.inject.Provider

class CardActivationSignViewModelFactory(
    private val validateSignatureUseCaseProvider: Provider<ValidateSignatureUseCase>,
    private val loadingViewModelManagerProvider: Provider<LoadingViewModelManager>,
    private val errorMapperProvider: Provider<GlobalErrorMapper>
) : Factory<CardActivationSignViewModel> {
    /**
     * Providers are read in constructor order on every call, and this class keeps none of the
     * results between calls.
     */
    override fun get(): CardActivationSignViewModel = newViewModel(validateSignatureUseCaseProvider.get(), loadingViewModelManagerProvider.get(), errorMapperProvider.get())

    companion object FactoryHelper {
        @JvmStatic
        fun create(validateSignatureUseCaseProvider: Provider<ValidateSignatureUseCase>, loadingViewModelManagerProvider: Provider<LoadingViewModelManager>, errorMapperProvider: Provider<GlobalErrorMapper>): CardActivationSignViewModelFactory = CardActivationSignViewModelFactory(validateSignatureUseCaseProvider, loadingViewModelManagerProvider, errorMapperProvider)

        // Plain constructor call with no providers, for callers that already hold the three
        // dependencies.
        @JvmStatic
        fun newViewModel(validateSignatureUseCase: ValidateSignatureUseCase, loadingViewModelManager: LoadingViewModelManager, errorMapper: GlobalErrorMapper): CardActivationSignViewModel = CardActivationSignViewModel(validateSignatureUseCase, loadingViewModelManager, errorMapper)
    }
}
