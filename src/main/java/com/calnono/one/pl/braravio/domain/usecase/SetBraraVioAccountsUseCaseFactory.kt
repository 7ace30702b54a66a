/*
 * Builds SetBraraVioAccountsUseCase instances for dependency injection. create wraps the data
 * source and dispatcher providers in this factory, while createUseCase builds a use case directly
 * from dependencies that are already resolved.
 */
package com.calnono.one.pl.braravio.domain.usecase

import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider
import app.operations2.OperativeDataSource
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

internal class SetBraraVioAccountsUseCaseFactory(
    private val braraVioRepository: Provider<OperativeDataSource>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<SetBraraVioAccountsUseCase> {
    /**
     * Resolves both providers on every call and passes the results to createUseCase, so each call
     * returns a new use case.
     */
    override fun get(): SetBraraVioAccountsUseCase {
        return createUseCase(braraVioRepository.get(), dispatcherProvider.get())
    }

    companion object {

        @MethodMarker
        @JvmStatic
        fun create(
            braraVioRepository: Provider<OperativeDataSource>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = SetBraraVioAccountsUseCaseFactory(braraVioRepository, dispatcherProvider)

        @MethodMarker
        fun createUseCase(
            braraVioRepository: OperativeDataSource,
            dispatcherProvider: DispatcherProvider
        ) = SetBraraVioAccountsUseCase(braraVioRepository, dispatcherProvider)

    }
}
