/*
 * Turns the data source's getItems call into a flow run through FlowUseCase with the injected
 * dispatcher provider. A returned list is emitted as success, and an error event is emitted as
 * failure, without mapping either.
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

class GetBraraVioAccountsUseCase(
    private val braraVioRepository: OperativeDataSource,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<List<BraraVioAccountModel>, BraraVioEvent>>(dispatcherProvider) {
    /**
     * The Unit input is ignored, and each collection calls getItems again.
     */
    override fun prepareFlow(input: Unit): Flow<Result2<List<BraraVioAccountModel>, BraraVioEvent>> = flow {
        braraVioRepository.getItems().onSuccess {
            emit(success(it))
        }.onFailure { exception ->
            emit(failure(exception))
        }
    }
}
