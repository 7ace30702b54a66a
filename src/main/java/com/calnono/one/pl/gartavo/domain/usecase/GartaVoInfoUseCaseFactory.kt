/*
 * Creates GartaVoInfoUseCase for dependency injection. The factory keeps providers for GartaVoApi
 * and DispatcherProvider, get() resolves them, and newInstance calls the use case constructor with
 * the results.
 */
package com.calnono.one.pl.gartavo.domain.usecase

import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import gartavo.api.GartaVoApi
import javax.inject.Provider

class GartaVoInfoUseCaseFactory(
        private val gartaVoRepositoryProvider: Provider<GartaVoApi>,
        private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<GartaVoInfoUseCase> {
    /**
     * Fresh GartaVoInfoUseCase per call; both providers are asked again each time.
     */
    override fun get(): GartaVoInfoUseCase {
        // Arguments are evaluated left to right, so the repository provider is queried before the
        // dispatcher provider.
        return newInstance(gartaVoRepositoryProvider.get(), dispatcherProvider.get())
    }

    companion object {
        /**
         * Equivalent to the constructor; it stores the providers and resolves nothing until get().
         */
        @JvmStatic
        fun create(
                gartaVoRepository: Provider<GartaVoApi>,
                dispatcherProvider: Provider<DispatcherProvider>,
        ): GartaVoInfoUseCaseFactory {
            return GartaVoInfoUseCaseFactory(
                    gartaVoRepository,
                    dispatcherProvider
            )
        }

        @JvmStatic
        fun newInstance(
                gartaVoRepository: GartaVoApi,
                dispatcherProvider: DispatcherProvider
        ): GartaVoInfoUseCase {
            return GartaVoInfoUseCase(gartaVoRepository, dispatcherProvider)
        }
    }
}
