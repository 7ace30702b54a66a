/*
 * Fetches one alert configuration from DalteDorBridge using the String input. The Result2 is
 * emitted unchanged, so a DomainError failure reaches the collector.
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

class GetEditAlertInfoUseCase(
    private val dalteDorRepository: DalteDorBridge,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<String, Result2<AlertConfigurationModel, DomainError>>(dispatcherProvider) {
    override fun prepareFlow(input: String): Flow<Result2<AlertConfigurationModel, DomainError>> = flow {
        // The input is passed through unchecked, and each collection triggers one call and one
        // emission.
        emit(dalteDorRepository.observeAlertConfiguration(input))
    }
}
