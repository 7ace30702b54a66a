/*
 * Takes a numeric notification id and emits the single Result2 from the repository's markAsRead
 * call for that id. prepareFlow only delegates to deleteNotification, which is protected so
 * subclasses can reuse it.
 */
package com.calnono.one.pl.galdator.domain.usecase

import app.core.result.Result2
import app.notifications.push2.PushNotificationsRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import galdator.NotificationFilterOption

class DeletePushNotificationUseCase(
    private val repository: PushNotificationsRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Long, Result2<Unit, NotificationFilterOption>>(dispatcherProvider) {

    override fun prepareFlow(input: Long): Flow<Result2<Unit, NotificationFilterOption>> =
        deleteNotification(input)

    protected fun deleteNotification(input: Long): Flow<Result2<Unit, NotificationFilterOption>> =
        flow {
            // The repository result is emitted as is, with no mapping or retry. Here the id is a
            // Long, while the detail use case takes a String.
            val result = repository.markAsRead(input)
            emit(result)
        }
}
