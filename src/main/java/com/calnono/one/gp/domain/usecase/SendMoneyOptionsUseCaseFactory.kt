/*
 * Supplies GetSendMoneyOptionsUseCase for dependency injection. get() pulls the dispatcher,
 * NavigationMenu and NavigationInterpreter from their providers, and newInstance passes them to
 * the constructor, yielding a new use case per call; create() just stores the three providers.
 */
package com.calnono.one.gp.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.navigation23.NavigationInterpreter
import app.prinomex.api.NavigationMenu

class SendMoneyOptionsUseCaseFactory(
    private val dispatcherProvider: Provider<DispatcherProvider>,
    private val repository: Provider<NavigationMenu>,
    private val navigationInterpreter: Provider<NavigationInterpreter>
) : Factory<GetSendMoneyOptionsUseCase> {
    override fun get(): GetSendMoneyOptionsUseCase {
        // Order matches the GetSendMoneyOptionsUseCase constructor: dispatcher, menu, interpreter;
        // the menu's navigations are not read here but only when the use case's flow is collected.
        return newInstance(dispatcherProvider.get(), repository.get(), navigationInterpreter.get())
    }

    companion object Creator {
        @JvmStatic
        fun newInstance(
            dispatcherProvider: DispatcherProvider,
            repository: NavigationMenu,
            navigationInterpreter: NavigationInterpreter
        ): GetSendMoneyOptionsUseCase {
            return GetSendMoneyOptionsUseCase(dispatcherProvider, repository, navigationInterpreter)
        }

        @JvmStatic
        fun create(
            dispatcherProvider: Provider<DispatcherProvider>,
            repository: Provider<NavigationMenu>,
            navigationInterpreter: Provider<NavigationInterpreter>
        ): SendMoneyOptionsUseCaseFactory {
            return SendMoneyOptionsUseCaseFactory(dispatcherProvider, repository, navigationInterpreter)
        }
    }
}
