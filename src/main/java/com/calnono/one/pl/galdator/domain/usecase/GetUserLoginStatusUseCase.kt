/*
 * Reads the current login state from the session holder each time the flow is collected and emits
 * it once. A null state is passed on as null rather than being filtered out.
 */
package com.calnono.one.pl.galdator.domain.usecase

import app.session6.SessionStateHolder
import com.calnono.one.domain.type.session.LoginState
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow

class GetUserLoginStatusUseCase(
    private val loginStateRepository: SessionStateHolder,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Unit, LoginState?>(dispatcherProvider) {
    override fun prepareFlow(input: Unit) = flow {
        val loginState = loginStateRepository.get()
        emit(loginState)
    }
}
