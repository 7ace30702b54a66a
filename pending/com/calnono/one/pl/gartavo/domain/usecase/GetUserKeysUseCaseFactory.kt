/*
 * Builds GetUserKeysUseCase instances for dependency injection. The factory holds providers for
 * GartaVoApi and DispatcherProvider, and get() resolves both and passes them to newInstance, which
 * calls the use case constructor.
 */
package com.calnono.one.pl.gartavo.domain.usecase

import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import gartavo.api.GartaVoApi
import javax.inject.Provider

class GetUserKeysUseCaseFactory(private val gartaVoRepositoryProvider: Provider<GartaVoApi>,
                                private val dispatcherProvider: Provider<DispatcherProvider>) : Factory<GetUserKeysUseCase> {
    override fun get(): GetUserKeysUseCase {
        // Kotlin evaluates arguments left to right, so the repository provider is resolved before
        // the dispatcher provider. A new use case is built on every call.
        return newInstance(gartaVoRepositoryProvider.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(gartaVoRepository: Provider<GartaVoApi>, dispatcherProvider: Provider<DispatcherProvider>): GetUserKeysUseCaseFactory {
            return GetUserKeysUseCaseFactory(gartaVoRepository, dispatcherProvider)
        }

        @JvmStatic
        fun newInstance(gartaVoRepository: GartaVoApi, dispatcherProvider: DispatcherProvider): GetUserKeysUseCase {
            return GetUserKeysUseCase(gartaVoRepository, dispatcherProvider)
        }
    }
}
