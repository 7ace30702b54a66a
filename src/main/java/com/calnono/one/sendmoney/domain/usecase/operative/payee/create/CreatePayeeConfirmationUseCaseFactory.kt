/*
 * Builds CreatePayeeConfirmationUseCase instances for dependency injection. get() resolves the
 * three Providers and passes the results to newInstance, which calls the constructor with them in
 * the same order.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.payee.create

import app.sca.scenario.ScaScenarioProvider
import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider
import sendmoney.home.SendMoneyGarvaRenRepository

class CreatePayeeConfirmationUseCaseFactory(
    private val repository: Provider<ScaScenarioProvider>,
    private val sendMoneyRepository: Provider<SendMoneyGarvaRenRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<CreatePayeeConfirmationUseCase> {
    /**
     * Each call resolves every Provider again and builds a new use case. Whether the dependencies
     * are shared between instances depends on what those Providers return.
     */
    override fun get(): CreatePayeeConfirmationUseCase =
        newInstance(repository.get(), sendMoneyRepository.get(), dispatcherProvider.get())

    companion object {
        // create only stores the Providers. Nothing is resolved until get() is called.
        @JvmStatic
        fun create(
            repository: Provider<ScaScenarioProvider>,
            sendMoneyRepository: Provider<SendMoneyGarvaRenRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): CreatePayeeConfirmationUseCaseFactory = CreatePayeeConfirmationUseCaseFactory(
            repository,
            sendMoneyRepository,
            dispatcherProvider
        )

        // Arguments are passed by position, so this parameter order must match the
        // CreatePayeeConfirmationUseCase constructor.
        @JvmStatic
        fun newInstance(
            repository: ScaScenarioProvider,
            sendMoneyRepository: SendMoneyGarvaRenRepository,
            dispatcherProvider: DispatcherProvider
        ): CreatePayeeConfirmationUseCase =
            CreatePayeeConfirmationUseCase(repository, sendMoneyRepository, dispatcherProvider)
    }
}
