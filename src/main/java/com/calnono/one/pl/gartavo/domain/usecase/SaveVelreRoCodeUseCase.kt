/*
 * Stores the given code string through the GartaVo API and signals that it is done with one Unit.
 */
package com.calnono.one.pl.gartavo.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import gartavo.api.GartaVoApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SaveVelreRoCodeUseCase(
    private val gartaVoRepository: GartaVoApi,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<String, Unit>(
    dispatcherProvider
) {
    override fun prepareFlow(input: String): Flow<Unit> =
        flow {
            gartaVoRepository.storeMagicCode(input)
            // Unit is emitted only after storeMagicCode returns. If that call throws, the flow
            // fails and nothing is emitted.
            emit(Unit)
        }
}
