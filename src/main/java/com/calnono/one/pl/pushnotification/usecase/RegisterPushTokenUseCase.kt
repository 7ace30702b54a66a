/*
 * Exposes the TokenListener's result as a flow use case, passing the dispatcher provider on to
 * FlowUseCase.
 */
package com.calnono.one.pl.pushnotification.usecase

import app.core.result.Result2
import auth.TokenListener
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.ui.state.ViewState as PushTokenError

class RegisterPushTokenUseCase(
    private val pushNotificationRepository: TokenListener,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<Unit, PushTokenError>>(dispatcherProvider) {

    /**
     * The flow is cold: each collection reads result again, emits that single value and then
     * completes.
     */
    override fun prepareFlow(input: Unit): Flow<Result2<Unit, PushTokenError>> =
        flow { pushNotificationRepository.result.run { emit(this) } }
}
