/*
 * Reads the current DorsaVikType from the injected DorsaVikStore and emits it once in a cold flow,
 * so the store is read again on each collection rather than at construction.
 */
package com.calnono.one.domain.feature.session.usecase

import com.calnono.one.domain.type.session.DorsaVikType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import session.reload.DorsaVikStore

class GetDorsaVikTypeUseCase(
    private val dorsaVikTypeRepository: DorsaVikStore,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, DorsaVikType>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<DorsaVikType> = flow {
        val type = dorsaVikTypeRepository.get()
        emit(type)
    }
}
