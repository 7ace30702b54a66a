package com.calnono.one.pl.contactlesspayment.blik.domain.usecase

import app.core.result.Result2 as Result
import app.sca2.ScaScenarioSource
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import blik.result.AliasError

class UnregisterAliasUseCase(
    private val blikContactlessAliasRepository: ScaScenarioSource,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result<Unit, AliasError>>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Result<Unit, AliasError>> {
        return flow {
            // Reuses refresh with force set to true; its Result is emitted unchanged as
            // the only value.
            emit(blikContactlessAliasRepository.refresh(force = true))
        }
    }
}
