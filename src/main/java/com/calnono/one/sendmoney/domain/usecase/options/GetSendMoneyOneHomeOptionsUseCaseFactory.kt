/*
 * Supplies GetSendMoneyOneHomeOptionsUseCase objects from four providers: the send-money
 * repository, NavigationInterpreter, NavigationResolver and the dispatcher source. create() wraps
 * them into the factory, get() resolves each one at call time, and newInstance() runs the
 * constructor with the concrete values.
 */
package com.calnono.one.sendmoney.domain.usecase.options

import javax.inject.Provider
import dagger.internal.Factory
import app.navigation23.NavigationInterpreter
import app.navigation23.NavigationResolver
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import sendmoney.home.SendMoneyGarvaRenRepository

class GetSendMoneyOneHomeOptionsUseCaseFactory(
    private val repository: Provider<SendMoneyGarvaRenRepository>,
    private val navigationInterpreter: Provider<NavigationInterpreter>,
    private val navigationFinder: Provider<NavigationResolver>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetSendMoneyOneHomeOptionsUseCase> {
    override fun get(): GetSendMoneyOneHomeOptionsUseCase {
        // All four providers are queried on every call and each call returns a new use case, so
        // nothing is cached at this level.
        return newInstance(repository.get(), navigationInterpreter.get(),
                navigationFinder.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(repository: Provider<SendMoneyGarvaRenRepository>,
            navigationInterpreter: Provider<NavigationInterpreter>,
            navigationFinder: Provider<NavigationResolver>,
            dispatcherProvider: Provider<DispatcherProvider>): GetSendMoneyOneHomeOptionsUseCaseFactory = GetSendMoneyOneHomeOptionsUseCaseFactory(repository,
                navigationInterpreter, navigationFinder, dispatcherProvider)

        /**
         * Lets callers build the use case directly from concrete dependencies, without the
         * providers; the argument order matches the constructor.
         */
        @JvmStatic
        fun newInstance(repository: SendMoneyGarvaRenRepository,
            navigationInterpreter: NavigationInterpreter, navigationFinder: NavigationResolver,
            dispatcherProvider: DispatcherProvider): GetSendMoneyOneHomeOptionsUseCase = GetSendMoneyOneHomeOptionsUseCase(repository, navigationInterpreter,
                navigationFinder, dispatcherProvider)
    }
}
