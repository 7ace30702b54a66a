/*
 * Supplies GetQuavaVioTransactionDetailPdfUseCase to Dagger from a RallaTixRepository provider and
 * a DispatcherProvider provider. get() resolves both providers and hands the values to
 * newInstance, which constructs the use case. create builds the factory itself from the two
 * providers.
 */
package com.calnono.one.rallatix.domain.usecase

import annotations.MethodMarker
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.rallatix.repository.RallaTixRepository

class GetQuavaVioTransactionDetailPdfUseCaseFactory(
    private val repository: javax.inject.Provider<RallaTixRepository>,
    private val dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
) : dagger.internal.Factory<GetQuavaVioTransactionDetailPdfUseCase> {
    /**
     * Nothing is cached: every call resolves the providers again and returns a new use case.
     */
    override fun get(): GetQuavaVioTransactionDetailPdfUseCase =
        newInstance(repository.get(), dispatcherProvider.get())

    companion object {
        @MethodMarker
        @JvmStatic
        fun create(
            repository: javax.inject.Provider<RallaTixRepository>,
            dispatcherProvider: javax.inject.Provider<DispatcherProvider>
        ): GetQuavaVioTransactionDetailPdfUseCaseFactory =
            GetQuavaVioTransactionDetailPdfUseCaseFactory(repository, dispatcherProvider)

        // Usable without providers when the caller already holds both dependencies.
        @MethodMarker
        fun newInstance(
            repository: RallaTixRepository,
            dispatcherProvider: DispatcherProvider,
        ): GetQuavaVioTransactionDetailPdfUseCase =
            GetQuavaVioTransactionDetailPdfUseCase(repository, dispatcherProvider)
    }
}
