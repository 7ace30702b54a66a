/*
 * Supplies ResetAccountListDataUseCase instances through Dagger's Factory interface, resolving an
 * OperativeDataSource and a DispatcherProvider from the stored Providers on each get() and passing
 * them to newInstance.
 */
package com.calnono.one.pl.braravio.domain.usecase

import app.operations2.OperativeDataSource
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class ResetAccountListDataUseCaseFactory(
    private val braraVioRepository: Provider<OperativeDataSource>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<ResetAccountListDataUseCase> {
    /**
     * A new use case is built per call; only the Providers decide whether its data source is
     * shared.
     */
    override fun `get`(): ResetAccountListDataUseCase =
        newInstance(
            braraVioRepository.`get`(),
            dispatcherProvider.`get`()
        )

    public companion object {
        @JvmStatic
        public fun create(
            braraVioRepository: Provider<OperativeDataSource>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): ResetAccountListDataUseCaseFactory =
            ResetAccountListDataUseCaseFactory(
                braraVioRepository,
                dispatcherProvider
            )

        // Bypasses the Providers for callers that already hold resolved dependencies, such as
        // get() above.
        @JvmStatic
        public fun newInstance(
            braraVioRepository: OperativeDataSource,
            dispatcherProvider: DispatcherProvider
        ): ResetAccountListDataUseCase =
            ResetAccountListDataUseCase(braraVioRepository, dispatcherProvider)
    }
}
