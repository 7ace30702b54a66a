/*
 * Supplies ValidateCountryAndCurrencyByStringUseCase objects from three providers: two
 * repositories and a dispatcher source. create() builds the factory from providers, get() resolves
 * all three at call time, and newInstance() takes concrete values and runs the constructor, so it
 * can also be used without any providers.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import javax.inject.Provider
import dagger.internal.Factory
import app.transfer.repository.IbanCountryRepository
import app.transfer.repository.GartaZaRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class ValidateCountryAndCurrencyByStringUseCaseFactory(
    private val transferRepository: Provider<GartaZaRepository>,
    private val transferValidationRepository: Provider<IbanCountryRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<ValidateCountryAndCurrencyByStringUseCase> {
    override fun get(): ValidateCountryAndCurrencyByStringUseCase {
        // Arguments go in constructor order: the GartaZaRepository first, then the
        // IbanCountryRepository, then the dispatcher source. If a parameter is added, the
        // constructor, newInstance() and this call must keep the same order.
        return newInstance(transferRepository.get(),
                transferValidationRepository.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(transferRepository: Provider<GartaZaRepository>,
            transferValidationRepository: Provider<IbanCountryRepository>,
            dispatcherProvider: Provider<DispatcherProvider>): ValidateCountryAndCurrencyByStringUseCaseFactory = ValidateCountryAndCurrencyByStringUseCaseFactory(transferRepository,
                transferValidationRepository, dispatcherProvider)

        @JvmStatic
        fun newInstance(transferRepository: GartaZaRepository,
            transferValidationRepository: IbanCountryRepository,
            dispatcherProvider: DispatcherProvider): ValidateCountryAndCurrencyByStringUseCase = ValidateCountryAndCurrencyByStringUseCase(transferRepository,
                transferValidationRepository, dispatcherProvider)
    }
}
