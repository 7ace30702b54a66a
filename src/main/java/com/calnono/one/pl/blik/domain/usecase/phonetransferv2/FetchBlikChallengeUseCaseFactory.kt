/*
 * Supplies FetchBlikChallengeUseCase objects to Dagger from three Providers: customer context,
 * BLIK repository and dispatchers. create only wraps the Providers and resolves none of them.
 * get() resolves all three at call time, in declaration order, and passes them through newInstance
 * to the use case constructor. Each call therefore returns a new use case.
 */
package com.calnono.one.pl.blik.domain.usecase.phonetransferv2

import javax.inject.Provider
import dagger.internal.Factory
import app.blik.repository.BlikRepository
import app.customer.context.CustomerContextProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

/**
 * The parameter order here matches the order of the constructor arguments that newInstance
 * forwards. Reordering it would also require changing get() and create.
 */
class FetchBlikChallengeUseCaseFactory(private val customerRepository: Provider<CustomerContextProvider>,
                                        private val phoneTransferRepository: Provider<BlikRepository>,
                                        private val dispatcherProvider: Provider<DispatcherProvider>) : Factory<FetchBlikChallengeUseCase> {
    /**
     * No instance is cached, so every injection point that asks this factory gets its own use
     * case.
     */
    override fun get(): FetchBlikChallengeUseCase = newInstance(customerRepository.get(),
            phoneTransferRepository.get(),
            dispatcherProvider.get())

    companion object {
        @JvmStatic
        fun create(customerRepository: Provider<CustomerContextProvider>, phoneTransferRepository: Provider<BlikRepository>, dispatcherProvider: Provider<DispatcherProvider>): FetchBlikChallengeUseCaseFactory {
            return FetchBlikChallengeUseCaseFactory(customerRepository, phoneTransferRepository, dispatcherProvider)
        }

        @JvmStatic
        fun newInstance(customerRepository: CustomerContextProvider, phoneTransferRepository: BlikRepository, dispatcherProvider: DispatcherProvider): FetchBlikChallengeUseCase {
            return FetchBlikChallengeUseCase(customerRepository, phoneTransferRepository, dispatcherProvider)
        }
    }
}
