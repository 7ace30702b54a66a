/*
 * Assembles ConfirmBlikTransferUseCase objects from three providers: a CustomerContextProvider, a
 * BlikRepository and a DispatcherProvider. create only stores the providers. Each get() call
 * resolves all three and passes them to newInstance, which hands them to the use case constructor
 * in a fixed order: customer context, then repository, then dispatcher provider.
 */
package com.calnono.one.pl.blik.domain.usecase.phonetransferv2

import app.blik.repository.BlikRepository
import app.customer.context.CustomerContextProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class ConfirmBlikTransferUseCaseFactory(
    private val customerRepository: Provider<CustomerContextProvider>,
    private val phoneTransferRepository: Provider<BlikRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<ConfirmBlikTransferUseCase> {
    /**
     * Resolves all three providers on every call, so each call yields a new use case built from
     * the providers' current values.
     */
    override fun get(): ConfirmBlikTransferUseCase {
        return newInstance(
            customerRepository = customerRepository.get(),
            phoneTransferRepository = phoneTransferRepository.get(),
            dispatcherProvider = dispatcherProvider.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            customerRepository: Provider<CustomerContextProvider>,
            phoneTransferRepository: Provider<BlikRepository>,
            dispatcherProvider: Provider<DispatcherProvider>,
        ): ConfirmBlikTransferUseCaseFactory {
            return ConfirmBlikTransferUseCaseFactory(
                customerRepository,
                phoneTransferRepository,
                dispatcherProvider,
            )
        }

        /**
         * The positional order here must match the constructor's parameter order, with customer
         * context first, then repository, then dispatcher provider; swapping arguments of
         * different types would not compile.
         */
        @JvmStatic
        fun newInstance(
            customerRepository: CustomerContextProvider,
            phoneTransferRepository: BlikRepository,
            dispatcherProvider: DispatcherProvider,
        ): ConfirmBlikTransferUseCase {
            return ConfirmBlikTransferUseCase(
                customerRepository,
                phoneTransferRepository,
                dispatcherProvider,
            )
        }
    }
}
