/*
 * Reports, as a one-value flow, the Result2 returned by Alerts24Service.getAlertsEnabled(), which
 * holds either a Boolean or a NotificationError.
 */
package com.calnono.one.pl.personalarea.domain.notification.usecase

import alerts24.Alerts24Service
import alerts24.model.NotificationError
import app.core.result.Result2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow

class IsBlikNotificationCategoryAvailableUseCase(
    dispatcherProvider: DispatcherProvider,
    private val notificationRepository: Alerts24Service
) : FlowUseCase<Unit, Result2<Boolean, NotificationError>>(dispatcherProvider) {
    /**
     * The Unit input is ignored. The flow is cold, so each collection calls the service again.
     */
    override fun prepareFlow(input: Unit) = flow {
        emit(notificationRepository.getAlertsEnabled())
    }
}
