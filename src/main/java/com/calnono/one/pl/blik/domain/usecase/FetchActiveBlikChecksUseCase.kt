/*
 * Loads the active BLIK checks as a list of BlikCheckModel by calling fetchActiveCards, and
 * re-emits the outcome through a cold flow with BlikAuthorizationState as the failure type.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import blik2.BlikAuthorizationState
import blik2.BlikCheckModel
import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.success

class FetchActiveBlikChecksUseCase(
    private val blikRepository: BlikApiService,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result<List<BlikCheckModel>, BlikAuthorizationState>>(dispatcherProvider) {

    /**
     * With Unit input, every collection issues the same request, and the use case itself keeps no
     * result between collections.
     */
    override fun prepareFlow(input: Unit): Flow<Result<List<BlikCheckModel>, BlikAuthorizationState>> = flow {
        blikRepository
            .fetchActiveCards()
            .onSuccess {
                emit(success(it))
            }
            .onFailure {
                emit(failure(it))
            }
    }
}
