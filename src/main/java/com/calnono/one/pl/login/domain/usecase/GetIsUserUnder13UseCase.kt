package com.calnono.one.pl.login.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.customerform.Validatable
import kotlinx.coroutines.flow.flow

class GetIsUserUnder13UseCase(
    private val repository: Validatable,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Boolean>(dispatcherProvider) {

    /**
     * Result is isValid from the injected Validatable, emitted once; the Unit input is unused.
     */
    override fun prepareFlow(input: Unit) = flow {
        emit(repository.isValid)
    }
}
