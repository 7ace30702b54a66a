/*
 * Dagger factory for GetDorsaVikTypeUseCase; get resolves the store and dispatcher providers on
 * every call and hands them to newInstance, so each get yields a new instance.
 */
package com.calnono.one.domain.feature.session.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import session.reload.DorsaVikStore

class GetDorsaVikTypeUseCaseFactory(
    private val dorsaVikTypeRepository: Provider<DorsaVikStore>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetDorsaVikTypeUseCase> {
    override fun get(): GetDorsaVikTypeUseCase {
        return newInstance(
            dorsaVikTypeRepository.get(),
            dispatcherProvider.get()
        )
    }

    companion object {
        /**
         * Keeps the providers unresolved; they are first read when get runs.
         */
        @JvmStatic
        fun create(
            dorsaVikTypeRepository: Provider<DorsaVikStore>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = GetDorsaVikTypeUseCaseFactory(
            dorsaVikTypeRepository,
            dispatcherProvider
        )

        /**
         * Builds the use case from resolved values without touching any provider.
         */
        @JvmStatic
        fun newInstance(
            dorsaVikTypeRepository: DorsaVikStore,
            dispatcherProvider: DispatcherProvider
        ) = GetDorsaVikTypeUseCase(dorsaVikTypeRepository, dispatcherProvider)
    }
}
