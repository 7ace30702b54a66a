/*
 * Dagger factory that builds a PollBlikTransactionToConfirmUseCase from providers of the fetch use
 * case and the dispatcher provider.
 */
package com.calnono.one.pl.blik.domain.usecase

import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider

class PollBlikTransactionToConfirmUseCaseProvider(
    private val fetchBlikTransactionUseCase: Provider<FetchBlikTransactionToConfirmUseCase>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<PollBlikTransactionToConfirmUseCase> {
    companion object {
        /**
         * create only stores the two providers without resolving them, while newInstance takes
         * values that are already resolved and builds the use case directly.
         */
        @JvmStatic
        fun create(
            fetchBlikTransactionUseCase: Provider<FetchBlikTransactionToConfirmUseCase>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = PollBlikTransactionToConfirmUseCaseProvider(
            fetchBlikTransactionUseCase,
            dispatcherProvider
        )

        @JvmStatic
        fun newInstance(
            fetchBlikTransactionUseCase: FetchBlikTransactionToConfirmUseCase,
            dispatcherProvider: DispatcherProvider
        ) = PollBlikTransactionToConfirmUseCase(
            fetchBlikTransactionUseCase,
            dispatcherProvider
        )
    }

    /**
     * Both providers are resolved on every get, so each call builds a new use case from what they
     * return at that moment.
     */
    override fun get(): PollBlikTransactionToConfirmUseCase {
        return newInstance(
            fetchBlikTransactionUseCase.get(),
            dispatcherProvider.get()
        )
    }
}
