/*
 * Loads a summary from OperativeDataSource and turns it into a list of BraraVioSingleAccountModel,
 * emitted as a single Result2 from a flow handed to FlowUseCase, which also receives the
 * DispatcherProvider.
 */
package com.calnono.one.pl.braravio.domain.usecase

import app.core.result.Result2
import app.operations2.OperativeDataSource
import app.braravio.mapping.BraraVioMapper
import app.braravio.model.BraraVioEvent
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.braravio.domain.model.BraraVioSingleAccountModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetBraraVioUseCase(
    private val getBraraVioRepository: OperativeDataSource,
    private val braraVioMapper: BraraVioMapper,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Unit, Result2<List<BraraVioSingleAccountModel>, BraraVioEvent>>(
    dispatcherProvider,
) {

    override fun prepareFlow(input: Unit): Flow<Result2<List<BraraVioSingleAccountModel>, BraraVioEvent>> = flow {
        // The flow builder is cold, so getSummary runs again each time the flow is collected.
        val result = getBraraVioRepository.getSummary()
        // Only a Success goes through the mapper; a Failure passes its BraraVioEvent error on
        // unchanged.
        when (result) {
            is Result2.Success -> emit(
                Result2.Success(
                    braraVioMapper.toSingleAccountModels(result.data)
                )
            )

            is Result2.Failure -> emit(Result2.Failure(result.error))
        }
    }
}
