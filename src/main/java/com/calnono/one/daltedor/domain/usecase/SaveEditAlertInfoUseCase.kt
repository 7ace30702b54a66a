/*
 * Stores an AlertConfigurationModel through the bridge's saveAlert and exposes the returned
 * Result2 as a single-value flow.
 */
package com.calnono.one.daltedor.domain.usecase

import alerts.DalteDorBridge
import alerts.model.AlertConfigurationModel
import app.core.result.Result2
import app.pl.model.DomainError
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SaveEditAlertInfoUseCase(
    private val dalteDorRepository: DalteDorBridge,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<AlertConfigurationModel, Result2<Unit, DomainError>>(dispatcherProvider) {
    /**
     * The call sits inside the flow builder, so saveAlert is not invoked until collection, and it
     * is invoked again for every collection of the returned flow.
     */
    override fun prepareFlow(input: AlertConfigurationModel): Flow<Result2<Unit, DomainError>> = flow {
        emit(dalteDorRepository.saveAlert(input))
    }
}
