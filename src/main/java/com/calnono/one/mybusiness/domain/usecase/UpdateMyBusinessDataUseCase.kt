/*
 * Sends modified business profile data to the OperativeFeature repository through confirmInput and
 * reports the outcome as a Result of Unit or DomainError. The DispatcherProvider is passed to the
 * FlowUseCase base class, and prepareFlow supplies the flow that the base class runs.
 */
package com.calnono.one.mybusiness.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.pl.model.DomainError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.globalposition.model.MyBusinessProfileModifiableData
import loan.operative.feature.OperativeFeature
import app.core.result.Result2 as Result

/**
 *  This Use Case updates a MyBusinessProfileModifiableData
 */
class UpdateMyBusinessDataUseCase(
    private val repository: OperativeFeature,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<MyBusinessProfileModifiableData, Result<Unit, DomainError>>(dispatcherProvider) {

    /**
     * The flow is cold, so confirmInput runs only when the flow is collected, and each collection
     * emits a single value unless confirmInput throws.
     */
    override fun prepareFlow(input: MyBusinessProfileModifiableData): Flow<Result<Unit, DomainError>> {
        return flow {
            emit(repository.confirmInput(input))
        }
    }
}
