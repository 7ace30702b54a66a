/*
 * Builds GetLoanPdfTransactionUseCase instances for dependency injection. get() pulls a repository
 * and a dispatcher provider from the stored providers and hands them to createUseCase.
 * createFactory wraps a pair of providers into a new factory.
 */
package com.calnono.one.loans.domain.usecase.transaction.pdf

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import loans2.LoansRepository

class GetLoanPdfTransactionUseCaseFactory(
    private val repositoryProvider: a_2<LoansRepository>,
    private val dispatcherProviderProvider: a_2<DispatcherProvider>
) : e_2<GetLoanPdfTransactionUseCase> {

    /**
     * Both providers are queried on every call, so each get() returns a new use case; whether the
     * repository and dispatcher are shared depends on how the providers scope them.
     */
    override fun get(): GetLoanPdfTransactionUseCase {
        return createUseCase(
            repository = repositoryProvider.get(),
            dispatcherProvider = dispatcherProviderProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun createFactory(
            repository: a_2<LoansRepository>,
            dispatcherProvider: a_2<DispatcherProvider>
        ) = GetLoanPdfTransactionUseCaseFactory(
            repositoryProvider = repository,
            dispatcherProviderProvider = dispatcherProvider
        )

        /**
         * Builds the use case straight from instances, bypassing the providers.
         */
        @JvmStatic
        fun createUseCase(
            repository: LoansRepository,
            dispatcherProvider: DispatcherProvider
        ) = GetLoanPdfTransactionUseCase(
            repository = repository,
            dispatcherProvider = dispatcherProvider
        )
    }
}
