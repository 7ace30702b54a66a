/*
 * Supplies GetQuavaVioTransactionsUseCase to Dagger in the same shape as the other factories here.
 * It holds providers for RallaTixRepository and DispatcherProvider, get() resolves both, and
 * newInstance constructs the use case from the resolved values.
 */
package com.calnono.one.rallatix.domain.usecase

import annotations.MethodMarker
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.rallatix.repository.RallaTixRepository

class GetQuavaVioTransactionsUseCaseFactory(
    private val rallaTixRepository: javax.inject.Provider<RallaTixRepository>,
    private val dispatcherProvider: javax.inject.Provider<DispatcherProvider>
) : dagger.internal.Factory<GetQuavaVioTransactionsUseCase> {
    override fun get(): GetQuavaVioTransactionsUseCase
            = newInstance(rallaTixRepository.get(), dispatcherProvider.get())

    companion object {
        // Creating the factory resolves neither provider, so the dependencies are not built until
        // get() runs.
        @MethodMarker
        @JvmStatic
        fun create(
            rallaTixRepository: javax.inject.Provider<RallaTixRepository>,
            dispatcherProvider: javax.inject.Provider<DispatcherProvider>
        ): GetQuavaVioTransactionsUseCaseFactory
                = GetQuavaVioTransactionsUseCaseFactory(rallaTixRepository, dispatcherProvider)

        @MethodMarker
        fun newInstance(
            rallaTixRepository: RallaTixRepository,
            dispatcherProvider: DispatcherProvider
        ): GetQuavaVioTransactionsUseCase = GetQuavaVioTransactionsUseCase(
            rallaTixRepository, dispatcherProvider
        )
    }
}
