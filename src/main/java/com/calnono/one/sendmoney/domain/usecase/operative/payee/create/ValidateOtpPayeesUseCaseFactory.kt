/*
 * Builds ValidateOtpPayeesUseCase instances for dependency injection. get() resolves the
 * scenario-provider and dispatcher Providers and passes both to newInstance, which calls the
 * constructor.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.payee.create

import app.sca.scenario.ScaScenarioProvider
import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider

class ValidateOtpPayeesUseCaseFactory(
    private val repository: Provider<ScaScenarioProvider>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<ValidateOtpPayeesUseCase> {
    /**
     * A new use case is built on each call, with both Providers resolved again each time.
     */
    override fun get(): ValidateOtpPayeesUseCase = newInstance(repository.get(), dispatcherProvider.get())

    companion object {
        // create only stores the Providers and resolves nothing itself.
        @JvmStatic
        fun create(
            repository: Provider<ScaScenarioProvider>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): ValidateOtpPayeesUseCaseFactory = ValidateOtpPayeesUseCaseFactory(repository, dispatcherProvider)

        // Parameters are forwarded by position, so their order must match the
        // ValidateOtpPayeesUseCase constructor.
        @JvmStatic
        fun newInstance(
            repository: ScaScenarioProvider,
            dispatcherProvider: DispatcherProvider
        ): ValidateOtpPayeesUseCase = ValidateOtpPayeesUseCase(repository, dispatcherProvider)
    }
}
