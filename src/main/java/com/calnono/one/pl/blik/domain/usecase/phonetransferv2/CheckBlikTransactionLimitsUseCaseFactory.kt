/*
 * Builds CheckBlikTransactionLimitsUseCase objects from injected providers of a BlikRepository and
 * a DispatcherProvider. create wraps the two providers in a factory. Each get() call then resolves
 * both providers and passes the values to newInstance, which calls the use case constructor with
 * the repository first and the dispatcher provider second.
 */
package com.calnono.one.pl.blik.domain.usecase.phonetransferv2

import app.blik.repository.BlikRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class CheckBlikTransactionLimitsUseCaseFactory(
    private val phoneTransferRepository: Provider<BlikRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<CheckBlikTransactionLimitsUseCase> {
    /**
     * Resolves both providers again on every call, so whether use cases share a repository or
     * dispatcher instance depends on how those providers are bound.
     */
    override fun get(): CheckBlikTransactionLimitsUseCase {
        return newInstance(
            phoneTransferRepository = phoneTransferRepository.get(),
            dispatcherProvider = dispatcherProvider.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            phoneTransferRepository: Provider<BlikRepository>,
            dispatcherProvider: Provider<DispatcherProvider>,
        ): CheckBlikTransactionLimitsUseCaseFactory {
            return CheckBlikTransactionLimitsUseCaseFactory(
                phoneTransferRepository,
                dispatcherProvider,
            )
        }

        /**
         * Builds the use case directly from already resolved dependencies.
         */
        @JvmStatic
        fun newInstance(
            phoneTransferRepository: BlikRepository,
            dispatcherProvider: DispatcherProvider,
        ): CheckBlikTransactionLimitsUseCase {
            return CheckBlikTransactionLimitsUseCase(
                phoneTransferRepository,
                dispatcherProvider,
            )
        }
    }
}
