/*
 * Emits, as a single Boolean, whether the opt-in state reports the user as opted in. The value is
 * read when the flow is collected, not when the use case is built.
 */
package com.calnono.one.pl.login.domain.usecase

import app.customerform.OptInState
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CheckAutologinActiveUseCase(
    private val repository: OptInState,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Boolean>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Boolean> =
        flow {
            emit(repository.isOptedIn)
        }
}
