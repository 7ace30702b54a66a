/*
 * Builds a cold flow of selectable accounts: payees are fetched first, and only on success are
 * options fetched. The two lists are merged, with duplicates by id removed. A payees failure emits
 * that failure and skips the options call.
 */
package com.calnono.one.pl.braravio.domain.usecase

import app.core.result.Result2
import app.core.result.failure
import app.core.result.success
import app.operations2.OperativeDataSource
import app.braravio.model.BraraVioAvailableAccountModel
import app.braravio.model.BraraVioEvent
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetAllAvailableAccountsUseCase(
    private val braraVioRepository: OperativeDataSource,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<List<BraraVioAvailableAccountModel>, BraraVioEvent>>(
    dispatcherProvider
) {
    override fun prepareFlow(input: Unit): Flow<Result2<List<BraraVioAvailableAccountModel>, BraraVioEvent>> = flow {
        braraVioRepository.getPayees().onSuccess { payeesAccounts ->
            braraVioRepository.getOptions().onSuccess { allAccounts ->
                emit(success((payeesAccounts + allAccounts).distinctBy { it.id }))
            }.onFailure { failureEvent ->
                // Only an Idle failure is propagated; any other keeps the payees list
                failureEvent
                    .takeIf { it !is BraraVioEvent.Idle }
                    ?.let { emit(success(payeesAccounts)) }
                    ?: emit(failure(failureEvent))
            }
        }.onFailure { emit(failure(it)) }
    }
}
