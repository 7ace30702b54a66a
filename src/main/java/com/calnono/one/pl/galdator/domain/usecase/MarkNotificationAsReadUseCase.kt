/*
 * Runs a single repository call keyed by a numeric notification id as a cold flow that emits one
 * result per collection.
 */
package com.calnono.one.pl.galdator.domain.usecase

import app.core.result.Result2 as Result
import app.notifications.push2.PushNotificationsRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow
import galdator.NotificationFilterOption

internal class MarkNotificationAsReadUseCase(
    private val repository: PushNotificationsRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Long, Result<Unit, NotificationFilterOption>>(dispatcherProvider) {
    override fun prepareFlow(input: Long) = flow {
        // The numeric id goes to fetchPushByNumericId unchanged, and its result is emitted without
        // mapping.
        emit(repository.fetchPushByNumericId(input))
    }
}
