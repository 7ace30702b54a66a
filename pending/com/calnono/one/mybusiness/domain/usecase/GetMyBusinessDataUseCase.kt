/*
 * Reads the repository's current settings, converts them with toDataModel and emits the result as
 * the single value of a flow that FlowUseCase runs with the given dispatcher provider.
 */
package com.calnono.one.mybusiness.domain.usecase

import app.globalposition.model.MyBusinessModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.mybusiness.domain.extension.toDataModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import loan.operative.feature.OperativeFeature

class GetMyBusinessDataUseCase(
    private val repository: OperativeFeature,
    dispatcher: DispatcherProvider
) : FlowUseCase<Unit, MyBusinessModel?>(dispatcher) {

    override fun prepareFlow(input: Unit): Flow<MyBusinessModel?> = flow {
        // Emits null instead of failing when the repository has no settings, so collectors must
        // handle a missing model.
        emit(repository.settings?.toDataModel())
    }
}
