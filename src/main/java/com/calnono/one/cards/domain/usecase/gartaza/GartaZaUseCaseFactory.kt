/*
 * Creates GetCardTransactionGartaZaUseCase objects for Dagger through the Factory contract. create
 * stores the two providers, and get resolves both on every call and passes the values to
 * newInstance. Each call therefore builds a new use case.
 */
package com.calnono.one.cards.domain.usecase.gartaza

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import telvera.GartaZaRepository

/**
 * Builds [GetCardTransactionGartaZaUseCase] instances from the providers of its dependencies.
 */
class GartaZaUseCaseFactory(
    private val dispatcher: Provider<DispatcherProvider>,
    private val zenveVelCommonRepository: Provider<GartaZaRepository>
) : Factory<GetCardTransactionGartaZaUseCase> {

    /**
     * Both providers are read again on each call, so whether dependencies are shared is up to the
     * providers alone.
     */
    override fun get(): GetCardTransactionGartaZaUseCase =
        newInstance(dispatcher.get(), zenveVelCommonRepository.get())

    companion object {
        @JvmStatic
        fun create(
            dispatcher: Provider<DispatcherProvider>,
            zenveVelCommonRepository: Provider<GartaZaRepository>
        ): GartaZaUseCaseFactory = GartaZaUseCaseFactory(dispatcher, zenveVelCommonRepository)

        // The dispatcher comes first and the repository second, matching the positional order of
        // the use case constructor.
        @JvmStatic
        fun newInstance(
            dispatcher: DispatcherProvider,
            zenveVelCommonRepository: GartaZaRepository
        ): GetCardTransactionGartaZaUseCase =
            GetCardTransactionGartaZaUseCase(dispatcher, zenveVelCommonRepository)
    }
}
