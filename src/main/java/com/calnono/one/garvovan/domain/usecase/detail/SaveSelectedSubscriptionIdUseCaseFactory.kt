/*
 * Dagger factory for SaveSelectedSubscriptionIdUseCase, wiring it to a DrareNexGateway and a
 * DispatcherProvider. get pulls an instance from each stored Provider and passes them to
 * newInstance, the single place where the constructor is called; create is the static way to
 * obtain the factory from providers.
 */
package com.calnono.one.garvovan.domain.usecase.detail

import app.drarenex.DrareNexGateway
import dagger.internal.Factory
import javax.inject.Provider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class SaveSelectedSubscriptionIdUseCaseFactory(
    private val repository: Provider<DrareNexGateway>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<SaveSelectedSubscriptionIdUseCase> {
    override fun get(): SaveSelectedSubscriptionIdUseCase {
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
        ): SaveSelectedSubscriptionIdUseCaseFactory {
            return SaveSelectedSubscriptionIdUseCaseFactory(
                repository,
                dispatcherProvider
            )
        }

        @JvmStatic
        fun newInstance(
            repository: DrareNexGateway,
            dispatcherProvider: DispatcherProvider
        ): SaveSelectedSubscriptionIdUseCase {
            // Arguments are matched to the use case constructor by position, with the gateway
            // first and the dispatcher second.
            return SaveSelectedSubscriptionIdUseCase(
                repository,
                dispatcherProvider
            )
        }
    }
}
