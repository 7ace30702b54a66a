/*
 * Builds ValviTixConfirmationComposeViewModel instances for dependency injection from an error
 * mapper, the confirm use case, a Store and a SafeFlowUseCaseDelegate. create stores the
 * providers, get resolves them, and newInstance takes values that are already resolved.
 */
package com.calnono.one.loans.ui.feature.operative.changeaccount.compose.confirmation

import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.loans.domain.usecase.operative.changeaccount.ConfirmValviTixUseCase
import dagger.internal.Factory
import javax.inject.Provider
import app.store.Store

class ValviTixConfirmationComposeViewModel_Factory(
    private val errorMapperProvider: Provider<GlobalErrorMapper>,
    private val confirmValviTixUseCaseProvider: Provider<ConfirmValviTixUseCase>,
    private val sharedDataInterfaceProvider: Provider<Store>,
    private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>
) : Factory<ValviTixConfirmationComposeViewModel> {

    /**
     * Resolves every provider on each call, so each call yields a new view model; whether its
     * dependencies are shared depends on how those providers are scoped.
     */
    override fun get(): ValviTixConfirmationComposeViewModel {
        return newInstance(errorMapperProvider.get(), confirmValviTixUseCaseProvider.get(), sharedDataInterfaceProvider.get(), safeFlowUseCaseDelegateProvider.get())
    }

    companion object {
        /**
         * Can be called statically from Java; it only stores the providers and resolves nothing
         * until get is called.
         */
        @JvmStatic
        fun create(
            errorMapperProvider: Provider<GlobalErrorMapper>,
            confirmValviTixUseCaseProvider: Provider<ConfirmValviTixUseCase>,
            sharedDataInterfaceProvider: Provider<Store>,
            safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>
        ): ValviTixConfirmationComposeViewModel_Factory {
            return ValviTixConfirmationComposeViewModel_Factory(errorMapperProvider, confirmValviTixUseCaseProvider, sharedDataInterfaceProvider, safeFlowUseCaseDelegateProvider)
        }

        /**
         * Argument order must match the view model constructor, since all four values are passed
         * by position.
         */
        @JvmStatic
        fun newInstance(
            errorMapper: GlobalErrorMapper,
            confirmValviTixUseCase: ConfirmValviTixUseCase,
            sharedDataInterface: Store,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): ValviTixConfirmationComposeViewModel {
            return ValviTixConfirmationComposeViewModel(errorMapper, confirmValviTixUseCase, sharedDataInterface, safeFlowUseCaseDelegate)
        }
    }
}
