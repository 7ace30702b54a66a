/*
 * Builds FindCountryAndCurrencyByStringUseCase from a PullOfferRepository and a DispatcherProvider
 * supplied through providers. Construction happens in two stages: create stores the providers in a
 * factory, and get() later resolves them and calls createUseCase. No dependency is fetched until a
 * use case is actually requested.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.transfer.repository.GartaZaRepository as PullOfferRepository

class FindCountryAndCurrencyByStringUseCaseFactory(
    private val transferRepository: Provider<PullOfferRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<FindCountryAndCurrencyByStringUseCase> {

    override fun get(): FindCountryAndCurrencyByStringUseCase {
        return createUseCase(transferRepository.get(), dispatcherProvider.get())
    }

    companion object {

        @JvmStatic
        fun create(
            transferRepository: Provider<PullOfferRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): FindCountryAndCurrencyByStringUseCaseFactory {
            // Nothing is resolved here; the providers are only kept for later get() calls.
            return FindCountryAndCurrencyByStringUseCaseFactory(transferRepository, dispatcherProvider)
        }

        @JvmStatic
        fun createUseCase(
            transferRepository: PullOfferRepository,
            dispatcherProvider: DispatcherProvider
        ): FindCountryAndCurrencyByStringUseCase {
            return FindCountryAndCurrencyByStringUseCase(transferRepository, dispatcherProvider)
        }
    }
}
