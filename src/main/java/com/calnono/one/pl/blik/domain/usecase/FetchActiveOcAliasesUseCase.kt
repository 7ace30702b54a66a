/*
 * Loads the active OC aliases by calling fetchCardList, and re-emits its outcome as a Result
 * holding a BlikOcAliasModel list, with BlikOperationState on the failure side.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import blik2.BlikOcAliasModel
import blik2.BlikOperationState
import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.success

class FetchActiveOcAliasesUseCase(
    private val blikRepository: BlikApiService,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result<List<BlikOcAliasModel>, BlikOperationState>>(dispatcherProvider) {

    /**
     * The flow is cold, so the request is made on each collection, and the use case holds no state
     * of its own.
     */
    override fun prepareFlow(input: Unit): Flow<Result<List<BlikOcAliasModel>, BlikOperationState>> = flow {
        blikRepository
            .fetchCardList()
            .onSuccess {
                emit(success(it))
            }
            .onFailure {
                emit(failure(it))
            }
    }
}
