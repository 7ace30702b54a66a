/*
 * Dismisses the alert named by the given AlertType's title through the alert manager, then emits
 * Unit to signal completion.
 */
package com.calnono.one.gp.domain.usecase

import globalposition.alerts.GlobalPositionAlertManager
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow
import gp.model.AlertType

class UpdateAlertCloseDateUseCase(
    private val userPrefsRepository: GlobalPositionAlertManager,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<AlertType, Unit>(dispatcherProvider) {

    override fun prepareFlow(input: AlertType) = flow {
        userPrefsRepository.dismissAlert(input.title)
        // Emitted only after dismissAlert returns; if it throws, no Unit is emitted.
        emit(Unit)
    }
}
