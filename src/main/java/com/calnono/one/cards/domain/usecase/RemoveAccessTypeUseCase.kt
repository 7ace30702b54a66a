/*
 * Clears the stored access type and returns a flow holding one Unit.
 */
package com.calnono.one.cards.domain.usecase

import app.access2.AccessTypeStore
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class RemoveAccessTypeUseCase @Inject constructor(
    private val accessTypeRepository: AccessTypeStore,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Unit>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Unit> {
        // Runs when prepareFlow is called, not on collection, so collecting the returned flow
        // again never repeats the removal.
        accessTypeRepository.remove()
        return flowOf(Unit)
    }
}
