/*
 * Takes a notification id as a string and emits the single Result2 from the repository's
 * fetchPushById. On success that result holds a NotificationDetailResponseModel, and it is passed
 * through unchanged.
 */
package com.calnono.one.pl.galdator.domain.usecase

import app.core.result.Result2
import app.notifications.push2.PushNotificationsRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import galdator.NotificationDetailResponseModel
import galdator.NotificationFilterOption

class GetNotificationDetailUseCase(
    private val repository: PushNotificationsRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<String, Result2<NotificationDetailResponseModel, NotificationFilterOption>>(
    dispatcherProvider
) {
    override fun prepareFlow(input: String): Flow<Result2<NotificationDetailResponseModel, NotificationFilterOption>> =
        flow {
            // The id string goes to the repository as given, so an empty or malformed id is not
            // rejected here.
            val result = repository.fetchPushById(input)
            emit(result)
        }
}
