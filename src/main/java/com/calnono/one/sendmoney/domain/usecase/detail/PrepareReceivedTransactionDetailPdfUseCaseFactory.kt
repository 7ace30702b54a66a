/*
 * Builds PrepareReceivedTransactionDetailPdfUseCase for Dagger by implementing e_2 over two a_2
 * providers, one for the SendMoneyHomeRequests repository and one for the DispatcherProvider.
 * Every get() call resolves both providers and delegates to newInstance, which calls the use case
 * constructor, so no instance is cached here. create and newInstance are @JvmStatic, so Java
 * callers reach them without the Companion qualifier.
 */
package com.calnono.one.sendmoney.domain.usecase.detail

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import sendmoney.home.SendMoneyHomeRequests

class PrepareReceivedTransactionDetailPdfUseCaseFactory(
    private val sendMoneyDetailRepository: a_2<SendMoneyHomeRequests>,
    private val dispatcherProvider: a_2<DispatcherProvider>
) : e_2<PrepareReceivedTransactionDetailPdfUseCase> {

    override fun get(): PrepareReceivedTransactionDetailPdfUseCase {
        return newInstance(sendMoneyDetailRepository.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            sendMoneyDetailRepository: a_2<SendMoneyHomeRequests>,
            dispatcherProvider: a_2<DispatcherProvider>
        ): PrepareReceivedTransactionDetailPdfUseCaseFactory {
            return PrepareReceivedTransactionDetailPdfUseCaseFactory(
                sendMoneyDetailRepository,
                dispatcherProvider
            )
        }

        @JvmStatic
        fun newInstance(
            sendMoneyDetailRepository: SendMoneyHomeRequests,
            dispatcherProvider: DispatcherProvider
        ): PrepareReceivedTransactionDetailPdfUseCase {
            // Arguments keep the constructor's order, with the repository first and the dispatcher
            // provider second.
            return PrepareReceivedTransactionDetailPdfUseCase(
                sendMoneyDetailRepository,
                dispatcherProvider
            )
        }
    }
}
