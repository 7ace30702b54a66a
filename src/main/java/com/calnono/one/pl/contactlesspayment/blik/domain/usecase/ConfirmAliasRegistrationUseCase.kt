/*
 * Flow use case that takes no input, refreshes the scenario source and then reads its SCA
 * scenario. It yields either the scenario Result or the refresh failure, with the error wrapped
 * again in a new Result.Failure. The when expression is the value of the block passed to flowOf,
 * so exactly one of these two Results is produced.
 */
package com.calnono.one.pl.contactlesspayment.blik.domain.usecase

import app.core.result.Result2 as Result
import app.sca2.ScaScenarioSource
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.domain.extensions.flowOf
import kotlinx.coroutines.flow.Flow
import blik.result.AliasError

class ConfirmAliasRegistrationUseCase(
    private val blikContactlessAliasRepository: ScaScenarioSource,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result<ScaScenarioModel, AliasError>>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Result<ScaScenarioModel, AliasError>> = flowOf {
        // The scenario is only fetched once the refresh has succeeded; a refresh error is passed on.
        when (val refreshResult = blikContactlessAliasRepository.refresh()) {
            is Result.Success<*> -> {
                // The getScenario Result is returned as is, so its own failures reach the caller
                // without being mapped.
                blikContactlessAliasRepository.getScenario()
            }
            is Result.Failure -> Result.Failure(refreshResult.error)
        }
    }
}
