/*
 * Writes the autologin choice into OptInState's isOptedIn property and emits Unit once it is
 * written.
 */
package com.calnono.one.pl.gartavo.domain.usecase

import app.customerform.OptInState
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SetAutologinActiveUseCase(
    private val repository: OptInState,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Boolean, Unit>(dispatcherProvider) {

    override fun prepareFlow(input: Boolean): Flow<Unit> = flow {
        // The write happens only when the flow is collected. Creating the flow alone leaves the
        // flag unchanged.
        repository.isOptedIn = input
        emit(Unit)
    }
}
