/*
 * Builds GetReceivedTransferDetailUseCase for dependency injection. The factory holds four
 * providers: detail requests, navigation provider, navigation interpreter and dispatchers. get()
 * asks each provider for a value in constructor order and hands the values to newInstance, which
 * calls the use case constructor, so every get() returns a new use case.
 */
package com.calnono.one.sendmoney.domain.usecase.detail

import app.navigation23.NavigationInterpreter
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import navigation.model.NavigationProvider
import sendmoney.home.SendMoneyHomeRequests

class GetReceivedTransferDetailUseCaseFactory(
    private val sendMoneyDetailRepository: Provider<SendMoneyHomeRequests>,
    private val navigationProvider: Provider<NavigationProvider>,
    private val navigationInterpreter: Provider<NavigationInterpreter>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetReceivedTransferDetailUseCase> {
    /**
     * Values are fetched from the providers on each call and never cached here, so the scoping of
     * those providers decides what separate use cases share.
     */
    override fun get(): GetReceivedTransferDetailUseCase =
        newInstance(sendMoneyDetailRepository.get(), navigationProvider.get(), navigationInterpreter.get(), dispatcherProvider.get())

    companion object {
        @JvmStatic
        fun create(sendMoneyDetailRepository: Provider<SendMoneyHomeRequests>, navigationProvider: Provider<NavigationProvider>, navigationInterpreter: Provider<NavigationInterpreter>, dispatcherProvider: Provider<DispatcherProvider>): GetReceivedTransferDetailUseCaseFactory = GetReceivedTransferDetailUseCaseFactory(sendMoneyDetailRepository, navigationProvider, navigationInterpreter, dispatcherProvider)

        // Argument order must match the use case constructor; code that already holds the
        // dependencies can call this directly without providers.
        @JvmStatic
        fun newInstance(sendMoneyDetailRepository: SendMoneyHomeRequests, navigationProvider: NavigationProvider, navigationInterpreter: NavigationInterpreter, dispatcherProvider: DispatcherProvider): GetReceivedTransferDetailUseCase = GetReceivedTransferDetailUseCase(sendMoneyDetailRepository, navigationProvider, navigationInterpreter, dispatcherProvider)
    }
}
