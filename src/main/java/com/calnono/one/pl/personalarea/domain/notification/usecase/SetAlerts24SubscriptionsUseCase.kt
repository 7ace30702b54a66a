/*
 * Sends a list of Alerts24SubscriptionModel entries to Alerts24Service.updateSubscriptions. The
 * flow's only value is the Result2 that call returns, holding either Unit or a NotificationError.
 */
package com.calnono.one.pl.personalarea.domain.notification.usecase

import alerts24.Alerts24Service
import alerts24.model.Alerts24SubscriptionModel
import alerts24.model.NotificationError
import app.core.result.Result2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow

class SetAlerts24SubscriptionsUseCase(
    dispatcherProvider: DispatcherProvider,
    private val notificationRepository: Alerts24Service
) : FlowUseCase<List<Alerts24SubscriptionModel>, Result2<Unit, NotificationError>>(dispatcherProvider) {
    /**
     * The list is forwarded unchanged, and an empty list is not filtered out here.
     */
    override fun prepareFlow(input: List<Alerts24SubscriptionModel>) = flow {
        emit(notificationRepository.updateSubscriptions(input))
    }
}
