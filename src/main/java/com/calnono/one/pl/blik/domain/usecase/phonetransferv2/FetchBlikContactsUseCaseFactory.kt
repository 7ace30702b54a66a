/*
 * Supplies FetchBlikContactsUseCase objects to Dagger from Providers of an AliasEncoder, the BLIK
 * repository and a DispatcherProvider. create only stores the Providers. Nothing is resolved until
 * get(), which pulls one instance from each Provider and passes them through newInstance to the
 * constructor.
 */
package com.calnono.one.pl.blik.domain.usecase.phonetransferv2

import javax.inject.Provider
import dagger.internal.Factory
import app.blik.repository.BlikRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class FetchBlikContactsUseCaseFactory(private val aliasEncoder: Provider<AliasEncoder>,
                                      private val phoneTransferRepository: Provider<BlikRepository>,
                                      private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<FetchBlikContactsUseCase> {

    /**
     * The companion is declared before get(), but that has no effect on behaviour.
     */
    companion object {
        @JvmStatic
        fun create(aliasEncoder: Provider<AliasEncoder>,
                   phoneTransferRepository: Provider<BlikRepository>,
                   dispatcherProvider: Provider<DispatcherProvider>): FetchBlikContactsUseCaseFactory {
            return FetchBlikContactsUseCaseFactory(aliasEncoder, phoneTransferRepository, dispatcherProvider)
        }

        @JvmStatic
        fun newInstance(aliasEncoder: AliasEncoder,
                        phoneTransferRepository: BlikRepository,
                        dispatcherProvider: DispatcherProvider): FetchBlikContactsUseCase {
            // The arguments are forwarded in the constructor's order: encoder, repository,
            // dispatchers.
            return FetchBlikContactsUseCase(aliasEncoder, phoneTransferRepository, dispatcherProvider)
        }
    }

    /**
     * Each call resolves all three Providers and returns a new use case. No instance is kept
     * between calls.
     */
    override fun get(): FetchBlikContactsUseCase {
        return newInstance(aliasEncoder.get(), phoneTransferRepository.get(), dispatcherProvider.get())
    }
}
