/*
 * Saves the given access type in the store and emits one Unit when done, as a cold flow that does
 * nothing until it is collected.
 */
package com.calnono.one.domain.feature.accesstype

import app.access2.AccessTypeStore
import com.calnono.one.domain.type.access.AccessType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class StoreAccessTypeUseCase(
    override val dispatcherProvider: DispatcherProvider,
    private val accessTypeRepository: AccessTypeStore
) : FlowUseCase<AccessType, Unit>(dispatcherProvider) {

    override fun prepareFlow(input: AccessType): Flow<Unit> =
        flow {
            // This runs before the emit, so a failure here ends the flow with that exception and
            // no Unit.
            accessTypeRepository.setAccessType(input)
            emit(Unit)
        }

}
