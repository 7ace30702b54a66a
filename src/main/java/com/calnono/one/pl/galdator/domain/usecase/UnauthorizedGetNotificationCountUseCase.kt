/*
 * Supplies a notification count flow that takes no input and emits a single successful Result each
 * time it is collected, in the same FlowUseCase shape as the other use cases.
 */
package com.calnono.one.pl.galdator.domain.usecase

import app.core.result.Result2 as Result
import app.core.result.success
import app.notifications.push2.PushNotificationsReader
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UnauthorizedGetNotificationCountUseCase(
    private val repository: PushNotificationsReader,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Unit, Result<Int, Unit>>(dispatcherProvider) {
    // Always reports a count of zero without asking the repository.
    override fun prepareFlow(input: Unit): Flow<Result<Int, Unit>> = flow {
        // The value is fixed, so every collector sees success with 0 whatever the repository
        // holds.
        emit(success(0))
    }
}
