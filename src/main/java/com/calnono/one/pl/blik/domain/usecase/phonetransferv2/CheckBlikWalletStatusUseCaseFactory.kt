/*
 * Produces CheckBlikWalletStatusUseCase objects in two steps. create stores providers for a
 * BlikRepository and a DispatcherProvider. Each get() call then asks both providers for a value
 * and forwards the results to newInstance, which calls the use case constructor with the arguments
 * in that order.
 */
package com.calnono.one.pl.blik.domain.usecase.phonetransferv2

import app.blik.repository.BlikRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class CheckBlikWalletStatusUseCaseFactory(
    private val phoneTransferRepository: Provider<BlikRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<CheckBlikWalletStatusUseCase> {
    /**
     * Each call returns a new use case, and whatever each provider yields at that moment is used.
     */
    override fun get(): CheckBlikWalletStatusUseCase {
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
        ): CheckBlikWalletStatusUseCaseFactory {
            return CheckBlikWalletStatusUseCaseFactory(
                phoneTransferRepository,
                dispatcherProvider,
            )
        }

        /**
         * Builds the use case from concrete dependencies without any provider lookup.
         */
        @JvmStatic
        fun newInstance(
            phoneTransferRepository: BlikRepository,
            dispatcherProvider: DispatcherProvider,
        ): CheckBlikWalletStatusUseCase {
            return CheckBlikWalletStatusUseCase(
                phoneTransferRepository,
                dispatcherProvider,
            )
        }
    }
}
