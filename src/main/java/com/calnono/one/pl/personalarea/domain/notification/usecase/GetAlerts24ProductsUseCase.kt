/*
 * Wraps Alerts24Service.getSettings in a single-value flow that takes no input. The service's
 * Result2 is emitted unchanged, so both a settings model and a NotificationError reach the
 * collector as values, and the service is called again on each collection.
 */
package com.calnono.one.pl.personalarea.domain.notification.usecase

import alerts24.Alerts24Service
import alerts24.model.Alerts24ProductsModel as Alerts24SettingsModel
import alerts24.model.NotificationError
import app.core.result.Result2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetAlerts24ProductsUseCase @Inject constructor(
    dispatcherProvider: DispatcherProvider,
    private val notificationRepository: Alerts24Service
) : FlowUseCase<Unit, Result2<Alerts24SettingsModel, NotificationError>>(dispatcherProvider) {

    /**
     * Alerts24SettingsModel is only an import alias for Alerts24ProductsModel; both names are the
     * same type.
     */
    override fun prepareFlow(input: Unit): Flow<Result2<Alerts24SettingsModel, NotificationError>> {
        return flow {
            emit(notificationRepository.getSettings())
        }
    }
}
