/*
 * Builds GetEmittedTransferPredefinedDataUseCase for dependency injection. The factory keeps
 * providers for the detail requests and the dispatchers. get() resolves both and passes them to
 * newInstance, so each call returns a new use case.
 */
package com.calnono.one.sendmoney.domain.usecase.detail

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import sendmoney.home.SendMoneyHomeRequests

class GetEmittedTransferPredefinedDataUseCaseFactory(
    private val sendMoneyDetailRepository: Provider<SendMoneyHomeRequests>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetEmittedTransferPredefinedDataUseCase> {
    /**
     * Both providers are queried on every call, in constructor order, and the factory caches
     * nothing.
     */
    override fun get(): GetEmittedTransferPredefinedDataUseCase =
        newInstance(sendMoneyDetailRepository.get(), dispatcherProvider.get())

    companion object {
        // create only wraps the providers; nothing is resolved until get() runs.
        @JvmStatic
        fun create(sendMoneyDetailRepository: Provider<SendMoneyHomeRequests>, dispatcherProvider: Provider<DispatcherProvider>): GetEmittedTransferPredefinedDataUseCaseFactory = GetEmittedTransferPredefinedDataUseCaseFactory(sendMoneyDetailRepository, dispatcherProvider)

        @JvmStatic
        fun newInstance(sendMoneyDetailRepository: SendMoneyHomeRequests, dispatcherProvider: DispatcherProvider): GetEmittedTransferPredefinedDataUseCase = GetEmittedTransferPredefinedDataUseCase(sendMoneyDetailRepository, dispatcherProvider)
    }
}
