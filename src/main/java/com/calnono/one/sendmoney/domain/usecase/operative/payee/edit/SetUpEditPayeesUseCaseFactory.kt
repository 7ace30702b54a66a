/*
 * Builds SetUpEditPayeesUseCase instances for dependency injection under the dagger Factory
 * contract. get resolves a gateway and a dispatcher provider from the Providers and passes them to
 * newInstance. The companion's create wraps Providers, and newInstance constructs directly from
 * resolved dependencies.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.payee.edit

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import sca.ScaScenarioGateway

internal class SetUpEditPayeesUseCaseFactory(
    private val editPayeesRepositoryProvider: Provider<ScaScenarioGateway>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>
) : Factory<SetUpEditPayeesUseCase> {
    /**
     * Each call asks the Providers again, so any sharing of the gateway or dispatcher provider
     * comes from how those Providers are scoped.
     */
    override fun get(): SetUpEditPayeesUseCase = newInstance(
        editPayeesRepositoryProvider.get(), dispatcherProviderProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(
            editPayeesRepositoryProvider: Provider<ScaScenarioGateway>,
            dispatcherProviderProvider: Provider<DispatcherProvider>
        ): SetUpEditPayeesUseCaseFactory = SetUpEditPayeesUseCaseFactory(
            editPayeesRepositoryProvider,
            dispatcherProviderProvider
        )

        // Both get and static Java callers build the use case here, which keeps construction in
        // one place.
        @JvmStatic
        fun newInstance(
            editPayeesRepository: ScaScenarioGateway,
            dispatcherProvider: DispatcherProvider
        ): SetUpEditPayeesUseCase = SetUpEditPayeesUseCase(
            editPayeesRepository,
            dispatcherProvider
        )
    }
}
