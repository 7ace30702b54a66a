/*
 * Dagger factory that builds GetTransactionsDetailOptionsUseCase from a NavigationOptionsProvider
 * and a DispatcherProvider. The class holds only the two Provider wrappers. get resolves both and
 * passes the instances to newInstance, which does the actual construction, while create lets
 * generated code build the factory from providers without resolving them yet.
 */
package com.calnono.one.garvovan.domain.usecase.detail

import dagger.internal.Factory
import javax.inject.Provider
import app.navigation19.NavigationOptionsProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class GetTransactionsDetailOptionsUseCaseFactory(
    private val navigationProvider: Provider<NavigationOptionsProvider>,
    private val dispatcher: Provider<DispatcherProvider>,
) : Factory<GetTransactionsDetailOptionsUseCase> {
    /**
     * Both providers are resolved at call time, so each call constructs a new use case instance.
     */
    override fun get(): GetTransactionsDetailOptionsUseCase {
        return newInstance(
            navigationProvider.get(),
            dispatcher.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            navigationProvider: Provider<NavigationOptionsProvider>,
            dispatcher: Provider<DispatcherProvider>
        ): GetTransactionsDetailOptionsUseCaseFactory {
            return GetTransactionsDetailOptionsUseCaseFactory(
                navigationProvider,
                dispatcher
            )
        }

        @JvmStatic
        fun newInstance(
            navigationProvider: NavigationOptionsProvider,
            dispatcher: DispatcherProvider
        ): GetTransactionsDetailOptionsUseCase {
            return GetTransactionsDetailOptionsUseCase(
                navigationProvider, dispatcher
            )
        }
    }
}
