/*
 * Builds GetQuavaVioDetailUseCase objects for Dagger. The factory keeps javax.inject providers for
 * the repository and the dispatcher provider. get() resolves both and passes them to newInstance,
 * which calls the use case constructor. create only wraps the providers, so nothing is resolved
 * until get() runs.
 */
package com.calnono.one.rallatix.domain.usecase

import annotations.MethodMarker
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.rallatix.repository.RallaTixRepository

/**
 * Stores providers, not instances, so each get() asks them afresh, and any scoping is up to them.
 */
class GetQuavaVioDetailUseCaseFactory(
    private val rallaTixRepository: javax.inject.Provider<RallaTixRepository>,
    private val dispatcherProvider: javax.inject.Provider<DispatcherProvider>
) : dagger.internal.Factory<GetQuavaVioDetailUseCase> {
    /**
     * Resolves both providers on each call and passes them to a new GetQuavaVioDetailUseCase.
     */
    override fun get(): GetQuavaVioDetailUseCase =
        newInstance(rallaTixRepository.get(), dispatcherProvider.get())

    companion object {
        @MethodMarker
        @JvmStatic
        fun create(
            rallaTixRepository: javax.inject.Provider<RallaTixRepository>,
            dispatcherProvider: javax.inject.Provider<DispatcherProvider>
        ): GetQuavaVioDetailUseCaseFactory =
            GetQuavaVioDetailUseCaseFactory(rallaTixRepository, dispatcherProvider)

        @MethodMarker
        fun newInstance(
            rallaTixRepository: RallaTixRepository,
            dispatcherProvider: DispatcherProvider
        ): GetQuavaVioDetailUseCase = GetQuavaVioDetailUseCase(
            rallaTixRepository, dispatcherProvider
        )
    }
}
