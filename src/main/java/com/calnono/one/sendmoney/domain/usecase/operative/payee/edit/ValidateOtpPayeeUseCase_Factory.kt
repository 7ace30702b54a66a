/*
 * Builds ValidateOtpPayeeUseCase instances for dependency injection: get resolves both providers
 * at call time and hands the values to the static constructor helper, so each call yields a new
 * use case.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.payee.edit

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import sca.ScaScenarioGateway

/**
 * Holds providers rather than values, so the gateway and dispatcher provider are looked up only
 * when get runs.
 */
internal class ValidateOtpPayeeUseCase_Factory(private val repository: Provider<ScaScenarioGateway>, private val dispatcherProvider: Provider<DispatcherProvider>) : Factory<ValidateOtpPayeeUseCase> {
    override fun get(): ValidateOtpPayeeUseCase = newValidateOtpPayeeUseCase(repository.get(), dispatcherProvider.get())

    companion object {
        @JvmStatic
        fun newInstance(repository: Provider<ScaScenarioGateway>, dispatcherProvider: Provider<DispatcherProvider>): ValidateOtpPayeeUseCase_Factory = ValidateOtpPayeeUseCase_Factory(repository, dispatcherProvider)

        @JvmStatic
        fun newValidateOtpPayeeUseCase(repository: ScaScenarioGateway, dispatcherProvider: DispatcherProvider): ValidateOtpPayeeUseCase = ValidateOtpPayeeUseCase(repository, dispatcherProvider)
    }
}
