/*
 * Fetches the detail of one push notification by its string id through the reader, as a cold flow
 * that emits one result per collection.
 */
package com.calnono.one.pl.galdator.domain.usecase

import app.core.result.Result2 as Result
import app.notifications.push2.PushNotificationsReader
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow
import galdator.NotificationDetailResponseModel
import galdator.NotificationFilterOption

class UnauthorizedGetNotificationDetailUseCase(
    private val repository: PushNotificationsReader,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<String, Result<NotificationDetailResponseModel, NotificationFilterOption>>(dispatcherProvider) {
    override fun prepareFlow(input: String) = flow {
        // The id string is forwarded unchanged, so an empty or unknown id is left for the reader
        // to handle.
        emit(repository.fetchPushById(input))
    }
}
