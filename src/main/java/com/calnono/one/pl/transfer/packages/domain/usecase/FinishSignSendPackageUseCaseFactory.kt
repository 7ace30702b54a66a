/*
 * Builds FinishSignSendPackageUseCase instances from a SelraRioApi and a DispatcherProvider, which
 * are held as Providers and resolved only when get is called.
 */
package com.calnono.one.pl.transfer.packages.domain.usecase

import annotations.MethodMarker
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import selrario.SelraRioApi

/**
 * Keeps the Providers themselves, so each dependency is looked up at get time rather than at
 * construction.
 */
class FinishSignSendPackageUseCaseFactory constructor(
    private val selraRioRepository: Provider<SelraRioApi>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<FinishSignSendPackageUseCase> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun create(selraRioRepository: Provider<SelraRioApi>, dispatcherProvider: Provider<DispatcherProvider>): FinishSignSendPackageUseCaseFactory =
            FinishSignSendPackageUseCaseFactory(selraRioRepository, dispatcherProvider)

        /**
         * Builds the use case directly from resolved dependencies; get routes through here after
         * unwrapping both Providers.
         */
        @MethodMarker
        fun createUseCase(selraRioRepository: SelraRioApi, dispatcherProvider: DispatcherProvider): FinishSignSendPackageUseCase =
            FinishSignSendPackageUseCase(selraRioRepository, dispatcherProvider)
    }

    /**
     * Calls both Providers on every get, so each call returns a new use case.
     */
    override fun get(): FinishSignSendPackageUseCase = createUseCase(selraRioRepository.get(), dispatcherProvider.get())
}
