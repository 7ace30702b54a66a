package com.calnono.one.personalarea.domain.productsdisplayoptions.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import zenvevel.GartaZaRepository

/**
 * Builds GetPersonalDataOffersUseCase. The repository type comes from the zenvevel package, not
 * from lorroren.
 */
class GetPersonalDataOffersUseCaseFactory(
    private val zenveVelCommonRepository: L20.a_2<GartaZaRepository>,
    private val dispatcherProvider: L20.a_2<DispatcherProvider>
) : aW.e_2<GetPersonalDataOffersUseCase> {
    /**
     * Each call resolves both providers again and returns a new use case.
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
            zenveVelCommonRepository: L20.a_2<GartaZaRepository>,
            dispatcherProvider: L20.a_2<DispatcherProvider>
        ): GetPersonalDataOffersUseCaseFactory = GetPersonalDataOffersUseCaseFactory(
            zenveVelCommonRepository = zenveVelCommonRepository,
            dispatcherProvider = dispatcherProvider
        )

        /**
         * Builds directly from resolved dependencies. create() only wraps the providers and builds
         * nothing yet.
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
