/*
 * Exposes one read from AccessTypeStore as a flow for the FlowUseCase base, which is built with
 * the given DispatcherProvider.
 */
package com.calnono.one.domain.common.accesstype

import app.access2.AccessTypeStore
import com.calnono.one.domain.type.access.AccessType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetAccessTypeUseCase(
    private val accessTypeRepository: AccessTypeStore,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, AccessType?>(dispatcherProvider) {

    /**
     * The flow is cold, so get() runs on each collection, not when prepareFlow is called. The
     * stored value, which may be null, is emitted once.
     */
    override fun prepareFlow(input: Unit): Flow<AccessType?> = flow {
        emit(accessTypeRepository.get())
    }
}
