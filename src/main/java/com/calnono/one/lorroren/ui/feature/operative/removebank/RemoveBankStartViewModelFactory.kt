/*
 * Builds RemoveBankStartViewModel for Dagger. The factory keeps three Providers; get() pulls one
 * value from each and passes them, in constructor order, to newInstance, which calls the
 * constructor. create wraps the providers in a factory without resolving them.
 */
package com.calnono.one.lorroren.ui.feature.operative.removebank

import javax.inject.Provider
import dagger.internal.Factory
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.lorroren.domain.usecase.operative.SetUpRemoveBankUseCase

class RemoveBankStartViewModelFactory(
    private val setUpRemoveBankUseCaseProvider: Provider<SetUpRemoveBankUseCase>,
    private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
    private val errorMapperProvider: Provider<GlobalErrorMapper>
) : Factory<RemoveBankStartViewModel> {
    /**
     * Each call resolves all three providers again and constructs a new view model. Whether the
     * dependencies themselves are shared depends on how they are bound.
     */
    override fun get(): RemoveBankStartViewModel {
        return newInstance(setUpRemoveBankUseCaseProvider.get(), safeFlowUseCaseDelegateProvider.get(), errorMapperProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            setUpRemoveBankUseCaseProvider: Provider<SetUpRemoveBankUseCase>,
            safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
            errorMapperProvider: Provider<GlobalErrorMapper>
        ): RemoveBankStartViewModelFactory {
            return RemoveBankStartViewModelFactory(setUpRemoveBankUseCaseProvider, safeFlowUseCaseDelegateProvider, errorMapperProvider)
        }

        /**
         * Builds the view model directly from ready dependencies, without going through the
         * providers.
         */
        @JvmStatic
        fun newInstance(
            setUpRemoveBankUseCase: SetUpRemoveBankUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            errorMapper: GlobalErrorMapper
        ): RemoveBankStartViewModel {
            return RemoveBankStartViewModel(setUpRemoveBankUseCase, safeFlowUseCaseDelegate, errorMapper)
        }
    }
}
