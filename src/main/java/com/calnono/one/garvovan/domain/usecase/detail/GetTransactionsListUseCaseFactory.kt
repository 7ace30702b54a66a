/*
 * Dagger factory producing GetTransactionsListUseCase from a DrareNexGateway and a
 * DispatcherProvider. The Provider fields stay unresolved until get runs. get then reads both and
 * delegates to newInstance, which calls the use case constructor, and create is a static entry
 * point for building the factory itself.
 */
package com.calnono.one.garvovan.domain.usecase.detail

import app.drarenex.DrareNexGateway
import dagger.internal.Factory
import javax.inject.Provider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class GetTransactionsListUseCaseFactory(
    private val repository: Provider<DrareNexGateway>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetTransactionsListUseCase> {
    /**
     * Every call builds a new use case; whether the gateway and dispatcher are shared depends on
     * how their providers are bound.
     */
    override fun get(): GetTransactionsListUseCase {
        return newInstance(
            repository.get(),
            dispatcherProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            repository: Provider<DrareNexGateway>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetTransactionsListUseCaseFactory {
            return GetTransactionsListUseCaseFactory(
                repository,
                dispatcherProvider
            )
        }

        @JvmStatic
        fun newInstance(
            repository: DrareNexGateway,
            dispatcherProvider: DispatcherProvider
        ): GetTransactionsListUseCase {
            return GetTransactionsListUseCase(
                repository,
                dispatcherProvider
            )
        }
    }
}
