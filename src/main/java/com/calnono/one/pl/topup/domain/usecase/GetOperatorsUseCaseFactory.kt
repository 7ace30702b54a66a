/*
 * Supplies GetOperatorsUseCase objects for Dagger. get resolves the repository and dispatcher
 * providers and gives them to newInstance. create builds a factory that holds the providers
 * without resolving them.
 */
package com.calnono.one.pl.topup.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import topup.repository.TopupRepository

class GetOperatorsUseCaseFactory(
    private val topupRepository: Provider<TopupRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetOperatorsUseCase> {
    override fun get(): GetOperatorsUseCase {
        // Both providers are read on every call, and the return is always a new
        // GetOperatorsUseCase.
        return newInstance(topupRepository.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            topupRepository: Provider<TopupRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetOperatorsUseCaseFactory {
            return GetOperatorsUseCaseFactory(topupRepository, dispatcherProvider)
        }

        @JvmStatic
        fun newInstance(
            topupRepository: TopupRepository,
            dispatcherProvider: DispatcherProvider
        ): GetOperatorsUseCase {
            // Used by get, and callable on its own when both dependencies are already resolved.
            return GetOperatorsUseCase(topupRepository, dispatcherProvider)
        }
    }
}
