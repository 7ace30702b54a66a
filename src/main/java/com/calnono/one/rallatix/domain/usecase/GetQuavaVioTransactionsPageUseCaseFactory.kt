/*
 * Supplies GetQuavaVioTransactionsPageUseCase to Dagger. The factory holds a RallaTixRepository
 * provider and a DispatcherProvider provider, and get() resolves them at call time. newInstance
 * passes the repository first and the dispatchers second to the use case constructor.
 */
package com.calnono.one.rallatix.domain.usecase

import annotations.MethodMarker
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.rallatix.repository.RallaTixRepository

class GetQuavaVioTransactionsPageUseCaseFactory(
    private val rallaTixRepository: javax.inject.Provider<RallaTixRepository>,
    private val dispatcherProvider: javax.inject.Provider<DispatcherProvider>
) : dagger.internal.Factory<GetQuavaVioTransactionsPageUseCase> {
    /**
     * Returns a fresh use case on each call; whether the repository is shared depends on how its
     * provider is scoped.
     */
    override fun get(): GetQuavaVioTransactionsPageUseCase
            = newInstance(rallaTixRepository.get(), dispatcherProvider.get())

    companion object {
        @MethodMarker
        @JvmStatic
        fun create(
            rallaTixRepository: javax.inject.Provider<RallaTixRepository>,
            dispatcherProvider: javax.inject.Provider<DispatcherProvider>
        ): GetQuavaVioTransactionsPageUseCaseFactory
                = GetQuavaVioTransactionsPageUseCaseFactory(rallaTixRepository, dispatcherProvider)

        @MethodMarker
        fun newInstance(
            rallaTixRepository: RallaTixRepository,
            dispatcherProvider: DispatcherProvider
        ): GetQuavaVioTransactionsPageUseCase = GetQuavaVioTransactionsPageUseCase(
            rallaTixRepository, dispatcherProvider
        )
    }
}
