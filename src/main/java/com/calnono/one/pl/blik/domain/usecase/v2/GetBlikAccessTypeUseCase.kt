/*
 * Builds a flow that reads the stored access type and yields it only when it is a BlikAccessType,
 * otherwise null; the base FlowUseCase receives the dispatcher provider.
 */
package com.calnono.one.pl.blik.domain.usecase.v2

import app.access2.AccessTypeStore
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.blik.common.BlikAccessType
import com.calnono.one.pl.domain.extensions.flowOf
import kotlinx.coroutines.flow.Flow

class GetBlikAccessTypeUseCase(
    private val accessTypeRepository: AccessTypeStore,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Unit, BlikAccessType?>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<BlikAccessType?> {
        // The safe cast `as?` turns a stored value of any other type, or a null one, into null
        // instead of throwing, so collectors must handle a null access type.
        return flowOf {
            (accessTypeRepository.get() as? BlikAccessType)
        }
    }
}
