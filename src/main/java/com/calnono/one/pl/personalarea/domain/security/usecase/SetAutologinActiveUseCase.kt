/*
 * Stores a Boolean opt-in flag through a flow that emits Unit once the write has been made.
 */
package com.calnono.one.pl.personalarea.domain.security.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.customerform.OptInState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SetAutologinActiveUseCase(
    private val repository: OptInState,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Boolean, Unit>(dispatcherProvider) {
    override fun prepareFlow(input: Boolean): Flow<Unit> =
        flow {
            // The write happens only when the flow is collected, so a flow that is never collected
            // changes nothing.
            repository.isOptedIn = input
            emit(Unit)
        }
}
