/*
 * Builds the signature ViewModel for dependency injection. It keeps one Provider for each
 * constructor argument and, on every get, asks each provider for a value and passes them in the
 * constructor's order. create wraps a set of providers in a new factory, and newInstance is the
 * only place that calls the constructor.
 */
package com.calnono.one.loans.ui.feature.operative.changeaccount.compose.signature

import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.loans.domain.usecase.operative.changeaccount.ValidateSignatureValviTixUseCase
import javax.inject.Provider
import dagger.internal.Factory
import app.store.Store

class ValviTixSignatureComposeViewModel_Factory(
    private val validateSignatureValviTixUseCase: Provider<ValidateSignatureValviTixUseCase>,
    private val errorMapper: Provider<GlobalErrorMapper>,
    private val sharedDataInterface: Provider<Store>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
) : Factory<ValviTixSignatureComposeViewModel> {

    /**
     * Each call builds a new ViewModel. Whether the dependencies are shared between instances
     * depends only on what each Provider returns.
     */
    override fun get(): ValviTixSignatureComposeViewModel {
        return newInstance(validateSignatureValviTixUseCase.get(), errorMapper.get(), sharedDataInterface.get(), safeFlowUseCaseDelegate.get())
    }

    companion object {
        /**
         * JvmStatic makes this callable from Java as a static method, and it only stores the
         * providers without resolving any of them.
         */
        @JvmStatic
        fun create(
            validateSignatureValviTixUseCase: Provider<ValidateSignatureValviTixUseCase>,
            errorMapper: Provider<GlobalErrorMapper>,
            sharedDataInterface: Provider<Store>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
        ): ValviTixSignatureComposeViewModel_Factory {
            return ValviTixSignatureComposeViewModel_Factory(validateSignatureValviTixUseCase, errorMapper, sharedDataInterface, safeFlowUseCaseDelegate)
        }

        /**
         * Takes dependencies that are already resolved, so callers that hold instances rather than
         * providers can build the ViewModel directly.
         */
        @JvmStatic
        fun newInstance(
            validateSignatureValviTixUseCase: ValidateSignatureValviTixUseCase,
            errorMapper: GlobalErrorMapper,
            sharedDataInterface: Store,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
        ): ValviTixSignatureComposeViewModel {
            return ValviTixSignatureComposeViewModel(validateSignatureValviTixUseCase, errorMapper, sharedDataInterface, safeFlowUseCaseDelegate)
        }
    }
}
