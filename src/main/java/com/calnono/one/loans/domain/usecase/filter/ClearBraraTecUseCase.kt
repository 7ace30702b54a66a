/*
 * Clears the filter kept in OfferFilterHolder when the returned flow is collected, then emits Unit
 * to signal that the removal call returned.
 */
package com.calnono.one.loans.domain.usecase.filter

import app.filter4.OfferFilterHolder
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ClearBraraTecUseCase(
    private val repository: OfferFilterHolder,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Unit>(dispatcherProvider) {

    /**
     * The flow is cold, so remove runs on each collection, not when prepareFlow is called.
     */
    override fun prepareFlow(input: Unit): Flow<Unit> = flow {
        repository.remove()
        emit(Unit)
    }
}
