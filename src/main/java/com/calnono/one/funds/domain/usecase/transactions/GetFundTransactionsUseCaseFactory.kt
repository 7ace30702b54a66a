/*
 * Dagger factory for GetFundTransactionsUseCase, where create stores the repository, error mapper
 * and dispatcher providers and get resolves all three on each call before passing them to
 * newInstance.
 */
package com.calnono.one.funds.domain.usecase.transactions

import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import account.transactions.TransactionRepository
import javax.inject.Provider

class GetFundTransactionsUseCaseFactory(
    private val fundsRepository: Provider<TransactionRepository>,
    private val globalErrorMapper: Provider<GlobalErrorMapper>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetFundTransactionsUseCase> {

    /**
     * Every call returns a new use case, and the error mapper comes from its own provider, so
     * which mapper is used follows that provider's binding.
     */
    override fun get(): GetFundTransactionsUseCase {
        return newInstance(fundsRepository.get(), globalErrorMapper.get(), dispatcherProvider.get())
    }

    companion object {
        /**
         * Only keeps the providers, and none is resolved until get.
         */
        @JvmStatic
        fun create(
            fundsRepository: Provider<TransactionRepository>,
            globalErrorMapper: Provider<GlobalErrorMapper>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = GetFundTransactionsUseCaseFactory(fundsRepository, globalErrorMapper, dispatcherProvider)

        /**
         * Arguments follow the constructor's order: repository, error mapper, dispatcher.
         */
        @JvmStatic
        fun newInstance(
            fundsRepository: TransactionRepository,
            globalErrorMapper: GlobalErrorMapper,
            dispatcherProvider: DispatcherProvider
        ) = GetFundTransactionsUseCase(fundsRepository, globalErrorMapper, dispatcherProvider)
    }
}
