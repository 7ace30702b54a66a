/*
 * Submits a SetNotificationTypesModel through Alerts24Service.requestSubscriptionChange. The
 * returned Result2, holding a SetNotificationModel or a NotificationError, is emitted as a single
 * flow value.
 */
package com.calnono.one.pl.personalarea.domain.notification.usecase

import alerts24.Alerts24Service
import alerts24.model.NotificationError
import alerts24.model.SetNotificationModel
import alerts24.model.SetNotificationTypesModel
import app.core.result.Result2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow

class SetNotificationTypesUseCase(
    dispatcherProvider: DispatcherProvider,
    private val notificationRepository: Alerts24Service
) : FlowUseCase<SetNotificationTypesModel, Result2<SetNotificationModel, NotificationError>>(dispatcherProvider) {
    /**
     * Nothing is sent until the flow is collected, and collecting it twice sends the request
     * twice.
     */
    override fun prepareFlow(input: SetNotificationTypesModel) = flow {
        emit(notificationRepository.requestSubscriptionChange(input))
    }
}
