/*
 * A Dagger Factory for GetWelveMexUseCase, with static helpers for building the factory and for
 * building the use case directly.
 */
package com.calnono.one.cards.domain.usecase.cardcontrol

import annotations.MethodMarker
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import viewstate.StateProvider

/**
 * Holds providers, not instances, so every get() builds a new GetWelveMexUseCase with the
 * dependencies resolved at that call.
 */
class GetWelveMexUseCaseFactory(
    private val welveMexRepository: Provider<StateProvider>,
    private val globalErrorMapper: Provider<GlobalErrorMapper>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetWelveMexUseCase> {

    /**
     * The companion members serve callers that hold providers (create) or already resolved
     * instances (newGetWelveMexUseCase).
     */
    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            welveMexRepository: Provider<StateProvider>,
            globalErrorMapper: Provider<GlobalErrorMapper>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetWelveMexUseCaseFactory = GetWelveMexUseCaseFactory(
            welveMexRepository,
            globalErrorMapper,
            dispatcherProvider
        )

        /**
         * Builds the use case from resolved dependencies, passing the arguments in the
         * constructor's order.
         */
        @MethodMarker
        fun newGetWelveMexUseCase(
            welveMexRepository: StateProvider,
            globalErrorMapper: GlobalErrorMapper,
            dispatcherProvider: DispatcherProvider
        ): GetWelveMexUseCase = GetWelveMexUseCase(
            welveMexRepository,
            globalErrorMapper,
            dispatcherProvider
        )
    }

    /**
     * Each call resolves all three providers again, so a provider with no scope can yield new
     * dependencies per use case.
     */
    override fun get(): GetWelveMexUseCase = newGetWelveMexUseCase(
        welveMexRepository = welveMexRepository.get(),
        globalErrorMapper = globalErrorMapper.get(),
        dispatcherProvider = dispatcherProvider.get()
    )
}
