/*
 * Flow use case that takes no input and emits exactly one value: the scenario source's last update
 * date, wrapped in a Result whose failure side is an AliasError.
 */
package com.calnono.one.pl.contactlesspayment.blik.domain.usecase

import app.core.result.Result2 as Result
import app.sca2.ScaScenarioSource
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.Date
import blik.result.AliasError

class RegisterAliasUseCase(
    private val blikContactlessAliasRepository: ScaScenarioSource,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result<Date, AliasError>>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Result<Date, AliasError>> {
        return flow {
            // A Failure from getLastUpdateDate is emitted as a value; it is neither mapped nor
            // thrown.
            emit(blikContactlessAliasRepository.getLastUpdateDate())
        }
    }
}
