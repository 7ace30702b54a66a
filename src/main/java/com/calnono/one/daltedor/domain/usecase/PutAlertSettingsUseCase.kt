/*
 * Saves a SettingsModel through the bridge and emits the save's Result2, whether success or
 * DomainError, as the flow's only value.
 */
package com.calnono.one.daltedor.domain.usecase

import alerts.DalteDorBridge
import alerts.model.SettingsModel
import app.core.result.Result2
import app.pl.model.DomainError
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PutAlertSettingsUseCase(
    private val dalteDorRepository: DalteDorBridge,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<SettingsModel, Result2<Unit, DomainError>>(dispatcherProvider) {
    /**
     * The flow block defers the save: saveAlertSettings runs on each collection, so collecting
     * twice saves twice, and a thrown exception reaches the collector.
     */
    override fun prepareFlow(input: SettingsModel): Flow<Result2<Unit, DomainError>> = flow {
        emit(dalteDorRepository.saveAlertSettings(input))
    }
}
