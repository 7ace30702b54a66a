/*
 * Supplies GetBraraVioAccountsUseCase instances through Dagger's Factory interface, resolving an
 * OperativeDataSource and a DispatcherProvider from Providers each time get() runs and building
 * the use case through newInstance.
 */
package com.calnono.one.pl.braravio.domain.usecase

import app.operations2.OperativeDataSource
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class GetBraraVioAccountsUseCaseFactory(
    private val braraVioRepository: Provider<OperativeDataSource>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetBraraVioAccountsUseCase> {
    /**
     * Arguments are resolved left to right, data source first, so a Provider with side effects
     * runs in that order.
     */
    override fun `get`(): GetBraraVioAccountsUseCase =
        newInstance(
            braraVioRepository.`get`(),
            dispatcherProvider.`get`()
        )

    public companion object {
        // create only stores the Providers; nothing is resolved until get() is called.
        @JvmStatic
        public fun create(
            braraVioRepository: Provider<OperativeDataSource>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetBraraVioAccountsUseCaseFactory =
            GetBraraVioAccountsUseCaseFactory(
                braraVioRepository,
                dispatcherProvider
            )

        @JvmStatic
        public fun newInstance(
            braraVioRepository: OperativeDataSource,
            dispatcherProvider: DispatcherProvider
        ): GetBraraVioAccountsUseCase =
            GetBraraVioAccountsUseCase(braraVioRepository, dispatcherProvider)
    }
}
