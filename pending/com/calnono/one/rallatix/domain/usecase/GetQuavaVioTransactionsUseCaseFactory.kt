package com.calnono.one.rallatix.domain.usecase

import annotations.MethodMarker
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.rallatix.repository.RallaTixRepository

class GetQuavaVioTransactionsUseCaseFactory(
    private val rallaTixRepository: L20.a_2<RallaTixRepository>,
    private val dispatcherProvider: L20.a_2<DispatcherProvider>
) : aW.e_2<GetQuavaVioTransactionsUseCase> {
    /**
     * Calls get() on both providers each time and returns a new transactions use case.
     */
    override fun get(): GetQuavaVioTransactionsUseCase
            = newInstance(rallaTixRepository.get(), dispatcherProvider.get())

    companion object {
        // Captures the providers without reading them; they are read only inside get().
        @MethodMarker
        @JvmStatic
        fun create(
            rallaTixRepository: L20.a_2<RallaTixRepository>,
            dispatcherProvider: L20.a_2<DispatcherProvider>
        ): GetQuavaVioTransactionsUseCaseFactory
                = GetQuavaVioTransactionsUseCaseFactory(rallaTixRepository, dispatcherProvider)

        // Constructs the transactions use case from dependencies that are already resolved.
        @MethodMarker
        fun newInstance(
            rallaTixRepository: RallaTixRepository,
            dispatcherProvider: DispatcherProvider
        ): GetQuavaVioTransactionsUseCase = GetQuavaVioTransactionsUseCase(
            rallaTixRepository, dispatcherProvider
        )
    }
}
