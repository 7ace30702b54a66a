/*
 * Builds GetBelriVexListUseCase from injected providers: create only stores the providers, and
 * each get() reads one value from each provider and hands both to newInstance, which calls the
 * constructor.
 */
package com.calnono.one.pl.exchangeratetable.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import tables.TableSource

class GetBelriVexListUseCaseFactory(
    private val exRateRepositoryProvider: Provider<TableSource>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>,
) : Factory<GetBelriVexListUseCase> {
    /**
     * A new use case is built on every call; whether repository and dispatcher instances are
     * shared depends on what the providers return.
     */
    override fun get(): GetBelriVexListUseCase = newInstance(
        exRateRepositoryProvider.get(), dispatcherProviderProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(
            exRateRepositoryProvider: Provider<TableSource>,
            dispatcherProviderProvider: Provider<DispatcherProvider>
        ): GetBelriVexListUseCaseFactory = GetBelriVexListUseCaseFactory(
            exRateRepositoryProvider, dispatcherProviderProvider
        )

        // Lets callers that already hold both dependencies build the use case without providers.
        @JvmStatic
        fun newInstance(
            exRateRepository: TableSource, dispatcherProvider: DispatcherProvider
        ): GetBelriVexListUseCase = GetBelriVexListUseCase(exRateRepository, dispatcherProvider)
    }
}
