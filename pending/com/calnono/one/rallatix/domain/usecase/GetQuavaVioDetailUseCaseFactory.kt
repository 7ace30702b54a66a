package com.calnono.one.rallatix.domain.usecase

import annotations.MethodMarker
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.rallatix.repository.RallaTixRepository

class GetQuavaVioDetailUseCaseFactory(
    private val rallaTixRepository: L20.a_2<RallaTixRepository>,
    private val dispatcherProvider: L20.a_2<DispatcherProvider>
) : aW.e_2<GetQuavaVioDetailUseCase> {
    /**
     * Resolves both providers on each call and passes them to a new GetQuavaVioDetailUseCase.
     */
    override fun get(): GetQuavaVioDetailUseCase =
        newInstance(rallaTixRepository.get(), dispatcherProvider.get())

    companion object {
        // Only stores the providers; nothing is resolved until get() is called.
        @MethodMarker
        @JvmStatic
        fun create(
            rallaTixRepository: L20.a_2<RallaTixRepository>,
            dispatcherProvider: L20.a_2<DispatcherProvider>
        ): GetQuavaVioDetailUseCaseFactory =
            GetQuavaVioDetailUseCaseFactory(rallaTixRepository, dispatcherProvider)

        // Takes already resolved dependencies, so it needs no providers.
        @MethodMarker
        fun newInstance(
            rallaTixRepository: RallaTixRepository,
            dispatcherProvider: DispatcherProvider
        ): GetQuavaVioDetailUseCase = GetQuavaVioDetailUseCase(
            rallaTixRepository, dispatcherProvider
        )
    }
}
