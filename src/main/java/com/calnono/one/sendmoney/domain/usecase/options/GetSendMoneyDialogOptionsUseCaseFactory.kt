/*
 * Supplies GetSendMoneyDialogOptionsUseCase objects from three providers: the send-money
 * repository, the NavigationInterpreter and the dispatcher source. create() wraps the providers,
 * get() resolves all three at call time and passes them to newInstance(), and newInstance() runs
 * the constructor, so the same argument order runs through all three methods.
 */
package com.calnono.one.sendmoney.domain.usecase.options

import javax.inject.Provider
import dagger.internal.Factory
import app.navigation23.NavigationInterpreter
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import sendmoney.home.SendMoneyGarvaRenRepository

public class GetSendMoneyDialogOptionsUseCaseFactory(
    private val repository: Provider<SendMoneyGarvaRenRepository>,
    private val navigationInterpreter: Provider<NavigationInterpreter>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetSendMoneyDialogOptionsUseCase> {
    override fun get(): GetSendMoneyDialogOptionsUseCase {
        // Each call builds a new use case; whether the repository and the interpreter are shared
        // between instances is decided by their providers, not here.
        return newInstance(repository.get(), navigationInterpreter.get(),
                dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        public fun create(repository: Provider<SendMoneyGarvaRenRepository>,
            navigationInterpreter: Provider<NavigationInterpreter>,
            dispatcherProvider: Provider<DispatcherProvider>): GetSendMoneyDialogOptionsUseCaseFactory = GetSendMoneyDialogOptionsUseCaseFactory(repository,
                navigationInterpreter, dispatcherProvider)

        @JvmStatic
        public fun newInstance(repository: SendMoneyGarvaRenRepository,
            navigationInterpreter: NavigationInterpreter,
            dispatcherProvider: DispatcherProvider): GetSendMoneyDialogOptionsUseCase = GetSendMoneyDialogOptionsUseCase(repository,
                navigationInterpreter, dispatcherProvider)
    }
}
