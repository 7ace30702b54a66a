/*
 * Dagger factory for GetFundTransactionDetailUseCase, where create keeps the repository and
 * dispatcher providers and get resolves both on each call and builds the use case through
 * newInstance.
 */
package com.calnono.one.funds.domain.usecase.transactions

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import account.transactions.TransactionRepository
import javax.inject.Provider

class GetFundTransactionDetailUseCaseFactory(
    private val fundsRepository: Provider<TransactionRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetFundTransactionDetailUseCase> {

    /**
     * A new use case is built on every call, and the providers decide whether the repository
     * instance is shared.
     */
    override fun get(): GetFundTransactionDetailUseCase {
        return newInstance(fundsRepository.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            fundsRepository: Provider<TransactionRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetFundTransactionDetailUseCaseFactory {
            // No provider is resolved here, so creating the factory has no side effects on the
            // repository.
            return GetFundTransactionDetailUseCaseFactory(
                fundsRepository,
                dispatcherProvider
            )
        }

        @JvmStatic
        fun newInstance(
            fundsRepository: TransactionRepository,
            dispatcherProvider: DispatcherProvider
        ): GetFundTransactionDetailUseCase {
            // Parameter order matches the constructor: repository first, dispatcher second.
            return GetFundTransactionDetailUseCase(fundsRepository, dispatcherProvider)
        }
    }
}
