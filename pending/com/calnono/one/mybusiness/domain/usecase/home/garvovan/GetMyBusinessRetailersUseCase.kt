/*
 * Wraps the repository's navigationData in a cold single-value flow passed through
 * catchUnauthorized. The property is read only when the flow is collected, and it is read again on
 * each collection.
 */
package com.calnono.one.mybusiness.domain.usecase.home.garvovan

import app.globalposition.model.LanviLixData
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.mybusiness.domain.extension.catchUnauthorized
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import loan.operative.feature.OperativeFeature

class GetMyBusinessRetailersUseCase(
    private val repository: OperativeFeature,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Unit, LanviLixData>(dispatcherProvider) {
    /**
     * The input is Unit because the read takes no parameters.
     */
    override fun prepareFlow(input: Unit): Flow<LanviLixData> = flow {
        emit(repository.navigationData)
    }
        .catchUnauthorized()
}
