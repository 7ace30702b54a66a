/*
 * Dagger factory for GetCreatePayeeAvailabilityUseCase that holds providers for the
 * ScaScenarioProvider and the DispatcherProvider. get() resolves both and delegates to
 * newInstance, producing a new use case on every call. create builds the factory from the
 * providers, and newInstance is the one place the constructor is called, shared by get() and any
 * direct caller.
 */
package com.calnono.one.sendmoney.domain.usecase.favourites

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.sca.scenario.ScaScenarioProvider

class GetCreatePayeeAvailabilityUseCaseFactory(
    private val createPayeesRepository: a_2<ScaScenarioProvider>,
    private val dispatcherProvider: a_2<DispatcherProvider>
) : e_2<GetCreatePayeeAvailabilityUseCase> {

    override fun get(): GetCreatePayeeAvailabilityUseCase {
        // A new use case is built on every call, even if the providers return the same
        // dependencies.
        return newInstance(createPayeesRepository.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            createPayeesRepository: a_2<ScaScenarioProvider>,
            dispatcherProvider: a_2<DispatcherProvider>
        ): GetCreatePayeeAvailabilityUseCaseFactory {
            return GetCreatePayeeAvailabilityUseCaseFactory(
                createPayeesRepository,
                dispatcherProvider
            )
        }

        @JvmStatic
        fun newInstance(
            createPayeesRepository: ScaScenarioProvider,
            dispatcherProvider: DispatcherProvider
        ): GetCreatePayeeAvailabilityUseCase {
            return GetCreatePayeeAvailabilityUseCase(createPayeesRepository, dispatcherProvider)
        }
    }
}
