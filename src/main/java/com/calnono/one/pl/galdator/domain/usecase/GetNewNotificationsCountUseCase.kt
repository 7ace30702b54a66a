/*
 * Reads the polling controller's pending count and emits it once. When the count is positive, it
 * first calls start on the controller.
 */
package com.calnono.one.pl.galdator.domain.usecase

import app.notifications.push2.PushPollingController
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetNewNotificationsCountUseCase(
    private val receivedNotificationRepository: PushPollingController,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Int>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<Int> = flow {
        val count = receivedNotificationRepository.pendingCount
        // Zero or a negative count skips start: 0 emits 0 without touching the controller, while 3
        // calls start and then emits the 3 read before it.
        if (count > 0) {
            receivedNotificationRepository.start()
        }
        emit(count)
    }
}
