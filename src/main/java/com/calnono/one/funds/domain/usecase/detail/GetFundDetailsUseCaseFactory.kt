/*
 * Builds GetFundDetailsUseCase instances behind Dagger's Factory interface. Two Providers are
 * held. Each get() pulls a repository and a dispatcher provider from them and hands both to
 * createUseCase, which calls the constructor.
 */
package com.calnono.one.funds.domain.usecase.detail

import account.transactions.TransactionRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class GetFundDetailsUseCaseFactory(
    private val fundsRepositoryProvider: Provider<TransactionRepository>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>
) : Factory<GetFundDetailsUseCase> {
    /**
     * The Providers are read on every call. Whether successive use cases share a repository
     * depends on how those Providers are scoped.
     */
    override fun get() =
        createUseCase(
            fundsRepositoryProvider.get(),
            dispatcherProviderProvider.get()
        )

    companion object {
        // This only stores the providers. Nothing is resolved until get() runs.
        @JvmStatic
        fun create(
            fundsRepositoryProvider: Provider<TransactionRepository>,
            dispatcherProviderProvider: Provider<DispatcherProvider>
        ): GetFundDetailsUseCaseFactory =
            GetFundDetailsUseCaseFactory(fundsRepositoryProvider, dispatcherProviderProvider)

        // Both get() and callers that already hold instances use this, so construction stays in
        // one place.
        @JvmStatic
        fun createUseCase(
            fundsRepository: TransactionRepository,
            dispatcherProvider: DispatcherProvider
        ): GetFundDetailsUseCase =
            GetFundDetailsUseCase(fundsRepository, dispatcherProvider)
    }
}
