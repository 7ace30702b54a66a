/*
 * Builds EditPayeeExecuteUseCase instances for dependency injection under the dagger Factory
 * contract. get resolves a gateway and a dispatcher provider from the two Providers, then hands
 * them to newInstance. create only wraps the Providers, while newInstance builds directly from
 * dependencies that are already resolved.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.payee.edit

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import sca.ScaScenarioGateway

internal class EditPayeeExecuteUseCaseFactory(
    private val editPayeesRepositoryProvider: Provider<ScaScenarioGateway>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>
) : Factory<EditPayeeExecuteUseCase> {
    /**
     * Both Providers are asked again on every call, so whether instances are shared depends on how
     * those Providers are scoped.
     */
    override fun get(): EditPayeeExecuteUseCase = newInstance(
        editPayeesRepositoryProvider.get(), dispatcherProviderProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(
            editPayeesRepositoryProvider: Provider<ScaScenarioGateway>,
            dispatcherProviderProvider: Provider<DispatcherProvider>
        ): EditPayeeExecuteUseCaseFactory = EditPayeeExecuteUseCaseFactory(
            editPayeesRepositoryProvider,
            dispatcherProviderProvider
        )

        // Both get and any static Java caller reach the use case's constructor through this one
        // place.
        @JvmStatic
        fun newInstance(
            editPayeesRepository: ScaScenarioGateway,
            dispatcherProvider: DispatcherProvider
        ): EditPayeeExecuteUseCase = EditPayeeExecuteUseCase(
            editPayeesRepository,
            dispatcherProvider
        )
    }
}
