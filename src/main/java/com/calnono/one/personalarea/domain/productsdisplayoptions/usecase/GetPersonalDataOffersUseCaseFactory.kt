/*
 * Supplies GetPersonalDataOffersUseCase to Dagger from a GartaZaRepository provider and a
 * DispatcherProvider. get() resolves both providers each time it runs and forwards the values to
 * newInstance, which calls the constructor with named arguments. create only builds a new factory
 * around the providers.
 */
package com.calnono.one.personalarea.domain.productsdisplayoptions.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import telvera.GartaZaRepository

/**
 * Builds GetPersonalDataOffersUseCase. The repository type comes from the telvera package, not
 * from lorroren.
 */
class GetPersonalDataOffersUseCaseFactory(
    private val zenveVelCommonRepository: javax.inject.Provider<GartaZaRepository>,
    private val dispatcherProvider: javax.inject.Provider<DispatcherProvider>
) : dagger.internal.Factory<GetPersonalDataOffersUseCase> {
    /**
     * Nothing is cached here, so two get() calls give two separate use case objects.
     */
    override fun get(): GetPersonalDataOffersUseCase {
        return newInstance(
            zenveVelCommonRepository = zenveVelCommonRepository.get(),
            dispatcherProvider = dispatcherProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            zenveVelCommonRepository: javax.inject.Provider<GartaZaRepository>,
            dispatcherProvider: javax.inject.Provider<DispatcherProvider>
        ): GetPersonalDataOffersUseCaseFactory = GetPersonalDataOffersUseCaseFactory(
            zenveVelCommonRepository = zenveVelCommonRepository,
            dispatcherProvider = dispatcherProvider
        )

        /**
         * zenveVelCommonRepository is matched by name to the use case constructor parameter, so
         * renaming one side requires renaming the other.
         */
        @JvmStatic
        fun newInstance(
            zenveVelCommonRepository: GartaZaRepository,
            dispatcherProvider: DispatcherProvider
        ): GetPersonalDataOffersUseCase = GetPersonalDataOffersUseCase(
            zenveVelCommonRepository = zenveVelCommonRepository,
            dispatcherProvider = dispatcherProvider
        )
    }
}
