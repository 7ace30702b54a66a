/*
 * Turns one read of the request source's secondary scenario into a cold Flow of Result2 carrying
 * either an EditStandingOrderSwitchesSetUpModel or a DomainError. The dispatcher provider is
 * passed straight to FlowUseCase.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.standingorder.edit

import app.core.result.Result2
import app.standingorder.edit.EditStandingOrderSwitchesSetUpModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import domain.error.DomainError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import sca.scenario.ScaRequestSource

class SetUpEditSwitchesStandingOrderUseCase(private val switchesRepository: ScaRequestSource,
                                            dispatcherProvider: DispatcherProvider) :
    FlowUseCase<Unit, Result2<EditStandingOrderSwitchesSetUpModel, DomainError>>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<Result2<EditStandingOrderSwitchesSetUpModel, DomainError>> =
        flow {
            // The source is read only when the flow is collected, and again on every new
            // collection. The flow emits that single value and then completes, and no error
            // handling is added here.
            emit(switchesRepository.getSecondaryScenarioFlow())
        }
}
