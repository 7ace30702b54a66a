/*
 * Stores the given PolandMobileAuthAccessType in AccessTypeStore when the flow is collected, then
 * emits Unit to signal completion.
 */
package com.calnono.pl.valsarex.domain.usecase

import app.access2.AccessTypeStore
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.mobileauth.common.PolandMobileAuthAccessType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ValsarexAuthAccessTypeUseCase(
    private val accessTypeRepository: AccessTypeStore,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<PolandMobileAuthAccessType, Unit>(dispatcherProvider) {

    override fun prepareFlow(input: PolandMobileAuthAccessType): Flow<Unit> = flow {
        accessTypeRepository.setAccessType(
            accessType = input
        )
        // Unit is emitted only after setAccessType returns; if that call throws, nothing is
        // emitted.
        emit(Unit)
    }
}
