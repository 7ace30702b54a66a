/*
 * Supplies DeleteBiometricTokenUseCase objects for dependency injection from a GartaVoApi provider
 * and a dispatcher provider. The constructor and create() only keep the providers, and get()
 * resolves both and hands the values to newInstance. newInstance can also be called directly with
 * ready-made dependencies, bypassing the providers.
 */
package com.calnono.one.pl.login.domain.usecase

import dagger.internal.Factory as e_2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import gartavo.api.GartaVoApi
import javax.inject.Provider as a_2

class DeleteBiometricTokenUseCaseFactory(
    private val gartaVoRepositoryProvider: a_2<GartaVoApi>,
    private val dispatcherProviderProvider: a_2<DispatcherProvider>
) : e_2<DeleteBiometricTokenUseCase> {
    /**
     * Each call resolves both providers anew, so every call yields a separate use case.
     */
    override fun get(): DeleteBiometricTokenUseCase {
        return newInstance(
            gartaVoRepositoryProvider.get(),
            dispatcherProviderProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            gartaVoRepositoryProvider: a_2<GartaVoApi>,
            dispatcherProviderProvider: a_2<DispatcherProvider>
        ): DeleteBiometricTokenUseCaseFactory {
            // Neither provider is resolved here; resolution waits for get().
            return DeleteBiometricTokenUseCaseFactory(
                gartaVoRepositoryProvider,
                dispatcherProviderProvider
            )
        }

        /**
         * The GartaVoApi instance is passed as the use case's repository argument, with the
         * dispatcher provider second.
         */
        @JvmStatic
        fun newInstance(
            gartaVoRepository: GartaVoApi,
            dispatcherProvider: DispatcherProvider
        ): DeleteBiometricTokenUseCase {
            return DeleteBiometricTokenUseCase(gartaVoRepository, dispatcherProvider)
        }
    }
}
