/*
 * Takes no input, calls start on the polling controller and then emits Unit once. Collectors learn
 * only that start returned.
 */
package com.calnono.one.pl.galdator.domain.usecase

import app.notifications.push2.PushPollingController
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ClearNewNotificationsCountUseCase(
    private val receivedNotificationRepository: PushPollingController,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Unit>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<Unit> = flow {
        receivedNotificationRepository.start()
        // The emit comes after start, so nothing is emitted if start throws.
        emit(Unit)
    }
}
