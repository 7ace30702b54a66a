/*
 * Forwards a numeric notification id to the reader's fetchPushByNumericId and emits its result
 * once per collection of the flow.
 */
package com.calnono.one.pl.galdator.domain.usecase

import app.core.result.Result2 as Result
import app.notifications.push2.PushNotificationsReader
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow
import galdator.NotificationFilterOption

class UnauthorizedMarkNotificationAsReadUseCase(
    private val repository: PushNotificationsReader,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Long, Result<Unit, NotificationFilterOption>>(dispatcherProvider) {
    override fun prepareFlow(input: Long) = flow {
        // Unlike MarkNotificationAsReadUseCase, this depends on a PushNotificationsReader instead
        // of a PushNotificationsRepository.
        emit(repository.fetchPushByNumericId(input))
    }
}
