/*
 * Exposes the customer's alert configuration catalog from DalteDorBridge as a flow of Result2.
 * Unlike the settings use case, failures are not dropped: they reach the collector as DomainError
 * values.
 */
package com.calnono.one.daltedor.domain.usecase

import alerts.DalteDorBridge
import alerts.model.AlertConfigurationByCustomerIdModel
import app.core.result.Result2
import app.pl.model.DomainError
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetAlertsCatalogByCustomerIdUseCase(
    private val dalteDorRepository: DalteDorBridge,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<AlertConfigurationByCustomerIdModel, DomainError>>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Result2<AlertConfigurationByCustomerIdModel, DomainError>> =
        flow {
            // Exactly one value is emitted per collection, whether it is a success or a failure,
            // and then the flow completes.
            emit(dalteDorRepository.observeAlertsState())
        }
}
