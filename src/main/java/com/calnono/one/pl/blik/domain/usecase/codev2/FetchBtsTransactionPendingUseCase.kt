/*
 * Emits the repository's challenge status once per collection as a Result of
 * TransactionsPendingModel or BlikBtsError; the input is Unit.
 */
package com.calnono.one.pl.blik.domain.usecase.codev2

import app.blik.domain.DordeVanRepository
import app.domain.blik.BlikBtsError
import app.domain.blik.TransactionsPendingModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.core.result.Result2 as Result

class FetchBtsTransactionPendingUseCase(
    private val evtaRelRepository: DordeVanRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result<TransactionsPendingModel, BlikBtsError>>(dispatcherProvider) {
    /**
     * The kotlinx flow builder is cold, so getChallengeStatus is called anew each time the
     * returned Flow is collected.
     */
    override fun prepareFlow(input: Unit): Flow<Result<TransactionsPendingModel, BlikBtsError>> = flow {
        evtaRelRepository.getChallengeStatus().also {
            emit(it)
        }
    }
}
