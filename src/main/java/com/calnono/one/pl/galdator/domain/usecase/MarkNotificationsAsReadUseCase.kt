/*
 * Takes no input. Each time the flow is collected, it asks the push notifications repository to
 * mark all notifications as read and emits the repository's result once.
 */
package com.calnono.one.pl.galdator.domain.usecase

import app.core.result.Result2 as Result
import app.notifications.push2.PushNotificationsRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow
import galdator.NotificationFilterOption

internal class MarkNotificationsAsReadUseCase(
    private val repository: PushNotificationsRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result<Unit, NotificationFilterOption>>(dispatcherProvider) {
    override fun prepareFlow(input: Unit) = flow {
        // Nothing is cached, so collecting twice makes two markAllAsRead calls.
        emit(repository.markAllAsRead())
    }
}
