/*
 * Wraps one read of a ScaScenarioSource's scenario in a cold Flow of Result2, holding either an
 * EditStandingOrderSetUpModel or a DomainError. The dispatcher provider is handed to FlowUseCase.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.standingorder.edit

import app.core.result.Result2
import app.standingorder.edit.EditStandingOrderSetUpModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import domain.error.DomainError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import sca.scenario.ScaScenarioSource

class SetUpEditTransactionStandingOrderUseCase(
    private val transactionRepository: ScaScenarioSource,
    dispatcherProvider: DispatcherProvider) :
    FlowUseCase<Unit, Result2<EditStandingOrderSetUpModel, DomainError>>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<Result2<EditStandingOrderSetUpModel, DomainError>> =
        flow {
            // The read happens at collection time and is repeated for each collector. The flow
            // emits one value and then ends.
            emit(transactionRepository.getScenarioFlow())
        }
}
