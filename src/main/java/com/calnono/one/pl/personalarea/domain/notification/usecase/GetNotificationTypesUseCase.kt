/*
 * Emits the service's subscription summary as the single value of a flow, as a Result2 holding
 * either a NotificationTypesModel or a NotificationError. It takes no input, and the service is
 * called again each time the flow is collected.
 */
package com.calnono.one.pl.personalarea.domain.notification.usecase

import alerts24.Alerts24Service
import alerts24.model.NotificationError
import alerts24.model.NotificationTypesModel
import app.core.result.Result2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetNotificationTypesUseCase @Inject constructor(
    dispatcherProvider: DispatcherProvider,
    private val notificationRepository: Alerts24Service
) : FlowUseCase<Unit, Result2<NotificationTypesModel, NotificationError>>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Result2<NotificationTypesModel, NotificationError>> {
        return flow {
            // The method is named getSubscriptionSummary, but its result is typed as
            // NotificationTypesModel and is passed on unchanged.
            emit(notificationRepository.getSubscriptionSummary())
        }
    }
}
