/*
 * Wraps the repository's payee-removal call in a cold flow that emits that call's single result, a
 * ScaScenarioModel or a country error, for the given payee event marker.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.payee.remove

import app.core.result.Result2
import app.payees2.PayeesEventMarker
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import country.error.CountryErrorResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repository.RemovePayeesRepository

class ExecuteRemovePayeeUseCase(private val removePayeesRepository: RemovePayeesRepository, dispatcherProvider: DispatcherProvider) : FlowUseCase<PayeesEventMarker, Result2<out ScaScenarioModel, out CountryErrorResult>>(dispatcherProvider) {
    /**
     * Each collection reruns the builder, so collecting twice calls executeRemovePayee twice.
     */
    override fun prepareFlow(input: PayeesEventMarker): Flow<Result2<ScaScenarioModel, CountryErrorResult>> = flow {
        emit(removePayeesRepository.executeRemovePayee(input))
    }
}
