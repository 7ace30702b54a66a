/*
 * Submits a list of BraraVioAccountModel to OperativeDataSource and reports the outcome as one
 * Result2 emitted from a cold flow.
 */
package com.calnono.one.pl.braravio.domain.usecase

import app.core.result.Result2
import app.core.result.failure
import app.core.result.success
import app.operations2.OperativeDataSource
import app.braravio.model.BraraVioAccountModel
import app.braravio.model.BraraVioEvent
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SetBraraVioAccountsUseCase(
    private val braraVioRepository: OperativeDataSource,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<List<BraraVioAccountModel>, Result2<Unit, BraraVioEvent>>(
    dispatcherProvider,
) {

    override fun prepareFlow(input: List<BraraVioAccountModel>): Flow<Result2<Unit, BraraVioEvent>> = flow {
        // submit runs on each collection of the flow, so collecting twice submits the list twice.
        val result = braraVioRepository.submit(input)
        // The success and failure helpers rewrap the payload or the BraraVioEvent error in the use
        // case's own Result2 type.
        if (result is Result2.Success<Unit>) {
            emit(success(result.data))
        }
        if (result is Result2.Failure<BraraVioEvent>) {
            emit(failure(result.error))
        }
    }
}
