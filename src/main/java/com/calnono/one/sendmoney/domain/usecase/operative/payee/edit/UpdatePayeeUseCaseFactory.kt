/*
 * Builds UpdatePayeeUseCase instances for dependency injection under the dagger Factory contract.
 * get resolves the scenario gateway, the send-money repository and the dispatcher provider from
 * three Providers, then passes them to newInstance. The companion's create wraps the Providers,
 * and newInstance constructs directly from resolved dependencies.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.payee.edit

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import sca.ScaScenarioGateway
import sendmoney.home.SendMoneyGarvaRenRepository

internal class UpdatePayeeUseCaseFactory(
    private val repositoryProvider: Provider<ScaScenarioGateway>,
    private val sendMoneyRepositoryProvider: Provider<SendMoneyGarvaRenRepository>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>
) : Factory<UpdatePayeeUseCase> {
    /**
     * All three Providers are asked again on every call, so each built use case gets whatever
     * instances their scoping yields; the arguments keep the constructor's order of gateway,
     * send-money repository, then dispatcher provider.
     */
    override fun get(): UpdatePayeeUseCase = newInstance(
        repositoryProvider.get(), sendMoneyRepositoryProvider.get(), dispatcherProviderProvider.get()
    )

    companion object {
        // Only stores the Providers; nothing is resolved until get is called.
        @JvmStatic
        fun create(
            repositoryProvider: Provider<ScaScenarioGateway>,
            sendMoneyRepositoryProvider: Provider<SendMoneyGarvaRenRepository>,
            dispatcherProviderProvider: Provider<DispatcherProvider>
        ): UpdatePayeeUseCaseFactory = UpdatePayeeUseCaseFactory(
            repositoryProvider,
            sendMoneyRepositoryProvider,
            dispatcherProviderProvider
        )

        // UpdatePayeeUseCase's constructor is internal, so callers outside the module reach it
        // through this static method.
        @JvmStatic
        fun newInstance(
            repository: ScaScenarioGateway,
            sendMoneyRepository: SendMoneyGarvaRenRepository,
            dispatcherProvider: DispatcherProvider
        ): UpdatePayeeUseCase = UpdatePayeeUseCase(
            repository,
            sendMoneyRepository,
            dispatcherProvider
        )
    }
}
