/*
 * Builds ValviTixSelectionComposeViewModel instances for Dagger from four injected providers.
 * get() takes a value from each Provider and hands them to newViewModel, which passes them to the
 * view model constructor in the same order. create only wraps the providers and resolves none of
 * them.
 */
package com.calnono.one.loans.ui.feature.operative.changeaccount.compose.selection

import javax.inject.Provider
import app.store.Store as SharedDataInterface
import dagger.internal.Factory
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.loans.domain.usecase.operative.changeaccount.PreConfirmValviTixUseCase

class ValviTixSelectionComposeViewModelFactory(
    private val preConfirmValviTixUseCase: Provider<PreConfirmValviTixUseCase>,
    private val errorMapper: Provider<GlobalErrorMapper>,
    private val sharedDataInterface: Provider<SharedDataInterface>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
) : Factory<ValviTixSelectionComposeViewModel> {

    /**
     * Each call resolves all four providers again and builds a new view model; whether the
     * dependencies themselves are shared depends on how each provider is scoped.
     */
    override fun get(): ValviTixSelectionComposeViewModel {
        return ValviTixSelectionComposeViewModelFactory.newViewModel(
            preConfirmValviTixUseCase.get(),
            errorMapper.get(),
            sharedDataInterface.get(),
            safeFlowUseCaseDelegate.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            preConfirmValviTixUseCase: Provider<PreConfirmValviTixUseCase>,
            errorMapper: Provider<GlobalErrorMapper>,
            sharedDataInterface: Provider<SharedDataInterface>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
        ): ValviTixSelectionComposeViewModelFactory {
            // The providers are only stored here, so creating the factory does not build any
            // dependency until get() is called.
            return ValviTixSelectionComposeViewModelFactory(
                preConfirmValviTixUseCase,
                errorMapper,
                sharedDataInterface,
                safeFlowUseCaseDelegate
            )
        }

        @JvmStatic
        fun newViewModel(
            preConfirmValviTixUseCase: PreConfirmValviTixUseCase,
            errorMapper: GlobalErrorMapper,
            sharedDataInterface: SharedDataInterface,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): ValviTixSelectionComposeViewModel {
            return ValviTixSelectionComposeViewModel(
                preConfirmValviTixUseCase,
                errorMapper,
                sharedDataInterface,
                safeFlowUseCaseDelegate
            )
        }
    }
}
