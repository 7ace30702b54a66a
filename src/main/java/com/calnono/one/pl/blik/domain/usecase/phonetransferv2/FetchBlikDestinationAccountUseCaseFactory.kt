/*
 * Supplies FetchBlikDestinationAccountUseCase objects to Dagger from Providers of the BLIK
 * repository and a DispatcherProvider. create only stores the Providers. get() resolves both of
 * them at call time and hands the results to newInstance, which calls the constructor. Each get()
 * therefore yields a separate use case.
 */
package com.calnono.one.pl.blik.domain.usecase.phonetransferv2

import javax.inject.Provider
import dagger.internal.Factory
import app.blik.repository.BlikRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class FetchBlikDestinationAccountUseCaseFactory(private val phoneTransferRepository: Provider<BlikRepository>,
                                                private val dispatcherProvider: Provider<DispatcherProvider>) : Factory<FetchBlikDestinationAccountUseCase> {
    /**
     * The Providers are resolved in declaration order, repository first. A new use case comes back
     * on every call.
     */
    override fun get(): FetchBlikDestinationAccountUseCase = newInstance(
            phoneTransferRepository.get(),
            dispatcherProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(phoneTransferRepository: Provider<BlikRepository>,
                   dispatcherProvider: Provider<DispatcherProvider>): FetchBlikDestinationAccountUseCaseFactory {
            return FetchBlikDestinationAccountUseCaseFactory(
                    phoneTransferRepository,
                    dispatcherProvider
            )
        }

        @JvmStatic
        fun newInstance(phoneTransferRepository: BlikRepository,
                        dispatcherProvider: DispatcherProvider): FetchBlikDestinationAccountUseCase {
            return FetchBlikDestinationAccountUseCase(phoneTransferRepository, dispatcherProvider)
        }
    }
}
